/*
 * The controller and its presenter share this contract. View exposes the event streams the
 * presenter subscribes to, and Renderer takes single ViewState fields to draw.
 */
package com.selsalix.ui_scan_and_go.webpay

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface ScanGoWebPayScreen {

    /**
     * All fields have defaults, so an empty state loads no URL and shows neither the error panel
     * nor the progress bar.
     */
    data class ViewState(
        val startUrl: String? = null,
        val isError: Boolean = false,
        val isLoading: Boolean = false,
        val bucketId: Long? = null,
        val timerStart: Boolean? = null
    )

    interface View : MviView<ViewState> {
        val onPageStarted: Observable<String>
        val onPageFinished: Observable<String>
        val onReceivedError: Observable<Unit>
        val onRetry: Observable<Unit>
        fun onBackClick(): Observable<Unit>
        fun checkStatus(): Observable<Unit>
    }

    interface Renderer {
        fun renderStartUrl(startUrl: String?)
        fun renderError(isError: Boolean)
        fun isLoading(isLoading: Boolean)
        fun renderTimer(timerStart: Boolean?)
    }
}
