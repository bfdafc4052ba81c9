/*
 * Checks how a cart item becomes a cart row: the discounted unit price and its label, the line
 * totals with and without the discount, whether the plus button is enabled, weight pricing for
 * items counted in pieces, and the overload message. Each test builds a CartItem with item() and
 * passes it to toRow with a currency and an optional overload list, then reads the row's fields.
 * Strings come from a proxy ResourceReader that renders a resource id and its arguments as plain
 * text. Amounts are compared through the same money formatter the transformer is given.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.ui.shop.mvi.R
import utils.PriceCalculatorImpl

/** A cart row (job 30): prices after discount, line totals, the quantity limit and the overload message. */
class CartItemToProductTransformerTest {

    /** Strings read as "<id>" or "<id>(arg,arg)". */
    private val resources = Proxy.newProxyInstance(ResourceReader::class.java.classLoader, arrayOf(ResourceReader::class.java)) { _, m, a ->
        if (m.name != "getString") error("not expected: ${m.name}")
        // The second proxy argument, when there is one, is the format-argument array; a call with
        // only an id, or with a null array, yields no arguments.
        val args = (a.getOrNull(1) as Array<*>?).orEmpty()
        // An id with the argument 0.5 reads as the id followed by "(0.5)", which is how the
        // expected texts below are written.
        if (args.isEmpty()) "${a[0]}" else "${a[0]}(${args.joinToString(",")})"
    } as ResourceReader

    /**
     * The transformer and rub() share this formatter, so expected amounts follow its output rather
     * than a fixed string.
     */
    private val money = MoneyToTextTransformerImpl(resources)
    private val toRow = CartItemToProductTransformerImpl(
        money, ProductQuantityToStringTransformerImpl(), ProductMaxQuantityLengthMeasurerImpl(), PriceCalculatorImpl(money), resources
    )

    /**
     * The first argument is the maximum quantity the plus-button test relies on; with the default
     * of 10, a quantity of 10 is at the limit.
     */
    private fun pieces(max: Int = 10) = ProductUnit(BigDecimal(max), BigDecimal.ONE, BigDecimal.ONE, ProductUnitType.PIECES, BigDecimal.ONE)

    /**
     * The 5 is the id that overload entries are matched against, and the row's current unit type
     * defaults to pieces.
     */
    private fun item(quantity: String, price: ProductPrice, units: List<ProductUnit> = listOf(pieces()), type: ProductUnitType = ProductUnitType.PIECES) =
        CartItem(9, 5, "Milk", ProductMeasureUnit(type, units), null, BigDecimal(quantity), price, true, false)

    private fun rub(amount: String) = money.format(BigDecimal(amount), Currency.RUB)

    @Test
    fun `a discount lowers the unit price and the line total and keeps the undiscounted total beside it`() {
        // With 30 and 150 the unit price comes to 120, that is 150 less 30; two pieces make 240
        // with the discount and 300 without.
        val sale = toRow(item("2", ProductPrice(BigDecimal("30"), BigDecimal("150"))), Currency.RUB, null)
        assertTrue(sale.isSale)
        assertEquals("${R.string.shopping_cart_price_for_piece} ${rub("120")}", sale.price)
        assertEquals(rub("240"), sale.totalWithDiscount)
        assertEquals(rub("300"), sale.total)

        // a zero discount written with a scale is still no discount
        val plain = toRow(item("2", ProductPrice(BigDecimal("0.00"), BigDecimal("150"))), Currency.RUB, null)
        // With no sale the row has no crossed-out total, and the discounted total carries the
        // plain 2 × 150 = 300.
        assertFalse(plain.isSale)
        assertNull(plain.total)
        assertEquals(rub("300"), plain.totalWithDiscount)
    }

    @Test
    fun `the plus button is enabled only below the unit's maximum quantity`() {
        val price = ProductPrice(null, BigDecimal("10"))
        assertTrue(toRow(item("9", price), Currency.RUB, null).isIncrementEnabled)
        // The default pieces unit allows at most 10, so 9 can still grow and 10 cannot.
        assertFalse(toRow(item("10", price), Currency.RUB, null).isIncrementEnabled)
        // a row whose current unit is not among its units cannot be increased
        assertFalse(toRow(item("1", price, type = ProductUnitType.WEIGHT), Currency.RUB, null).isIncrementEnabled)
    }

    @Test
    fun `an item sold by piece or weight is priced per piece from the weight step and shows the average weight`() {
        val weight = ProductUnit(BigDecimal("5"), BigDecimal("0.5"), BigDecimal("0.5"), ProductUnitType.WEIGHT, BigDecimal("0.5"))
        // Two units make the unit switchable; the quantity 3 is counted in pieces while the price
        // label is per weight.
        val row = toRow(item("3", ProductPrice(null, BigDecimal("200")), listOf(pieces(), weight)), Currency.RUB, null)
        assertTrue(row.canChangeUnitType)
        assertEquals("${R.string.shopping_cart_average_weight_one_unit}(0.5)", row.description)
        assertEquals("${R.string.shopping_cart_price_for_weight} ${rub("200")}", row.price)
        // three pieces of half a kilo at 200 a kilo
        assertEquals(rub("300"), row.totalWithDiscount)
    }

    @Test
    fun `the overload message names the quantity that did not fit, whole or fractional, for that product only`() {
        val price = ProductPrice(null, BigDecimal("10"))
        // Product 5 matches the item, and 2.000 is shown without its trailing zeros.
        assertEquals("${R.string.overload_error_string}(2)",
            toRow(item("1", price), Currency.RUB, listOf(OverloadItem(5, BigDecimal("2.000")))).overloadError)
        assertEquals("${R.string.overload_error_string}(1.5)",
            toRow(item("1", price), Currency.RUB, listOf(OverloadItem(5, BigDecimal("1.5")))).overloadError)
        // An overload for product 6 belongs to another product and leaves this row without a
        // message.
        assertNull(toRow(item("1", price), Currency.RUB, listOf(OverloadItem(6, BigDecimal("2")))).overloadError)
    }
}
