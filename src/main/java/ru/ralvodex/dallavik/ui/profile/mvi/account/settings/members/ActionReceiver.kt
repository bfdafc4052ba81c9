/*
 * Handlers that ActionsReducer calls, one per ScreenAction subclass, each returning the next state
 * and an optional follow-up action producer.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members

import kotlin.Pair
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.MembersScreen.ViewState

interface ActionReceiver {
  fun processNoState(
    previousState: ViewState,
    action: NoState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUpdateMembers(
    previousState: ViewState,
    action: UpdateMembers
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
