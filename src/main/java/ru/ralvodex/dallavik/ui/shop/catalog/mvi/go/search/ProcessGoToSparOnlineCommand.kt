/*
 * Command that calls the given callback on each invoke, then hands back the preset result action.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

internal class ProcessGoToSparOnlineCommand(
    private val action: () -> Unit,
    private val result: ScreenAction?
) : () -> ScreenAction? {
  override fun invoke(): ScreenAction? {
    action.invoke()
    return result
  }
}
