/*
 * Command that runs its callback once on each invoke, then returns the result action it was given.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessNavigateBackCommand(
    private val action: () -> Unit,
    private val result: ScreenAction?
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    action.invoke()
    return result
  }
}
