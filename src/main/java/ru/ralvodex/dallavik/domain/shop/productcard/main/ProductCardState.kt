/*
 * Product card state, where productDetails stays null until the first ProductDetailsUpdated action
 * is reduced.
 */
package ru.ralvodex.dallavik.domain.shop.productcard.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail

data class ProductCardState(val productDetails: LceStateGeneric<ProductDetail, Throwable>? = null)
