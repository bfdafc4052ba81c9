/*
 * Holds one snapshot of the shopping cart, with separate LceStateGeneric progress states for
 * loading, item updates, the coupon and a shared cart.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.product

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Every field defaults to null, so ShoppingCartState() is an empty state and changes go through
 * copy; only couponState is var and can also be reassigned in place.
 */
data class ShoppingCartState(
  val myShoppingCart: ShoppingCart? = null,
  val shoppingCartLoadingState: LceStateGeneric<Unit, out Throwable>? = null,
  val overloadedItems: List<OverloadItem>? = null,
  val cartItemsUpdateState: LceStateGeneric<Unit, out Throwable>? = null,
  val screenEventUpdateState: String? = null,
  var couponState: LceStateGeneric<String, out Throwable>? = null,
  val sharedCartState: LceStateGeneric<out List<CartItem>, out Throwable>? = null
)
