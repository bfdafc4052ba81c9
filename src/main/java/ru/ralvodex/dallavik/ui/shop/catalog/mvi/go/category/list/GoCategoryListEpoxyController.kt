/*
 * Turns a list of categories into Epoxy rows, putting a divider after each row. Row clicks push a
 * keyed event into a shared relay, and itemSelected exposes those events as a stream of
 * categories. Models are rebuilt whenever the controller receives new data.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.items.Divider1ModelGray10_

class GoCategoryListEpoxyController : TypedEpoxyController<List<SimpleCategory>>() {

    companion object {
        /**
         * Event key that tags category clicks inside eventRelay.
         */
        private const val EVENT_CATEGORY_SELECTED = 1001
    }

    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    /**
     * A null list builds no models, so the list shows empty. A list of two categories builds four
     * models: row, divider, row, divider.
     */
    public override fun buildModels(categories: List<SimpleCategory>?) {
        categories?.forEachIndexed { index, parentCategory ->
            goCategoryListItemSimpleModelView {
                // The row id comes from the category id, so a row keeps its identity when the list
                // is reordered.
                id("category ${parentCategory.id}")
                name(parentCategory.label)
                image(parentCategory.image)
                // The listener is keyed by the category, and each click emits the pair (1001,
                // category).
                clickListener(KeyedClickListener(parentCategory) {
                    eventRelay.accept(EVENT_CATEGORY_SELECTED to parentCategory)
                })
            }
            add(Divider1ModelGray10_().apply {
                // Divider ids use the position and a different prefix, so they never clash with
                // row ids.
                id("divider $index")
            })
        }
    }

    /**
     * Category clicks are read by passing the relay through filterDebounced with the selection
     * key.
     */
    fun itemSelected(): Observable<SimpleCategory> =
        eventRelay.filterDebounced(EVENT_CATEGORY_SELECTED)
}
