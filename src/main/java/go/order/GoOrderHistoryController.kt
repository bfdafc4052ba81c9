/*
 * Shows a paged list of orders with active and completed tabs, and turns every user action into an
 * id/value pair on the shared eventsRelay. Each View method filters that relay by id into an
 * Observable the presenter subscribes to. View states come back through renderViewState, which
 * hands the new and previous state to viewStateDispatcher so it calls the Renderer methods.
 * Listeners, the list controller and the scroll listener are wired in initializeView, and the
 * scroll listener is detached again in onDestroyView. Screen scoping builds Params from the key's
 * showActive, and the presenter is then fetched from screenScope.
 */
package go.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import go.order.entity.GoOrderListItemUi
import go.order.list.GoOrderHistoryEpoxyController

import io.reactivex.Observable

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.shop.go.di.GoOrderHistoryModule
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.items.EndlessRecyclerViewScrollListener
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoControllerOrderHistoryBinding

import toothpick.config.Module

class GoOrderHistoryController :
    ScopedMviController<GoOrderHistoryScreen.ViewState, GoOrderHistoryScreen.View, GoOrderHistoryPresenter>(),
    GoOrderHistoryScreen.View,
    GoOrderHistoryScreen.Renderer {

    /**
     * Built with target(this), so dispatch calls back into this controller's render methods.
     */
    val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()
    /**
     * Gets the same relay, so taps inside list items reach the filters below as events.
     */
    val epoxyController = GoOrderHistoryEpoxyController(eventsRelay)
    /**
     * Lazy, so one listener is created on first use in initializeView and kept for the
     * controller's life; each page number it reports is sent as EVENT_NEXT_PAGE.
     */
    private val scrollListener by lazy {
        EndlessRecyclerViewScrollListener(
            1,
            8,
            { page, _ -> eventsRelay.accept(EVENT_NEXT_PAGE to page) }
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        // Passing false for attachToParent means the inflated root is not added to container here.
        return GoControllerOrderHistoryBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        // Event ids: 1 back, 2 reload, 3 go to catalog, 4 tab selected
        binding.selectableTab.setActiveButtonClickListener { eventsRelay.accept(4 to true) }
        binding.swipeRefresh.setOnRefreshListener { eventsRelay.accept(2 to Unit) }
        binding.selectableTab.setCompletedButtonClickListener { eventsRelay.accept(4 to false) }
        binding.toolbar.setNavigationOnClickListener { eventsRelay.accept(1 to Unit) }
        binding.error.setRefreshButtonClickListener { eventsRelay.accept(2 to Unit) }
        binding.list.setController(epoxyController)
        // Added here and removed in onDestroyView, so the listener is not left on a destroyed
        // list.
        binding.list.addOnScrollListener(scrollListener)

        binding.empty.setImageResId(R.drawable.ic_folder_empty)
    }

    override fun onDestroyView(view: View) {
        binding.list.removeOnScrollListener(scrollListener)
        super.onDestroyView(view)
    }

    override fun createPresenter(): GoOrderHistoryPresenter {
        // Resolved from screenScope, which createScopedConfig fills with GoOrderHistoryModule and
        // the Params binding.
        return screenScope.getInstance(GoOrderHistoryPresenter::class.java)
    }

    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override fun screenModules(): List<Module> {
                return listOf(GoOrderHistoryModule())
            }

            override fun screenBindings(): ToothpickModuleBindings {
                return object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        // Params takes showActive from this screen's GoOrderHistoryKey, so a key
                        // built with default values gives showActive = true.
                        module.bind(GoOrderHistoryScreen.Params::class.java)
                            .toInstance(
                                GoOrderHistoryScreen.Params(
                                    (key<GoOrderHistoryKey>()).showActive
                                )
                            )
                    }
                }
            }

            override val presenterClass: Class<*>
                get() = GoOrderHistoryPresenter::class.java
        }
    }

    /**
     * Catalog, order and pay taps use filterThrottleFirst with 1000L, while the other streams
     * below use plain filterEvents.
     */
    override fun onGoToCatalog(): Observable<Unit> {
        return eventsRelay.filterThrottleFirst(3, 1000L)
    }

    override fun onReload(): Observable<Unit> {
        return eventsRelay.filterEvents(2)
    }

    override fun onNextPage(): Observable<Int> {
        return eventsRelay.filterEvents(EVENT_NEXT_PAGE)
    }

    override fun onLastPageRetryClicked(): Observable<Unit> {
        // The list's error footer sends its retry tap as event 0.
        return eventsRelay.filterEvents(0)
    }

    override fun onOrderClicked(): Observable<GoOrderListItemUi> {
        return eventsRelay.filterThrottleFirst(EVENT_ORDER_CLICKED, 1000L)
    }

    override fun onOrderPayClicked(): Observable<GoOrderListItemUi> {
        return eventsRelay.filterThrottleFirst(EVENT_ORDER_PAY_CLICKED, 1000L)
    }

    override fun onRateOrderClicked(): Observable<GoOrderListItemUi> {
        return eventsRelay.filterEvents(EVENT_RATE_ORDER_CLICKED)
    }

    override fun onTabSelected(): Observable<Boolean> {
        return eventsRelay.filterEvents(4)
    }

    override fun onBackPressed(): Observable<Unit> {
        return eventsRelay.filterEvents(1)
    }

    override fun renderIsActive(isActive: Boolean) {
        binding.selectableTab.setActive(isActive)
    }

    override fun renderViewState(viewState: GoOrderHistoryScreen.ViewState) {
        // The base class's previous state is passed alongside the new one, so the dispatcher
        // receives both.
        val previousViewState = previousViewState

        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderContent(isLoading: Boolean, content: List<GoOrderListItemUi>?, pageState: PagedListState?) {
        // The refresh spinner is only cleared here, never started, so a pull-to-refresh keeps
        // spinning until a non-loading state arrives.
        if (!isLoading) {
            binding.swipeRefresh.isRefreshing = false
        }

        epoxyController.setData(isLoading, content, pageState)
    }

    override fun renderEmpty(emptyState: GoOrderHistoryScreen.OrderHistoryEmpty?) {
        if (emptyState != null) {
            binding.empty.isVisible = true
            binding.empty.setTitle(emptyState.title)
            binding.empty.setMessage(emptyState.description)
            // Clearing the listener when buttonTitle is null stops a listener set by an earlier
            // state from still sending event 3.
            if (emptyState.buttonTitle != null) {
                binding.empty.setButtonClickListener { eventsRelay.accept(3 to Unit) }
            } else {
                binding.empty.setButtonClickListener(null)
            }
        } else {
            binding.empty.isVisible = false
        }
    }

    override fun renderError(isError: Boolean) {
        binding.error.isVisible = isError
        // The message is reset on every call, even when isError is false and the view is hidden.
        binding.error.setMessage(resources!!.getString(R.string.no_internet_error_refresh_page))
    }

    override fun renderErrorView(errorItem: GoOrderHistoryScreen.ErrorItem) {
        // renderError also sets the message, so the text shown depends on which of the two ran
        // last.
        binding.error.setTitle(errorItem.errorTitle.toString())
        binding.error.setMessage(errorItem.errorDescription.toString())
        binding.error.setRefreshButtonText(errorItem.errorButtonText.toString())
    }

    override fun renderPageLoaded(isPageLoaded: Boolean) {
        if (isPageLoaded) {
            // A finished page passes false to loadCompleted, while renderReset passes true.
            scrollListener.loadCompleted(false)
        }
    }

    override fun renderReset(resetPagination: SingleEvent<Unit>?) {
        // Only a SingleEvent whose getValue returns non-null triggers the reset; a null event does
        // nothing.
        if (resetPagination?.getValue() != null) {
            scrollListener.loadCompleted(true)
        }
    }

    override fun handleBack(): Boolean {
        // Back is routed through the relay as event 1 and always reported as handled; the
        // presenter reacts via onBackPressed.
        eventsRelay.accept(1 to Unit)

        return true
    }

    /**
     * Casts the base class's viewBinding, so it throws if read while no view binding exists.
     */
    val binding get() = viewBinding as GoControllerOrderHistoryBinding

}
