/*
 * Converts gender between server codes and domain values: null or 0 mean no gender, 1 is male and
 * 2 is female, and any other incoming code throws.
 */
package ru.ralvodex.dallavik.repository.datamappers.profile

import ru.ralvodex.dallavik.domain.entities.profile.Gender

internal fun Int?.toDomainModel(): Gender? {
  return when (this) {
    null, 0 -> null
    1 -> Gender.Male
    2 -> Gender.Female
    else -> throw IllegalArgumentException("Unknown gender: $this")
  }
}

internal fun Gender?.toNetworkModel(): Int {
  return when (this) {
    null -> 0
    Gender.Male -> 1
    Gender.Female -> 2
  }
}
