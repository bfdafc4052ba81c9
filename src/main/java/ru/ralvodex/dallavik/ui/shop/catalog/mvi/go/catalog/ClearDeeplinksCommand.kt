/*
 * Clears the deeplinks model when invoked, then returns the stored result unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class ClearDeeplinksCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.deeplinksModel.clear()
        return result
    }
}
