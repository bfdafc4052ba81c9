package ru.ralvodex.dallavik.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Reads and writes LocalDateTime values that include a time; a second writer takes a LocalDate and
 * emits the date alone.
 */
internal class LocalDateTimeJsonAdapter {
        @FromJson
        fun fromJson(dateJson: String): LocalDateTime {
                return LocalDateTime.parse(dateJson, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }

        @ToJson
        fun toJson(dateTime: LocalDateTime): String {
                return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }

        @ToJson
        fun toJson(dateTime: LocalDate): String {
                return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }
}
