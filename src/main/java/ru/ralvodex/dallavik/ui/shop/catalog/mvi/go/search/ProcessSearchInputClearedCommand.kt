/*
 * Command that cancels the current search in the search model, then returns the result action
 * given at construction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessSearchInputClearedCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter.searchMainModel.cancelSearch()
    return result
  }
}
