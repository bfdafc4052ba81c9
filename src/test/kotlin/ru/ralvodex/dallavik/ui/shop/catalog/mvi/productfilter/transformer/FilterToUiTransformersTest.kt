/*
 * Checks two transformers that turn sorting and drop-down filter domain objects into filter rows,
 * judging each row by its description text and its hasReset flag. The sort transformer receives a
 * ResourceReader proxy; the drop-down transformer takes no collaborators. Each case uses small
 * literal variant lists, so the expected text can be read straight off them.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterVariant
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.SortingVariant
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi

/** The product list's sort and filter rows (job 26): what each row says and when it offers a reset. */
class FilterToUiTransformersTest {

    /**
     * Returns "title" for every getString call whatever its arguments. Any other method raises an
     * error, so the sort transformer passes only if getString is all it uses.
     */
    private val resources = Proxy.newProxyInstance(ResourceReader::class.java.classLoader, arrayOf(ResourceReader::class.java)) { _, m, a ->
        if (m.name == "getString") "title" else error("not expected: ${m.name}")
    } as ResourceReader

    @Test
    fun `the sort row shows the chosen order and offers a reset only when it is not the default`() {
        val sort = SortingToUiTransformerImpl(resources)
        val variants = listOf(SortingVariant("pop", "Popular"), SortingVariant("cheap", "Cheapest first"))

        // The first id picks the description and the second is the one it is compared with. Here
        // cheap against pop gives "Cheapest first" and a reset, because the two differ.
        val chosen = sort(Sorting("cheap", "pop", variants)) as FilterComponentUi.Sort
        assertEquals("Cheapest first", chosen.description)
        assertTrue(chosen.hasReset)

        // When both ids are pop, the row names that variant and offers no reset.
        val default = sort(Sorting("pop", "pop", variants)) as FilterComponentUi.Sort
        assertEquals("Popular", default.description)
        assertFalse(default.hasReset)

        // An id matching no variant gives an empty description and no reset, even though gone
        // differs from pop.
        val unknown = sort(Sorting("gone", "pop", variants)) as FilterComponentUi.Sort
        assertEquals("", unknown.description)
        assertFalse(unknown.hasReset)
    }

    @Test
    fun `a drop-down filter lists its chosen values or shows its placeholder`() {
        val toUi = ProductFilterToUiTransformerImpl()
        val variants = listOf(FilterVariant.Text("a", "Apple"), FilterVariant.Text("b", "Banana"), FilterVariant.Text("c", "Cherry"))
        // Only the multiple flag and the selected ids vary between cases, so each description
        // depends on those two alone.
        fun dropDown(multiple: Boolean, selected: Set<String>) =
            toUi(ProductFilter.DropDown("fruit", "Fruit", multiple, "Any fruit", variants, selected)) as FilterComponentUi.DropDown

        // The selected set lists c before a, yet the text lists Apple before Cherry. Names follow
        // the order of the variants and are joined by comma and space.
        assertEquals("Apple, Cherry", dropDown(true, setOf("c", "a")).description)
        assertEquals("Banana", dropDown(false, setOf("b")).description)
        // An id matching no variant counts as nothing chosen: the placeholder shows and no reset
        // is offered.
        val none = dropDown(true, setOf("z"))
        assertEquals("Any fruit", none.description)
        assertFalse(none.hasReset)
        // A single chosen value offers a reset even when multiple is false.
        assertTrue(dropDown(false, setOf("b")).hasReset)
    }
}
