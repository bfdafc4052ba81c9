/*
 * Pushes shopping cart changes (item states, replacement option, coupons) to WestpowerApi and
 * turns each response into a ShoppingCart domain model. For item and coupon changes it also writes
 * that cart into ShoppingCartDataSource, so local state follows the server's answer. The
 * item-based calls share one chain: changeMyShoppingCartItemsAndGet does the work,
 * changeMyShoppingCartItems drops its value and clearMyShoppingCart reuses it with an empty list.
 * Nothing runs until the returned Rx type is subscribed.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionsRequestNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

class ShoppingCartUpdateRepositoryImpl @Inject constructor(
    private val westpowerApi: WestpowerApi,
    internal val shoppingCartDataSource: ShoppingCartDataSource
) : ShoppingCartUpdateRepository {

    /**
     * Completes only after both the server call and the local update succeed; the returned cart is
     * discarded.
     */
    override fun changeMyShoppingCartItems(items: ShoppingCartItemStateList): Completable =
        changeMyShoppingCartItemsAndGet(items).ignoreElement()

    /**
     * fromCallable defers the mapping to subscription time and turns a mapping exception into
     * onError; toSingleDefault re-emits the same cart only after the data source update completes.
     */
    override fun changeMyShoppingCartItemsAndGet(items: ShoppingCartItemStateList): Single<ShoppingCart> =
        Single.fromCallable { items.toNetworkModel() }
            .flatMap { westpowerApi.changeShoppingCartItems(it) }
            .map { it.toDomainModel() }
            .flatMap { shoppingCartDataSource.update(it).toSingleDefault(it) }

    /**
     * Returns the server's cart without writing it to shoppingCartDataSource.
     */
    override fun changeReplacementOption(replacementOptionType: String, description: String?, minPackage: String): Single<ShoppingCart> =
        westpowerApi.changeReplacementOption(
            ReplacementOptionsRequestNM(replacementOptionType, description, minPackage)
        ).map { it.toDomainModel() }

    override fun addCouponToMyShoppingCart(coupon: Coupon): Completable =
        Single.fromCallable { coupon.toNetworkModel() }
            .flatMap { westpowerApi.addCoupon(it) }
            .map { it.toDomainModel() }
            .flatMapCompletable { shoppingCartDataSource.update(it) }

    /**
     * Only coupon.code is sent to the API.
     */
    override fun deleteCouponToMyShoppingCart(coupon: Coupon): Completable =
        westpowerApi.deleteCoupon(coupon.code)
            .map { it.toDomainModel() }
            .flatMapCompletable { shoppingCartDataSource.update(it) }

    /**
     * An empty item list goes through the same chain, so the cart the server returns is what gets
     * stored.
     */
    override fun clearMyShoppingCart(): Completable = changeMyShoppingCartItems(ShoppingCartItemStateList(emptyList()))
}
