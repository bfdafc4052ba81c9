/*
 * Calls the wrapped callback, then returns the stored value; an exception from the callback
 * propagates instead.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessBarcodeToQrButtonCommand(
        val function: () -> Unit, val value: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return value
    }
}
