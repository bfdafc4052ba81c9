/*
 * Builds the category grid: an optional promo tile spanning two spans, then one single-span tile
 * per category. Each tile's click pushes a key-and-category pair into one shared relay.
 * itemSelected turns those pairs into a stream of selected categories through filterDebounced.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener

class CategoryGridEpoxyController : Typed2EpoxyController<List<MainCategory>, MainCategory>() {

    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    override fun buildModels(categoryList: List<MainCategory>?, promo: MainCategory?) {
        if (promo != null) {
            categoryGridItemPromoModelView {
                // The prefixes keep ids distinct when the promo and a category share an id. For
                // example, id 7 gives "promo 7" and "category 7".
                id("promo ${promo.id}")
                spanSizeOverride { _, _, _ -> 2 }
                name(promo.label)
                image(promo.gridImage)
                clickListener(
                    KeyedClickListener(
                        promo
                    ) { eventRelay.accept(EVENT_CATEGORY_SELECTED to promo) }
                )
            }
        }

        // A null list adds no category tiles, while a non-null promo is still shown.
        categoryList?.forEach { category ->
            categoryGridItemSimpleModelView {
                id("category ${category.id}")
                spanSizeOverride { _, _, _ -> 1 }
                name(category.label)
                image(category.gridImage)
                clickListener(KeyedClickListener(category) {
                    eventRelay.accept(EVENT_CATEGORY_SELECTED to category)
                })
            }
        }
    }

    fun itemSelected(): Observable<MainCategory> = eventRelay.filterDebounced(EVENT_CATEGORY_SELECTED)

    companion object {
        private const val EVENT_CATEGORY_SELECTED = 1001
    }
}
