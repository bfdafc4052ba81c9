/*
 * Runs the wrapped callback, then returns the stored value unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessWalletResponseCommand2(
        val function: () -> Unit, val value: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return value
    }
}
