/*
 * Formats a shipping address as one display line. The full address comes first, followed by flat,
 * entrance and floor in that order. Each of these is a comma-prefixed fragment built from a string
 * resource, and any that is null or blank is skipped.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.ui.shop.mvi.R

class AddressToStringTransformerImpl @Inject constructor(
        private val resourceReader: ResourceReader
) : AddressToStringTransformer {

    override fun invoke(shippingAddress: ShippingAddress): String {
        return buildString {
            append(shippingAddress.fullAddress)
            // For example, fullAddress "Main St 1", flat "12", a null entrance and a floor of " "
            // give "Main St 1, " plus the flat resource formatted with "12".
            shippingAddress.flat?.takeIf { !it.isBlank() }?.let {
                append(", ${resourceReader.getString(R.string.process_order_flat, it)}")
            }
            shippingAddress.entrance?.takeIf { !it.isBlank() }?.let {
                append(", ${resourceReader.getString(R.string.process_order_entrance, it)}")
            }
            shippingAddress.floor?.takeIf { !it.isBlank() }?.let {
                append(", ${resourceReader.getString(R.string.process_order_floor, it)}")
            }
        }
    }
}
