/*
 * Holds a catalog product with its display-ready strings and widget flags for one list item.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models

import ru.ralvodex.dallavik.domain.entities.catalog.products.PromotionTag
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

/**
 * The two var flags can change after creation and still count in equals and hashCode. isEmpty
 * defaults to true.
 */
data class GoProductItemUi(
    val product: ProductItem,
    val name: String,
    val imageUrl: String?,
    val tag: PromotionTag?,
    val price: String,
    val quantity: String,
    var isIncrementEnabled: Boolean,
    var isQuantityWidgetVisible: Boolean,
    val unit: String,
    val priceWithoutDiscount: String?,
    val hasDiscount: Boolean,
    val isEmpty: Boolean = true
)
