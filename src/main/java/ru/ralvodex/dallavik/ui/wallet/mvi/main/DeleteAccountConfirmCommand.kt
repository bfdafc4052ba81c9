/*
 * On confirmation, asks the presenter's binding model to delete the bank with the confirmed id,
 * then returns the preset state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class DeleteAccountConfirmCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter,
    private val confirm: ScreenAction.DeleteAccountConfirm
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            bankBindingModel.deleteBank(confirm.bankId)
        }
        return result
    }
}
