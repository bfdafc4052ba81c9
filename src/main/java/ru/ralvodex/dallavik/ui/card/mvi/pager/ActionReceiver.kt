/*
 * Receives back-press actions from the reducer and returns state plus optional effect.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager

interface ActionReceiver {
  fun processBackPressed(
    previousState: CardDetailsPagerScreen.ViewState,
    action: BackPressed,
  ): Pair<CardDetailsPagerScreen.ViewState, (() -> ScreenAction?)?>
}
