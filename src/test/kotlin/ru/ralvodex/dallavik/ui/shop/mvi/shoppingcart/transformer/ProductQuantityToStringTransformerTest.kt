/*
 * Checks the counter text for a quantity: pieces as whole numbers, weights to two places, both
 * rounding half down.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import java.math.BigDecimal
import java.util.Locale

/** The quantity shown on the cart and catalogue counters: whole pieces, weights to two places. */
class ProductQuantityToStringTransformerTest {

    private val format = run {
        // Set before the transformer is built so decimals print with a dot; the default locale is
        // shared by the whole JVM.
        Locale.setDefault(Locale.US)
        ProductQuantityToStringTransformerImpl()
    }

    @Test
    fun `pieces are whole numbers rounded half down`() {
        assertEquals("2", format(ProductUnitType.PIECES, BigDecimal("2.5")))
        assertEquals("3", format(ProductUnitType.PIECES, BigDecimal("2.6")))
    }

    @Test
    fun `weights keep two places rounded half down and drop trailing zeros`() {
        // 1.125 lies exactly halfway, so it rounds down to 1.12.
        assertEquals("1.12", format(ProductUnitType.WEIGHT, BigDecimal("1.125")))
        assertEquals("1.5", format(ProductUnitType.WEIGHT, BigDecimal("1.50")))
        assertEquals("2", format(ProductUnitType.WEIGHT, BigDecimal("2.00")))
    }
}
