/*
 * Contract for the stub screen: its view, its single nullable link state, and its renderer
 * callback.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub

import ru.ralvodex.base.ui.mvi.core.MviView

interface StubScreen {
    interface View : MviView<ViewState>
    data class ViewState(val link: String?)
    interface Renderer {
        fun renderLink(link: String?)
    }
}
