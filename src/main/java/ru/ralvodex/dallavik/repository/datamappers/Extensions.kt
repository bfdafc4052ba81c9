/*
 * Shortens a card number to two groups of characters separated by a space, passing null through.
 */
package ru.ralvodex.dallavik.repository.datamappers

val RANGE_FIRST_DIGITS = 4..7
val RANGE_SECOND_DIGITS = 8..11

fun String?.toNormalizedCardNumber(): String? {
  return when (this) {
    null -> null
    else -> {
      // IntRange bounds are inclusive, so "1234567890123456" gives "5678 9012"; a string shorter
      // than 12 characters throws.
      val firstGroup = substring(RANGE_FIRST_DIGITS)
      val secondGroup = substring(RANGE_SECOND_DIGITS)
      "$firstGroup $secondGroup"
    }
  }
}
