/*
 * Re-initializes the shipping model's state through the presenter, then returns the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

public class RefreshCommand(private val result: Any?, private val presenter: ShippingPresenter) : () -> Any? {
    public override fun invoke(): Any? {
        presenter.shippingModel.initState()
        return result
    }
}
