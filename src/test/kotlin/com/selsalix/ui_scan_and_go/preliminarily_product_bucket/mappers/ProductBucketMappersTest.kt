/*
 * Tests the toListProdBucket extension, which turns basket entries into display rows, and
 * toProductBucketItem, which turns a row back into an entry. Counted entries of one product id
 * merge into a single row that lists every entry's itemId and keeps their count. Each "KG" entry
 * stays a row of its own. Going back, a row keeps its count and its first or own itemId, and a
 * null shop becomes 0.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.mappers

import calsalio.ProductBucketItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** Scan & Go basket (job 41): the basket's entries become the rows the member sees, and back. */
class ProductBucketMappersTest {

    /**
     * The defaults describe a counted entry: unit "pcs", no weight and a price of 12.5. Its name
     * is "p" followed by the id.
     */
    private fun entry(itemId: Long, id: Long, unit: String = "pcs", weight: Double? = null, price: Double = 12.5) = ProductBucketItem(
        itemId = itemId, id = id, name = "p$id", price = price, shopId = 12, originalPrice = null, discountPercent = 0,
        unit = unit, barcode = "b$id", weight = weight, isAlcohol = false, isMarked = false
    )

    @Test
    fun `units of a counted product become one row with their count, each weighed entry a row of its own, in first-seen order`() {
        // Entries 1, 3 and 5 are product 501 and merge into one row, which sits where the first
        // 501 was seen. Entries 2 and 4 are weighed product 900 and stay as two rows.
        val rows = listOf(
            entry(1, 501), entry(2, 900, unit = "KG", weight = 0.5, price = 20.0), entry(3, 501),
            entry(4, 900, unit = "KG", weight = null, price = 20.0), entry(5, 501)
        ).toListProdBucket()

        assertEquals(listOf(501L, 900L, 900L), rows.map { it.id })
        assertEquals(listOf(1L, 3L, 5L), rows[0].itemsId)
        assertEquals(3, rows[0].quantity)
        // The merged row's price is a string with two decimals: 3 × 12.5 = "37.50".
        assertEquals("37.50", rows[0].finalItemPrice)
        assertEquals(listOf(false, true, true), rows.map { it.isWeight })
        // Each weighed row keeps the itemId of its one entry in weightItemId: 2 and 4.
        assertEquals(listOf(2L, 4L), rows.drop(1).map { it.weightItemId })
        // A weighed entry that came without its weight is still shown as weighed.
        assertEquals(0.0, rows[2].weight)
    }

    @Test
    fun `a row back on the product screen keeps its count, and a weighed row its own entry`() {
        // Two rows result: product 501 made from entries 1 and 3, and product 900 made from entry
        // 2.
        val rows = listOf(entry(1, 501), entry(3, 501), entry(2, 900, unit = "KG", weight = 0.5)).toListProdBucket()

        // The merged row goes back as the first of its itemIds (1), with count 2.
        val counted = rows[0].toProductBucketItem(12L)
        assertEquals(1L, counted.itemId)
        assertEquals(2, counted.count)
        // A weighed row goes back as its own entry id (2). A null shop id becomes 0 and not null.
        assertEquals(2L, rows[1].toProductBucketItem(null).itemId)
        assertEquals(0L, rows[1].toProductBucketItem(null).shopId)
    }
}
