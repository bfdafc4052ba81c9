/*
 * Invokes the injected block, then hands back the state supplied at construction, unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class BackPressedCommand(
    private val block: () -> Unit,
    private val result: WalletPartialState
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        block.invoke()
        return result
    }
}
