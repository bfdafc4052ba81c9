/*
 * A closed set of immutable messages, each carrying one new piece of shopping cart screen state;
 * because the class is sealed, a when over it can cover every case without an else branch.
 * Loading-style results are wrapped in LceStateGeneric with Throwable as the error type.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

sealed class ShoppingCartAction {

  /**
   * The cart is nullable, so a receiver must handle an update that carries no cart.
   */
  data class ShoppingCartUpdated(val shoppingCart: ShoppingCart?) : ShoppingCartAction()

  data class ContentLoadingStateUpdated(val state: LceStateGeneric<Unit, Throwable>) : ShoppingCartAction()
  data class MyShoppingCartLoadingUpdated(val state: LceStateGeneric<Unit, Throwable>) : ShoppingCartAction()

  data class ScreenEventStateUpdated(val screenEvent: String?) : ShoppingCartAction()
  data class CouponStateUpdated(val state: CouponState) : ShoppingCartAction()

  data class ShareMyCartState(val state: LceStateGeneric<Int, Throwable>) : ShoppingCartAction()

  /**
   * Sets the id of the cart item pending removal; ClearRemoveCartItemState resets it.
   */
  data class UpdateRemoveCartItemState(val id: Int) : ShoppingCartAction()
  object ClearRemoveCartItemState : ShoppingCartAction()

  /**
   * Carries no data; it stands for a result that changes nothing.
   */
  object DoNothing : ShoppingCartAction()

  data class ChangeReplacementOptionState(val state: LceStateGeneric<Unit, Throwable>) : ShoppingCartAction()
  data class UnavailableProductsDeleted(val shoppingCartState: LceStateGeneric<ShoppingCart, Throwable>) : ShoppingCartAction()

  data class CartItemsUpdated(val state: ShoppingCart) : ShoppingCartAction()
}
