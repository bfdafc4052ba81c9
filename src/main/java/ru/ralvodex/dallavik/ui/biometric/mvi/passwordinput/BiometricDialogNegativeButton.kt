/*
 * Stateless singleton action, routed by ActionsReducer to processBiometricDialogNegativeButton.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object BiometricDialogNegativeButton : ScreenAction()
