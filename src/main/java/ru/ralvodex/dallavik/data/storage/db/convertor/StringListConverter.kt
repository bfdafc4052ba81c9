/*
 * Stores a list of strings as one text column, with the elements joined by a pipe.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter

class StringListConverter {

    @TypeConverter
    fun stringToList(value: String?): List<String>? {
        // Blank text reads as null, so an empty list, which is written as an empty string, comes
        // back as null rather than as an empty list.
        return if (value.isNullOrBlank()) {
            null
        } else {
            value.split("|")
        }
    }

    @TypeConverter
    fun listToString(list: List<String>?): String? {
        return list?.joinToString(separator = "|")
    }
}
