/*
 * Forwards the event's live shopping cart to the shipping model's live update, then returns the
 * preset result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

public class ShoppingCartLiveUpdatedCommand(private val result: Any?, private val presenter: ShippingPresenter, private val updated: ShoppingCartLiveUpdated) : () -> Any? {
    public override fun invoke(): Any? {
        presenter.shippingModel.shoppingCartLiveUpdate(updated.shoppingCartLive)
        return result
    }
}
