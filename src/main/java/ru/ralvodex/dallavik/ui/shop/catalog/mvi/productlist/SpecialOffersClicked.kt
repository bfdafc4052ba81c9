/*
 * Screen action carrying the special-offer subcategories offered for filtering, together with the
 * set of subcategory strings already selected.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.entities.SpecialOffersSimpleCategoryUi

data class SpecialOffersClicked(
        val filterSubcategories: List<SpecialOffersSimpleCategoryUi>,
        val selectedSubcategories: Set<String>
    ) : ScreenAction()
