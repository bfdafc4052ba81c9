/*
 * Checks which categories a Sales list offers for filtering.
 */
package ru.ralvodex.dallavik.domain.entities.sale

import org.junit.Assert.assertEquals
import org.junit.Test

/** The promotion categories offered for the sales list: what the sales' categories yield. */
class SalesCategoriesTest {

    @Test
    fun `categories skip set-only sales and blank names, come once each and sorted by name`() {
        val milk = Category("1", "Milk")
        val bread = Category("2", "Bread")
        val sales = Sales(mutableListOf(
            Sale(1, categories = listOf(milk, Category("3", "  "))),
            Sale(2, categories = listOf(bread, milk)),
            Sale(3, categories = listOf(Category("4", "Wine")), showBySetOnly = true)
        ))

        // Bread sorts before Milk, Milk is kept once, the blank "  " name is dropped, and Wine is
        // left out because its only sale is set-only.
        assertEquals(listOf(bread, milk), sales.categories)
    }
}
