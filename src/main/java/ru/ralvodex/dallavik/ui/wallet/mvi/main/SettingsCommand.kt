/*
 * Runs the supplied action once per invoke, then returns the partial state given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class SettingsCommand(
  private val action: () -> Unit,
  private val result: WalletPartialState
): () -> WalletPartialState {
  override operator fun invoke(): WalletPartialState  {
    action()
    return result
  }

}
