/*
 * Declares the key-value storage used by persistence classes: typed getters and setters for
 * strings, booleans, numbers and string sets, plus JSON-backed push notification models and
 * document configs. In AndroidAppPreferencesImpl, each setter that returns a value gives back the
 * argument it stored.
 */
package ru.ralvodex.dallavik.data.storage.preferences

import ru.ralvodex.dallavik.domain.entities.config.Config.DocumentConfig
import ru.ralvodex.dallavik.domain.entities.notifications.PushNotificationModel

interface AppPreferences {

    fun containsKey(key: String): Boolean

    fun getValue(key: String): String?

    fun getValue(key: String, default: String): String

    fun saveValue(key: String, value: String?): String?

    fun getBoolean(key: String): Boolean?

    fun saveBoolean(key: String, value: Boolean): Boolean

    fun getValue(key: String, defaultValue: Int): Int

    fun saveInt(key: String, value: Int): Int

    fun getFloat(key: String, defaultValue: Float): Float

    fun saveFloat(key: String, value: Float): Float

    fun getLong(key: String, defaultValue: Long): Long

    /**
     * Takes the same inputs as getLong; in AndroidAppPreferencesImpl only getLong overwrites a
     * value stored under another type.
     */
    fun getValue(key: String, defaultValue: Long): Long

    fun saveLong(key: String, value: Long): Long

    fun getValue(key: String, defaultValue: Float): Float

    fun saveValue(key: String, value: Set<String>)

    fun getValue(key: String, default: Set<String>): Set<String>

    fun savePushNotificationModel(key: String, value: PushNotificationModel)

    fun getPushNotificationModels(key: String): List<PushNotificationModel?>?

    fun getDocumentConfig(key: String, value: DocumentConfig): DocumentConfig

    fun saveDocumentConfig(key: String, value: DocumentConfig)

    /**
     * Reports whether a value was actually removed.
     */
    fun removeValue(key: String): Boolean

}
