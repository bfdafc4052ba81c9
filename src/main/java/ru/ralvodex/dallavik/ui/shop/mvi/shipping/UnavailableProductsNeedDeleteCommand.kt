/*
 * Built in processUnavailableProductsNeedDelete with the view state as it was when the user
 * confirmed, so later edits do not reach this call.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime

/**
 * Deletes the unavailable products and submits the order, then yields [result].
 */
class UnavailableProductsNeedDeleteCommand(
    val productsIds: String,
    val shippingPresenter: ShippingPresenter,
    val viewState: ShippingScreen.ViewState,
    val shippingDate: LocalDate,
    val shippingTime: ShippingTime,
    val result: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        // The address is passed as it was in the snapshot, and it may be null. toHouseZone turns a
        // blank flat, entrance or floor into null.
        shippingPresenter.shippingModel.deleteUnavailableProductsAndSubmit(
            address = viewState.address,
            houseZone = shippingPresenter.toHouseZone(viewState),
            date = shippingDate,
            time = shippingTime
        )

        return result
    }
}
