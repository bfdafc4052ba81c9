/*
 * Moshi adapter for LocalDate that parses full ISO date-time text and drops the time, but writes
 * only the ISO date, so its output lacks the time part its input requires.
 */
package ru.ralvodex.dallavik.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateJsonAdapter {
        @FromJson
        fun fromJson(dateJson: String): LocalDate {
                return LocalDate.parse(dateJson, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }

        @ToJson
        fun toJson(dateTime: LocalDate): String {
                return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }
}
