/*
 * Forwards the cart carried by a ShoppingCartLiveUpdated action to the presenter's cart model,
 * then returns the value it was built with.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

class ProcessShoppingCartLiveUpdatedCommand(
    private val value: Any?,
    private val presenter: GoSearchPresenter,
    private val updated: ScreenAction.ShoppingCartLiveUpdated
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.shoppingCartCatalogModel.shoppingCartLiveUpdate(updated.shoppingCart)
        return value
    }
}
