/*
 * Invokes func as a side effect, then yields the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProcessCategoryAllOpenCommand(private val func: () -> Unit, private val result: Any?) : () -> Any? {
    override fun invoke(): Any? = result.also { func.invoke() }
}
