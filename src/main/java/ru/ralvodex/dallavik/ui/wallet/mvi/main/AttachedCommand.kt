/*
 * When invoked, asks the presenter's models in turn for the in-progress bank binding, version
 * info, profile, card, a fresh wallet, recent successful operations and current-month cashback,
 * then returns the state given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackMonth
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackScenario
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackSource

internal class AttachedCommand(
    private val result: WalletPartialState,
    private val presenter: WalletPresenter
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        with(presenter) {
            bankBindingModel.fetchBindingInProgressBank()
            walletSettingsModel.getVersionInfo()
            profileModel.refreshProfile()
            profileModel.getCard()
            // Fetches the account afresh, sending the install referrer along once.
            walletModel.getWallet(cached = false, checkReferrer = true)
            // Asks for a single page of successful operations, with totalElement set to 10.
            walletHistoryModel.getOperationsSinglePage(status = OperationStatus.Success, totalElement = 10)
            // Current-month cashback for the main screen, not collapsed, source left undefined.
            walletHistoryModel.getCashbackInfo(
                prevMonth = CashbackMonth.CURRENT_MONTH,
                scenario = CashbackScenario.MAIN_SCREEN_KD_PAY,
                collapsed = false,
                source = CashbackSource.UNDEFINED
            )
        }
        // The same preset state comes back whatever the calls above do.
        return result
    }
}
