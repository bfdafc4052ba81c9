/*
 * Declares the contract for reading, observing, replacing and clearing one shop's shopping cart as
 * RxJava streams, plus the id type that selects the shop.
 */
package ru.ralvodex.dallavik.repository.datamappers.datasource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

interface ShoppingCartDataSource {

    fun get(): Single<ShoppingCartLive>
    fun getLive(): Observable<ShoppingCartLive>

    fun update(shoppingCart: ShoppingCart): Completable
    fun clear(): Completable


    data class ShopId(val value: Int)
}
