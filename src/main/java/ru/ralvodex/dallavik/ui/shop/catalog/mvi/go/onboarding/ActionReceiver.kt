/*
 * Declares the callback that ActionsReducer hands OnConfirm to, returning the new state and an
 * optional effect.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding

interface ActionReceiver {
    fun processOnConfirm(previousState : SparGoOnboardingScreen.ViewState, action : ScreenAction.OnConfirm) : Pair<SparGoOnboardingScreen.ViewState, (() -> ScreenAction?)?>
}
