/*
 * Passes the shipping method type chosen in the dialog to the shipping model's update, then
 * returns the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType

public class ShippingMethodDialogSelectedCommand(private val result: Any?, private val presenter: ShippingPresenter, private val type: ShippingMethodType) : () -> Any? {
    public override fun invoke(): Any? {
        presenter.shippingModel.updateShippingMethod(type)
        return result
    }
}
