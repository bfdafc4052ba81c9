/*
 * Checks which text ShopUM.addressOrCity gives for a shop row. A null address falls back to the
 * name, then to the city, then to an empty string.
 */
package com.selsalix.ui_price_checker.shop_select

import org.junit.Assert.assertEquals
import org.junit.Test

/** The line a shop row shows (ShopsEpoxyController): address, else name, else city, else nothing. */
class ShopUMTest {

    private fun shop(address: String?, name: String?, city: String?) =
        ShopUM("12", name, address, null, null, null, null, null, city)

    @Test
    fun `a shop row falls back from the address to the name and then to the city`() {
        assertEquals("1 Main st", shop("1 Main st", "Central", "Tashkent").addressOrCity)
        // An empty address is kept as it is rather than skipped like null.
        assertEquals("", shop("", "Central", "Tashkent").addressOrCity)
        assertEquals("Central", shop(null, "Central", "Tashkent").addressOrCity)
        assertEquals("Tashkent", shop(null, null, "Tashkent").addressOrCity)
        assertEquals("", shop(null, null, null).addressOrCity)
    }
}
