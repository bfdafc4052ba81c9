/*
 * Copies bound cards field by field between the domain entity and the UI model. It also turns a UI
 * card into a payment-method row that is enabled and deletable, with its icon chosen from the
 * payment system name.
 */
@file:JvmName("BindedCardUiKt")

package com.selsalix.ui_scan_and_go.step_two.payment_methods

import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import com.selsalix.ui_scan_and_go.step_two.models.PaymentTypeUi
import ru.ralvodex.dallavik.domain.entities.calsalio.BindedCard

fun BindedCard.toUiModel(): BindedCardUi = BindedCardUi(
        bindingId = this.bindingId,
        maskedPan = this.maskedPan,
        expiryDate = this.expiryDate,
        paymentWay = this.paymentWay,
        paymentSystem = this.paymentSystem
)

/**
 * This is the inverse of toUiModel, so converting a card there and back keeps all five field
 * values.
 */
fun BindedCardUi.toDomainModel(): BindedCard = BindedCard(
        bindingId = this.bindingId,
        maskedPan = this.maskedPan,
        expiryDate = this.expiryDate,
        paymentWay = this.paymentWay,
        paymentSystem = this.paymentSystem
)

/**
 * The whole card travels inside PaymentTypeUi.Card, and the masked number becomes the title. The
 * icon match is exact and case-sensitive: "VISA" gives the Visa icon, while "Visa", null or any
 * unknown name falls to the generic bank card icon.
 */
fun BindedCardUi.toPaymentMethodUi(): PaymentMethodUi =
        PaymentMethodUi(
                title = this.maskedPan,
                type = PaymentTypeUi.Card(this),
                iconRes = when (this.paymentSystem) {
                    "VISA" -> R.drawable.ic_pay_visa
                    "MIR" -> R.drawable.ic_pay_mir
                    "MASTERCARD" -> R.drawable.ic_pay_master_card
                    "AMEX" -> R.drawable.ic_pay_american_express
                    "JCB" -> R.drawable.ic_pay_jcb
                    "CUP" -> R.drawable.ic_pay_cup
                    else -> R.drawable.ic_bank_card
                },
                enabled = true,
                canBeDeleted = true
        )
