/*
 * Updates the shipping model to the method type carried by the deleted event, then returns the
 * preset result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

public class AlcoholProductsDeletedCommand(private val result: Any?, private val presenter: ShippingPresenter, private val deleted: AlcoholProductsDeleted) : () -> Any? {
    public override fun invoke(): Any? {
        presenter.shippingModel.updateShippingMethod(deleted.shippingMethods.method.type)
        return result
    }
}
