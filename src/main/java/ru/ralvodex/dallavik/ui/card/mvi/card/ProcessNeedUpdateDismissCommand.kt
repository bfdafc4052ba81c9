/*
 * Marks the need-update flag as shown through the wallet settings model, then returns the preset
 * result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessNeedUpdateDismissCommand<T>(private val result: T, private val presenter: CardPresenter) :
    (() -> T) {
  override fun invoke(): T {
    presenter.walletSettingsModel.setNeedUpdateIsShown()
    return result
  }
}
