/*
 * Runs the supplied callback when invoked, then returns the stored result unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

class ProductNavigateToCartCommand(
    private val function: () -> Unit,
    private val result: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        function.invoke()
        return result
    }

}
