/*
 * Action carrying a BigDecimal total and an optional biometric Ok result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import java.math.BigDecimal

import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult

/**
 * biometricOk defaults to null, so callers may omit it and pass only total by name.
 */
data class PayClicked(
    val biometricOk: BiometricResult.Ok? = null,
    val total: BigDecimal,
) : Action()
