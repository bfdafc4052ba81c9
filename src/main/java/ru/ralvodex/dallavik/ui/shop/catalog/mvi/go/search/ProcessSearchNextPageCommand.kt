/*
 * Command that repeats the search for the action's query at the page number the action carries. It
 * keeps the 30-item page size used by the first search.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessSearchNextPageCommand(
    private val result: ScreenAction?,
    private val presenter: GoSearchPresenter,
    private val page: ScreenAction.SearchNextPage
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    presenter.searchMainModel.search(
        query = page.query,
        page = page.page,
        pageSize = 30
    )
    return result
  }
}
