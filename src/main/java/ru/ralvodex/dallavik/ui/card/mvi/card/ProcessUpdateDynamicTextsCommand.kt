/*
 * Requests dynamic texts from the rProcModel, then returns the preset result to the caller.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessUpdateDynamicTextsCommand<T>(private val result: T, presenter: CardPresenter) :
    (() -> T) {
  private val presenter: CardPresenter = presenter

  override fun invoke(): T {
    presenter.rProcModel.getDynamicTexts()
    return result
  }
}
