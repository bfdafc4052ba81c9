/*
 * Contract of the shops tabs screen: the view's intent streams, its state, and a renderer for the
 * tab index and the texts.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface MapTabsScreen {
    interface View : MviView<ViewState> {
        fun backPressed(): Observable<Unit>
        fun openFilterIntent() : Observable<Unit>
        fun openSelectedTabIntent(): Observable<Int>
    }

    /**
     * In the presenter, currentTabIndex 0 means the map tab and 1 the list tab.
     */
    data class ViewState(
        val currentTabIndex: Int = 0,
        val title: CharSequence,
        val tabMap: CharSequence,
        val tabList: CharSequence
    )

    interface Renderer {
        fun renderCurrentTab(currentTabIndex: Int)
        fun renderTexts(title: CharSequence, tabMap: CharSequence, tabList: CharSequence)
    }

}
