/*
 * Declares the MVI contract of the history filter screen. View exposes user intents as
 * Observables, from back and save to period dates and checked partner ids, while ViewRenderer
 * draws the toolbar and filter list from values that ViewState and FilterEpoxyData also carry.
 */
package ru.ralvodex.dallavik.ui.history.mvi.filter

import io.reactivex.Observable
import org.json.JSONObject
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.domain.entities.shops.Shop

interface FilterScreen {

    data class FilterEpoxyData(val filters : List<FiltersModel>, val filterPeriod: CharSequence)

    /**
     * lceState starts as Loading by default, while filters, toolbarTitle and the period and
     * partner labels have no defaults and must be supplied.
     */
    data class ViewState(
        val lceState: LceStateGeneric<Unit, String> = LceStateGeneric.Loading(),
        val filter: String = "",
        val filters: List<FiltersModel>,
        val partners: Set<Shop.Partner> = emptySet(),
        val toolbarTitle: CharSequence,
        val filterPeriod: CharSequence,
        val filterPartner: CharSequence
    )

    interface View : MviView<ViewState> {
        fun backIntent(): Observable<Unit>
        fun refreshIntent(): Observable<Unit>
        fun periodChanges(): Observable<FiltersModel>
        fun saveIntent(): Observable<Unit>

        fun concretePeriodStartChanges(): Observable<LocalDate>
        fun concretePeriodEndChanges(): Observable<LocalDate>

        fun checkedPartnersChanges(): Observable<Set<String>>
    }

    interface ViewRenderer {
        fun renderToolbar(toolbarTitle: CharSequence)
        fun renderFilters(filters: List<FiltersModel>, filterPeriod: CharSequence)
    }

    companion object {
        /**
         * Built once when the companion initializes, so date_from and date_to both keep the date
         * of first access as ISO text, not the current day later.
         */
        val defaultCustomFilter = listOf(
            FiltersModel("custom_period", listOf(
                JSONObject("""{"name": "date_from", "value": "${LocalDate.now()}"}"""),
                JSONObject("""{"name": "date_to", "value": "${LocalDate.now()}"}""")),
                null,
                false
            )
        )
    }

}
