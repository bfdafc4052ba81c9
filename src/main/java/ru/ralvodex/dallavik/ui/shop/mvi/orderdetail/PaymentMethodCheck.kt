/*
 * Carries a BigDecimal total and an Int pinState together in one Action.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import java.math.BigDecimal

data class PaymentMethodCheck(
    val total: BigDecimal,
    val pinState: Int
): Action()
