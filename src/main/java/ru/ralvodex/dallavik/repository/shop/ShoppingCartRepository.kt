/*
 * Declares cart access: a one-off fetch, a live stream, edits to items and coupons, a sync from
 * the server, sharing a cart, and reading a shared cart's items by id.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.catalog.products.shoppingcart.ProductToShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

interface ShoppingCartRepository {
    fun getMyShoppingCart(): Single<ShoppingCart>
    fun getMyShoppingCartLive(): Observable<ShoppingCartLive>
    fun changeProductToShoppingCart(items: List<ProductToShoppingCart>): Completable
    fun syncMyShoppingCart(): Completable
    fun addCouponToMyShoppingCart(coupon: Coupon): Completable
    /**
     * The returned Int is the id field of the share response.
     */
    fun shareMyCart(): Single<Int>
    fun getSharedCart(id: Int): Single<List<CartItem>>
}
