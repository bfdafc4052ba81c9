/*
 * Action carrying a BioAuthResult, routed to processBiometricAuthClearPinResult.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

data class BiometricAuthClearPinResult(val result: BioAuthResult) : ScreenAction()
