/*
 * Deferred action asking the catalog model to fetch product details for the given index, then
 * returning the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

class FetchProductDetailsAction(
    private val result: Any?,
    private val presenter: GoProductCardPresenter,
    private val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.sparGoCatalogModel.fetchProductDetails(index)
        return result
    }

}
