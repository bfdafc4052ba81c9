/*
 * On back press, sends the shop tab router to the MarketPlace route and returns the stored result
 * unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.ui.routing.SparRoute

class ProcessBackPressedCommand(private val result: Any?, private val presenter: CatalogPresenter) : () -> Any? {
    override fun invoke(): Any? =
            result.also { presenter.shopTabRouter.navigateTo(SparRoute.MarketPlace) }
}
