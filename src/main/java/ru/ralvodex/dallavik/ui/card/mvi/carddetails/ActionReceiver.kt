/*
 * Declares one handler per card details screen action, each taking the previous ViewState and the
 * action. Each handler returns the next ViewState paired with an optional function that may
 * produce a follow-up ScreenAction; either the function or its result can be null. An
 * implementation therefore decides both the state change and any follow-up. ActionsReducer picks
 * the handler by action type, so every new action needs a matching handler here.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsScreen.ViewState

interface ActionReceiver {
  fun processAttachCard(
    previousState: ViewState,
    action: AttachCard
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processStartBlockCard(
    previousState: ViewState,
    action: StartBlockCard
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCardState(
    previousState: ViewState,
    action: CardState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processGotoSharedAccount(
    previousState: ViewState,
    action: GotoSharedAccount
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processGotoSharedAccountMore(
    previousState: ViewState,
    action: GotoSharedAccountMore
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processGotoGames(
    previousState: ViewState,
    action: GotoGames
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCardAction(
    previousState: ViewState,
    action: CardAction
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCardClicked(
    previousState: ViewState,
    action: CardClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processDialogButton(
    previousState: ViewState,
    action: DialogButton
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processDialogDismissed(
    previousState: ViewState,
    action: DialogDismissed
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processRefresh(
    previousState: ViewState,
    action: Refresh
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
