/*
 * Hosts a web page in a scoped MVI screen. Web view callbacks and button clicks are pushed into
 * eventsRelay as pairs of an event id and a payload. Each View observable filters that stream by
 * id for the presenter. Each new view state goes, together with the previous one, to a
 * ViewStateDiffDispatcher that targets this controller's render methods. The screen scope receives
 * a Params built from the URL in the KdPayWebViewKey, and the presenter is resolved from that
 * scope.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.webview

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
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
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.InstructionControllerBinding
import toothpick.config.Module

// Event ids passed through the events relay
private const val EVENT_ID_PAGE_STARTED = 1
/**
 * Each id must differ from the others, because the observables below select events from the shared
 * relay only by this number.
 */
private const val EVENT_ID_PAGE_FINISHED = 2
private const val EVENT_ID_RECEIVED_ERROR = 3
private const val EVENT_ID_RECEIVED_SSL_ERROR = 4
private const val EVENT_ID_RETRY = 5
private const val EVENT_ID_CLOSE_CLICKED = 6

internal class KdPayWebViewController :
    ScopedMviController<KdPayWebViewScreen.ViewState, KdPayWebViewScreen.View, KdPayWebViewPresenter>(),
    KdPayWebViewScreen.View,
    KdPayWebViewScreen.Renderer {

    /**
     * The dispatcher's target is this controller. renderViewState hands it both the current and
     * the previous state.
     */
    private val dispatcher: ViewStateDiffDispatcher =
        ViewStateDiffDispatcher.Builder().target(this).build()

    /**
     * The handler passed here ignores every Int it receives, so those chrome client reports have
     * no effect on the screen.
     */
    private val chromeClient = AndroidWebChromeClient(IgnoredIntHandler)
    /**
     * The page start and finish callbacks forward their argument as the payload, which
     * onPageStarted and onPageFinished expose as String. The two error callbacks forward only
     * Unit, so no error details reach the presenter.
     */
    private val webViewClient = AndroidWebViewClient(
        onPageStartedAction = { eventsRelay.accept(EVENT_ID_PAGE_STARTED to it) },
        onPageFinishedAction = { eventsRelay.accept(EVENT_ID_PAGE_FINISHED to it) },
        onReceivedErrorAction = { eventsRelay.accept(EVENT_ID_RECEIVED_ERROR to Unit) },
        onReceivedSslErrorAction = { eventsRelay.accept(EVENT_ID_RECEIVED_SSL_ERROR to Unit) }
    )

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return InstructionControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        with(binding) {
            closeButton.setOnClickListener { eventsRelay.accept(EVENT_ID_CLOSE_CLICKED to Unit) }
            error.setRefreshButtonClickListener { eventsRelay.accept(EVENT_ID_RETRY to Unit) }
            // Back on the error view sends the same id as the close button, so the presenter
            // cannot tell the two apart.
            error.setButtonBackClickListener { eventsRelay.accept(EVENT_ID_CLOSE_CLICKED to Unit) }

            with(content) {
                webViewClient = this@KdPayWebViewController.webViewClient
                webChromeClient = chromeClient

                settings.apply {
                    // JavaScript and DOM storage are on so the loaded page can run scripts and use
                    // web storage. LOAD_DEFAULT uses cached resources only while they have not
                    // expired, and otherwise loads from the network.
                    setJavaScriptEnabled(true)

                    setDomStorageEnabled(true)

                    cacheMode = WebSettings.LOAD_DEFAULT
                }
            }
        }
        super.initializeView(rootView)
    }

    override fun onPageStarted(): Observable<String> = eventsRelay.filterEvents(EVENT_ID_PAGE_STARTED)
    override fun onPageFinished(): Observable<String> = eventsRelay.filterEvents(EVENT_ID_PAGE_FINISHED)
    override fun onReceivedError(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_RECEIVED_ERROR)
    override fun onReceivedSslError(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_RECEIVED_SSL_ERROR)
    /**
     * Retry and close are read with filterDebounced, unlike the web view callbacks above, which
     * use filterEvents.
     */
    override fun onRetry(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_ID_RETRY)
    override fun onCloseClicked(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_ID_CLOSE_CLICKED)
    /**
     * A null URL leaves the current page as it is. Every call with a non-null URL starts a new
     * load.
     */
    override fun renderStartUrl(url: String?) {
        binding.run {
            url?.let { content.loadUrl(it) }
        }
    }

    override fun renderContent(isContent: Boolean) {
        binding.run {
            content.visibility = if (isContent) View.VISIBLE else View.GONE
        }
    }

    /**
     * The message is set even when the error view is hidden. renderErrorView also sets the
     * message, so whichever of the two runs later decides the text shown.
     */
    override fun renderError(isError: Boolean, error: String) {
        binding.run {
            this.error.setMessage(error)
            this.error.visibility = if (isError) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each field is converted with toString before it is passed to the error view.
     */
    override fun renderErrorView(errorItem: KdPayWebViewScreen.ErrorItem) {
        binding.run {
            error.setTitle(errorItem.errorTitle.toString())
            error.setMessage(errorItem.errorDescription.toString())
            error.setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    override fun renderIntent(intent: SingleEvent<KdPayWebViewScreen.SystemIntent?>) {
        // A Phone event opens the dialer with the number prefilled through ACTION_DIAL and does
        // not place a call. An Email event hands its URL to whatever app handles ACTION_VIEW.
        when (val event = intent.getValue()) {
            is KdPayWebViewScreen.SystemIntent.Phone -> startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse(event.url)
                )
            )
            is KdPayWebViewScreen.SystemIntent.Email -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(event.url)
                )
            )
            // An event already consumed by an earlier render carries nothing.
            null -> Unit
        }
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.run {
            loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * The presenter comes from screenScope, whose bindings are supplied by createScopedConfig
     * below.
     */
    override fun createPresenter(): KdPayWebViewPresenter {
        return screenScope.getInstance(KdPayWebViewPresenter::class.java)
    }

    override fun renderViewState(viewState: KdPayWebViewScreen.ViewState) {
        dispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * The only screen binding is a Params instance built from the url of this controller's
     * KdPayWebViewKey. No extra modules are added.
     */
    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override fun screenBindings(): ToothpickModuleBindings {
                return object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        with(module) {
                            KdPayWebViewScreen.Params(url = key<KdPayWebViewKey>().url).also {
                                bind(KdPayWebViewScreen.Params::class.java).toInstance(it)
                            }
                        }
                    }
                }
            }

            override val presenterClass: Class<*>
                get() = KdPayWebViewPresenter::class.java

            override fun screenModules(): List<Module> {
                return emptyList()
            }
        }
    }


    private object IgnoredIntHandler: (Int) -> Unit {
        override fun invoke(progress: Int) {}
    }

    /**
     * The cast holds because createViewBinding always inflates an InstructionControllerBinding. It
     * is only usable once that binding exists.
     */
    private val binding: InstructionControllerBinding get() = viewBinding as InstructionControllerBinding
}
