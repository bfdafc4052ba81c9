/*
 * Action carrying a BioAuthResult, routed to processBiometricAuthResult.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

data class BiometricAuthResult(val result: BioAuthResult) : ScreenAction()
