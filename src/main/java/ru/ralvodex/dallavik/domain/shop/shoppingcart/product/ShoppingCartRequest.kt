/*
 * Lists every request the shopping cart logic can be sent, as a sealed hierarchy so a `when` over
 * ShoppingCartRequest can be exhaustive without an else branch. Requests that carry no data are
 * singleton objects, and the rest are data classes, so two requests with equal fields compare
 * equal.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.product

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

sealed class ShoppingCartRequest {
    object RefreshMyShoppingCart : ShoppingCartRequest()
    object SyncProducts : ShoppingCartRequest()
    data class UpdateShoppingCartState(val shoppingCartLive: ShoppingCartLive) : ShoppingCartRequest()
    data class UpdateScreenEventState(val screenEvent: String?) : ShoppingCartRequest()
    data class ChangeProductUnitType(val productItem: ProductItem, val productUnitType: ProductUnitType) : ShoppingCartRequest()
    data class AddProductsRequest(val items: List<CartItem>) : ShoppingCartRequest()
    data class GetSharedCartRequest(val id: Int) : ShoppingCartRequest()
    data class ClearAndAddProducts(val items: List<CartItem>) : ShoppingCartRequest()
    data class AddCoupon(val coupon: String) : ShoppingCartRequest()
    /**
     * Despite its name, id holds a whole ProductItem, not a number; isIncrement chooses the
     * direction of the change.
     */
    data class IncOrDecCartItem(val id: ProductItem, val isIncrement: Boolean) : ShoppingCartRequest()
}
