/*
 * Defines the contract of a two-tab history screen: launch Params, the ViewState drawn into the
 * toolbar and tabs, the View's filter and tab intent streams, and a Renderer that updates the
 * toolbar and the tab separately.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType

const val HISTORY_TABS_SCOPE = "HistoryTabsScreenScope"

interface HistoryTabsScreen {

    data class Params(
        val routedFromProfile: Boolean
    )

    /**
     * currentTabIndex defaults to 0, the first tab; the three titles have no defaults and must be
     * supplied.
     */
    data class ViewState(
        val currentTabIndex: Int = 0,
        val toolbarTitle: CharSequence,
        val tab1Title: CharSequence,
        val tab2Title: CharSequence
    )

    interface View : MviView<ViewState> {
        fun openFilterIntent(): Observable<FilterType>
        fun openSelectedTabIntent(): Observable<Int>
    }

    interface Renderer {
        fun renderToolbar(toolbarTitle: CharSequence, tab1Title: CharSequence, tab2Title: CharSequence)

        fun renderCurrentTab(currentTabIndex: Int)
    }
}
