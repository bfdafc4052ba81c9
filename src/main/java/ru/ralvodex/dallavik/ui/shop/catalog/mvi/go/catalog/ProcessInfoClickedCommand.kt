/*
 * Runs the injected action on each invoke, discards its value, then returns the fixed result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessInfoClickedCommand(
    private val action: () -> Any?,
    private val result: Any?
): () -> Any? {

    override fun invoke(): Any? {
        action()
        return result
    }
}
