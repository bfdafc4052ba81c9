/*
 * Banner record with a Long id and mostly nullable fields.
 */
package ru.ralvodex.dallavik.domain.entities.banners

data class WestpowerBanner(
  val id: Long,
  val name: String?,
  val imageUrl: String?,
  val urlType: UrlType,
  val url: String?,
  val code: String?
) {
  /**
   * Nested enum, distinct from the middleware UrlType BannerModel uses.
   */
  enum class UrlType {
    Internal, External, Referral
  }
}
