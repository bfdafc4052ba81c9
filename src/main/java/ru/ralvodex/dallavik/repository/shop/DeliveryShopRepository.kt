/*
 * Contract for listing delivery shops and selecting one by id, which yields the updated
 * ShoppingCart.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.shoppingcart.DeliveryShop
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

interface DeliveryShopRepository {
    fun getDeliveryShops(): Single<List<DeliveryShop>>

    fun setCurrentDeliveryShop(id: String): Single<ShoppingCart>
}
