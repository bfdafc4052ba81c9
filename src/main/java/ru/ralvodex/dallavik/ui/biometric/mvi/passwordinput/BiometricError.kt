/*
 * Stateless singleton action, routed by ActionsReducer to processBiometricError.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object BiometricError : ScreenAction()
