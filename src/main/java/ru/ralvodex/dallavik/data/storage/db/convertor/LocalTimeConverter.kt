/*
 * Room converter that stores LocalTime as ISO text.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import org.threeten.bp.LocalTime

class LocalTimeConverter {
    @TypeConverter
    fun stringToLocalTime(value: String?) = value?.takeIf { !it.isBlank() }?.let { LocalTime.parse(it) }

    /**
     * toString leaves out zero seconds, writing HH:mm, which parse still reads back.
     */
    @TypeConverter
    fun localTimeToString(localTime: LocalTime?) = localTime?.toString()
}
