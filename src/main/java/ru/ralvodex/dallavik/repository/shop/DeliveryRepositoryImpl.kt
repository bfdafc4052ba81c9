/*
 * Implements DeliveryRepository over the WestpowerApi bound under the "Online" name and converts
 * every network response to domain entities with the shared mapper extensions. The read-only lists
 * are built on each property access, so every read starts a new request. Each change method builds
 * its request lazily inside Single.fromCallable, calls the API and maps the returned cart. For
 * address, date and method, it then writes that cart to ShoppingCartDataSource before completing.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionsRequestNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toShippingMethodsRequest

class DeliveryRepositoryImpl @Inject constructor(
    @Named("Online")
    private val westpowerApi: WestpowerApi,
    internal val shoppingCartDataSource: ShoppingCartDataSource
) : DeliveryRepository {

    /**
     * This is a getter, not a stored value: each access returns a fresh Single that calls the API
     * again when it is subscribed.
     */
    override val previousShippingAddresses: Single<List<ShippingAddress>>
        get() = westpowerApi.getShippingAddresses().map { it.toDomainModel() }

    /**
     * The response wraps its entries in items, and each entry is mapped separately.
     */
    override val shippingMethods: Single<List<ShippingMethod>>
        get() = westpowerApi.getShippingMethods().map { response -> response.items.map { it.toDomainModel() } }

    override val previousCustomers: Single<List<Customer>>
        get() = westpowerApi.getCustomers().map { it.toDomainModel() }

    override val shippingDates: Single<List<ShippingDateTime>>
        get() = westpowerApi.getShippingDates().map { it.toDomainModel() }

    override val replacementOptions: Single<List<ReplacementOption>>
        get() = westpowerApi.getReplacementOptions().map { it.toDomainModel() }

    override fun getAddressSuggest(address: String): Single<AddressSuggest>
        = westpowerApi.getAddressSuggest(address).map { it.toDomainModel() }

    /**
     * fromCallable defers the mapping until subscription, so a mapping exception becomes an error
     * of the returned Completable instead of being thrown at call time.
     */
    override fun changeShippingAddress(address: Address): Completable =
        Single.fromCallable { address.toNetworkModel() }
            .flatMap { westpowerApi.changeShippingAddress(it) }
            .map { it.toDomainModel() }
            .flatMapCompletable { shoppingCartDataSource.update(it) }

    /**
     * Uses the same pipeline as changeShippingAddress. The Completable finishes only after
     * shoppingCartDataSource.update completes, and an API error ends the chain before update is
     * called.
     */
    override fun changeShippingDate(shippingDate: ShippingDateTime): Completable =
        Single.fromCallable { shippingDate.toNetworkModel() }
            .flatMap( westpowerApi::changeShippingDate )
            .map { it.toDomainModel() }
            .flatMapCompletable { shoppingCartDataSource.update(it) }

    override fun changeShippingMethod(shippingMethodType: ShippingMethodType): Completable =
        Single.fromCallable { shippingMethodType.toShippingMethodsRequest() }
            .flatMap(westpowerApi::changeShippingMethod)
            .map { it.toDomainModel() }
            .flatMapCompletable { shoppingCartDataSource.update(it) }

    /**
     * Unlike the three methods above, the mapped cart is returned to the caller and is not passed
     * to shoppingCartDataSource.
     */
    override fun changeCustomer(customer: Customer): Single<ShoppingCart> =
        Single.fromCallable { customer.toNetworkModel() }
            .flatMap(westpowerApi::changeCustomer)
            .map { it.toDomainModel() }

    /**
     * The arguments fill ReplacementOptionsRequestNM in the same order; as in changeCustomer, the
     * cart is returned and not stored.
     */
    override fun changeReplacementOption(replacementOptionType: String, description: String?, minPackage: String): Single<ShoppingCart> =
        Single.fromCallable {
            ReplacementOptionsRequestNM(replacementOptionType, description, minPackage)
        }
            .flatMap(westpowerApi::changeReplacementOption)
            .map { it.toDomainModel() }
}
