/*
 * Runs CartItemsMerger on a list of items to add and the current cart. call() returns a pair: the
 * merged cart and a list of the products pushed past their limit. The catalogue model comes from
 * Unsafe.allocateInstance, which creates the object without running any constructor. Every item
 * uses the same pieces unit, so quantities add up with no conversion between units.
 */
package shoppingcart

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Money
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModelImpl

/** Adding a shared cart's products to the member's cart (job 30): quantities add up to the unit's limit, the rest is reported. */
class CartItemsMergerTest {

    /** The catalogue model is only asked to convert between units; these items share one unit. */
    private val model = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .get(null).let { (it as sun.misc.Unsafe).allocateInstance(ShoppingCartCatalogModelImpl::class.java) as ShoppingCartCatalogModelImpl }

    /**
     * Builds an item with its own id, a product id and a quantity. Its name, unit, price of 1 and
     * two flags are the same for every item.
     */
    private fun item(id: Int, productId: Int, quantity: Int) = CartItem(id, productId, "p$productId",
        ProductMeasureUnit(ProductUnitType.PIECES, listOf(ProductUnit(BigDecimal.TEN, BigDecimal.ONE, BigDecimal.ONE, ProductUnitType.PIECES, BigDecimal.ONE))),
        null, BigDecimal(quantity), ProductPrice(null, BigDecimal.ONE), true, false)

    /**
     * The cart has a zero minimum total and an empty customer, so only its items matter.
     */
    private fun cart(vararg items: CartItem) =
        ShoppingCart(1, Currency.RUB, minTotalPrice = Money(BigDecimal.ZERO), items = items.toList(), customer = Customer("", "", ""))

    @Test
    fun `a product already in the cart gets the quantities added up to its limit and new products are added as they are`() {
        // Product 5 is both added and already in the cart: 6 + 6 is capped at 10. Product 7 is new
        // and is added as it is, and product 8 stays untouched. The expected order of the result
        // is 5, 7, 8.
        val (merged, overload) = CartItemsMerger(model, listOf(item(90, 5, 6), item(91, 7, 2)), cart(item(1, 5, 6), item(2, 8, 1))).call()

        assertEquals(listOf(5 to 10, 7 to 2, 8 to 1), merged.items!!.map { it.productId to it.quantity.toInt() })
        // the cart keeps one row per product
        assertEquals(3, merged.items!!.size)
        // Only product 5 went past its limit, and its excess of 2 is compared without its sign.
        assertEquals(listOf(5), overload.map { it.productId })
        assertEquals(BigDecimal(2), overload.single().overload.abs())

        // 4 + 6 reaches exactly 10, which yields no overload, so the limit itself is allowed.
        val (_, none) = CartItemsMerger(model, listOf(item(90, 5, 4)), cart(item(1, 5, 6))).call()
        assertEquals(emptyList<Any>(), none)
    }
}
