/*
 * An action that carries a BigDecimal total and an Int pinState to processBiometricCheck.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import java.math.BigDecimal

data class BiometricCheck(
    val total: BigDecimal,
    val pinState: Int
) : Action()
