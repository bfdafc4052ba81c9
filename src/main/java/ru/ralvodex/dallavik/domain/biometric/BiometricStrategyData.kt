/*
 * Holds the state each pin strategy's input receives and returns. Each subclass carries only the
 * pins and flags its own flow needs.
 */
package ru.ralvodex.dallavik.domain.biometric

sealed class BiometricStrategyData {
    object Empty : BiometricStrategyData()
    data class Input(val actualPin: String?) : BiometricStrategyData()
    data class Check(val actualPin: String) : BiometricStrategyData()
    data class On(val firstPin: String?) : BiometricStrategyData()
    data class Off(val actualPin: String) : BiometricStrategyData()
    /**
     * The checked flag and the first pin let one value track progress through several steps.
     */
    data class Change(val actualPin: String, val actualPinChecked: Boolean, val firstPin: String?) : BiometricStrategyData()
}
