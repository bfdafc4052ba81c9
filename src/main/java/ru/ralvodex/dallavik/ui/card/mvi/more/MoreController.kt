/*
 * Hosts a WebView screen whose inputs and outputs all pass through eventsRelay as pairs of an
 * integer id and a payload. Toolbar and error-view clicks and the WebView client's callbacks push
 * pairs, and each MoreScreen.View method filters one id back into a typed stream for
 * MorePresenter. The presenter's states return through renderViewState, where a dispatcher
 * targeting this controller calls the render methods. initializeView wires the listeners, the
 * WebView settings and the client.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.card.mvi.databinding.MoreControllerBinding
import ru.ralvodex.dallavik.ui.core.web.AndroidWebViewClient

class MoreController : ScopedMviController<MoreScreen.ViewState, MoreScreen.View, MorePresenter>(),
    MoreScreen.View, MoreScreen.Renderer {
    /**
     * The target is this controller, so the Renderer overrides below are what the dispatcher
     * drives.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        MoreControllerBinding.inflate(inflater, container, false)

    override fun createPresenter(): MorePresenter {
        return screenScope.getInstance(MorePresenter::class.java)
    }

    override fun renderViewState(viewState: MoreScreen.ViewState) {
        // The dispatcher gets the base class's previousViewState alongside the new state.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass = MorePresenter::class.java
        }
    }

    override fun initializeView(rootView: android.view.View) {
        val viewBinding = binding

        // Id 6 is also sent by the error view's back button, so both clicks reach onCloseClicked.
        viewBinding.moreControllerToolbar.setOnClickListener {
            eventsRelay.accept(6 to Unit)
        }

        with(viewBinding.moreControllerWebview.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE makes every load go to the network instead of the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptCanOpenWindowsAutomatically = true
        }

        // The client turns page start, finish and errors into ids 1 to 4 and intercepts deeplink
        // paths as id 7.
        viewBinding.moreControllerWebview.webViewClient = webViewClient
        // Refresh sends id 5, which reaches the presenter as Retry.
        viewBinding.error.setRefreshButtonClickListener { eventsRelay.accept(5 to Unit) }
        viewBinding.error.setButtonBackClickListener { eventsRelay.accept(6 to Unit) }
    }

    /**
     * Id 7 comes only from shouldOverrideUrlLoading when a path contains WALLET_TAG.
     */
    override fun onWebViewClicked(): Observable<Uri> =
        eventsRelay.filterDebounced<Uri>(7)

    override fun onCloseClicked(): Observable<Unit> =
        eventsRelay.filterDebounced<Unit>(6)

    override fun onPageStarted(): Observable<String> =
        eventsRelay.filterEvents<String>(1)

    override fun onPageFinished(): Observable<String> =
        eventsRelay.filterEvents<String>(2)

    override fun onReceivedError(): Observable<Unit> =
        eventsRelay.filterEvents<Unit>(3)

    override fun onReceivedSslError(): Observable<Unit> =
        eventsRelay.filterEvents<Unit>(4)

    override fun onRetry(): Observable<Unit> =
        eventsRelay.filterDebounced<Unit>(5)

    override fun renderUrl(url: String?) {
        // The presenter sets url to null after a page finishes or fails, so those renders start no
        // load.
        if (url != null) binding.moreControllerWebview.loadUrl(url)
    }

    override fun renderContent(isContent: Boolean) {
        binding.moreControllerWebview.isVisible = isContent
    }

    override fun renderError(isError: Boolean, error: String) {
        with(binding.error) {
            // The message is set even when isError is false, so the view holds the latest text
            // while hidden.
            setMessage(error)
            isVisible = isError
        }
    }

    override fun renderErrorView(errorItem: MoreScreen.ErrorItem) {
        with(binding.error) {
            // These setters share setMessage with renderError, so whichever render runs last
            // decides the message shown.
            setTitle(errorItem.errorTitle.toString())
            setMessage(errorItem.errorDescription.toString())
            setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.loadingIndicator.isVisible = isLoading
    }

    // Page started, page finished, received error, received SSL error
    private val webViewClient = object : AndroidWebViewClient(
        { eventsRelay.accept(1 to it) },
        { eventsRelay.accept(2 to it) },
        { eventsRelay.accept(3 to Unit) },
        { eventsRelay.accept(4 to Unit) }
    ) {
        // A path such as "/x/wallet_fc/y" contains the tag, so its Uri goes out as id 7 and true
        // stops the WebView loading it. Any other path, or a null request giving "", returns false
        // and loads normally.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val path = request?.url?.path ?: ""
            val isDeeplink = path.contains(WALLET_TAG)
            return if (isDeeplink) {
                // The request is non-null on this branch, because a null request yields an empty
                // path that cannot contain the tag.
                eventsRelay.accept(7 to request!!.url)
                true
            } else {
                false
            }
        }
    }

    private val binding: MoreControllerBinding
        get() = viewBinding as MoreControllerBinding

    companion object {
        /**
         * The tag is matched anywhere in the URL path, not only as a whole segment.
         */
        private const val WALLET_TAG = "wallet_fc"
    }
}
