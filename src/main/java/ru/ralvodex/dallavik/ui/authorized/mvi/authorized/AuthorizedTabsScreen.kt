/*
 * Defines the contract of the authorized tabs screen. The View exposes user and lifecycle events
 * as streams. ViewState is immutable and has a default for every field. Renderer has one render
 * method for each ViewState field, and each method takes that field's type.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.ShopTabContent
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface AuthorizedTabsScreen {
    /**
     * Each method returns an Observable of the event it names. The tab selection stream carries
     * the chosen tab, and the other streams only signal with Unit.
     */
    interface View : MviView<ViewState> {
        fun openSelectedTabIntent(): Observable<AuthorizedTab>
        fun onPopupClosed(): Observable<Unit>
        fun onPopupAction(): Observable<Unit>
        fun onUrlOpened(): Observable<Unit>
        fun onActivityResumed(): Observable<Unit>
    }

    /**
     * Every field has a default, so ViewState() means no tab, tabs visible, no popup, URL, update
     * check or shop content, and no titles.
     */
    data class ViewState(
        val tab: AuthorizedTab? = null,
        val areTabsVisible: Boolean = true,
        val popup: MiddlewarePopup? = null,
        val url: String? = null,
        val checkState: LceStateGeneric<CheckUpdateResponse, String>? = null,
        val shopTabContent: SingleEvent<ShopTabContent>? = null,
        val titlesList: List<CharSequence> = emptyList()
    )

    interface Renderer {
        fun renderSelectedTab(tab: AuthorizedTab?)
        fun renderToolbar(titlesList: List<CharSequence>)
        fun renderAreTabsVisible(areTabsVisible: Boolean)
        fun renderPopup(popup: MiddlewarePopup?)
        fun renderUrl(url: String?)
        fun renderCheckUpdate(checkState: LceStateGeneric<CheckUpdateResponse, String>?)
        fun renderShopTabContent(shopTabContent: SingleEvent<ShopTabContent>?)
    }
}
