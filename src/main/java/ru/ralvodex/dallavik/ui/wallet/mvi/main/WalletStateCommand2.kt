package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class WalletStateCommand2(
  private val result: Any?,
  private val presenter: WalletPresenter,
  private val bankId: Int,
  private val bankName: String
): () -> Any? {
  override operator fun invoke(): Any? = presenter.run {
    // Saves the given bank with its status hidden, then fetches.
    bankBindingModel.saveBindingInProgressBank(bankId = bankId, bankName = bankName, isNeedShowBankStatus = false)
    bankBindingModel.fetchBindingInProgressBank()
    result
  }

}
