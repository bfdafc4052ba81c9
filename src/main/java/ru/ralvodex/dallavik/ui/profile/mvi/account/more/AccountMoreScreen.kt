/*
 * Contract for the screen: its view interface, a data-less view state, an empty renderer marker
 * and the page address.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more

import ru.ralvodex.base.ui.mvi.core.MviView

interface AccountMoreScreen {
    interface View : MviView<ViewState>
    data class ViewState(val stub: Unit = Unit)
    interface Renderer

    companion object {
        const val URL = "https://loyalty.example/masteraccount/rules"
    }
}
