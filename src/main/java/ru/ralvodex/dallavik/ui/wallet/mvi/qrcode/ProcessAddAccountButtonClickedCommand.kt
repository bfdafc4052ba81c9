/*
 * Runs the stored callback, then returns the value given at construction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessAddAccountButtonClickedCommand(
        val function: () -> Unit, val value: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return value
    }
}
