/*
 * Per-action callbacks the reducer calls. Each takes the previous state and its action, and
 * returns the next state with a side-effect lambda.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo

import kotlin.Pair

import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoScreen.ViewState

interface ActionReceiver {
    fun processCloseButton(
        previousState: ViewState,
        action: ScreenAction.CloseButton
    ): Pair<ViewState, () -> ScreenAction?>

    fun processNextButton(
        previousState: ViewState,
        action: ScreenAction.NextButton
    ): Pair<ViewState, () -> ScreenAction?>
}
