/*
 * Contract for the shopping cart catalog model. It exposes cart data and the status of each
 * operation as RxJava Observables, and it offers commands to change the cart. Every command
 * returns Unit, so callers learn the outcome by subscribing to the streams rather than from return
 * values. Each load or update state is wrapped in LceStateGeneric, with Throwable as its error
 * type.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.product

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

interface ShoppingCartCatalogModel {
    /**
     * A stream of Unit signals: each emission carries no data, so subscribers react only to the
     * fact that something was emitted.
     */
    val needUpdateCartItems: Observable<Unit>
    val myShoppingCart: Observable<ShoppingCart>
    val myShoppingCartLive: Observable<ShoppingCartLive>
    val shoppingCartLoadingState: Observable<LceStateGeneric<Unit, Throwable>>
    val cartItemsUpdateState: Observable<LceStateGeneric<Unit, Throwable>>
    /**
     * Unlike the Unit-typed states above, this state carries a String.
     */
    val couponAddState: Observable<LceStateGeneric<String, Throwable>>
    /**
     * This state carries the list of CartItem, typed the same way as the SharedCartState action.
     */
    val sharedCartState: Observable<LceStateGeneric<List<CartItem>, Throwable>>
    val overloadedItems: Observable<List<OverloadItem>>
    /**
     * This property shares its name with the shouldShowOverload function below. Kotlin allows
     * this, and the two are told apart by the call syntax.
     */
    val shouldShowOverload: Observable<Boolean>

    fun refreshMyShoppingCart()
    fun syncProducts()
    /**
     * Takes the whole list at once, in contrast to addProducts, which takes the same parameter
     * type.
     */
    fun clearAndAddProducts(items: List<CartItem>)
    fun addProducts(items: List<CartItem>)
    fun decrementProductQuantity(product: ProductItem)
    fun incrementProductQuantity(product: ProductItem)
    /**
     * Takes both the product and the target unit type, so the unit type can change without going
     * through the increment or decrement calls.
     */
    fun changeProductUnitType(productItem: ProductItem, productUnitType: ProductUnitType)
    fun shoppingCartLiveUpdate(shoppingCartLive: ShoppingCartLive)
    fun addCoupon(coupon: String)
    fun getSharedCart(id: Int)
    /**
     * The argument is nullable, in line with ScreenEventStateUpdated.
     */
    fun setScreenEvent(screenEvent: String?)
    /**
     * Takes a plain Boolean, while the same-named property exposes a stream of Booleans.
     */
    fun shouldShowOverload(shouldShow: Boolean)
}
