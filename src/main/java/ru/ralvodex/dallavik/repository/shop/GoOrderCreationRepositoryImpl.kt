/*
 * Implements GoOrderCreationRepository by splitting calls between two APIs. SparGoApi handles the
 * cart, order creation, payment and replacement options, while the "Online" WestpowerApi supplies
 * customers and payment methods and unbinds cards. Each method maps the network response to domain
 * entities and returns it, and none writes the cart to local storage. The cart-changing methods
 * return the cart exactly as the server sends it back.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Single
import models.shoppingcart.ShoppingCartNM
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.dallavik.data.network.api.SparGoApi
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.data.network.models.payments.UnbindCardRequestNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.CustomerListNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionsRequestNM
import ru.ralvodex.dallavik.domain.entities.orders.OrderCreation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.repository.datamappers.catalog.toRequest
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.order.toNetworkModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

class GoOrderCreationRepositoryImpl @Inject constructor(
    @Named("Online")
    private val westpowerApi: WestpowerApi,
    private val sparGoApi: SparGoApi
) : GoOrderCreationRepository {
    override fun getShoppingCart(): Single<ShoppingCart>
        = sparGoApi.getMyShoppingCart().map(ShoppingCartNM::toDomainModel)

    override fun changeCustomer(customer: Customer): Single<ShoppingCart> =
        sparGoApi.changeCustomer(customer.toNetworkModel()).map(ShoppingCartNM::toDomainModel)

    override fun changeReplacementOption(type: String, description: String?, minPackage: String): Single<ShoppingCart> =
        sparGoApi.changeReplacementOption(ReplacementOptionsRequestNM(type, description, minPackage))
            .map(ShoppingCartNM::toDomainModel)

    /**
     * Builds the request body with toRequest from the catalog mappers.
     */
    override fun changeShippingAddress(shippingAddress: ShippingAddress): Single<ShoppingCart>
        = sparGoApi.changeShippingAddress(shippingAddress.toRequest()).map(ShoppingCartNM::toDomainModel)

    /**
     * The request is built lazily in fromCallable. A BindedCard payment goes to the saved-card
     * endpoint and any other OrderPay subtype goes to the new-card endpoint, both keyed by
     * orderPay.id. The original orderPay is passed to the mapper together with the response.
     */
    override fun payOrder(orderPay: OrderPay): Single<OrderPayResult>
        = Single.fromCallable { orderPay.toNetworkModel() }
            .flatMap { request ->
                if (orderPay is OrderPay.BindedCard) sparGoApi.payOrderWithSavedCard(orderPay.id, request)
                else sparGoApi.payOrderWithNewCard(orderPay.id, request)
            }.map { it.toDomainModel(orderPay) }

    override fun createOrder(): Single<OrderCreation>
        = sparGoApi.createOrder()
            .map { it.toDomainModel() }

    override fun getCustomers(): Single<List<Customer>>
        = westpowerApi.getCustomers().map(CustomerListNM::toDomainModel)

    /**
     * Methods are mapped first, and then every PaymentMethod.CardOnDelivery is removed, so that
     * option never reaches callers; for example, three methods including one CardOnDelivery yield
     * two.
     */
    override fun getPaymentMethods(): Single<List<PaymentMethod>>
        = westpowerApi.getPaymentMethods()
            .map { it.toDomainModel() }
            .map { methods -> methods.filter { it !is PaymentMethod.CardOnDelivery } }

    override fun getReplacementOptions(): Single<List<ReplacementOption>>
        = sparGoApi.getReplacementOptions().map { response ->
            response.items.map { it.toDomainModel() }
        }

    /**
     * The response body is ignored: once the API call succeeds, the Single emits the id that was
     * passed in.
     */
    override fun unbindCard(id: String): Single<String>
        = westpowerApi.unbindCard(UnbindCardRequestNM(id)).map { id }
}
