/*
 * Converts server date strings to and from threetenbp dates, and integer card status codes to and
 * from CardStatusCode. Each parser treats bad input differently (current time, MIN, null, empty
 * string or an exception), so callers must pick the one whose fallback they expect.
 */
package ru.ralvodex.dallavik.domain.entities

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import ru.ralvodex.dallavik.domain.entities.profile.Profile.CardStatusCode
import timber.log.Timber

const val MW_DATE_TIME_PATTERN = "yyyy-MM-dd' 'HH:mm:ss"
const val SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
const val SERVER_DATE_TIME_PATTERN_SHOPPING_LIST = "yyyy-MM-dd' 'HH:mm:ss"
const val SAG_COUPON_PATTERN = "dd.MM.yyyy"

/**
 * Reads the text as a UTC time and shifts it to the device zone; blank or unparseable text yields
 * the current time instead of failing.
 */
fun String.fromMWtoLocalDateTime(): ZonedDateTime {
  if (isBlank()) {
    return ZonedDateTime.now()
  }

  return try {
    LocalDateTime.parse(this, DateTimeFormatter.ofPattern(MW_DATE_TIME_PATTERN))
        .atZone(ZoneOffset.UTC)
        .withZoneSameInstant(ZoneId.systemDefault())
  } catch (e: DateTimeParseException) {
    ZonedDateTime.now()
  }
}

fun String.localDateToCouponEndDate(): String {
  // Needs at least the 19 characters the pattern produces; a longer string is cut to them,
  // dropping any fraction or offset suffix, while a malformed 19-character prefix throws.
  if (length < 19) return ""
  val dateTime = if (length == 19) this else substring(0, 19)
  return LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern(SERVER_DATE_TIME_PATTERN))
      .atZone(ZoneId.systemDefault())
      .withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
      .format(DateTimeFormatter.ofPattern(SAG_COUPON_PATTERN))
}

fun String.shoppingListToLocalDateTime(): LocalDateTime {
  // Blank gives LocalDateTime.MIN as a sentinel; malformed text throws.
  if (isBlank()) return LocalDateTime.MIN
  return LocalDateTime.parse(this, DateTimeFormatter.ofPattern(SERVER_DATE_TIME_PATTERN_SHOPPING_LIST))
}

/**
 * Code 4, null and any unlisted value map to OTHER.
 */
fun Int?.toStatusCode(): CardStatusCode {
  return when (this) {
    1 -> CardStatusCode.NEW
    2 -> CardStatusCode.ACTIVE
    3 -> CardStatusCode.BLOCK
    5 -> CardStatusCode.CLOSE
    6 -> CardStatusCode.OVER
    else -> CardStatusCode.OTHER
  }
}

fun CardStatusCode.toInt(): Int {
  return when (this) {
    CardStatusCode.NEW -> 1
    CardStatusCode.ACTIVE -> 2
    CardStatusCode.BLOCK -> 3
    CardStatusCode.CLOSE -> 5
    CardStatusCode.OVER -> 6
    // OTHER and CHANGE both write 0 and NONE writes -1, which toStatusCode reads back as OTHER.
    CardStatusCode.OTHER -> 0
    CardStatusCode.CHANGE -> 0
    CardStatusCode.NONE -> -1
  }
}

fun String.toLocalDate(): LocalDate? = try {
  if (isBlank()) {
    LocalDate.MIN
  } else {
    LocalDate.parse(this, DateTimeFormatter.ISO_DATE)
  }
} catch (e: DateTimeParseException) {
  null
}

fun String.toLocalDateTime(): LocalDateTime {
  if (isBlank()) return LocalDateTime.MIN
  return LocalDateTime.parse(this, DateTimeFormatter.ofPattern(SERVER_DATE_TIME_PATTERN))
}

/**
 * Unlike toLocalDateTime, blank text also fails here, is logged and gives null.
 */
fun String.toLocalDateTimeSafe(): LocalDateTime? {
  return try {
    LocalDateTime.parse(this, DateTimeFormatter.ofPattern(SERVER_DATE_TIME_PATTERN))
  } catch (e: Exception) {
    Timber.e(e)
    null
  }
}

fun LocalDate.toServer(): String {
  return DateTimeFormatter.ISO_DATE.format(this)
}

fun LocalDateTime.toServer(): String {
  return DateTimeFormatter.ofPattern(SERVER_DATE_TIME_PATTERN).format(this)
}
