/*
 * Stateless singleton action, routed by ActionsReducer to processAddBiometryDialogDismissed.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object AddBiometryDialogDismissed: ScreenAction()
