/*
 * Asks the catalog model to fetch the shipping addresses, then returns the stored result
 * unchanged.
 */
package go.productlist

import kotlin.jvm.functions.Function0

class MyAddressesClickedCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.catalogModel.fetchShippingAddresses()
        return result
    }
}
