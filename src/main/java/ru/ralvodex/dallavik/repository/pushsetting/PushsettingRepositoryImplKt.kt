/*
 * Formats LocalTime as zero-padded 24-hour "HH:mm:ss" text and parses time text back.
 */
package ru.ralvodex.dallavik.repository.pushsetting

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

fun LocalTime.toServerPattern(): String {
    return this.format(DateTimeFormatter.ofPattern("HH:mm:ss"))
}

/**
 * Throws on malformed text.
 */
fun String.toLocalTime(): LocalTime {
    return LocalTime.parse(this)
}
