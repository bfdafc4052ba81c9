/*
 * Tells the presenter's cart model whether an overload warning may be shown: true when no event is
 * given, otherwise false. Then returns the stored value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

class ProcessShoppingCartUpdatedCommand(
    private val value: Any?,
    private val presenter: GoSearchPresenter,
    private val event: SingleEvent<String>?
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.shoppingCartCatalogModel.shouldShowOverload(event.isNull())
        return value
    }
}
