/*
 * Carries the PaymentMethodUi being removed as an Action compared by value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import go.common.PaymentMethodUi

data class PaymentMethodRemoved(val paymentMethod: PaymentMethodUi): Action()
