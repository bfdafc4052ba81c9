/*
 * Fetches payment methods and unbinds saved cards through the westpowerApi client injected under
 * the "Online" name. Each response is mapped to a list of domain payment methods.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.data.network.models.payments.UnbindCardRequestNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel

class PaymentRepositoryImpl @Inject constructor(
        @Named("Online") private val westpowerApi: WestpowerApi
) : PaymentRepository {

    override fun getPaymentMethods(orderId: Int?): Single<List<PaymentMethod>> {
        // A non-null orderId selects the per-order overload, so 42 calls getPaymentMethods(42). A
        // null orderId falls back to the no-argument call.
        val methods = orderId?.let { westpowerApi.getPaymentMethods(it) } ?: westpowerApi.getPaymentMethods()
        return methods.map { it.toDomainModel() }
    }

    override fun unbindCard(bindingCardId: String): Single<List<PaymentMethod>> {
        val unbindNM = UnbindCardRequestNM(bindingCardId)
        return westpowerApi.unbindCard(unbindNM).map { it.toDomainModel() }
    }

}
