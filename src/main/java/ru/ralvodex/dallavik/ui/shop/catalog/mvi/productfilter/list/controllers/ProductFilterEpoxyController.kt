/*
 * Turns a list of filter UI descriptions into Epoxy models and reports user actions on them as
 * (event code, payload) pairs pushed to the injected relay. buildModels walks the list in order,
 * and addFilter picks a row type for each variant: drop-down and sort entries share the text row,
 * while range sliders and color lists get their own rows. A color list is built as one nested
 * model whose children are its color items. Relay subscribers tell events apart only by the
 * integer codes in the companion object, so the codes must stay distinct and match what the
 * consumer expects.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.controllers

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterVariant
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedRangeListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterColorValue
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterSliderValue
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.epoxyFilterColorListBuilder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.filterColorItemModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.filterRangeSliderModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.filterTextModelView

/**
 * Контроллер списка фильтров
 */
class ProductFilterEpoxyController(
    private val eventRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<List<FilterComponentUi<*>>>() {

    /**
     * The code is the first element of each relay pair. The second element is the filter id String
     * for both text events, a FilterColorValue for color changes and a FilterSliderValue for range
     * changes.
     */
    companion object {
        const val EVENT_TEXT_FILTER_CLICKED: Int = 2002
        const val EVENT_TEXT_FILTER_CLEARED: Int = 2003
        const val EVENT_COLOR_FILTER_CHANGED: Int = 2004
        const val EVENT_RANGE_FILTER_CHANGED: Int = 2001
    }

    /**
     * A null list produces no models. Otherwise each entry adds one top-level model in list order,
     * except a color list with no variants, which adds nothing.
     */
    override fun buildModels(data: List<FilterComponentUi<*>>?) {
        data?.forEach {
            addFilter(it)
        }
    }

    private fun addFilter(filterWrapper: FilterComponentUi<*>) {
        // DropDown and Sort pass the same four fields to addTextFilter, so both render and behave
        // identically. A consumer can tell their events apart only by the filter id.
        when (filterWrapper) {
            is FilterComponentUi.DropDown -> addTextFilter(
                filterWrapper.id,
                filterWrapper.label,
                filterWrapper.description,
                filterWrapper.hasReset
            )
            is FilterComponentUi.RangeSlider -> addRangeFilter(filterWrapper)
            is FilterComponentUi.ColorList -> addColorFilter(filterWrapper)
            is FilterComponentUi.Sort -> addTextFilter(
                filterWrapper.id,
                filterWrapper.label,
                filterWrapper.description,
                filterWrapper.hasReset
            )
        }
    }

    private fun addTextFilter(filterId: String, label: String, content: String, hasReset: Boolean) {
        filterTextModelView {
            // The id is a per-type prefix plus the filter id, so Epoxy can match the same filter
            // across rebuilds; for example, filter id "size" gives "textFilter + size".
            id("textFilter + $filterId")
            title(label)
            content(content)
            clearButtonVisible(hasReset)
            itemClickListener(
                KeyedClickListener(filterId) {
                    eventRelay.accept(EVENT_TEXT_FILTER_CLICKED to filterId)
                }
            )
            clearButtonClickListener(
                KeyedClickListener(filterId) {
                    eventRelay.accept(EVENT_TEXT_FILTER_CLEARED to filterId)
                }
            )
        }
    }

    private fun addColorFilter(filterWrapper: FilterComponentUi.ColorList) {
        val colors = filterWrapper.payload.variants
        // With no variants the whole color block is skipped rather than showing a title over an
        // empty list.
        if (colors.isNotEmpty()) {
            epoxyFilterColorListBuilder {
                id("colorFilter + ${filterWrapper.id}")
                title(filterWrapper.label)
                itemSpacingRes(R.dimen.dp8)
                for (it in colors) {
                    // addColorItem is a member extension of the controller, so with() brings the
                    // controller into scope. The explicit builder receiver sends each item into
                    // the color list's own models instead of the controller's top level.
                    with(this@ProductFilterEpoxyController) {
                        this@epoxyFilterColorListBuilder.addColorItem(filterWrapper.id, it, filterWrapper.payload.selected)
                    }
                }
            }
        }
    }

    private fun ModelCollector.addColorItem(
        filterId: String,
        color: FilterVariant.Color,
        selectedColors: Set<String>
    ) {
        filterColorItemModelView {
            // Combines the filter and color ids; for example, "color" and "red" give "color +
            // red", so items differ as long as color ids differ within one filter.
            id("$filterId + ${color.id}")
            color(color.color)
            // The checked state comes only from the filter's set of selected ids. A tap just
            // reports which color was hit, so any toggling has to come from the event handler and
            // a rebuild.
            checked(selectedColors.contains(color.id))
            val value = FilterColorValue(filterId, color.id)
            itemSelectedListener(
                KeyedClickListener(value) {
                    this@ProductFilterEpoxyController.eventRelay.accept(EVENT_COLOR_FILTER_CHANGED to value)
                }
            )
        }
    }

    private fun addRangeFilter(filterWrapper: FilterComponentUi.RangeSlider) {
        filterRangeSliderModelView {
            id("filterRangeSlider + ${filterWrapper.id}")
            title(filterWrapper.label)
            range(filterWrapper.payload.min to filterWrapper.payload.max)
            // The slider receives its full bounds and its current selection as pairs. On change it
            // emits the new start and end together with the filter id.
            values(filterWrapper.payload.minSelected to filterWrapper.payload.maxSelected)
            onValuesChangedListener(
                KeyedRangeListener(filterWrapper) { start: Float, end: Float ->
                    val value = FilterSliderValue(
                        filterWrapper.id,
                        start,
                        end
                    )
                    eventRelay.accept(EVENT_RANGE_FILTER_CHANGED to value)
                }
            )
        }
    }
}
