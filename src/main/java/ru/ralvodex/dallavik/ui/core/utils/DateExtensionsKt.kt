/*
 * Formats and parses threeten date and time values with shared DateTimeFormatter instances, and
 * converts dates to java.util.Calendar. The functions with nullable receivers return null for a
 * null receiver instead of throwing. Month names come from the Russian locale.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.TextStyle

private val LOCALE_RU = Locale("ru", "RU")
/**
 * "yy" keeps two year digits: 2024-03-05 becomes "05.03.24".
 */
private val DATE_FORMAT_SIMPLE_DATE = DateTimeFormatter.ofPattern("dd.MM.yy")
private val DATE_FORMAT_SIMPLE_DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")
private val DATE_FORMAT_HISTORY_DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.yy, HH:mm")
private val DATE_FORMAT_HISTORY_TIME_DATE = DateTimeFormatter.ofPattern("HH:mm dd.MM.yy")
private val DATE_FORMAT_SIMPLE_LONG_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")
/**
 * The Cyrillic letter is not an ASCII pattern letter, so it is printed literally: 2024-03-05T14:07
 * becomes "05.03.24 в 14:07".
 */
private val DATE_FORMAT_BONUS_HISTORY = DateTimeFormatter.ofPattern("dd.MM.yy в HH:mm")
/**
 * Standalone month names in Russian, with the day not zero-padded.
 */
val DATE_FORMAT_MONTH_TEXT: DateTimeFormatter = DateTimeFormatter.ofPattern("d LLLL", LOCALE_RU)
val DATE_FORMAT_MONTH_TEXT_SHORT: DateTimeFormatter = DateTimeFormatter.ofPattern("d LLL", LOCALE_RU)
val TIME_FORMAT_HOURS_MINUTES: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * Normalises genitive month endings to nominative: "марта" becomes "март" and "января" becomes
 * "январь". "мая" is replaced first, because the "я" rule would otherwise produce "маь". A name
 * already in nominative form matches no rule and passes through unchanged.
 */
fun LocalDate?.asMonthRu(): String? {
    return this?.let {
        it.month?.getDisplayName(TextStyle.FULL_STANDALONE, LOCALE_RU)
            ?.replace("мая", "май", ignoreCase = true)
            ?.replace("я$".toRegex(), "ь")
            ?.replace("а$".toRegex(), "")
    }
}

fun LocalDateTime.formatAsBonusHistoryDate(): String = DATE_FORMAT_BONUS_HISTORY.format(this)

/** Format date as dd.MM.yyyy */
fun LocalDate?.formatAsSimpleLongDate(): String? = this?.let { DATE_FORMAT_SIMPLE_LONG_DATE.format(this) }

/** Parse date from dd.MM.yyyy format */
fun String.sparFormat2LocalDate(): LocalDate? {
    // Blank input and unparsable text both yield null instead of an exception. For example,
    // "05.01.2020" gives 2020-01-05, while "2020-01-05" gives null.
    if (isBlank()) {
        return null
    }
    val result = try {
        LocalDate.parse(this, DATE_FORMAT_SIMPLE_LONG_DATE)
    } catch (ignored: DateTimeParseException) {
        null
    }
    return result
}

/** Converts [LocalDate] to [Calendar] object */
fun LocalDate.toCalendar(): Calendar {
    // The instance keeps the current time of day, and only the date fields are overwritten.
    val calendar = Calendar.getInstance()
    // Calendar months are zero-based, so March (3) is stored as 2.
    calendar.set(year, monthValue - 1, dayOfMonth)
    return calendar
}

/** format [Calendar] to string with type HH:mm  (hours:minutes)*/
@SuppressLint("SimpleDateFormat")
fun Calendar.toTime(): String {
    // A new SimpleDateFormat is made on each call. It prints the instant in the device's default
    // time zone, not in the Calendar's own zone.
    val format = SimpleDateFormat("HH:mm")
    return format.format(this.time);
}

/** Format date into dd.MM.yyyy */
fun LocalDateTime?.formatAsSimpleLongDate(): String? = this?.let { DATE_FORMAT_SIMPLE_LONG_DATE.format(it) }

fun LocalDateTime?.formatAsHistoryDateTime(): String? = this?.let { DATE_FORMAT_HISTORY_DATE_TIME.format(it) }

fun LocalDate?.formatAsSimpleDate(): String? = this?.let { DATE_FORMAT_SIMPLE_DATE.format(it) }

fun LocalDateTime?.formatAsSimpleDateTime(): String? = this?.let { DATE_FORMAT_SIMPLE_DATE_TIME.format(it) }

fun LocalTime?.formatAsSimpleTime(): String? = this?.let { TIME_FORMAT_HOURS_MINUTES.format(it) }
