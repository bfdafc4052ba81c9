/*
 * Connects WebView page events to optional callbacks supplied by the creator. Page start and
 * finish report the URL, and load errors only report that one happened. SSL errors pass on the
 * handler so the callback decides how to go on. Requests to one host get an empty body, and
 * whether URL loading is overridden comes from a fixed flag. A missing callback makes its event a
 * no-op, except for SSL errors.
 */
package ru.ralvodex.dallavik.ui.core.web

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber
import java.io.ByteArrayInputStream

open class AndroidWebViewClient(
    private val onPageStartedAction: ((url: String) -> Unit)? = null,
    private val onPageFinishedAction: ((url: String) -> Unit)? = null,
    private val onReceivedErrorAction: (() -> Unit)? = null,
    private val onReceivedSslErrorAction: ((handler: SslErrorHandler) -> Unit)? = null,
    private val shouldOverrideUrlLoadingAction: ((url: Uri) -> Unit)? = null,
    private val shouldOverrideUrlLoading: Boolean = false
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        onPageFinishedAction?.invoke(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStartedAction?.invoke(url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        onReceivedErrorAction?.invoke()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Timber.e(error.toString())
        // invoke returns Unit, which is never null, so the base handling runs only when no SSL
        // callback was given.
        onReceivedSslErrorAction?.invoke(handler) ?: super.onReceivedSslError(view, handler, error)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Requests to the metrics host are answered with an empty response
        val shouldIntercept = request?.url?.host?.contains("mc.yandex.ru") == true
        if (shouldIntercept) {
            // The page gets a finished, empty text/plain response, and nothing is fetched from the
            // network.
            return WebResourceResponse(
                "text/plain",
                "utf-8",
                ByteArrayInputStream(ByteArray(0))
            )
        }
        Timber.v("Intercept source request url: ${request?.url}")
        Timber.v("Intercept source request headers: ${request?.requestHeaders}")
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The callback sees every URL, but only the constructor flag decides loading: false lets
        // the WebView load it, true stops it.
        request?.url?.let { shouldOverrideUrlLoadingAction?.invoke(it) }
        return shouldOverrideUrlLoading
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Timber.e("error = $error")
        // Only main-frame failures reach the callback; errors from subresources are only logged.
        if (request?.isForMainFrame == true) onReceivedErrorAction?.invoke()
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }
}
