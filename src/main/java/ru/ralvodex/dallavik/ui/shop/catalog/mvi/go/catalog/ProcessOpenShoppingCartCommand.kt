/*
 * Runs the injected action on each invoke, ignores what it returns, and yields the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ProcessOpenShoppingCartCommand(
    private val action: () -> Any?,
    private val result: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        action()
        return result
    }
}
