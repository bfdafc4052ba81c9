/*
 * Handlers for each action type: each maps the previous state and action to a new state plus an
 * optional command.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs

interface ActionReceiver {
    fun processDeeplinkEvent(previousState: WalletTabsScreen.ViewState, action: DeeplinkEvent): Pair<WalletTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processOpenTab(previousState: WalletTabsScreen.ViewState, action: OpenTab): Pair<WalletTabsScreen.ViewState, (() -> ScreenAction?)?>
}
