package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers

import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterSubcategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.entities.SpecialOffersSimpleCategoryUi

/**
 * Takes the special-offer subcategories (may be null) and gives their UI items together with the
 * ids of the ones that are selected.
 */
interface CategoriesListToUiTransformer :
    (List<FilterSubcategory>?, ResourceReader) -> Pair<List<SpecialOffersSimpleCategoryUi>, Set<String>> {
    override fun invoke(
        items: List<FilterSubcategory>?,
        resourceReader: ResourceReader
    ): Pair<List<SpecialOffersSimpleCategoryUi>, Set<String>>
}
