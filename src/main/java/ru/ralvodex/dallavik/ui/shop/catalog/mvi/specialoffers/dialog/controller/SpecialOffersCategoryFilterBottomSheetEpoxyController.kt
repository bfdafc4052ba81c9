/*
 * Turns a category list and a set of selected category ids into one checkbox row per category for
 * the special offers filter sheet. Each row reports its check changes through itemChangedListener
 * as the category id plus the new state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.controller

import com.airbnb.epoxy.Typed2EpoxyController
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.entities.SpecialOffersSimpleCategoryUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.models.specialOffersCategoryModelView

class SpecialOffersCategoryFilterBottomSheetEpoxyController :
    Typed2EpoxyController<List<SpecialOffersSimpleCategoryUi>, Set<String>>() {

    // Notified with the category id and its new checked state
    internal var itemChangedListener: ((String, Boolean) -> Unit)? = null

    fun setItemChangedListener(listener: (String, Boolean) -> Unit) {
        itemChangedListener = listener
    }

    /**
     * A null category list builds no rows, and a null selection leaves every row unchecked. For
     * example, categories a and b with selection {b} give a unchecked and b checked.
     */
    override fun buildModels(categories: List<SpecialOffersSimpleCategoryUi>?, selectedCategories: Set<String>?) {
        categories?.forEach { categoryUi ->
            val checked = selectedCategories ?: emptySet()

            specialOffersCategoryModelView {
                // The category id becomes the Epoxy model id, so ids must be unique within one
                // list.
                id(categoryUi.id)
                itemText(categoryUi.label)
                itemQuantity(categoryUi.productsCount)
                checked(categoryUi.id in checked)
                itemCheckedChangeListener(
                    KeyedCheckedChangeListener(categoryUi) { _, isChecked ->
                        itemChangedListener?.invoke(categoryUi.id, isChecked)
                    }
                )
            }
        }
    }
}
