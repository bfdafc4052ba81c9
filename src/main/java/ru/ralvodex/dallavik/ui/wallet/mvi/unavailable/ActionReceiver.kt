/*
 * Handler the reducer calls for a close action. It returns the next state plus an optional
 * deferred producer of a follow-up action.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable

interface ActionReceiver {

  fun processClose(previousState: WalletUnavailableScreen.ViewState, action: ScreenAction.Close)
      : Pair<WalletUnavailableScreen.ViewState, (() -> ScreenAction?)?>
}
