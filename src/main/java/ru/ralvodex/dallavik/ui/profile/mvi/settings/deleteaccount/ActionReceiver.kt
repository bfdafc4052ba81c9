/*
 * Declares one handler per screen action; each takes the current view state and the action and
 * returns the next state paired with an optional deferred effect that may yield another action.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount

import kotlin.Pair

interface ActionReceiver {
    fun processExitScreen(
        previousState: DeleteAccountErrorScreen.ViewState,
        action: ExitScreen
    ): Pair<DeleteAccountErrorScreen.ViewState, (() -> ScreenAction?)?>

    fun processRetryDeleteAccount(
        previousState: DeleteAccountErrorScreen.ViewState,
        action: RetryDeleteAccount
    ): Pair<DeleteAccountErrorScreen.ViewState, (() -> ScreenAction?)?>

    fun processWriteSupport(
        previousState: DeleteAccountErrorScreen.ViewState,
        action: WriteSupport
    ): Pair<DeleteAccountErrorScreen.ViewState, (() -> ScreenAction?)?>

}
