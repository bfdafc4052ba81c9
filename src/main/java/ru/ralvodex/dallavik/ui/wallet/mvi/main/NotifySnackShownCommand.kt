/*
 * Reports the given list of snacks as shown to the presenter's settings model, then returns the
 * state given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.domain.entities.wallet.Snack

internal class NotifySnackShownCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter,
    private val snacks: List<Snack>
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            walletSettingsModel.notifySnackShown(snacks)
        }
        return result
    }
}
