/*
 * Runs the captured action once per call and returns the stored result afterwards.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class DeeplinkEventCommand2(
    private val action: () -> Unit,
    private val result: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        action.invoke()
        return result
    }
}
