/*
 * Declares the contract of the web page screen: its start Params, the View streams the presenter
 * turns into actions, the immutable ViewState it reduces, and a Renderer with one method per state
 * field.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.webview

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface KdPayWebViewScreen {

    data class Params(
        val url: String
    )

    interface View : MviView<ViewState> {

        fun onCloseClicked(): Observable<Unit>

        fun onPageStarted(): Observable<String>

        fun onPageFinished(): Observable<String>

        fun onReceivedError(): Observable<Unit>

        fun onReceivedSslError(): Observable<Unit>

        fun onRetry(): Observable<Unit>

    }

    /**
     * url is null whenever no page should be loaded; error holds the message text and is empty
     * when isError is false.
     */
    data class ViewState(
        val url: String?,
        val isError: Boolean,
        val error: String,
        val isLoading: Boolean,
        val isContent: Boolean,
        val intent: SingleEvent<SystemIntent?>,
        val errorItem: ErrorItem
    )

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * url stays nullable even though the presenter always passes the link it matched.
     */
    sealed class SystemIntent(open val url: String?) {
        data class Phone(override val url: String?): SystemIntent(url)
        data class Email(override val url: String?): SystemIntent(url)
    }

    interface Renderer {

        /**
         * Receives the nullable url from ViewState, so it must accept null.
         */
        fun renderStartUrl(url: String?)

        fun renderLoading(isLoading: Boolean)
        fun renderError(isError: Boolean, error: String)
        fun renderContent(isContent: Boolean)
        fun renderIntent(intent: SingleEvent<SystemIntent?>)
        fun renderErrorView(errorItem: ErrorItem)
    }

}
