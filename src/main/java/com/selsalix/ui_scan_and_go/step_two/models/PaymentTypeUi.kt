/*
 * The kinds of payment a user can pick; only Card holds data, its bound card.
 */
package com.selsalix.ui_scan_and_go.step_two.models

import com.selsalix.ui_scan_and_go.step_two.payment_methods.BindedCardUi

sealed class PaymentTypeUi {
    object NewCard: PaymentTypeUi()
    object Sbp: PaymentTypeUi()
    data class Card(val bindedCard: BindedCardUi): PaymentTypeUi()
}
