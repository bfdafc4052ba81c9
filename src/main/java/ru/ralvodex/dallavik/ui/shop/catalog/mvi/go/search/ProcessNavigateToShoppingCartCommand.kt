package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessNavigateToShoppingCartCommand(
    private val action: () -> Unit,
    private val result: State
) : () -> State {
  /**
   * The action runs before the given state is returned unchanged.
   */
  override fun invoke(): State {
    action.invoke()
    return result
  }
}
