/*
 * Shows a web page and links the WebView to a presenter both ways. WebView callbacks and the retry
 * button push tagged pairs into one events relay, which is split by tag into the observables the
 * presenter reads. Presenter state returns through renderViewState, where a diff dispatcher calls
 * this controller's render methods for loading, errors, the start URL and system intents. The
 * start URL reaches the screen scope from ShopInfoKey as Params.
 */
package go.web

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import ru.ralvodex.dallavik.ui.core.web.AndroidWebViewClient
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerWebInfoBinding
import toothpick.config.Module

public final class ShopInfoController :
    ScopedMviController<ShopInfoScreen.State, ShopInfoScreen.View, ShopInfoPresenter>(),
    ShopInfoScreen.View,
    ShopInfoScreen.Renderer {

    /**
     * Built with this controller as target, so each dispatched state ends in calls to the Renderer
     * methods below.
     */
    private val stateDiffDispatcher: StateDiffDispatcher = StateDiffDispatcher.Builder()
        .target(this)
        .build()

    private val webChromeClient = AndroidWebChromeClient { binding.loading.setProgress(it) }

    /**
     * Page-finished, error and SSL-error callbacks become tagged events; only page-finished
     * carries a value, the errors carry Unit.
     */
    private val webViewClient: AndroidWebViewClient = object : AndroidWebViewClient(
        { },
        { eventsRelay.accept(PAGE_FINISHED to it) },
        { eventsRelay.accept(RECEIVED_ERROR to Unit) },
        { eventsRelay.accept(RECEIVED_SSL_ERROR to Unit) }
    ) {
        // Returning true cancels the WebView's own navigation, so each link is only reported as
        // PAGE_STARTED with its URL and the presenter decides what to load or open.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.let { eventsRelay.accept(PAGE_STARTED to it.toString()) }
            return true
        }
    }


    /**
     * Each stream picks its tag out of the shared relay; only retry goes through filterDebounced.
     */
    override val onPageStarted: Observable<String> = eventsRelay.filterEvents(PAGE_STARTED)
    override val onPageFinished: Observable<String> = eventsRelay.filterEvents(PAGE_FINISHED)
    override val onReceivedError: Observable<Unit> = eventsRelay.filterEvents(RECEIVED_ERROR)
    override val onReceivedSslError: Observable<Unit> = eventsRelay.filterEvents(RECEIVED_SSL_ERROR)
    override val onRetry: Observable<Unit> = eventsRelay.filterDebounced(ON_RETRY)

    /**
     * The cast holds only because createViewBinding inflates ControllerWebInfoBinding.
     */
    internal val binding: ControllerWebInfoBinding
        get() = viewBinding as ControllerWebInfoBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return ControllerWebInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Back steps through WebView history first and is consumed; with no history left the default
     * back handling runs.
     */
    override fun handleBack(): Boolean {

        with(binding.webview) {
            return when {
                canGoBack() -> {
                    goBack()

                    true
                }
                else -> super.handleBack()
            }
        }
    }

    override fun initializeView(rootView: View) {
        with(binding) {
            toolbar.setNavigationOnClickListener { router.popCurrentController() }
            error.setRefreshButtonClickListener { eventsRelay.accept(ON_RETRY to Unit) }
            with(webview) {
                setWebViewClient(this@ShopInfoController.webViewClient)
                setWebChromeClient(this@ShopInfoController.webChromeClient)
                // JavaScript and DOM storage are on for loaded pages, and caching follows normal
                // HTTP cache rules.
                with(settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                }
            }
        }
    }

    override fun isLoading(isLoading: Boolean) {
        with(binding.loading) {
            visibility = when (isLoading) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    /**
     * Stops any page still loading before the base class tears the view down.
     */
    override fun onDestroyView(view: View) {
        binding.webview.stopLoading()
        super.onDestroyView(view)
    }

    /**
     * The message is set even when the error view is hidden.
     */
    override fun renderError(isError: Boolean, error: String) {
        with(binding.error) {
            visibility = when (isError) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            setMessage(error)
        }
    }

    override fun renderErrorView(errorItem: ShopInfoScreen.ErrorItem) {
        with(binding.error) {
            setTitle(errorItem.errorTitle.toString())
            setMessage(errorItem.errorDescription.toString())
            setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    /**
     * A null or blank URL, such as "  ", loads nothing and clears history, so a later back press
     * falls through to the default handling.
     */
    override fun renderStartUrl(url: String?) {
        if (url == null || url.isBlank()) {
            binding.webview.clearHistory()
            return
        }
        binding.webview.loadUrl(url)
    }

    /**
     * Phone opens the dialer without placing a call and Email opens its URL with ACTION_VIEW; a
     * null event or value does nothing.
     */
    override fun renderSystemIntent(intent: SingleEvent<ShopInfoScreen.SystemIntent>?) {
        intent?.getValue()?.let {
            when (it) {
                is ShopInfoScreen.SystemIntent.Phone -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(it.url)))
                is ShopInfoScreen.SystemIntent.Email -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
            }
        }
    }

    override fun createPresenter(): ShopInfoPresenter = screenScope.getInstance(ShopInfoPresenter::class.java)

    /**
     * The dispatcher gets both the new and the previous state to decide what to render.
     */
    override fun renderViewState(viewState: ShopInfoScreen.State) {
        stateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
        override val presenterClass: Class<*> = ShopInfoPresenter::class.java

        // Binds Params built from the key's startUrl, so the presenter created in this scope
        // receives the start URL.
        override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
            override fun bindInto(module: Module) {
                module.bind(ShopInfoScreen.Params::class.java)
                    .toInstance(ShopInfoScreen.Params(key<ShopInfoKey>().startUrl))
            }
        }
    }

    /**
     * Tags marking each event in the shared relay; they must stay distinct, since the filters
     * select by tag.
     */
    private companion object {

        private const val PAGE_STARTED = 1
        private const val PAGE_FINISHED = 2
        private const val RECEIVED_ERROR = 3
        private const val RECEIVED_SSL_ERROR = 4
        private const val ON_RETRY = 5
    }
}
