/*
 * Keeps the server cart and a local ShoppingCartDataSource together. Every call that receives a
 * full cart from westpowerApi maps it to the domain model and writes it to the data source.
 * getMyShoppingCartLive only reads that data source's stream. Observers of the live stream
 * therefore see changes made by the fetch, sync, item and coupon calls, but not by the share
 * calls, which do not write to the data source.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.domain.entities.catalog.products.shoppingcart.ProductToShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.repository.datamappers.catalog.toNetworkModel
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

class ShoppingCartRepositoryImpl @Inject constructor(
        internal val westpowerApi: WestpowerApi,
        internal val shoppingCartDataSource: ShoppingCartDataSource
) : ShoppingCartRepository {

    override fun getMyShoppingCart(): Single<ShoppingCart> {
        return westpowerApi.getMyShoppingCart()
                .map {
                    it.toDomainModel()
                }
                .flatMap { shoppingCartDataSource.update(it).toSingleDefault(it) }
    }

    /**
     * Same as getMyShoppingCart, but the cart is dropped once it has been stored.
     */
    override fun syncMyShoppingCart(): Completable {
        return westpowerApi.getMyShoppingCart()
                .map {
                    it.toDomainModel()
                }
                .flatMapCompletable {
                    shoppingCartDataSource.update(it)
                }

    }

    override fun getMyShoppingCartLive(): Observable<ShoppingCartLive> {
        return shoppingCartDataSource.getLive()
    }

    override fun changeProductToShoppingCart(items: List<ProductToShoppingCart>): Completable {
        // The request is built in fromCallable, so a conversion error surfaces as onError. The
        // server replies with the whole cart, which is passed to the data source's update.
        return Single.fromCallable { items.toNetworkModel() }
                .flatMap {
                    westpowerApi.changeProductToShoppingCart(it)
                }
                .map { it.toDomainModel() }
                .flatMapCompletable { shoppingCartDataSource.update(it) }
    }

    override fun addCouponToMyShoppingCart(coupon: Coupon): Completable {
        return Single.fromCallable { coupon.toNetworkModel() }
                .flatMap {
                    westpowerApi.addCouponToMyShoppingCart(it)
                }
                .map {
                    it.toDomainModel()
                }
                .flatMapCompletable {
                    shoppingCartDataSource.update(it)
                }
    }

    override fun shareMyCart(): Single<Int> = westpowerApi.shareMyCart().map { it.id }

    /**
     * Flattens the shared cart's items, maps each one and gathers them back in the same order. A
     * cart with no items gives an empty list.
     */
    override fun getSharedCart(id: Int): Single<List<CartItem>> =
            westpowerApi.getSharedCart(id)
                    .toObservable()
                    .flatMapIterable { it.items }
                    .map { it.toDomainModel() }
                    .toList()
}
