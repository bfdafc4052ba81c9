/*
 * Command that starts a search for the typed query at page 1, with 30 items per page, so a new
 * query always restarts paging. It then returns the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessSearchInputCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter,
    private val input: ScreenAction.SearchInput
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter.searchMainModel.search(
        query = input.input,
        page = 1,
        pageSize = 30
    )
    return result
  }
}
