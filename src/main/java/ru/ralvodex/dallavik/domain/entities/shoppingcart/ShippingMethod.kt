/*
 * Describes one delivery option with its price, assembly price, availability flag and an optional
 * map of string entries.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

import java.math.BigDecimal

data class ShippingMethod(
    val type: ShippingMethodType,
    val name: String,
    val price: BigDecimal,
    val isAvailable: Boolean,
    val assemblyPrice: BigDecimal,
    val dictionary: Map<String, String>?
) {
    /**
     * Keys for looking up express-related entries in dictionary; the map itself may be null, so
     * lookups must allow for that.
     */
    companion object {
        const val DICTIONARY_KEY_EXPRESS_ORDER_TIME = "EXPRESS_ORDER_TIME"
        const val DICTIONARY_KEY_EXPRESS_DELIVERY_TIME = "EXPRESS_DELIVERY_TIME"
        const val DICTIONARY_KEY_EXPRESS_DESCRIPTION_AVAILABLE = "EXPRESS_DESCRIPTION_AVAILABLE"
        const val DICTIONARY_KEY_EXPRESS_DESCRIPTION_UNAVAILABLE = "EXPRESS_DESCRIPTION_UNAVAILABLE"
        const val DICTIONARY_KEY_EXPRESS_CHECKOUT = "EXPRESS_CHECKOUT"
    }
}
