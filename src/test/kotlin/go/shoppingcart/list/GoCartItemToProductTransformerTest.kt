/*
 * Checks how a cart line becomes a row model from a CartItem, a currency and an optional overload
 * list. The quantity formatter returns the plain number, the length measurer returns 2, the price
 * calculator proxy returns its first BigDecimal without trailing zeros, and the resource reader
 * returns "id:args". Expected strings therefore show raw amounts and resource ids.
 */
package go.shoppingcart.list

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
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductMaxQuantityLengthMeasurer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer
import utils.PriceCalculator

/** Rules of a Go cart row (job 38): the row total with and without discount, the "+" limit and the overload note. */
class GoCartItemToProductTransformerTest {

    /**
     * The first argument is the resource id. A second argument that is an array is joined with ",
     * "; otherwise it prints as "null".
     */
    private val resources = Proxy.newProxyInstance(ResourceReader::class.java.classLoader, arrayOf(ResourceReader::class.java)) { _, _, args ->
        "${args[0]}:${(args.getOrNull(1) as? Array<*>)?.joinToString()}"
    } as ResourceReader
    /** The row total is the price it is given (per unit here), so the discount shows in it. */
    private val prices = Proxy.newProxyInstance(PriceCalculator::class.java.classLoader, arrayOf(PriceCalculator::class.java)) { _, _, args ->
        (args[0] as BigDecimal).stripTrailingZeros().toPlainString()
    } as PriceCalculator
    private val transform = GoCartItemToProductTransformerImpl(
        object : ProductQuantityToStringTransformer { override fun invoke(type: ProductUnitType, quantity: BigDecimal) = quantity.toPlainString() },
        object : ProductMaxQuantityLengthMeasurer { override fun invoke(productUnitType: ProductUnitType, quantity: BigDecimal) = 2 },
        prices, resources
    )

    /**
     * Product 7 with one piece unit whose first value is 5, at a price of 100 with an optional
     * discount.
     */
    private fun item(quantity: String, discount: String? = null) = CartItem(70, 7, "Rye bread",
        ProductMeasureUnit(ProductUnitType.PIECES, listOf(ProductUnit(BigDecimal("5"), BigDecimal.ONE, BigDecimal.ONE, ProductUnitType.PIECES, BigDecimal.ONE))),
        null, BigDecimal(quantity), ProductPrice(discount?.let(::BigDecimal), BigDecimal("100")), true, false)

    @Test
    fun `a discounted row shows the total after discount and the full total beside it`() {
        // A discount of 15 gives 100 - 15 = 85 as the discounted total, with the full 100 shown
        // beside it.
        val discounted = transform(item("1", discount = "15"), Currency.RUB, null)
        assertEquals("85", discounted.totalWithDiscount)
        assertEquals("100", discounted.total)
        // A discount of "0.00" counts as no discount, so only the plain total shows and the full
        // total is null.
        val plain = transform(item("1", discount = "0.00"), Currency.RUB, null)
        assertEquals("100", plain.totalWithDiscount)
        assertNull(plain.total)
    }

    @Test
    fun `plus is allowed below the unit's maximum only`() {
        // A quantity of 4 is below the unit's 5, so "+" is enabled; at 5 it is not.
        assertTrue(transform(item("4"), Currency.RUB, null).isIncrementEnabled)
        assertFalse(transform(item("5"), Currency.RUB, null).isIncrementEnabled)
    }

    @Test
    fun `a row too heavy for express delivery says by how much, without a fraction when whole`() {
        // Only the entry for product 7 is used; the entry for 9 is ignored, and 2.5 is printed as
        // is.
        assertEquals("${R.string.overload_error_string}:2.5",
            transform(item("1"), Currency.RUB, listOf(OverloadItem(9, BigDecimal.ONE), OverloadItem(7, BigDecimal("2.5")))).overloadError)
        // 3.0 is printed as "3", without a fraction.
        assertEquals("${R.string.overload_error_string}:3", transform(item("1"), Currency.RUB, listOf(OverloadItem(7, BigDecimal("3.0")))).overloadError)
        // With no entry for product 7 there is no overload note.
        assertNull(transform(item("1"), Currency.RUB, listOf(OverloadItem(9, BigDecimal.ONE))).overloadError)
    }
}
