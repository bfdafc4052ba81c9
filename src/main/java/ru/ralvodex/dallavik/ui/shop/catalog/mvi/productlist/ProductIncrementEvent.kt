/*
 * Screen action that carries the ProductItem to increment, plus a ShippingMethodType that may be
 * null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType

data class ProductIncrementEvent(
    val product: ProductItem,
    val shippingMethod: ShippingMethodType?
) : ScreenAction()
