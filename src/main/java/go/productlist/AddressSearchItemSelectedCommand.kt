/*
 * Applies an address chosen from the search suggestions as the catalog's shipping address, then
 * returns the stored result unchanged.
 */
package go.productlist

import kotlin.jvm.functions.Function0
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress

class AddressSearchItemSelectedCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val selected: AddressSearchItemSelected
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The suggestion details are converted with toShippingAddress before they reach the
        // catalog model.
        presenter.catalogModel.changeShippingAddress(
            shippingAddress = selected.addressSuggestDetails.toShippingAddress()
        )
        return result
    }
}
