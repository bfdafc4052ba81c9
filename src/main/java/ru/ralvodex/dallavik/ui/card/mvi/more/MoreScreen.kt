/*
 * Declares the contract for a screen that shows web content. It defines the state to draw and the
 * view's events, exposed as Observables. Renderer has one method for each ViewState field, and
 * each method takes that field's value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

import android.net.Uri
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface MoreScreen {

    /**
     * url is nullable while error is not, and renderUrl likewise accepts null.
     */
    data class ViewState(
        val url: String?,
        val isError: Boolean,
        val error: String,
        val isLoading: Boolean,
        val isContent: Boolean,
        val errorItem: ErrorItem
    )

    /**
     * Page start and finish streams emit a String, but the error streams emit only Unit, so no
     * error detail passes through this interface.
     */
    interface View : MviView<ViewState> {
        fun onRetry(): Observable<Unit>
        fun onCloseClicked(): Observable<Unit>
        fun onReceivedError(): Observable<Unit>
        fun onReceivedSslError(): Observable<Unit>
        fun onPageStarted(): Observable<String>
        fun onPageFinished(): Observable<String>
        fun onWebViewClicked(): Observable<Uri>
    }

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    interface Renderer {
        fun renderUrl(url: String?)
        fun renderError(isError: Boolean, error: String)
        fun renderLoading(isLoading: Boolean)
        fun renderContent(isContent: Boolean)
        fun renderErrorView(errorItem: ErrorItem)

    }
}
