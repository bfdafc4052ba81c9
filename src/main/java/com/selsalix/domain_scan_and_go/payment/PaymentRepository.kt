/*
 * Data-source contract for the payment flow. It covers user info, available methods, order
 * creation, listing and unbinding saved cards, and reading order status, each returned as a
 * one-shot Single or a Completable.
 */
package com.selsalix.domain_scan_and_go.payment

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.calsalio.BindedCard
import ru.ralvodex.dallavik.domain.entities.calsalio.Method
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.calsalio.UserInfo

interface PaymentRepository {

    fun getUserInfo(): Single<UserInfo>

    fun getAvailableMethods(): Single<List<Method>>

    fun createOrder(
        bucketId: Long,
        paymentMethod: PaymentMethod,
        email: String,
        fcmToken: String,
        saveEmail: Boolean
    ): Single<OrderStatus>

    /**
     * Overload that adds a bindingCardId; both overloads return the created order's status as a
     * Single.
     */
    fun createOrder(
        bucketId: Long,
        paymentMethod: PaymentMethod,
        email: String,
        fcmToken: String,
        saveEmail: Boolean,
        bindingCardId: String
    ): Single<OrderStatus>

    fun getCardBindings(bucketId: Long): Single<List<BindedCard>>

    /**
     * Completes without a value, so callers learn only whether the unbinding succeeded or failed.
     */
    fun unbindCard(bucketId: Long, cardBinding: String): Completable

    fun getOrderStatus(bucketId: Long): Single<OrderStatus>
}
