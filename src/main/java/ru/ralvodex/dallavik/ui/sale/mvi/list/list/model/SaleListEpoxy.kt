/*
 * Holds, in one value, everything the sale list renders: optional collections, sales, wallet
 * banners and selected filter info, plus the login flag and two category names, the second
 * defaulting when omitted.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model

import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners

data class SaleListEpoxy(
  val collections: List<PromotionCollection>?,
  val sales: List<PromotionItem>?,
  val walletBanners: WalletBanners?,
  val saleInfo: SaleInfo?,
  val isLoggedIn: Boolean,
  val defaultCategoryName: CharSequence,
  val saleListCategoryName: CharSequence = ""
) {
  /**
   * Pairs a filter with a promotion category so that saleInfo holds both together or is null as a
   * whole.
   */
  data class SaleInfo(val filter: Filter, val category: PromotionCategory)
}
