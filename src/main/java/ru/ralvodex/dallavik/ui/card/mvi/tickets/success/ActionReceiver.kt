/*
 * Contract for handling Close: it returns the next state plus an optional deferred side effect
 * that may yield another action.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.success

import ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessScreen.ViewState

interface ActionReceiver {
  fun processClose(
    previousState: ViewState,
    action: ScreenAction.Close
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
