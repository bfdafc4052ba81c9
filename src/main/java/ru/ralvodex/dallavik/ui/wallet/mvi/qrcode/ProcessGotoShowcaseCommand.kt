/*
 * Runs the wrapped callback for its effect and returns the stored value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessGotoShowcaseCommand(
        val function: () -> Unit, val value: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return value
    }
}
