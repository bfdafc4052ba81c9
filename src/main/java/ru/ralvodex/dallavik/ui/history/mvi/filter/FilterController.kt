/*
 * MVI controller for the history filter screen, which inflates its layout, renders states and
 * exposes the View intent streams. Toolbar navigation and the error view's button push
 * integer-tagged events 1 and 2 into eventsRelay, and backIntent and refreshIntent filter those
 * tags back out. Filter edits come from a FilterEpoxyController that shares the same relay, while
 * save comes straight from button clicks. The presenter is resolved from a screen scope whose
 * module binds the FilterType taken from the FilterScreenKey. Each state goes to LceStateRenderer
 * and to a ViewStateDiffDispatcher that targets this controller.
 */
package ru.ralvodex.dallavik.ui.history.mvi.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.ui.core.staterenderer.LceStateRenderer
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.FilterControllerBinding
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen.FilterEpoxyData
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen.View
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen.ViewRenderer
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen.ViewState
import toothpick.config.Module

class FilterController : ScopedMviController<ViewState, View, FilterPresenter>(),
        View, ViewRenderer {

    /**
     * Nullable because it exists only between initializeView and onDestroyView, so it never holds
     * a list for a destroyed view.
     */
    private var epoxyController: FilterEpoxyController? = null
    /**
     * Built once per controller with this as the target, so it lives across view recreations.
     */
    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

    /**
     * The lceState of each state picks between the recycler, progress bar and error container. The
     * save button is passed as extra content next to the recycler.
     */
    override fun createStateRenderHelpers(): List<StateRenderer<ViewState>> {
        return listOf(LceStateRenderer(
                contentViewId = R.id.filter_controller_recycler_view,
                errorContainerViewId = R.id.filter_controller_container,
                progressBarViewId = R.id.filter_controller_progress_bar,
                additionalContentViewIds = intArrayOf(R.id.filter_controller_save_button),
                lceStateProvider = { state: ViewState -> state.lceState },
                // event 2 is consumed by refreshIntent()
                errorDetailsRenderer = { errorView, _ -> errorView.button.setOnClickListener { eventsRelay.accept(2 to Unit) } }))
    }

    /**
     * attachToRoot is false, so the view is not added to container here.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return FilterControllerBinding.inflate(inflater, container, false)
    }

    /**
     * Handing eventsRelay to the epoxy controller lets list items post into the same relay that
     * the intents filter. It must be set on the recycler before any renderFilters call can show
     * data.
     */
    override fun initializeView(rootView: android.view.View) {

        epoxyController = FilterEpoxyController(eventsRelay)
        binding.filterControllerRecyclerView.setController(epoxyController!!)

        // event 1 is consumed by backIntent()
        binding.filterControllerToolbar.setNavigationOnClickListener { eventsRelay.accept(1 to Unit) }
    }

    override fun onDestroyView(view: android.view.View) {
        super.onDestroyView(view)
        // Cleared after super so later renderFilters calls become no-ops.
        epoxyController = null
    }

    override fun createPresenter(): FilterPresenter {
        // Resolved from screenScope, so its dependencies can receive the FilterType bound in
        // screenBindings.
        return screenScope.getInstance(FilterPresenter::class.java)
    }

    override fun renderViewState(viewState: ViewState) {
        // Passing previousViewState lets the dispatcher compare old and new states.
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderFilters(filters: List<FiltersModel>, filterPeriod: CharSequence) {
        // Does nothing while the view is destroyed, because epoxyController is null then.
        epoxyController?.setData(FilterEpoxyData(filters = filters, filterPeriod = filterPeriod))
    }

    override fun renderToolbar(toolbarTitle: CharSequence) {
        binding.filterControllerToolbarTitle.setText(toolbarTitle)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig =
            object : ScopedMviController.ScopedConfig {
                override val presenterClass: Class<FilterPresenter> = FilterPresenter::class.java

                override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        // Assumes the screen was opened with a FilterScreenKey. Any other key type
                        // throws ClassCastException.
                        val key = key() as FilterScreenKey
                        module.bind(FilterType::class.java).toInstance(key.type)
                    }
                }
            }

    /**
     * Unlike refresh, back taps go through debounceEvents.
     */
    override fun backIntent(): Observable<Unit> =
            eventsRelay.filterEvents<Unit>(1).debounceEvents()

    override fun refreshIntent(): Observable<Unit> = eventsRelay.filterEvents(2)

    /**
     * The null check runs once, at call time. If this is called before initializeView, the stream
     * stays empty and never emits later edits.
     */
    override fun periodChanges(): Observable<FiltersModel> =
            epoxyController?.periodChanges() ?: Observable.empty<FiltersModel>()

    override fun checkedPartnersChanges(): Observable<Set<String>> =
            epoxyController?.checkedPartnersChanges() ?: Observable.empty()

    override fun concretePeriodStartChanges(): Observable<LocalDate> =
            epoxyController?.concretePeriodStartChanges() ?: Observable.empty()

    override fun concretePeriodEndChanges(): Observable<LocalDate> =
            epoxyController?.concretePeriodEndChanges() ?: Observable.empty()

    /**
     * Reads binding, so it must be called only while the view exists.
     */
    override fun saveIntent(): Observable<Unit> =
            binding.filterControllerSaveButton.clicks().debounceEvents()

    /**
     * The cast holds because createViewBinding always returns a FilterControllerBinding.
     */
    private val binding: FilterControllerBinding
        get() = viewBinding as FilterControllerBinding


    /**
     * Numbering continues after the inline tags 1 (back) and 2 (refresh), so tags on the shared
     * relay stay distinct.
     */
    companion object {
        const val EVENT_CHANGE_PERIOD = 3
        const val EVENT_CHANGE_CHECKED_PARTNERS = 4
        const val EVENT_CHANGE_PERIOD_START = 5
        const val EVENT_CHANGE_PERIOD_END = 6
    }
}
