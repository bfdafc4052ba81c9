/*
 * Adapts WebView callbacks to optional lambdas given at construction. Page start and finish report
 * their URL, both error variants fire the same no-argument action, and SSL errors pass their
 * handler to the caller. Only the URL-override callback is required, and it alone decides whether
 * the client takes over a navigation.
 */
package com.selsalix.ui_scan_and_go.webpay

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import timber.log.Timber

internal class ScanGoWebViewClient(
    private val onPageStartedAction: ((String) -> Unit)? = null,
    private val onPageFinishedAction: ((String) -> Unit)? = null,
    private val onReceivedErrorAction: (() -> Unit)? = null,
    private val onReceivedSslErrorAction: ((SslErrorHandler) -> Unit)? = null,
    private val shouldOverrideCallback: (Uri?) -> Boolean
) : WebViewClient() {

    /**
     * Returning true keeps the WebView from loading the request itself; a null request passes null
     * to the callback.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideCallback(request?.url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStartedAction?.invoke(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        onPageFinishedAction?.invoke(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // This older signature drops the error code and description, so the action cannot tell
        // errors apart.
        this@ScanGoWebViewClient.onReceivedErrorAction?.invoke()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Timber.e("error = $error")
        onReceivedErrorAction?.invoke()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * The handler is passed on unresolved, so the action decides whether the page proceeds or is
     * cancelled.
     */
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        Timber.e(error.toString())
        onReceivedSslErrorAction?.invoke(handler)
    }
}
