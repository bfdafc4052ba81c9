/*
 * Declares the contract for a screen that loads content from a URL key. View exposes user actions
 * and page loading events as RxJava streams, and State is the one snapshot that MviView receives
 * back. Renderer splits that snapshot into one render call per field. The nested types carry
 * download details, phone or email intents and the permission status.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface DocumentWalletScreen {

    data class Params(
        val urlKey: String,
        val agreeButtonVisible: Boolean
    )

    interface Renderer {
        fun renderStartUrl(url: String?)
        fun renderLoading(isLoading: Boolean)
        fun renderContent(isContent: Boolean)
        fun renderError(isError: Boolean, error: String)
        fun renderIntent(intent: SingleEvent<SystemIntent>?)
        fun renderAgreeButtonVisible(isAgreeButtonVisible: Boolean)
        fun renderPermissionState(permissionState: PermissionState)
    }

    interface View : MviView<State> {
        fun onRetry(): Observable<Unit>
        fun onPageStarted(): Observable<String?>
        fun onPageFinished(): Observable<String?>
        fun onReceivedError(): Observable<Unit>
        fun onReceivedSslError(): Observable<Unit>
        fun onSetDownloadParameters(): Observable<DownloadParameters>
        fun onCheckPermission(): Observable<PermissionState>
        fun onCloseClicked(): Observable<Unit>
        fun onAgreeClicked(): Observable<Unit>
    }

    /**
     * permissionState has no default, so each State built must pick one. isLoading starts true, so
     * a new State shows loading until an event changes it.
     */
    data class State(
        val url: String? = null,
        val isError: Boolean = false,
        val error: String = "",
        val isLoading: Boolean = true,
        val isContent: Boolean = false,
        val permissionState: PermissionState,
        val intent: SingleEvent<SystemIntent>? = null,
        val isAgreeButtonVisible: Boolean = false,
        val downloadParameters: DownloadParameters? = null
    )

    data class DownloadParameters(
        val urlDownload: String? = null,
        val contentDispositionDownload: String? = null,
        val mimetypeDownload: String? = null
    )

    /**
     * url is open so that Phone and Email each override it as their own data class property, which
     * puts it in their equals and copy.
     */
    sealed class SystemIntent(open val url: String?) {
        data class Phone(
            override val url: String?
        ) : SystemIntent(url)

        data class Email(
            override val url: String?
        ) : SystemIntent(url)
    }

    enum class PermissionState {
        UNKNOWN, GRANTED, DENIED
    }
}
