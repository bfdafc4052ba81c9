/*
 * Calls the stored callback, then returns the value supplied at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessUpreadDialogClickedCommand2(
        val function: () -> Unit, val value: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return value
    }
}
