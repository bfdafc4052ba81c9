/*
 * Holds sleep start, sleep end and allow_notifications, without the request's device token or
 * timezone.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareUserSettingsResponseNM(
  val sleep_start: String,
  val sleep_end: String,
  val allow_notifications: Int
)
