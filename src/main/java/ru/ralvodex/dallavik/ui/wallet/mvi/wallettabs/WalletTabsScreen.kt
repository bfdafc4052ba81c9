/*
 * Contract between the wallet tabs controller and its presenter: a view state with the selected
 * tab and optional deeplink data, a stream of tab picks, and a render callback.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.WalletTab

interface WalletTabsScreen {

    data class Params(val tab: WalletTab)

    data class ViewState(
        val selectedTab: WalletTab,
        val deeplinkData: DeeplinkData? = null
    )

    interface Renderer {
        fun renderSelectedTab(selectedTab: WalletTab)
    }

    interface View : MviView<ViewState> {
        fun openSelectedTabIntent(): Observable<WalletTab>
    }
}
