/*
 * Request body with a device token and level fields, all required strings.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareFriendhipRequestNM(
  val device_token: String, //DEVICE TOKEN
  val level_id: String,
  val level_name: String,
  val level_increased: String
)
