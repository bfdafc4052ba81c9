/*
 * Plain holder for an ad's id and optional title, description and image URL.
 */
package ru.ralvodex.dallavik.domain.entities.ads

class Ad(
  val id: Long,
  val title: String?,
  val description: String?,
  val imageUrl: String?
)
