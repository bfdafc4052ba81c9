/*
 * Hands the clicked action's deeplink to the presenter's deeplinks model as a pending start, then
 * returns the state given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class DeeplinkClickedCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter,
    private val clicked: ScreenAction.DeeplinkClicked
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            deeplinksModel.startPending(clicked.deeplink)
        }
        return result
    }

}
