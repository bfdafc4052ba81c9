/*
 * Moshi adapter that reads and writes LocalDateTime with the same ISO local date-time format,
 * without offset or zone, so both directions use identical text.
 */
package ru.ralvodex.dallavik.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateTimeFullJsonAdapter {
        @FromJson
        fun fromJson(dateJson: String): LocalDateTime {
                return LocalDateTime.parse(dateJson, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }

        @ToJson
        fun toJson(dateTime: LocalDateTime): String {
                return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
}
