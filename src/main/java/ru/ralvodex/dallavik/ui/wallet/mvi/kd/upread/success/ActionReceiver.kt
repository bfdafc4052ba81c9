package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success

/**
 * Handles the Close action and returns the new view state with an optional deferred follow-up
 * action.
 */
interface ActionReceiver {
    fun processClose(
        previousState: UpReadSuccessScreen.ViewState,
        action: ScreenAction.Close
    ): Pair<UpReadSuccessScreen.ViewState, (() -> ScreenAction?)?>
}
