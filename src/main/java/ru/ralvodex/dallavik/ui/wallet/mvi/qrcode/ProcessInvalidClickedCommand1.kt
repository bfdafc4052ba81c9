/*
 * Invokes the stored callback, then hands back the stored value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessInvalidClickedCommand1(
        val function: () -> Unit, val value: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return value
    }
}
