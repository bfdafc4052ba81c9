package com.selsalix.repository_scan_and_go.payment

import com.selsalix.domain_scan_and_go.payment.PaymentRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.network.api.ScanGoApi
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.BindingIdNM
import ru.ralvodex.dallavik.domain.entities.calsalio.BindedCard
import ru.ralvodex.dallavik.domain.entities.calsalio.Method
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.calsalio.UserInfo
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toNetworkModel

class PaymentRepositoryImpl @Inject constructor(
    private val paymentApi: ScanGoApi
) : PaymentRepository {


    /**
     * Creates an order without a card binding. The PaymentMethod is converted to its network form
     * before the call, and the returned status is mapped back to OrderStatus.
     */
    override fun createOrder(bucketId: Long, paymentMethod: PaymentMethod, email: String, fcmToken: String,saveEmail: Boolean): Single<OrderStatus> {
        return paymentApi.createOrder(bucketId,paymentMethod.toNetworkModel(),email,fcmToken,saveEmail).map { it.toDomainModel() }
    }

    override fun getAvailableMethods(): Single<List<Method>> {
        // Maps the response element by element, so an empty list from the API yields an empty
        // domain list.
        return paymentApi.getAvailablePaymentMethods().map { list -> list.map { item -> item.toDomainModel() } }
    }

    override fun getUserInfo(): Single<UserInfo> {
        return paymentApi.getUserInfo().map { it.toDomainModel() }
    }

    /**
     * Wraps the binding string in BindingIdNM before the call. doOnError only prints the stack
     * trace, and the error still reaches the subscriber.
     */
    override fun unbindCard(bucketId: Long, cardBinding: String): Completable {
        return paymentApi.unbindCard(bucketId, BindingIdNM(cardBinding))
            .doOnError { it.printStackTrace() }
            .doOnComplete {  }
    }

    override fun getCardBindings(bucketId: Long): Single<List<BindedCard>> {
        return paymentApi.getCardBindings(bucketId).map {
            it.toDomainModel()
        }
    }

    override fun getOrderStatus(bucketId: Long): Single<OrderStatus>{
        return paymentApi.getOrderStatus(bucketId).map { it.toDomainModel() }
    }

    /**
     * Overload of createOrder that passes bindingCardId to the API as an extra last argument.
     * Otherwise it matches the other createOrder.
     */
    override fun createOrder(
        bucketId: Long,
        paymentMethod: PaymentMethod,
        email: String,
        fcmToken: String,
        saveEmail: Boolean,
        bindingCardId: String
    ): Single<OrderStatus> {
        return paymentApi.createOrder(bucketId,paymentMethod.toNetworkModel(),email,fcmToken,saveEmail,bindingCardId).map { it.toDomainModel() }
    }

}
