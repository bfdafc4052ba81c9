/*
 * Starts a pending deeplink from the clicked loyalty item's action value, then returns the preset
 * result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessLoyaltyInfoClickCommand<T>(private val result: T, private val presenter: CardPresenter, private val click: LoyaltyInfoClick) :
    (() -> T) {
  override fun invoke(): T {
    presenter.deeplinksModel.startPending(click.action.actionValue)
    return result
  }
}
