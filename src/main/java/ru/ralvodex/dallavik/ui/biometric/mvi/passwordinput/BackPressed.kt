/*
 * Stateless singleton action, routed by ActionsReducer to processBackPressed.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object BackPressed : ScreenAction()
