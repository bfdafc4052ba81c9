/*
 * Bundles a device token, sleep start and end strings, an integer allow_notifications value and a
 * timezone.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareUserSettingRequestNM(
  val device_token: String,
  val sleep_start: String,
  val sleep_end: String,
  val allow_notifications: Int,
  val timezone: String
)
