/*
 * Same shape as RaltalixClickedCommand: invoke runs function, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class RaltalixNewsClickedCommand(val function: () -> Unit, val result: Any?) : () -> Any? {

    override fun invoke(): Any? {
        function()
        return result
    }

}
