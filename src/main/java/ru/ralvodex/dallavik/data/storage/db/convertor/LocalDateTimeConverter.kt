/*
 * Room converter that stores LocalDateTime as ISO text with a T between the date and the time.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import org.threeten.bp.LocalDateTime

class LocalDateTimeConverter {
    @TypeConverter
    fun stringToLocalDateTime(value: String?) = value?.takeIf { !it.isBlank() }?.let { LocalDateTime.parse(it) }

    @TypeConverter
    fun localDateTimeToString(localDateTime: LocalDateTime?) = localDateTime?.toString()
}
