/*
 * Declares payment-method lookup, optionally scoped to one order, and card unbinding that returns
 * a method list.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

interface PaymentRepository {
    fun getPaymentMethods(orderId: Int? = null): Single<List<PaymentMethod>>
    fun unbindCard(bindingCardId: String): Single<List<PaymentMethod>>
}
