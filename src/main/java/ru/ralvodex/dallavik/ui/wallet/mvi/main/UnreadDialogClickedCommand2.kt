/*
 * Each invoke runs the supplied action, then hands back the partial state given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class UnreadDialogClickedCommand2(
  private val action: () -> Unit,
  private val result: WalletPartialState
): () -> WalletPartialState {
  override operator fun invoke(): WalletPartialState  {
    action()
    return result
  }

}
