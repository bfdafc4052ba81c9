/*
 * Tests the top-level total functions of the Scan & Go utils. Items with unit "KG" count as
 * weighed and "PCE" items as counted. Weighed items add weight × price, counted items add their
 * price, and each total is a BigDecimal at two decimals. The WithoutDiscount variants use
 * originalPrice and count a missing one as zero. A null or empty bucket gives null.
 */
package com.selsalix.ui_scan_and_go.utils

import calsalio.ProductBucketItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

/** Scan & Go: the bucket's totals, split into items sold by count and items sold by weight. */
class BucketCalculationTest {

    /**
     * Every item has id 1 and defaults to a counted "PCE" item with no weight and no original
     * price, so only price, unit, weight and originalPrice change between cases.
     */
    private fun item(price: Double, unit: String = "PCE", weight: Double? = null, originalPrice: Double? = null) =
        ProductBucketItem(id = 1, name = "p", price = price, shopId = 7, originalPrice = originalPrice,
            discountPercent = 0, unit = unit, barcode = "0", weight = weight, isAlcohol = false, isMarked = false)

    @Test
    fun `counted items add their price, weighed ones weight times price, each rounded to cents`() {
        // Counted total is 10.1 + 0.1 = 10.20, and the KG items are left out. Weighed total is
        // 100.0 × 1.5 = 150.00, and the KG item without a weight adds nothing.
        val bucket = listOf(item(10.1), item(0.1), item(100.0, unit = "KG", weight = 1.5), item(3.0, unit = "KG"))
        assertEquals(BigDecimal("10.20"), getCountProductsPrice(bucket))
        assertEquals(BigDecimal("150.00"), getWeightPrice(bucket))
    }

    @Test
    fun `an empty bucket has no total while a bucket without weighed items weighs zero`() {
        // An empty list and a null bucket both give null instead of zero.
        assertNull(getCountProductsPrice(emptyList()))
        assertNull(getWeightPrice(null))
        // A non-empty bucket with no weighed item gives 0.00 and not null.
        assertEquals(BigDecimal("0.00"), getWeightPrice(listOf(item(5.0))))
    }

    @Test
    fun `prices before discount come from the original price, missing ones count as zero`() {
        // Counted total uses the original 10.0 plus 0 for the 2.0 item, which has no
        // originalPrice, so it is 10.00. Weighed total is original 100.0 × weight 2.0 = 200.00.
        val bucket = listOf(item(8.0, originalPrice = 10.0), item(2.0), item(90.0, unit = "KG", weight = 2.0, originalPrice = 100.0))
        assertEquals(BigDecimal("10.00"), getCountProductsPriceWithoutDiscount(bucket))
        assertEquals(BigDecimal("200.00"), getWeightPriceWithoutDiscount(bucket))
    }
}
