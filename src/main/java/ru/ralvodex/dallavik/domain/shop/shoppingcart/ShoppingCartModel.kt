/*
 * A shopping cart contract whose state is exposed as RxJava Observables for callers to subscribe
 * to. Its command methods all return Unit, so any outcome reaches callers only through those
 * streams.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

interface ShoppingCartModel {

  val myShoppingCart: Observable<ShoppingCart>

  val shoppingCartLoadingState: Observable<LceStateGeneric<Unit, Throwable>>

  val contentLoadingState: Observable<LceStateGeneric<Unit, Throwable>>

  val couponState: Observable<CouponState>

  val shareMyCartState: Observable<LceStateGeneric<Int, Throwable>>

  val needUpdateCartItems: Observable<Boolean>

  /**
   * declineDeleteCartItem and acceptDeleteCartItem take no arguments, so the item they answer for
   * is not passed in.
   */
  val needRemoveCartItem: Observable<Boolean>

  val unavailableProductsDeleted: Observable<LceStateGeneric<ShoppingCart, Throwable>>

  val myShoppingCartLive: Observable<ShoppingCartLive>

  fun incrementProductQuantity(productId: Int)

  fun decrementProductQuantity(productId: Int)

  fun deleteProduct(productId: Int)

  fun clearMyShoppingCart()

  fun shareMyCart()

  fun addCoupon(coupon: String)

  fun deleteCoupon(coupon: String)

  fun syncProducts()

  fun editProductQuantity(productQuantity: ProductQuantity)

  fun declineDeleteCartItem()

  fun acceptDeleteCartItem()

  /**
   * minPackage is passed as a String, not a number.
   */
  fun changeReplacementOption(type: String, description: String?, minPackage: String)

  fun deleteUnavailableProducts()

  fun shoppingCartLiveUpdate(shoppingCartLive: ShoppingCartLive)

  fun changeProductUntil(productId: Int)

  fun refreshMyShoppingCart()

  fun setScreenEvent(screenEvent: String?)

  /**
   * Compile-time constants, readable as ShoppingCartModel.MAX_PRODUCTS without an instance.
   */
  companion object {

    const val MAX_PRODUCTS = 50

    // A Float literal, unlike the Int MAX_PRODUCTS.
    const val DEFAULT_MIN_WEIGHT = 15.0f
  }

}
