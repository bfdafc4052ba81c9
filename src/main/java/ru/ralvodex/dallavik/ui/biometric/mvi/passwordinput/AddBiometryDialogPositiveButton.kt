/*
 * Stateless singleton action, routed by ActionsReducer to processAddBiometryDialogPositiveButton.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object AddBiometryDialogPositiveButton: ScreenAction()
