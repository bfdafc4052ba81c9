/*
 * Runs func on each invoke, then returns the result it holds.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProcessDeeplinkEventCommand4(private val func: () -> Unit, private val result: Any?) : () -> Any? {
    override fun invoke(): Any? = result.also { func.invoke() }
}
