package ru.ralvodex.dallavik.ui.history.mvi.filter

import history.filter.actions.BackPressed2
import history.filter.actions.CancelPressed
import history.filter.actions.CheckedPartnersChanged
import history.filter.actions.ConcretePeriodEndChanged
import history.filter.actions.ConcretePeriodStartChanged
import history.filter.actions.FilterChanged
import history.filter.actions.FiltersState
import history.filter.actions.FilterUpdate
import history.filter.actions.PartnersChanged
import history.filter.actions.PeriodChanged
import history.filter.actions.RefreshPartners
import history.filter.actions.ResetRequested
import history.filter.actions.UpdateFilter
import history.filter.actions.UpdateLceState2
import io.reactivex.Observable
import org.json.JSONArray
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import javax.inject.Inject

class FilterPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val historyModel: HistoryModel,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>,
    private val type: FilterType
) : BaseMviPresenter<FilterScreen.View, FilterScreen.ViewState, ScreenAction>(schedulers) {

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Observable.just(ResetRequested) emits once when these streams are subscribed, and
        // commandReducer turns it into historyModel.getFilters(), whose result returns through
        // filtersState() as FiltersState; the updateFilterState(type) stream only lets content
        // through, so FilterUpdate is produced only after a successful update.
        return listOf(
            intent(FilterScreen.View::checkedPartnersChanges).map { CheckedPartnersChanged(it) },
            intent(FilterScreen.View::periodChanges).map { PeriodChanged(it) },
            intent(FilterScreen.View::concretePeriodStartChanges).map { ConcretePeriodStartChanged(it) },
            intent(FilterScreen.View::concretePeriodEndChanges).map { ConcretePeriodEndChanged(it) },
            intent(FilterScreen.View::saveIntent).map { UpdateFilter() },
            Observable.just(ResetRequested),
            historyModel.filtersState()
                .filter { it.content != null }
                .map { FiltersState(it.asContent()) },
            // The saved filter closes the screen once the update has gone through.
            historyModel.updateFilterState(type)
                .filter { it.isContent }
                .map { FilterUpdate() },
            historyModel.partnersState()
                .map { UpdateLceState2(it.toLceStateUi(resourceReader).mapContent { Unit }) }
                .withBootstrap { historyModel.fetchPartners(true) },
            historyModel.partnersState()
                .filter { it.content != null }
                .map { PartnersChanged(it.asContent().toSet()) },
            historyModel.filter(type)
                .filter { it.isNotEmpty() }
                .map { FilterChanged(it) },
            intent(FilterScreen.View::backIntent).map { BackPressed2() },
            intent(FilterScreen.View::refreshIntent).map { RefreshPartners() }
        )
    }

    /**
     * Each branch returns a deferred side effect rather than running it here; every lambda shown
     * returns null, so no side effect sends a further action back into the reducers.
     */
    override fun commandReducer(
        previousState: FilterScreen.ViewState,
        newState: FilterScreen.ViewState,
        action: ScreenAction
    ): (() -> ScreenAction?)? {
        return when (action) {
            is BackPressed2 -> {
                {
                    // The filter state is reset before router.pop() is called, and the function
                    // that pop() returns is then invoked; BackPressed2, CancelPressed and
                    // FilterUpdate all run this same sequence.
                    historyModel.resetFilterState()
                    router.pop()()
                    null
                }
            }
            is RefreshPartners -> {
                { historyModel.fetchPartners(true); null }
            }
            is UpdateFilter -> {
                { historyModel.updateFilter(type, previousState.filter); null }
            }
            is CancelPressed -> {
                {
                    historyModel.resetFilterState()
                    router.pop()()
                    null
                }
            }
            is ResetRequested -> {
                { historyModel.getFilters(); null }
            }
            is FilterUpdate -> {
                {
                    historyModel.resetFilterState()
                    router.pop()()
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Titles come from dynamic text ids; when a stored filter exists for this type, every entry of
     * defaultCustomFilter becomes selected and takes the first two objects of that string parsed
     * as a JSON array.
     */
    override fun createInitialState(): FilterScreen.ViewState {
        val toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_FILTER)
        val periodTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_FILTER_PERIOD)
        val partnerTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_FILTER_PARTNER)
        val filters = FilterScreen.defaultCustomFilter.map {
            // This is read once per default entry; a non-empty value must be a JSON array with at
            // least two objects, or getJSONObject throws JSONException.
            val currentFilter = historyModel.getCurrentFilter(type)
            if (currentFilter.isNotEmpty())
                it.copy(
                    isSelected = true,
                    value = listOf(
                        JSONArray(currentFilter).getJSONObject(0),
                        JSONArray(currentFilter).getJSONObject(1)
                    )
                )
             else it
        }
        return FilterScreen.ViewState(
            filters = filters,
            toolbarTitle = toolbarTitle,
            filterPeriod = periodTitle,
            filterPartner = partnerTitle
        )
    }

    /**
     * Only PeriodChanged and FiltersState compute new data; FilterChanged, PartnersChanged and
     * UpdateLceState2 copy a single field, and the command-only actions leave the state unchanged.
     */
    override fun viewStateReducer(previousState: FilterScreen.ViewState, action: ScreenAction): FilterScreen.ViewState {
        return when (action) {
            is PeriodChanged -> {
                // filter receives the chosen entry's value as a string only while that entry is
                // selected; a deselected entry gives "", which UpdateFilter later saves as it is.
                val checkedRadioButton = action.filter.value.toString().takeIf { action.filter.isSelected }.orEmpty()
                // This keeps at most one entry selected: the entry with the same key is replaced
                // by the incoming one and every other entry is cleared; for example, choosing a
                // key "b" from a, b, c leaves only b selected.
                val filters = previousState.filters.map {if (it.key == action.filter.key) action.filter else it.copy(isSelected = false) }
                previousState.copy(filter = checkedRadioButton, filters = filters)
            }
            is CheckedPartnersChanged -> {
                // copy() with no arguments gives an equal state, so partner and concrete-period
                // changes do not change what is rendered here.
                previousState.copy()
            }
            is ConcretePeriodStartChanged -> {
                previousState.copy()
            }
            is ConcretePeriodEndChanged -> {
                previousState.copy()
            }
            is ResetRequested -> previousState
            is FiltersState -> {
                // Selection is rebuilt by comparing each entry's value.toString() with the stored
                // filter string; for example, if the stored string equals the second entry's
                // value, only that entry is selected, and if several values match, all of them are
                // selected.
                val newFilter = historyModel.getCurrentFilter(type)
                var isCustom = false
                val filter = action.filters
                val additionalElements = FilterScreen.defaultCustomFilter
                // The default custom entries are appended after the loaded ones, so a custom entry
                // can also be matched by its value string.
                val combinedFilter = filter + additionalElements
                val filters = combinedFilter.map {
                    if (it.value.toString() == newFilter) {
                        isCustom = true
                        it.copy(isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                }
                // A stored filter that matches none of the listed ones is shown as the custom period
                if (newFilter.isNotEmpty() && !isCustom) {
                    // If the stored string is non-empty but matches no entry, only the entry keyed
                    // "custom_period" is selected and takes the first two JSON objects of the
                    // stored string, with the same two-object requirement as in
                    // createInitialState.
                    val newPeriodList = filters.map {
                        if (it.key == "custom_period") {
                            it.copy(
                                isSelected = true,
                                value = listOf(
                                    JSONArray(newFilter).getJSONObject(0),
                                    JSONArray(newFilter).getJSONObject(1)
                                )
                            )
                        } else it
                    }
                    previousState.copy(filters = newPeriodList)
                } else {
                    // If the stored filter is empty, or an entry matched it, the result of the
                    // comparison above is used as it is; with an empty stored string no entry is
                    // selected unless some value.toString() is itself empty.
                    previousState.copy(filters = filters)
                }
            }
            is FilterChanged -> previousState.copy(
                filter = action.filter
            )
            is PartnersChanged -> previousState.copy(
                partners = action.partners
            )
            is UpdateLceState2 -> previousState.copy(lceState = action.lceState)
            is CancelPressed, is UpdateFilter, is BackPressed2, is FilterUpdate, is RefreshPartners -> previousState
            else -> previousState
        }
    }
}
