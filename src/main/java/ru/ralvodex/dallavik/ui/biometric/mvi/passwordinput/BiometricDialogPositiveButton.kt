/*
 * Stateless singleton action, routed by ActionsReducer to processBiometricDialogPositiveButton.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object BiometricDialogPositiveButton : ScreenAction()
