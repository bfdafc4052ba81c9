/*
 * Declares the cart-editing calls: clearing, adding or removing a coupon, changing item states
 * with or without getting the cart back, and setting the replacement option.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList

interface ShoppingCartUpdateRepository {
    fun clearMyShoppingCart(): Completable
    fun addCouponToMyShoppingCart(coupon: Coupon): Completable
    fun deleteCouponToMyShoppingCart(coupon: Coupon): Completable
    fun changeMyShoppingCartItems(items: ShoppingCartItemStateList): Completable

    /** Works the same way as [changeMyShoppingCartItems], but correct response returns ShoppingCart updated */
    fun changeMyShoppingCartItemsAndGet(items: ShoppingCartItemStateList): Single<ShoppingCart>

    /**
     * Returns the cart after the change. description may be null, while minPackage is required.
     */
    fun changeReplacementOption(
        replacementOptionType: String,
        description: String?,
        minPackage: String
    ): Single<ShoppingCart>
}
