/*
 * On invoke, reloads the wallet with cached false and checkReferrer true, asks for a single page
 * of Success operations only when the list shows a Wallet, and always requests cashback info.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackMonth
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackScenario
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackSource

internal class RefreshCommand(
  private val result: WalletPartialState,
  private val presenter: WalletPresenter,
  private val state: WalletScreen.ViewState
): () -> WalletPartialState {
  override operator fun invoke(): WalletPartialState = presenter.run {
    walletModel.getWallet(cached = false, checkReferrer = true)
    // The view state captured at construction decides this, so any other walletListState type
    // skips the operations request.
    if (state.walletListState is WalletScreen.WalletListType.Wallet) {
      walletHistoryModel.getOperationsSinglePage(status = OperationStatus.Success, totalElement = 10)
    }
    // On every refresh, current-month cashback is requested with collapsed set to true.
    walletHistoryModel.getCashbackInfo(
          prevMonth = CashbackMonth.CURRENT_MONTH,
          scenario = CashbackScenario.MAIN_SCREEN_KD_PAY,
          collapsed = true,
          source = CashbackSource.UNDEFINED
            )
    // The same partial state given at construction is returned whichever branch ran.
    result
  }

}
