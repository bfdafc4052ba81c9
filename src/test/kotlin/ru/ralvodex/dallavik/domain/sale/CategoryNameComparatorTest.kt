/*
 * Checks that CategoryNameComparator orders categories by name alone. Names are compared
 * case-sensitively, and two categories with equal names compare as equal whatever their ids.
 */
package ru.ralvodex.dallavik.domain.sale

import org.junit.Assert.*
import org.junit.Test
import ru.ralvodex.dallavik.domain.entities.sale.Category

class CategoryNameComparatorTest {
    private val comparator = CategoryNameComparator<Category>()

    @Test
    fun ordersByNameCaseSensitively() {
        val sorted = listOf(Category("1", "apple"), Category("2", "Zoo"), Category("3", "Banana"))
            .sortedWith(comparator)

        // Case-sensitive order puts capitals first: "B" and "Z" both come before "a", so "apple"
        // sorts last.
        assertEquals(listOf("Banana", "Zoo", "apple"), sorted.map { it.name })
        assertTrue(comparator.compare(Category("a", "Zoo"), Category("b", "apple")) < 0)
    }

    @Test
    fun idDoesNotAffectOrderAndEqualNamesCompareEqual() {
        // Different ids with the same name give 0, so a stable sort such as sortedWith keeps those
        // categories in their input order.
        assertEquals(0, comparator.compare(Category("1", "Milk"), Category("2", "Milk")))
        assertTrue(comparator.compare(Category("z", "A"), Category("a", "B")) < 0)
        assertTrue(comparator.compare(Category("a", "B"), Category("z", "A")) > 0)
    }
}
