/*
 * Closed set of actions that describe changes to shopping cart state. Most subclasses wrap a
 * single value: a load state, a cart, an event string or a list of items. DoNothing carries no
 * data.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.product

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Because the class is sealed, a when over ShoppingCartAction must handle every subclass listed
 * here, or include an else branch, to be exhaustive.
 */
sealed class ShoppingCartAction {
    data class MyShoppingCartLoadingUpdated(
        val state: LceStateGeneric<Unit, Throwable>
    ) : ShoppingCartAction()

    /**
     * The cart is nullable here, unlike CartItemsChanged, whose cart is always present.
     */
    data class ShoppingCartUpdated(
        val shoppingCart: ShoppingCart?
    ) : ShoppingCartAction()

    data class CartItemsStateUpdated(
        val state: LceStateGeneric<Unit, Throwable>
    ) : ShoppingCartAction()

    data class CouponStateUpdated(
        val state: LceStateGeneric<String, Throwable>
    ) : ShoppingCartAction()

    data class CartItemsChanged(
        val state: ShoppingCart
    ) : ShoppingCartAction()

    /**
     * A null screenEvent is allowed and is passed on as-is.
     */
    data class ScreenEventStateUpdated(
        val screenEvent: String?
    ) : ShoppingCartAction()

    data class SharedCartState(
        val state: LceStateGeneric<List<CartItem>, Throwable>
    ) : ShoppingCartAction()

    data class OverloadItemsState(
        val state: List<OverloadItem>
    ) : ShoppingCartAction()

    /**
     * A single shared instance, so it can be compared by identity and has no fields to copy.
     */
    object DoNothing : ShoppingCartAction()
}
