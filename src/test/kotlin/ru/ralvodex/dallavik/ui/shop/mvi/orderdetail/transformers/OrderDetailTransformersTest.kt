/*
 * Checks two order-detail transformers against a reflective ResourceReader fake, so every expected
 * string is built in the same encoded form the fake returns rather than as real text. The address
 * test covers the order in which parts are joined and the dropping of blank parts. The payment
 * test covers how a saved card is named and which flags each payment method's UI gets.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CardIssuingNetworkType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.ui.shop.mvi.R

/** How an order's address and its payment methods read on the order summary (jobs 31, 32). */
class OrderDetailTransformersTest {

    /** Strings read as "<id>" or "<id>(arg,arg)", so a test can tell which string and which values were used. */
    private val resources = Proxy.newProxyInstance(ResourceReader::class.java.classLoader, arrayOf(ResourceReader::class.java)) { _, m, a ->
        when (m.name) {
            "getString" -> text(a[0] as Int, *((a.getOrNull(1) as Array<*>?) ?: emptyArray()))
            else -> error("not expected: ${m.name}")
        }
    } as ResourceReader

    /**
     * Builds expected strings exactly as the fake does. For example, text(7) gives "7" and text(7,
     * "3") gives "7(3)". The fake spreads the call's argument array into this function, so an id
     * called with an empty array encodes the same as one called with no arguments.
     */
    private fun text(id: Int, vararg args: Any?) = if (args.isEmpty()) "$id" else "$id(${args.joinToString(",")})"

    @Test
    fun `the address adds flat, entrance and floor after the full address and skips blank parts`() {
        // The transformer is invoked directly as a function, and its only dependency is the
        // encoding fake.
        val address = AddressToStringTransformerImpl(resources)
        // The arguments are positional: flat "3", entrance "1", floor "2" and the full address.
        // Each extra part is wrapped in its own string resource and joined with ", " after the
        // full address.
        assertEquals(
            "Town, Main st 1, ${text(R.string.process_order_flat, "3")}, ${text(R.string.process_order_entrance, "1")}, ${text(R.string.process_order_floor, "2")}",
            address(ShippingAddress(null, null, null, "3", "1", "2", "Town, Main st 1", null))
        )
        // Here the flat is a blank " " and the entrance is null, and both are dropped. Only the
        // floor follows the address, which shows that blank and null are treated alike.
        assertEquals(
            "Town, Main st 1, ${text(R.string.process_order_floor, "2")}",
            address(ShippingAddress(null, null, null, " ", null, "2", "Town, Main st 1", null))
        )
    }

    @Test
    fun `a saved card is named by its network and last four digits and is the only method that can be removed`() {
        // One transformer instance is reused for every payment method, so any per-method
        // difference comes from the method's type alone.
        val toUi = PaymentMethodToUiTransformerImpl(resources)
        // The masked number "5555********1234" ends in "1234". That suffix is what the name shows.
        val saved = toUi(PaymentMethod.BindedCard("b1", "5555********1234", "12/30", CardIssuingNetworkType.MIR))
        // The name is a nested resource: the card-mask string takes the network's own string (MIR
        // here) and the last four digits as its arguments.
        assertEquals(text(R.string.process_order_name_card_mask, text(R.string.process_order_pay_card_mir), "1234"), saved.name)
        // A saved card must be removable, enabled for removal and enabled, all three at once.
        assertTrue(saved.canRemoved && saved.isEnabledRemove && saved.isEnabled)

        // These four non-card methods go through the same instance. Their order matters, because
        // others[0] below is the new-card method.
        val others = listOf(PaymentMethod.Card("https://ok", null), PaymentMethod.GooglePay("m"), PaymentMethod.CardOnDelivery, PaymentMethod.Sbp)
            .map(toUi::invoke)
        // None of these methods may be removable or come preselected.
        assertTrue(others.none { it.canRemoved || it.isSelected })
        assertTrue(others.all { it.isEnabled })
        // An unsaved card is named by a plain resource with no arguments.
        assertEquals(text(R.string.process_order_pay_new_cart_online), others[0].name)
        // the wallet starts disabled: the order screen enables it once the wallet's state is known
        assertFalse(toUi(PaymentMethod.Wallet(null, null)).isEnabled)
    }
}
