/*
 * Wraps a banner response whose items list may be null, so callers must handle a missing list.
 */
package ru.ralvodex.dallavik.data.network.models.banners

data class WestpowerBannerResponseNM(
  val items: List<WestpowerBannerNM>?
)
