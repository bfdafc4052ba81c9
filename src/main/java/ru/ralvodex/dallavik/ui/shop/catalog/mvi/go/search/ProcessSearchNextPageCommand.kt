package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessSearchNextPageCommand(
    private val result: State,
    private val presenter: GoSearchPresenter,
    private val page: ScreenAction.SearchNextPage
) : () -> State {
  override fun invoke(): State {
    // Page size stays at 30, as for the first page, so pages line up.
    presenter.searchMainModel.search(
        query = page.query,
        page = page.page,
        size = 30
    )
    return result
  }
}
