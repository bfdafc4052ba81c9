/*
 * Declares one handler for each help-screen action type, and ActionsReducer routes every incoming
 * action to the matching handler.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

interface ActionReceiver {
    /**
     * Each handler takes the previous state and the action and returns the next state, paired with
     * an optional deferred step that may produce a follow-up action or null.
     */
    fun processError(
        previousState: ShopHelpScreen.State,
        action: Error
    ): Pair<ShopHelpScreen.State, (() -> Action?)?>

    fun processPageChanged(
        previousState: ShopHelpScreen.State,
        action: PageChanged
    ): Pair<ShopHelpScreen.State, (() -> Action?)?>

    fun processPageFinished(
        previousState: ShopHelpScreen.State,
        action: PageFinished
    ): Pair<ShopHelpScreen.State, (() -> Action?)?>

    fun processPageStarted(
        previousState: ShopHelpScreen.State,
        action: PageStarted
    ): Pair<ShopHelpScreen.State, (() -> Action?)?>

    fun processReceivedError(
        previousState: ShopHelpScreen.State,
        action: ReceivedError
    ): Pair<ShopHelpScreen.State, (() -> Action?)?>

    fun processReceivedSslError(
        previousState: ShopHelpScreen.State,
        action: ReceivedSslError
    ): Pair<ShopHelpScreen.State, (() -> Action?)?>

    fun processRetry(
        previousState: ShopHelpScreen.State,
        action: Retry
    ): Pair<ShopHelpScreen.State, (() -> Action?)?>
}
