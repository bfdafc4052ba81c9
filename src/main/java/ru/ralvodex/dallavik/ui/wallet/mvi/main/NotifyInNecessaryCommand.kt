/*
 * Calls the settings model's notifyAboutSnacksIfNecessary through the presenter, then returns the
 * state given at construction, unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class NotifyInNecessaryCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            walletSettingsModel.notifyAboutSnacksIfNecessary()
        }
        return result
    }
}
