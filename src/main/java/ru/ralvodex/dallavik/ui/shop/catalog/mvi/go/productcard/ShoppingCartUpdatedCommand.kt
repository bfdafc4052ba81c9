/*
 * Deferred command that calls shouldShowOverload with a flag derived from the pending single
 * event, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

class ShoppingCartUpdatedCommand(
    private val result: Any?,
    private val presenter: GoProductCardPresenter,
    private val event: SingleEvent<*>?
) : () -> Any? {

    override fun invoke(): Any? {
        // A null event counts as handled and passes true; any non-null event passes false.
        val isEventHandled = event.isNull()
        presenter.shoppingCartModel.shouldShowOverload(isEventHandled)
        return result
    }

}
