/*
 * Invokes the wrapped callback for its side effect, then returns the stored value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessApplyTicketStateCommand(
        val function: () -> Unit, val value: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return value
    }
}
