/*
 * Either no payment method (Empty) or the one selected, wrapped in Content.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity

import go.common.PaymentMethodUi

sealed class PaymentMethodModelUi {

    object Empty : PaymentMethodModelUi()

    data class Content(
            val selected: PaymentMethodUi
    ) : PaymentMethodModelUi()
}
