/*
 * Defines the closed set of shopping cart requests as subclasses of one sealed base, so a when
 * expression over ShoppingCartRequest can cover every case without an else branch.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

sealed class ShoppingCartRequest {
    /**
     * Variants without data are objects, each a single shared instance, while variants with data
     * are data classes, so two requests with equal fields are equal.
     */
    object RefreshMyShoppingCart : ShoppingCartRequest()
    object ClearMyShoppingCart : ShoppingCartRequest()
    data class DeleteCartItem(val id: Int) : ShoppingCartRequest()
    data class IncOrDecCartItem(val id: Int, val isIncrement: Boolean) : ShoppingCartRequest()
    data class EditProductQuantity(val productQuantity: ProductQuantity) : ShoppingCartRequest()
    data class ChangeProductUntil(val id: Int) : ShoppingCartRequest()
    object SyncProducts : ShoppingCartRequest()
    data class AddCoupon(val coupon: String) : ShoppingCartRequest()
    data class DeleteCoupon(val coupon: String) : ShoppingCartRequest()
    object DeclineDeleteCartItem : ShoppingCartRequest()
    object ShareMyCart : ShoppingCartRequest()
    object AcceptDeleteCartItem : ShoppingCartRequest()
    data class UpdateShoppingCartState(val shoppingCartLive: ShoppingCartLive) : ShoppingCartRequest()
    object DeleteUnavailableProducts : ShoppingCartRequest()
    /**
     * screenEvent may be null, so a request can carry no event.
     */
    data class UpdateScreenEventState(val screenEvent: String?) : ShoppingCartRequest()
    /**
     * Of these fields, only description may be null.
     */
    data class ChangeReplacementOption(val type: String, val description: String?, val minPackage: String) : ShoppingCartRequest()
}
