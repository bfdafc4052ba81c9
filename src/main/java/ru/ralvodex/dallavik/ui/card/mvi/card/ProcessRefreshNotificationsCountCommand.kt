/*
 * Requests the unread notifications count from the shared account model, then returns the preset
 * result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessRefreshNotificationsCountCommand<T>(private val result: T, presenter: CardPresenter) :
    (() -> T) {
  private val presenter: CardPresenter = presenter

  override fun invoke(): T {
    presenter.sharedAccountModel.getUnreadNotificationsCount()
    return result
  }
}
