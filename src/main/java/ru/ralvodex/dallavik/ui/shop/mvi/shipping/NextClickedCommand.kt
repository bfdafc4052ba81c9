package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime

public class NextClickedCommand(private val result: Any?, private val presenter: ShippingPresenter, private val address: String, private val state: ShippingScreen.ViewState, private val date: LocalDate, private val time: ShippingTime) : () -> Any? {
    public override fun invoke(): Any? {
        // The house zone is derived from the captured state when invoked, not when constructed;
        // the date is always set.
        presenter.shippingModel.submitForm(address, presenter.toHouseZone(state), date, time)
        return result
    }
}
