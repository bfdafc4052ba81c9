/*
 * Room converter that stores LocalDate as its ISO text, in yyyy-MM-dd form.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import org.threeten.bp.LocalDate

class LocalDateConverter {
    @TypeConverter
    fun stringToLocalDate(value: String?) = value?.takeIf { !it.isBlank() }?.let { LocalDate.parse(it) }

    @TypeConverter
    fun localDateToString(localDate: LocalDate?) = localDate?.toString()
}
