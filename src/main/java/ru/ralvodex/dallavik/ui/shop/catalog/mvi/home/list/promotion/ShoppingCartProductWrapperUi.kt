/*
 * Holds one product card's display data: preformatted price, quantity and unit strings, plus
 * stepper, discount and restriction flags; two flags are mutable.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class ShoppingCartProductWrapperUi(
    val product: ProductItem,
    val price: String,
    val quantity: String,
    var isIncrementEnabled: Boolean,
    var isDecrementVisible: Boolean,
    val unit: String,
    val priceWithoutDiscount: String?,
    val hasDiscount: Boolean,
    val isAlcohol: Boolean,
    val isAgeRestriction: Boolean
)
