/*
 * Builds one checkable row per replacement option and turns row clicks into a stream of selected
 * option types. buildModels runs on setData(selectedOption, options). Each row's listener calls
 * handleOptionClick, which pushes a coded pair into eventRelay, and replacementOptionSelected
 * filters that relay by the code.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener

class ReplacementOptionsEpoxyController : Typed2EpoxyController<String?, List<ReplacementOption>?>() {
    /**
     * A PublishRelay keeps no history, so subscribers only see clicks made after they subscribe.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    fun replacementOptionSelected(): Observable<String> = eventRelay
        .filterEvents(EVENT_REPLACEMENT_OPTION_SELECTED)

    override fun buildModels(selectedOption: String?, options: List<ReplacementOption>?) {
        // Null options build no rows. A row is checked when its type equals selectedOption; for
        // example, selectedOption "B" with types "A" and "B" checks only the second row.
        options?.forEachIndexed { index, option ->
            replacementOptionItemView {
                // Ids come from list position, so reordered options are matched to existing rows
                // by index, not by option.
                id("item_$index")
                name(option.description)
                checkedLayout(option.type == selectedOption)
                clickListener(KeyedClickListener(option) { view ->
                    handleOptionClick(this@ReplacementOptionsEpoxyController, option, view)
                })
            }
        }
    }

    companion object {
        private const val EVENT_REPLACEMENT_OPTION_SELECTED = 1001
        fun handleOptionClick(controller: ReplacementOptionsEpoxyController, option: ReplacementOption, view: android.view.View) = controller.eventRelay.accept(EVENT_REPLACEMENT_OPTION_SELECTED to option.type)
    }
}
