/*
 * Backs VersionInfoPersistence with AppPreferences, using one companion-object key per field. Each
 * string getter reads its key with "" as the default, so the non-null property types hold. The
 * timestamp is stored separately through getLong and saveLong with a default of 0L. Each setter
 * writes directly, with no caching or validation, and passes a null string on to saveValue
 * unchanged.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

internal class VersionInfoPersistenceImpl @Inject constructor(
        private val preferences: AppPreferences
) : VersionInfoPersistence {

    override val lastReceivedVersion: String
        get() = preferences.getValue(LAST_RECEIVED_VERSION, "")

    override val lastReceivedVersionResult: String
        get() = preferences.getValue(LAST_RECEIVED_VERSION_RESULT, "")

    override val lastReceivedVersionUrl: String
        get() = preferences.getValue(LAST_RECEIVED_VERSION_URL, "")

    override val lastReceivedVersionCurrentDescription: String
        get() = preferences.getValue(LAST_RECEIVED_VERSION_CURRENT_DESCRIPTION, "")

    override val lastReceivedVersionActualDescription: String
        get() = preferences.getValue(LAST_RECEIVED_VERSION_ACTUAL_DESCRIPTION, "")

    /**
     * Reads 0L until a value has been saved, so callers cannot tell a never-saved timestamp from a
     * stored zero.
     */
    override var lastReceivedVersionTimestamp: Long
        get() = preferences.getLong(LAST_RECEIVED_VERSION_TIMESTAMP, 0L)
        set(value) {
            preferences.saveLong(LAST_RECEIVED_VERSION_TIMESTAMP, value)
        }

    /**
     * Null is passed to saveValue as it is; what a later read returns then depends on how
     * AppPreferences handles a null value.
     */
    override fun setLastReceivedVersion(lastReceivedVersion: String?) {
        preferences.saveValue(LAST_RECEIVED_VERSION, lastReceivedVersion)
    }

    override fun setLastReceivedVersionResult(lastReceivedVersionResult: String?) {
        preferences.saveValue(LAST_RECEIVED_VERSION_RESULT, lastReceivedVersionResult)
    }

    override fun setLastReceivedVersionUrl(lastReceivedVersionUrl: String?) {
        preferences.saveValue(LAST_RECEIVED_VERSION_URL, lastReceivedVersionUrl)
    }

    override fun setLastReceivedVersionCurrentDescription(lastReceivedVersionCurrentDescription: String?) {
        preferences.saveValue(LAST_RECEIVED_VERSION_CURRENT_DESCRIPTION, lastReceivedVersionCurrentDescription)
    }

    override fun setLastReceivedVersionActualDescription(lastReceivedVersionActualDescription: String?) {
        preferences.saveValue(LAST_RECEIVED_VERSION_ACTUAL_DESCRIPTION, lastReceivedVersionActualDescription)
    }

    /**
     * These keys are private constants, unlike the package-level keys used by the other
     * persistence classes here; renaming one leaves earlier stored values unread.
     */
    companion object {
        private const val LAST_RECEIVED_VERSION = "LAST_RECEIVED_VERSION"
        private const val LAST_RECEIVED_VERSION_RESULT = "LAST_RECEIVED_VERSION_RESULT"
        private const val LAST_RECEIVED_VERSION_URL = "LAST_RECEIVED_VERSION_URL"
        private const val LAST_RECEIVED_VERSION_CURRENT_DESCRIPTION = "LAST_RECEIVED_VERSION_CURRENT_DESCRIPTION"
        private const val LAST_RECEIVED_VERSION_ACTUAL_DESCRIPTION = "LAST_RECEIVED_VERSION_ACTUAL_DESCRIPTION"
        private const val LAST_RECEIVED_VERSION_TIMESTAMP = "LAST_RECEIVED_VERSION_TIMESTAMP"
    }
}
