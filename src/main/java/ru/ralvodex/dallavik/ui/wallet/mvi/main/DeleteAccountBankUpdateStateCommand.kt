/*
 * Saves the in-progress bank binding only when the action's asContent() equals its bankIdBinding;
 * either way it returns the state given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class DeleteAccountBankUpdateStateCommand(
    private val result: WalletPartialState,
    private val state: ScreenAction.DeleteAccountBankUpdateState,
    private val presenter: WalletPresenter
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(state) {
            if (state.asContent() == bankIdBinding) {
                presenter.bankBindingModel.saveBindingInProgressBank()
            }
        }
        return result
    }
}
