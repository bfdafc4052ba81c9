package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class SupportCommand(
  private val action: () -> Unit,
  private val result: Any?
): () -> Any? {
  override operator fun invoke(): Any?  {
    // The action runs first, then the given result is returned.
    action()
    return result
  }

}
