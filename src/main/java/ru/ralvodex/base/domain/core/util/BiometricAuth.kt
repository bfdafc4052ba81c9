/*
 * Contract for checking whether biometric authentication is available, with availability states
 * and integer codes for PIN presence and biometric setting permission, where -1 means undefined.
 */
package ru.ralvodex.base.domain.core.util

interface BiometricAuth {
    fun verifyBiometryOptionUndefined(): Boolean

    enum class State {
        BiometryAuthAvailable,
        BiometryEnrolled,
        BiometryAvailable,
        BiometryUnavailable,
        BiometryOptionRestricted
    }

    companion object {
        const val PIN_DELETED: Int = 0
        const val PIN_EXISTS: Int = 1
        const val PIN_UNDEFINED: Int = -1

        const val BIOMETRIC_SETTING_DENIED: Int = 0
        const val BIOMETRIC_SETTING_ALLOWED: Int = 1
        const val BIOMETRIC_SETTING_UNDEFINED: Int = -1
    }

    fun verifyAuthAvailable(): State
}
