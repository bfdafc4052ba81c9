/*
 * Actions the product card model folds into its state: either a new details load state or no
 * change.
 */
package ru.ralvodex.dallavik.domain.shop.productcard.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail

sealed class ProductCardAction {
    data class ProductDetailsUpdated(val state: LceStateGeneric<ProductDetail, Throwable>) : ProductCardAction()
    object DoNothing : ProductCardAction()
}
