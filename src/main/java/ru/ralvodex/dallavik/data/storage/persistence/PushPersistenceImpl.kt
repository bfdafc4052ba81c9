/*
 * Saves the sleep start and end times as "HH:mm" strings in AppPreferences and reads them back as
 * LocalTime through parseTime, so a saved value reads back to the minute. When nothing is saved,
 * the end defaults to 10:00 and the start to 22:00. allowNotifications is not stored here: each
 * read asks SparNotifications.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import ru.ralvodex.base.core.util.SparNotifications
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import timber.log.Timber

class PushPersistenceImpl @Inject constructor(
        private val persistence: AppPreferences,
        private val sparNotifications: SparNotifications
) : PushPersistence {

    companion object {
        // Parses "HH:mm"; anything else yields midnight
        private fun parseTime(value: String) : LocalTime{
            var time = LocalTime.of(0, 0)
            val fields = value.split(":").map { it.toIntOrNull() }
            // Both parts must be present and numeric, e.g. "9:30" gives 09:30 while "9" or "9:x"
            // stays at midnight; numeric but out-of-range parts such as "24:00" go on to
            // LocalTime.of, which throws DateTimeException.
            if (fields.size == 2 && !fields[0].isNull() && !fields[1].isNull()) {
                time = LocalTime.of(fields[0]!!, fields[1]!!)
            }
            return time
        }
    }

    override var sleepEnd: LocalTime
        get() {
            // The key is the PushPersistence interface's full class name plus ".sleepEnd", so
            // moving or renaming that interface changes the key and saved values are no longer
            // found.
            val value = persistence.getValue(PushPersistence::class.java.name + ".sleepEnd")
            return parseTime(value ?: "10:00")
        }
        set(value) {
            Timber.tag("SleepTime").d("save end" + value)
            // Uses the same pattern parseTime expects and drops seconds, e.g. 22:30:45 is saved as
            // "22:30".
            val strValue = value.format(DateTimeFormatter.ofPattern("HH:mm"))
            persistence.saveValue(PushPersistence::class.java.name + ".sleepEnd", strValue)
        }

    override var sleepStart: LocalTime
        get() {
            val value = persistence.getValue(PushPersistence::class.java.name + ".sleepStart")
            return parseTime(value ?: "22:00")
        }
        set(value) {
            Timber.tag("SleepTime").d("save start" + value)
            val strValue = value.format(DateTimeFormatter.ofPattern("HH:mm"))
            persistence.saveValue(PushPersistence::class.java.name + ".sleepStart", strValue)
        }

    override val allowNotifications: Boolean
        get() {
            return sparNotifications.areNotificationsEnabled()
        }
}
