package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessSearchInputClearedCommand(
    private val result: State,
    private val presenter: GoSearchPresenter
) : () -> State {
  override fun invoke(): State {
    // Stops the running search; the given state is returned unchanged.
    presenter.searchMainModel.cancelSearch()
    return result
  }
}
