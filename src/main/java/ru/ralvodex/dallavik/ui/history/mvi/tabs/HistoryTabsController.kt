/*
 * Shows the history screen as a toolbar over a tab strip linked to a pager whose three pages are
 * built from the purchases, bonuses and anniversary screen keys. Incoming view state goes to a
 * diff dispatcher that targets this controller as Renderer. User input goes back as two streams:
 * filter menu clicks, mapped to a FilterType from the selected tab, and tab selections that
 * tabSelectedListener pushes into eventsRelay. Every programmatic change to the tabs detaches that
 * listener first, so rendered state is not echoed back as a user selection. The scope configured
 * here supplies the presenter and its Params.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.Observable

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.history.di.DomainPurchaseHistoryModule
import ru.ralvodex.dallavik.ui.core.common.CommonRouterPagerAdapter
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.AnniversaryKey
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryKey
import ru.ralvodex.dallavik.ui.history.mvi.databinding.HistoryTabsControllerBinding
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryKey
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsScreen.Params
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsScreen.ViewState

import toothpick.config.Module

/**
 * Tab positions, matching the order of pageViewParams in renderToolbar and the tab indexes the
 * presenter uses.
 */
const val TAB_PURCHASES = 0
const val TAB_BONUSES = 1
const val TAB_ANNIVERSARY = 2

internal class HistoryTabsController : ScopedMviController<ViewState, HistoryTabsScreen.View, HistoryTabsPresenter>(), HistoryTabsScreen.Renderer, HistoryTabsScreen.View {

    override fun initializeView(rootView: View) {
        with(binding) {
            historyTabsControllerToolbar.setNavigationOnClickListener { router.handleBack() }

            historyTabsControllerToolbar.inflateMenu(R.menu.history_menu)

            // The selection listener is added before the TabLayout is tied to the pager.
            historyTabsControllerTabs.addOnTabSelectedListener(tabSelectedListener)
            historyTabsControllerTabs.setupWithViewPager(historyTabsControllerContent)

        }
    }

    /**
     * Unbinding runs before super. clearOnTabSelectedListeners also removes tabSelectedListener
     * and any listener that setupWithViewPager added.
     */
    override fun onDestroyView(view: View) {
        with(binding) {
            historyTabsControllerTabs.clearOnTabSelectedListeners()
            historyTabsControllerTabs.setupWithViewPager(null)
            historyTabsControllerContent.adapter = null
        }
        super.onDestroyView(view)
    }

    /**
     * The filter type is read from the tab selected at click time, not when the stream is built.
     * Any position other than 0 or 1 maps to ANNIVERSARY, including -1 when no tab is selected.
     * For example, a click while tab 1 is selected emits BONUSES.
     */
    override fun openFilterIntent(): Observable<FilterType> {
        // findItem depends on the menu that initializeView inflates, so this intent must be
        // created after initializeView.
        return binding.historyTabsControllerToolbar.menu.findItem(R.id.history_filter).clicks()
            .map {
                when (binding.historyTabsControllerTabs.selectedTabPosition) {
                    TAB_PURCHASES -> FilterType.PURCHASES
                    TAB_BONUSES -> FilterType.BONUSES
                    else -> FilterType.ANNIVERSARY
                }
            }
            .debounceEvents()
    }

    /**
     * The emitted Int is the tab position from onTabSelected.
     */
    override fun openSelectedTabIntent(): Observable<Int> {
        // event id 0 is the one emitted by the tab selection listener
        return eventsRelay.filterEvents<Int>(0).debounceEvents()
    }

    /**
     * The presenter also sends OpenTab for the initial tab. Without the detach, rendering that
     * index would produce another selection event and another OpenTab. getTabAt gives null for an
     * index with no tab, so such an index is ignored.
     */
    override fun renderCurrentTab(currentTabIndex: Int) {
        // the listener is detached so that a programmatic selection does not emit an event
        binding.historyTabsControllerTabs.run {
            removeOnTabSelectedListener(tabSelectedListener)
            getTabAt(currentTabIndex)?.select()
            addOnTabSelectedListener(tabSelectedListener)
        }
    }

    /**
     * Each call installs a new adapter built from the given titles. The order of pageViewParams
     * fixes which page sits at positions 0, 1 and 2.
     */
    override fun renderToolbar(
        toolbarTitle: CharSequence,
        tab1Title: CharSequence,
        tab2Title: CharSequence
    ) {
        with(binding) {
            val pageViewParams = listOf<ScreenKey>(
                PurchaseHistoryKey(),
                BonusesHistoryKey(),
                AnniversaryKey()
            )
            historyTabsControllerToolbarTitle.text = toolbarTitle

            // The pages get this screen's scope name, the same name the presenter passes as its
            // route context. The listener is detached so that the tabs of the new adapter do not
            // emit a selection.
            historyTabsControllerTabs.removeOnTabSelectedListener(tabSelectedListener)
            // The new adapter replaces any earlier one, and TabLayout rebuilds its tabs from the
            // new adapter's page titles.
            historyTabsControllerContent.adapter = object : CommonRouterPagerAdapter(
                this@HistoryTabsController,
                pageViewParams,
                screenScope.name as String
            ) {
                // Positions 0 and 1 take the presenter's dynamic titles, and position 2 takes a
                // fixed string resource. Adding a page to pageViewParams needs a title here, or
                // the call throws for that position.
                override fun getPageTitle(position: Int): CharSequence? {
                    return when (position) {
                        TAB_PURCHASES -> tab1Title
                        TAB_BONUSES -> tab2Title
                        TAB_ANNIVERSARY -> resources!!.getString(R.string.history_tabs_anniversary)
                        else -> throw IllegalArgumentException("Not defined page title for page $position")
                    }
                }
            }
            historyTabsControllerTabs.addOnTabSelectedListener(tabSelectedListener)
        }
    }

    /**
     * attachToParent is false, so the inflated root is returned, not added to container here.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return HistoryTabsControllerBinding.inflate(inflater, container, false)
    }

    /**
     * This casts whatever createViewBinding produced, so the two must keep the same binding type.
     */
    val binding: HistoryTabsControllerBinding
        get() = viewBinding as HistoryTabsControllerBinding

    /**
     * The presenter comes from the screen scope, so its constructor gets the module and Params
     * binding declared in createScopedConfig.
     */
    override fun createPresenter(): HistoryTabsPresenter {
        return screenScope.getInstance(HistoryTabsPresenter::class.java)
    }

    override fun createScopedConfig(): ScopedConfig {
        return object: ScopedConfig {
            override val presenterClass: Class<HistoryTabsPresenter> = HistoryTabsPresenter::class.java
            override fun screenModules(): List<Module> = listOf(
                DomainPurchaseHistoryModule()
            )

            override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
                override fun bindInto(module: Module) {
                    // Reads routedFromProfile from this screen's HistoryTabsKey. The presenter
                    // uses it to choose the "previous_screen" analytics value.
                    module.bind(Params::class.java).toInstance(Params(key<HistoryTabsKey>().routedFromProfile))
                }
            }

            override val screenScopeName: String = "HistoryTabsScreenScope"
            override val viewLayoutResource: Int = R.layout.history_tabs_controller

        }
    }

    override fun renderViewState(viewState: ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Only a real selection is forwarded, as the pair (0, position). Reselecting the current tab
     * or leaving a tab emits nothing.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            eventsRelay.accept(0 to tab.position)
        }

    }

    /**
     * Built with this controller as its target, so it can call the Renderer methods above for the
     * parts of the state that it dispatches.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

}
