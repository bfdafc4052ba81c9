/*
 * Declares the State the presenter produces, the View event streams it reads and a Renderer with
 * one method per part of State.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface ShopHelpScreen {

    /**
     * Defaults load the help page with a spinner and no content; url becomes null after an error.
     */
    data class State(
            val url: String? = "https://members.example/shop/help",
            val isError: Boolean = false,
            val error: String = "",
            val isLoading: Boolean = true,
            val isContent: Boolean = false
    )

    interface View : MviView<State> {

        val onPageStarted: Observable<String>

        val onPageFinished: Observable<String>

        val onReceivedError: Observable<Unit>

        val onReceivedSslError: Observable<Unit>

        val onRetry: Observable<Unit>
    }

    interface Renderer {

        fun isLoading(isLoading: Boolean)

        fun renderStartUrl(url: String?)

        fun renderError(isError: Boolean, error: String)

        fun renderContent(isContent: Boolean)
    }
}
