/*
 * Stores and reads app settings in Android SharedPreferences, either the default preferences file
 * or a named private file, behind the AppPreferences interface. Every call fetches the
 * SharedPreferences through the preferences getter, and every write goes through an editor
 * committed with apply(). The Int, Float and Long readers catch a ClassCastException from a value
 * stored under another type and return the default; all but the Long getValue overload also
 * overwrite the key with that default. Push notification models and document configs are turned
 * into JSON by one lazily built Moshi instance. The models are kept as a set of JSON strings under
 * a single key.
 */
package ru.ralvodex.dallavik.data.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.dallavik.domain.entities.config.Config.DocumentConfig
import ru.ralvodex.dallavik.domain.entities.notifications.PushNotificationModel

/**
 * settingsName picks a named private file; null, which the injected constructor passes, selects
 * the default preferences file.
 */
class AndroidAppPreferencesImpl(
    private val context: Context,
    private val settingsName: String? = null
): AppPreferences {

    @Inject
    constructor(@ApplicationContext context: Context) : this(context, null)

    // Looked up anew on every access
    private val preferences: SharedPreferences
        get() = if (settingsName != null) {
            // Context.getSharedPreferences caches instances per name within the process, so
            // repeated lookups return the same object.
            context.getSharedPreferences(
                settingsName,
                Context.MODE_PRIVATE
            )
        } else {
            PreferenceManager.getDefaultSharedPreferences(context)
        }


    /**
     * Created on the first JSON read or write; LazyThreadSafetyMode.NONE runs the initializer
     * without synchronization.
     */
    private val moshi by lazy(mode = LazyThreadSafetyMode.NONE) {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    override fun containsKey(key: String) = preferences.contains(key)

    override fun getValue(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun getValue(key: String, default: String): String {
        return preferences.getString(key, default) ?: default
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background; putString
     * with a null value removes the key, and the argument is returned as is.
     */
    override fun saveValue(key: String, value: String?): String? {
        preferences.edit().putString(key, value).apply()
        return value
    }

    /**
     * Returns null for an absent key so callers can tell unset from false; the true default is
     * used only if the key disappears between the two calls.
     */
    override fun getBoolean(key: String): Boolean? {
        return if (containsKey(key)) {
            preferences.getBoolean(key, true)
        } else {
            null
        }
    }

    override fun saveBoolean(key: String, value: Boolean): Boolean {
        preferences.edit().putBoolean(key, value).apply()
        return value
    }

    /**
     * Example: a key holding the String "5" read with default 0 throws inside getInt, so the key
     * is rewritten as the Int 0 and 0 is returned.
     */
    override fun getValue(key: String, defaultValue: Int): Int {
        return try {
            preferences.getInt(key, defaultValue)
        } catch (e: ClassCastException) {
            // If SharedPreferences contains a wrong type of the requested [key]
            // an [ClassCastException] could occur.
            // Therefore overwrite the [key] using the [defaultValue] in order to avoid further [ClassCastExceptions]
            preferences.edit().putInt(key, defaultValue).apply()
            defaultValue
        }
    }

    override fun saveInt(key: String, value: Int): Int {
        preferences.edit().putInt(key, value).apply()
        return value
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return try {
            preferences.getFloat(key, defaultValue)
        } catch (e: ClassCastException) {
            // If SharedPreferences contains a wrong type of the requested [key]
            // an [ClassCastException] could occur.
            // Therefore overwrite the [key] using the [defaultValue] in order to avoid further [ClassCastExceptions]
            preferences.edit().putFloat(key, defaultValue).apply()
            defaultValue
        }
    }

    override fun saveFloat(key: String, value: Float): Float {
        preferences.edit().putFloat(key, value).apply()
        return value
    }

    /**
     * Unlike the Long getValue overload below, this one replaces a value of another type with
     * defaultValue.
     */
    override fun getLong(key: String, defaultValue: Long): Long {
        return try {
            preferences.getLong(key, defaultValue)
        } catch (e: ClassCastException) {
            // If SharedPreferences contains a wrong type of the requested [key]
            // an [ClassCastException] could occur.
            // Therefore overwrite the [key] using the [defaultValue] in order to avoid further [ClassCastExceptions]
            preferences.edit().putLong(key, defaultValue).apply()
            defaultValue
        }
    }

    override fun getValue(key: String, defaultValue: Long): Long {
        return try {
            preferences.getLong(key, defaultValue)
        } catch (e: ClassCastException) {
            // A stored value of another type is left untouched
            defaultValue
        }
    }

    override fun saveLong(key: String, value: Long): Long {
        preferences.edit().putLong(key, value).apply()
        return value
    }

    /**
     * Same behaviour as getFloat, reached under the getValue overload name.
     */
    override fun getValue(key: String, defaultValue: Float): Float {
        return try {
            preferences.getFloat(key, defaultValue)
        } catch (e: ClassCastException) {
            // If SharedPreferences contains a wrong type of the requested [key]
            // an [ClassCastException] could occur.
            // Therefore overwrite the [key] using the [defaultValue] in order to avoid further [ClassCastExceptions]
            preferences.edit().putFloat(key, defaultValue).apply()
            defaultValue
        }
    }

    override fun saveValue(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, value).apply()
    }

    /**
     * getStringSet may return the stored instance, which must not be modified, so callers should
     * copy it before changing it.
     */
    override fun getValue(key: String, default: Set<String>): Set<String> {
        return preferences.getStringSet(key, default) ?: default
    }

    /**
     * Decodes each JSON string of the key's set with Moshi; a missing key gives an empty list, an
     * entry holding JSON null gives a null element, and any exception, such as malformed JSON or a
     * non-set value, makes the whole result null.
     */
    override fun getPushNotificationModels(key: String): List<PushNotificationModel?>? {
        return try {
            val pushNotificationModelStrings : Set<String>? = preferences.getStringSet(key, emptySet())
            // List order follows the set's iteration order, which need not match the order in
            // which models were saved.
            pushNotificationModelStrings?.map { moshi.adapter(PushNotificationModel::class.java).fromJson(it) }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Appends one model by rewriting the whole set; two models that serialise to identical JSON
     * collapse into one entry.
     */
    override fun savePushNotificationModel(key: String, value: PushNotificationModel) {
        val pushNotificationString : String = moshi.adapter(PushNotificationModel::class.java).toJson(value)
        val previousPushNotificationModelString : Set<String> = preferences.getStringSet(key, emptySet())
                ?: emptySet()
        // The + builds a new set, so the instance returned by getStringSet is never modified, as
        // SharedPreferences requires.
        val resultSet = previousPushNotificationModelString + setOf(pushNotificationString)
        preferences.edit().putStringSet(key, resultSet).apply()
    }


    /**
     * value is the fallback, returned for a missing key, a stored JSON null or any parse failure.
     */
    override fun getDocumentConfig(key: String, value: DocumentConfig): DocumentConfig {
        return try {
            preferences.getString(key, null)
                ?.let {
                    moshi.adapter<DocumentConfig>(DocumentConfig::class.java)
                        .fromJson(it)
                } ?: value
        } catch (it: Throwable) {
            value
        }
    }

    /**
     * Replaces any earlier config under key with the JSON form of value.
     */
    override fun saveDocumentConfig(key: String, value: DocumentConfig) {
        val configString = moshi.adapter<DocumentConfig>(DocumentConfig::class.java)
            .toJson(value)
        preferences.edit().putString(key, configString).apply()
    }

    /**
     * Returns true only when the key existed; a missing key leaves the file untouched and gives
     * false.
     */
    override fun removeValue(key: String): Boolean {
        return if (preferences.contains(key)) {
            preferences.edit().remove(key).apply()
            return true
        } else {
            false
        }
    }
}
