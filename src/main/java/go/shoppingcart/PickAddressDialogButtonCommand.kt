package go.shoppingcart

import common.entities.ShippingAddressUi
import common.entities.toDomain

/**
 * Converts the UI address to its domain form before the catalog model stores it.
 */
class PickAddressDialogButtonCommand(val value: Any?, val presenter: GoShoppingCartPresenter, val address: ShippingAddressUi) :
    () -> Any? {
    // Runs the action and hands back the captured value, not the action's result
    override fun invoke(): Any? {
        presenter.goCatalogModel.changeShippingAddress(address.toDomain())
        return value
    }
}
