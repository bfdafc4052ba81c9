/*
 * Declares the screen's contract: its launch params, the immutable state the presenter copies on
 * each action, the event streams the view exposes, and one render call per part of the state.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

import android.net.Uri
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface RaltalixScreen {

    data class Params(val startUrl: String)

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * url is null after a page finishes or an error occurs; error is empty until processError
     * fills it; errorItem stays fixed after creation.
     */
    data class ViewState(
        val url: String?,
        val uri: Uri?,
        val isError: Boolean,
        val error: String,
        val isLoading: Boolean,
        val isContent: Boolean,
        val errorItem: ErrorItem
    )

    interface View : MviView<ViewState> {
        fun onCloseClicked(): Observable<Unit>
        fun onRetry(): Observable<Unit>
        /**
         * These strings are wrapped in PageStarted and PageFinished, but the presenter's process
         * methods read nothing from those actions.
         */
        fun onPageStarted(): Observable<String>
        fun onPageFinished(): Observable<String>
        fun onNewsClicked(): Observable<Uri>
        fun onUriClear(): Observable<Unit>
        fun onReceivedError(): Observable<Unit>
        fun onReceivedSslError(): Observable<Unit>
    }

    /**
     * Each call takes one ViewState field; renderErrorView takes errorItem, and renderError takes
     * isError and error.
     */
    interface Renderer {
        fun renderLoading(isLoading: Boolean)
        fun renderContent(isContent: Boolean)
        fun renderStartUrl(url: String?)
        fun renderUri(uri: Uri?)
        fun renderErrorView(errorItem: ErrorItem)
        fun renderError(isError: Boolean, error: String)
    }

}
