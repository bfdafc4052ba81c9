package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessNavigateBackCommand(
    private val action: () -> Unit,
    private val result: State
) : () -> State {
  /**
   * Runs the action first, then returns the prepared state unchanged.
   */
  override fun invoke(): State {
    action.invoke()
    return result
  }
}
