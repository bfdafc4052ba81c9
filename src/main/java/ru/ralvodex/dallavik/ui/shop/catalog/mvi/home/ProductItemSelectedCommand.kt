/*
 * Callable that runs the given side-effect function first, then returns result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProductItemSelectedCommand<T>(
    private val function: () -> Unit,
    private val result: T
) : () -> T {

    override fun invoke(): T {
        function()
        return result
    }
}
