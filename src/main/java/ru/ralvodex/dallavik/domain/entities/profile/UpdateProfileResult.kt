/*
 * Carries the user id returned after a profile update, as an immutable value.
 */
package ru.ralvodex.dallavik.domain.entities.profile

data class UpdateProfileResult(
  val userId: String
)
