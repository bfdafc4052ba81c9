/*
 * Builds the sub-category list from a SubCategoryList and a loading flag, showing either a
 * placeholder skeleton or the real header and items. Dividers go only between neighbouring rows,
 * never after the last one. Each item's click listener calls onCategoryClicked, which pushes a
 * keyed event into eventRelay, and itemSelected exposes that relay filtered to the
 * category-selected key. Models need stable ids: the header uses a fixed id and items derive
 * theirs from category.id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.items.Divider1ModelSecondaryColor_
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_

class SubCategoryEpoxyController :
        Typed2EpoxyController<SubCategoryList, Boolean>() {
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    override fun buildModels(subCategoryList: SubCategoryList?, isLoading: Boolean?) {
        // Null counts as loading, so placeholders are shown until the caller passes an explicit
        // false.
        if (isLoading != false) {
            addPlaceholders()
        } else {
            // A null list still renders content: an empty-titled header and no items.
            addContent(title = subCategoryList?.title.orEmpty(), categories = subCategoryList?.categories)
        }
    }

    private fun addContent(title: String, categories: List<SubCategory>?) {
        subCategoryHeaderModelView {
            id("header")
            name(title)
        }

        val categoriesCount = categories?.size ?: 0
        categories?.forEachIndexed { idx, category ->
            subCategoryItemModelView {
                id("category ${category.id}")
                name(category.label)
                productCount(category.productsCount)
                clickItemListener(KeyedClickListener(category) { view ->
                    onCategoryClicked(this@SubCategoryEpoxyController, category, view)
                })
            }

            // Adds a divider only when another item follows, so 3 categories give dividers after
            // idx 0 and 1 and a single category gives none.
            if ((categoriesCount - 1) > idx) {
                add(Divider1Model_().apply { id("divider $idx") })
            }
        }
    }

    private fun addPlaceholders() {
        subCategoryHeaderPlaceholder {
            id("header placeholder")
        }

        (1..3).run {
            forEach {
                subCategoryItemPlaceholder {
                    id("item placeholder $it")
                }

                // With last = 3, dividers follow placeholders 1 and 2, giving three rows with two
                // dividers.
                if (last > it) {
                    add(Divider1ModelSecondaryColor_().apply { id("divider placeholder $it") })
                }
            }
        }
    }

    fun itemSelected(): Observable<SubCategory> =
            eventRelay.filterDebounced(EVENT_CATEGORY_SELECTED)

    companion object {
        private const val EVENT_CATEGORY_SELECTED = 1001
        // Pairs the category with EVENT_CATEGORY_SELECTED so itemSelected's filter can pick it
        // out; the view argument is not used.
        fun onCategoryClicked(controller: SubCategoryEpoxyController, category: SubCategory, view: android.view.View?) = controller.eventRelay.accept(EVENT_CATEGORY_SELECTED to category)
    }
}
