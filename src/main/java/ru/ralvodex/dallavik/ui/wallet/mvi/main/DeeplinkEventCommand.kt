/*
 * Calls the injected block when invoked and returns the fixed state it was built with.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

internal class DeeplinkEventCommand(
    private val block: () -> Unit,
    private val result: WalletPartialState
) : () -> WalletPartialState {
    override fun invoke(): WalletPartialState {
        block.invoke()
        return result
    }

}
