/*
 * Stateless singleton action, routed by ActionsReducer to processAddBiometryDialogNegativeButton.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object AddBiometryDialogNegativeButton: ScreenAction()
