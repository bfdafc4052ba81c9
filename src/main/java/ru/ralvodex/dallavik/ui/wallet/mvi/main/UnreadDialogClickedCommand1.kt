package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class UnreadDialogClickedCommand1(
  private val action: () -> Unit,
  private val result: Any?
): () -> Any? {
  override operator fun invoke(): Any?  {
    // The action runs before the result is returned.
    action()
    return result
  }

}
