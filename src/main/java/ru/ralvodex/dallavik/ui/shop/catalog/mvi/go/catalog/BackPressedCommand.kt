/*
 * When invoked, routes the shop tab to the marketplace route and returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.ui.routing.SparRoute

class BackPressedCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.shopTabRouter.navigateTo(SparRoute.MarketPlace)
        return result
    }
}
