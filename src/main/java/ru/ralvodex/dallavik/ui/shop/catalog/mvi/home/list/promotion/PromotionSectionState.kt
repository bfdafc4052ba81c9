/*
 * Holds the promotion section's loading flag, optional title, visibility, expansion and promotion
 * items.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

data class PromotionSectionState(
  val isBannersLoading: Boolean,
  val promotionTitle: String?,
  val isPromotionShow: Boolean,
  val isPromotionExpanded: Boolean,
  val items: List<MainPromotionUi>
)
