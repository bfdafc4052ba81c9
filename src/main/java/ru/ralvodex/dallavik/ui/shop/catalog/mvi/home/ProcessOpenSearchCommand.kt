/*
 * Invokes func for its effect, then hands back the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProcessOpenSearchCommand(private val func: () -> Unit, private val result: Any?) : () -> Any? {
    override fun invoke(): Any? = result.also { func.invoke() }
}
