/*
 * Sets out the contract of the unauthorized tabs screen. The view exposes tab selections as a
 * stream, ViewState holds everything the presenter reduces, and Renderer has render methods for
 * five of ViewState's six fields.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.UnauthorizedTab
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse

interface UnauthorizedTabsScreen {

    interface View : MviView<ViewState> {
        fun openSelectedTabIntent(): Observable<UnauthorizedTab>
    }

    /**
     * The defaults describe the first frame, with LOGIN selected and setTabLogin true. The
     * presenter sets setTabLogin to false on the first OpenTab and never sets it back.
     */
    data class ViewState(
        val selectedTab: UnauthorizedTab = UnauthorizedTab.LOGIN,
        val setTabLogin: Boolean = true,
        val deeplinkData: DeeplinkData? = null,
        val checkState: LceStateGeneric<CheckUpdateResponse, String>? = null,
        val url: String? = null,
        val titlesList: List<CharSequence> = emptyList()
    )

    interface Renderer {
        fun renderSetTabLogin(setTabLogin: Boolean)

        fun renderSelectedTab(selectedTab: UnauthorizedTab)

        fun renderCheckUpdate(checkState: LceStateGeneric<CheckUpdateResponse, String>?)

        fun renderUrl(url: String?)

        fun renderToolbar(titlesList: List<CharSequence>)
    }
}
