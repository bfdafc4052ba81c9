/*
 * Deferred command that asks the shopping cart model to raise the quantity of the product in the
 * captured view state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

class ProductQuantityIncrementedCommand(
    private val result: Any?,
    private val presenter: GoProductCardPresenter,
    private val state: GoProductCardScreen.ViewState
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.shoppingCartModel.incrementProductQuantity(state.productItem)
        return result
    }

}
