/*
 * Passes the clicked bank id and link type to the presenter's binding model to add the bank, then
 * returns the preset state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class AccountRetryBoundClickedCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter,
    private val clicked: ScreenAction.AccountRetryBoundClicked
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            bankBindingModel.addBank(clicked.bankId, clicked.bankLinkType)
        }
        return result
    }
}
