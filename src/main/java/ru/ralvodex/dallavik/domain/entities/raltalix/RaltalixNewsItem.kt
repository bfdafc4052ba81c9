/*
 * Immutable news item holding an id, a timestamp and nullable text fields.
 */
package ru.ralvodex.dallavik.domain.entities.raltalix

class RaltalixNewsItem(
  val id: Int,
  val date: Long,
  val title: String?,
  val url: String?,
  val srcImage: String?,
  val srcName: String?
)
