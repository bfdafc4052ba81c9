/*
 * Runs action when invoked, then returns the result fixed at construction.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class ConfirmStateNewFlowCommand1(val action:() -> Unit, val result: Any?) : () -> Any?{
    override fun invoke(): Any? {
       action()
       return result
    }
}
