/*
 * Asks the presenter's site opener to open the non-formal rules, then returns the preset result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessOpenNonFormalRulesCommand<T>(private val result: T, presenter: CardPresenter) :
    (() -> T) {
  private val presenter: CardPresenter = presenter

  override fun invoke(): T {
    presenter.siteOpener.openNonFormalRules()
    return result
  }
}
