package ru.ralvodex.dallavik.domain.shop.shoppingcart

import java.math.BigDecimal

/**
 * Reads a product quantity typed by the user.
 */
interface QuantityFormatter {
    /**
     * @return the quantity, or null when the text is not a quantity
     */
    operator fun invoke(value: String): BigDecimal?
}
