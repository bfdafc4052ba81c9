package go.productlist

import common.entities.ShippingAddressUi
import common.entities.toDomain
import kotlin.jvm.functions.Function0

class PickAddressDialogButtonCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val ui: ShippingAddressUi
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The picked UI address is converted to its domain form before it becomes the cart's
        // address.
        presenter.catalogModel.changeShippingAddress(shippingAddress = ui.toDomain())
        return result
    }
}
