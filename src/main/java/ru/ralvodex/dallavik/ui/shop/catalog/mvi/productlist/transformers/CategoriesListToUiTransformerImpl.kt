/*
 * Turns an optional list of filter subcategories into picker rows and the set of row ids that
 * start selected. Each subcategory becomes a row whose id is its id as a string. A non-empty list
 * also gets a "select all" row at the front, and that row's id joins the selected set only when
 * every subcategory is selected.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers

import javax.inject.Inject

import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterSubcategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.entities.SpecialOffersSimpleCategoryUi

class CategoriesListToUiTransformerImpl @Inject constructor() : CategoriesListToUiTransformer {

    override fun invoke(
        items: List<FilterSubcategory>?,
        resourceReader: ResourceReader
    ): Pair<List<SpecialOffersSimpleCategoryUi>, Set<String>> {
        // A null list skips this block and falls through to an empty list and an empty set.
        items?.let {
            val uiCategories = items.map { category ->
                SpecialOffersSimpleCategoryUi(
                    id = category.id.toString(),
                    label = category.label,
                    productsCount = category.productsCount
                )
            }.toMutableList()
            // "-1" is the id of the "select all" entry
            if (uiCategories.isNotEmpty()) {
                uiCategories.add(
                    element = SpecialOffersSimpleCategoryUi(
                        id = "-1",
                        label = resourceReader.getString(R.string.special_offers_select_all),
                        productsCount = 0
                    ),
                    index = 0
                )
            }
            val selectedCategoriesId = items.filter { it.selected }.map { it.id.toString() }.toMutableSet()
            // Example: three items 1, 2 and 3, all selected, give {"1","2","3","-1"}, while two of
            // three selected give only those two ids. An empty but non-null list also passes this
            // check (0 == 0), so it returns no rows but the set {"-1"}.
            if (selectedCategoriesId.size == items.size) selectedCategoriesId.add("-1")
            return Pair(uiCategories.toList(), selectedCategoriesId.toSet())
        }
        return Pair(emptyList(), emptySet())
    }
}
