package com.selsalix.repositories_price_checker.shop_scan

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.dallavik.data.network.models.sag.SAGProductPriceResponseNM

/** Price checker (job 42): a looked-up price becomes the product shown for the scanned code and shop. */
class ProductMapperTest {

    private fun price(discount: Double?) = SAGProductPriceResponseNM(501, "Milk 1 l", "pcs", 12.5, 15.0, discount, false, true)

    @Test
    fun `the product keeps the code as scanned and the shop it was checked in, its discount rounded up to whole percent`() {
        val product = price(16.2).toDomain(barcode = "2200501004255", shopId = "12")
        assertEquals(501L, product.id)
        assertEquals("2200501004255", product.barcode)
        assertEquals("12", product.shopId)
        // 16.2 rounds up to 17, while an exact 17.0 stays 17, so whole values are not pushed to
        // the next percent.
        assertEquals(17, product.discount)
        assertEquals(true, product.isMarked)

        assertEquals(17, price(17.0).toDomain("c", "12").discount)
        assertNull(price(null).toDomain("c", "12").discount)
    }
}
