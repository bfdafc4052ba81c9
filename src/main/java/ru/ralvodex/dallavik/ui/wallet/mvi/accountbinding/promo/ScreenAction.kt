/*
 * Sealed set of the two button taps this screen reports: next and close.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo

sealed class ScreenAction {

    object NextButton : ScreenAction()

    object CloseButton : ScreenAction()
}
