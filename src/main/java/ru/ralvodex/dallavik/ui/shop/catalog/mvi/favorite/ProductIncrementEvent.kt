/*
 * Defines an action that carries a ProductItem and a shipping method type, which may be null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType

/**
 * Code that handles this action has to cover the case where shippingMethod is null.
 */
data class ProductIncrementEvent(
    val product: ProductItem,
    val shippingMethod: ShippingMethodType?
) : ScreenAction()
