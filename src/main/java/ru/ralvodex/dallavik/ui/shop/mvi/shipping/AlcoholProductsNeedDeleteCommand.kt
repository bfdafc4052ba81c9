/*
 * Asks the presenter's shipping model to delete alcohol products, then returns the preset result
 * unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

public class AlcoholProductsNeedDeleteCommand(private val result: Any?, private val presenter: ShippingPresenter) : () -> Any? {
    public override fun invoke(): Any? {
        presenter.shippingModel.deleteAlcoholProducts()
        return result
    }
}
