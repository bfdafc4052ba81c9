/*
 * Lists delivery shops and switches the cart's current shop through the "Online" WestpowerApi,
 * mapping each response to domain types.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopChangeRequest
import ru.ralvodex.dallavik.domain.entities.shoppingcart.DeliveryShop
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel

class DeliveryShopRepositoryImpl @Inject constructor(
    @Named("Online")
    private val westpowerApi: WestpowerApi,
    internal val shoppingCartDataSource: ShoppingCartDataSource
) : DeliveryShopRepository {
    override fun getDeliveryShops(): Single<List<DeliveryShop>>
        = westpowerApi.getDeliveryShops().map { shops ->
                shops.items.map { it.toDomainModel() }
            }

    /**
     * Builds DeliveryShopChangeRequest lazily, sends it, maps the returned cart and stores it in
     * shoppingCartDataSource before emitting that same cart.
     */
    override fun setCurrentDeliveryShop(id: String): Single<ShoppingCart>
        = Single.fromCallable { DeliveryShopChangeRequest(id) }
            .flatMap(westpowerApi::setCurrentDeliveryShop)
            .map { it.toDomainModel() }
            .flatMap {
                // toSingleDefault makes the Single emit only after update completes; if update
                // fails, the caller receives that error instead of the cart.
                shoppingCartDataSource.update(it).toSingleDefault(it)
            }
}
