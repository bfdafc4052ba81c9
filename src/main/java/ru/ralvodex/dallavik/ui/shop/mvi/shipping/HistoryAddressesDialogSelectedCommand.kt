/*
 * Saves the address from the selected history entry into the presenter's shipping model, then
 * returns the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

public class HistoryAddressesDialogSelectedCommand(private val result: Any?, private val presenter: ShippingPresenter, private val selected: HistoryAddressesDialogSelected) : () -> Any? {
    public override fun invoke(): Any? {
        presenter.shippingModel.saveAddress(selected.address)
        return result
    }
}
