/*
 * Checks GoProductItemToUiTransformerImpl, which turns a ProductItem and an optional map of cart
 * items keyed by product id into the fields of a catalogue row. Its three formatting collaborators
 * are replaced by simple local objects that print bare numbers, so each asserted string shows
 * which amount, quantity and unit resource the transformer chose.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.toCartItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer

/** Rules of the Go product row (job 36): the price after discount, the quantity from the cart, the unit and the +/- limits. */
class GoProductItemToUiTransformerTest {

    /**
     * Every money method goes through `format`, which strips trailing zeros, so 85.00 prints as
     * "85" followed by the currency; the expected "RUB" is how the price's currency prints.
     */
    private val money = object : MoneyToTextTransformer {
        override fun format(amount: Number, currency: Currency) = "${BigDecimal(amount.toString()).stripTrailingZeros().toPlainString()} $currency"
        override fun formatMoney(money: BigDecimal, currency: Currency) = format(money, currency)
        override fun formatFractionOptional(amount: Number, currency: Currency, isAbbreviation: Boolean) = format(amount, currency)
    }
    /**
     * args[0] is the resource id, mapped to "kg", "pcs" or "?". The joined format arguments come
     * first, so a unit label for quantity 1 reads "1 kg", and a call without them reads "null kg".
     */
    private val resources = java.lang.reflect.Proxy.newProxyInstance(ResourceReader::class.java.classLoader, arrayOf(ResourceReader::class.java)) { _, _, args ->
        val res = when (args[0]) { R.string.measure_unit_weight -> "kg"; R.string.measure_unit_pieces -> "pcs"; else -> "?" }
        "${(args.getOrNull(1) as? Array<*>)?.joinToString()} $res"
    } as ResourceReader
    private val quantities = object : ProductQuantityToStringTransformer {
        override fun invoke(type: ProductUnitType, quantity: BigDecimal) = quantity.stripTrailingZeros().toPlainString()
    }
    private val transform = GoProductItemToUiTransformerImpl(money, quantities, resources)

    private fun unit(type: ProductUnitType, max: String = "10", min: String = "1", step: String = "1") =
        ProductUnit(BigDecimal(max), BigDecimal(min), BigDecimal(step), type, BigDecimal.ONE)
    /**
     * The id 42 is the key used by the cart maps below. The base price is 100, and the measure
     * unit's own type is taken from the first unit passed.
     */
    private fun product(vararg units: ProductUnit, discount: String? = null) = ProductItem(
        id = 42, image = null, measureUnit = ProductMeasureUnit(units.first().type, units.toList()),
        price = ProductPrice(discount?.let(::BigDecimal), BigDecimal("100")), name = "Milk", promotionTag = null,
        isAlcohol = false, isFavorite = false, rating = null
    )

    @Test
    fun `a discount lowers the price and keeps the full price beside it`() {
        // A discount of 15 on 100 gives the price 85, with the full 100 kept in
        // priceWithoutDiscount.
        val ui = transform(product(unit(ProductUnitType.PIECES), discount = "15"), null)
        assertEquals("85 RUB", ui.price)
        assertEquals("100 RUB", ui.priceWithoutDiscount)
        assertTrue(ui.hasDiscount)

        // A discount of 0.00 counts as none, so the scale of the zero does not matter.
        val plain = transform(product(unit(ProductUnitType.PIECES), discount = "0.00"), null)
        assertEquals("100 RUB", plain.price)
        assertNull(plain.priceWithoutDiscount)
        assertFalse(plain.hasDiscount)
    }

    @Test
    fun `the quantity comes from the product's cart entry, which shows the quantity widget`() {
        val milk = product(unit(ProductUnitType.PIECES))
        // An empty map means no cart entry: the row is empty, the widget is hidden and adding is
        // still allowed.
        val notInCart = transform(milk, emptyMap())
        assertTrue(notInCart.isEmpty)
        assertFalse(notInCart.isQuantityWidgetVisible)
        assertTrue(notInCart.isIncrementEnabled)

        // The cart entry's quantity 3 goes through the quantity formatter and the pieces resource,
        // giving "3 pcs".
        val inCart = transform(milk, mapOf(42 to milk.toCartItem(BigDecimal("3"))))
        assertEquals("3 pcs", inCart.quantity)
        assertFalse(inCart.isEmpty)
        assertTrue(inCart.isQuantityWidgetVisible)

        // at the unit's maximum no more can be added
        assertFalse(transform(milk, mapOf(42 to milk.toCartItem(BigDecimal("10")))).isIncrementEnabled)
    }

    @Test
    fun `a product sold by weight or in several units is labelled by weight, otherwise by pieces`() {
        assertEquals("1 pcs", transform(product(unit(ProductUnitType.PIECES)), null).unit)
        assertEquals("1 kg", transform(product(unit(ProductUnitType.WEIGHT)), null).unit)
        // With pieces first and weight second, the label is still by weight, so the weight unit
        // wins over the first unit's type.
        assertEquals("1 kg", transform(product(unit(ProductUnitType.PIECES), unit(ProductUnitType.WEIGHT)), null).unit)
    }
}
