/*
 * Starts the deeplink carried by the chosen ChangeMonth widget through the presenter's deeplinks
 * model as pending, then returns the state given at construction unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi

internal class ChangeMonthCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter,
    private val month: PurchaseAmountProgressUi.Widget.ChangeMonth
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            deeplinksModel.startPending(month.deeplink)
        }
        return result
    }

}
