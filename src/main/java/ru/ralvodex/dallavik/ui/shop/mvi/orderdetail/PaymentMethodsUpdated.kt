package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import go.common.PaymentMethodUi

/**
 * Carries a whole List<PaymentMethodUi> in one Action; the type also allows an empty list.
 */
data class PaymentMethodsUpdated(val paymentMethods: List<PaymentMethodUi>): Action()
