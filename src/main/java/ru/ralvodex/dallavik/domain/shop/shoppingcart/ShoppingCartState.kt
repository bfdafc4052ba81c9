/*
 * Holds the shopping cart screen's state: the cart, coupon state, and one load/content/error state
 * per operation, such as loading, sharing, removing unavailable products or changing the
 * replacement option.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Every field defaults to null or false, so ShoppingCartState() is a blank state. A successful
 * share carries an Int, and removing unavailable products yields the updated ShoppingCart.
 */
data class ShoppingCartState(
    val myShoppingCart: ShoppingCart? = null,
    val shareMyCartState: LceStateGeneric<Int, Throwable>? = null,
    val shoppingCartLoadingState: LceStateGeneric<Unit, Throwable>? = null,
    val contentLoadingState: LceStateGeneric<Unit, Throwable>? = null,
    var needUpdateCartItems: Boolean = false,
    var couponState:CouponState? = null,
    var removeCartItemIdState: Int? = null,
    val unavailableProductsDeleted: LceStateGeneric<ShoppingCart, Throwable>? = null,
    val screenEventUpdateState: String? = null,
    val changeReplacementOptionState: LceStateGeneric<Unit, Throwable>? = null,
)
