/*
 * Declares a smaller key-value store for strings, ints and booleans, where ints and booleans are
 * read with caller-given defaults.
 */
package ru.ralvodex.dallavik.data.storage.preferences

interface SecuredAppPreferences {

    fun containsKey(key: String): Boolean

    fun getValue(key: String): String?

    fun saveValue(key: String, value: String?): String?

    fun getValue(key: String, defaultValue: Int): Int

    fun saveValue(key: String, value: Int): Int

    fun getValue(key: String, defaultValue: Boolean): Boolean

    fun saveValue(key: String, value: Boolean): Boolean

    fun removeValue(key: String): Boolean

}
