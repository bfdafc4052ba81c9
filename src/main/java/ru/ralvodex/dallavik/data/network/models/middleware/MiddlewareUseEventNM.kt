/*
 * Carries a device token and integer event type; device_os is 2 unless given.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareUseEventNM(
  val device_token: String,
  val event_type: Int,
  val device_os: Int = 2
)
