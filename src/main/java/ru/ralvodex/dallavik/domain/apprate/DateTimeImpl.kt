/*
 * Formats the current local time with the pattern below.
 */
package ru.ralvodex.dallavik.domain.apprate

import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateTimeImpl @Inject constructor() : DateTime {

  val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

  override fun toServerString(): String {
    // Uses the system default zone, and the resulting string carries no offset.
    val now: LocalDateTime = LocalDateTime.now()
    return now.format(formatter)
  }

}
