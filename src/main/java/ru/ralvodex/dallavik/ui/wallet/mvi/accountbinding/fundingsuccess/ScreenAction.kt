/*
 * Sealed set of three singleton actions, named after the View's three event streams.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess

sealed class ScreenAction {
    object BackPressed : ScreenAction()
    object ConfirmButton : ScreenAction()
    object InstructionButton : ScreenAction()
}
