/*
 * Holds one promotion category together with the product items listed under it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory

data class MainPromotionUi(
  val category: SimpleCategory,
  val products: List<ShoppingCartProductWrapperUi>
)
