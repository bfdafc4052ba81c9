/*
 * Calls deeplinksModel.clear() as a side effect, then returns the stored result unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProcessClearDeeplinksCommand(private val result: Any?, private val presenter: CatalogPresenter) : () -> Any? {
    override fun invoke(): Any? = result.also { presenter.deeplinksModel.clear() }
}
