/*
 * Holds a value, the presenter and a view state, and acts as a no-argument function. When invoked,
 * it sets the state's product item to the weight unit type in the presenter's shopping cart model,
 * then returns the held value unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

internal class ProcessSwitchedToWeightCommand(
        private val value: Any?,
        private val presenter: GoProductCardPresenter,
        private val state: GoProductCardScreen.ViewState
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.shoppingCartModel.changeProductUnitType(
            state.productItem,
            ProductUnitType.WEIGHT
        )
        return value
    }
}
