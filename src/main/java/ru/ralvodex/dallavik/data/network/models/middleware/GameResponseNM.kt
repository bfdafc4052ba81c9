/*
 * Game entry from the middleware; only id is non-null, every other field may be null.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class GameResponseNM(
  val id: String,
  val allowed: Boolean?,
  val url: String?,
  val landscapeUrl: String?,
  val closeUrl: String?,
  val name: String?,
  val mode: String?,
  val previewImageUrl: String?,
  val action_type: String?
)
