/*
 * Shows a payment page in a WebView and turns WebView callbacks, button taps and a countdown into
 * id-tagged pairs on the shared eventsRelay, which the View streams filter by id for the
 * presenter. Links the WebView should not load itself are opened in an external app through a
 * chooser. Incoming states go to renderViewState, which passes each new and previous state to a
 * dispatcher built around this controller. When the view is destroyed, the page load and the
 * countdown are stopped.
 */
package com.selsalix.ui_scan_and_go.webpay

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebSettings
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ScanGoWebPayControllerBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenModule
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import toothpick.config.Module

/**
 * Each id tags one kind of pair on eventsRelay, and the streams below filter by it. The ids must
 * stay distinct, or one stream would receive another's events.
 */
private const val EVENT_ID_PAGE_STARTED = 1
private const val EVENT_ID_PAGE_FINISHED = 2
private const val EVENT_ID_RECEIVED_ERROR = 3
private const val EVENT_ID_RETRY = 4
private const val EVENT_ID_BACK_CLICK = 5
private const val EVENT_ID_CHECK_STATUS = 6

class ScanGoWebPayController :
    ScopedMviController<ScanGoWebPayScreen.ViewState, ScanGoWebPayScreen.View, ScanGoWebPayPresenter>(),
    ScanGoWebPayScreen.View, ScanGoWebPayScreen.Renderer {

    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
    /**
     * The callbacks only push pairs onto the relay. The page and SSL error callbacks share one id,
     * so both reach the presenter through onReceivedError.
     */
    private val webViewClient = ScanGoWebViewClient(
        onPageStartedAction = { eventsRelay.accept(EVENT_ID_PAGE_STARTED to it) },
        onPageFinishedAction = { eventsRelay.accept(EVENT_ID_PAGE_FINISHED to it) },
        onReceivedErrorAction = { eventsRelay.accept(EVENT_ID_RECEIVED_ERROR to Unit) },
        onReceivedSslErrorAction = { eventsRelay.accept(EVENT_ID_RECEIVED_ERROR to Unit) },
        shouldOverrideCallback = { uri ->
            // Web links stay in the WebView; other links and SBP QR links go to an external app
            if ((URLUtil.isNetworkUrl(uri.toString()) && !uri.toString().startsWith("https://qr.nspk.ru"))) {
                // Returning false lets the WebView load the link itself.
                false
            } else {
                // A chooser is launched only when some activity can view the link. If none can, or
                // launching throws, the same error snackbar is shown.
                if (isAppInstalled(uri.toString())) {
                    val intent = createChooserIntent(uri.toString())
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        showErrorSnackbar(
                            resources!!.getString(R.string.error_url_not_supported)
                        ) { }
                    }
                } else {
                    showErrorSnackbar(
                        resources!!.getString(R.string.error_url_not_supported)
                    ) { }
                }
                // Returning true stops the WebView from loading the link, even when no app opened
                // it.
                true
            }
        }
    )

    override val onPageStarted: Observable<String> = eventsRelay.filterEvents(EVENT_ID_PAGE_STARTED)
    override val onPageFinished: Observable<String> = eventsRelay.filterEvents(EVENT_ID_PAGE_FINISHED)
    override val onReceivedError: Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_RECEIVED_ERROR)
    /**
     * Retry and back go through filterDebounced, while the page and status events use plain
     * filterEvents.
     */
    override val onRetry: Observable<Unit> = eventsRelay.filterDebounced(EVENT_ID_RETRY)

    override fun onBackClick(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_ID_BACK_CLICK)

    /**
     * This emits only when a countdown started by renderTimer(true) finishes.
     */
    override fun checkStatus(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_CHECK_STATUS)

    /**
     * A countdown is started by renderTimer(true) and cancelled by renderTimer with false or null,
     * or in onDestroyView.
     */
    private var timer: CountDownTimer? = null

    /**
     * This casts the binding made by createViewBinding to the concrete layout type.
     */
    private val binding: ScanGoWebPayControllerBinding
        get() = viewBinding as ScanGoWebPayControllerBinding

    override fun renderStartUrl(startUrl: String?) {
        // A null or blank URL leaves the current page untouched.
        if (startUrl.isNullOrBlank()) return
        binding.controllerScanGoWebPayWebView.loadUrl(startUrl)
    }

    override fun renderTimer(timerStart: Boolean?) {
        // With true, a 5000 ms countdown starts and its 1000 ms ticks are ignored, so CHECK_STATUS
        // fires once after 5 s. With false or null, any running countdown is cancelled.
        when (timerStart) {
            true -> {
                timer = object : CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        eventsRelay.accept(EVENT_ID_CHECK_STATUS to Unit)
                    }
                }.start()
            }
            else -> timer?.cancel()
        }
    }

    /**
     * Null yields false. Otherwise the result is true when at least one activity matches the
     * view intent under MATCH_DEFAULT_ONLY.
     */
    private fun isAppInstalled(url: String?): Boolean {
        if (url == null) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val packageManager = activity!!.packageManager
        val list = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return list.isNotEmpty()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initializeView(rootView: View) {
        // JavaScript and DOM storage are enabled, and mixed content is never allowed.
        // LOAD_NO_CACHE makes every load skip the cache.
        with(binding.controllerScanGoWebPayWebView) {
            webViewClient = this@ScanGoWebPayController.webViewClient
            // Page load progress drives the progress bar.
            webChromeClient = AndroidWebChromeClient { progress ->
                binding.controllerScanGoWebPayProgress.progress = progress
            }
            with(settings) {
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                blockNetworkLoads = false
                blockNetworkImage = false
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }

        with(binding.controllerScanGoWebPayError) {
            textView.text =
                resources.getString(R.string.web_pay_error)
            // The retry button only emits RETRY, so the presenter decides what happens next.
            button.setOnClickListener { eventsRelay.accept(EVENT_ID_RETRY to Unit) }
        }

        // Toolbar navigation and handleBack emit the same BACK_CLICK id, so one presenter stream
        // handles both.
        binding.controllerScanGoWebPayToolbar.setNavigationOnClickListener {
            eventsRelay.accept(EVENT_ID_BACK_CLICK to Unit)
        }
    }

    override fun isLoading(isLoading: Boolean) {
        binding.controllerScanGoWebPayProgress.isVisible = isLoading
    }

    override fun onDestroyView(view: View) {
        // The page and the countdown are stopped before the base teardown, so the countdown cannot
        // emit CHECK_STATUS after the view is gone.
        binding.controllerScanGoWebPayWebView.stopLoading()
        timer?.cancel()
        super.onDestroyView(view)
    }

    /**
     * The view intent carries FLAG_ACTIVITY_NEW_TASK, and the chooser uses a title from resources.
     */
    private fun createChooserIntent(url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Intent.createChooser(
            intent, resources!!.getString(R.string.process_order_pay_sbp_chooser)
        )
    }

    /**
     * The error panel and the WebView are exclusive. When isError is true, the panel shows and the
     * WebView is set to GONE.
     */
    override fun renderError(isError: Boolean) {
        binding.controllerScanGoWebPayError.isVisible = isError
        binding.controllerScanGoWebPayWebView.isGone = isError
    }

    /**
     * This suppression covers the unchecked Router cast in createPresenter.
     */
    @Suppress("UNCHECKED_CAST")

    override fun createPresenter(): ScanGoWebPayPresenter = ScanGoWebPayPresenter(
        schedulers = screenScope.getInstance(AppSchedulers::class.java),
        router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
        key = key(),
        productBucketScreenModel = screenScope.getInstance(ProductBucketScreenModel::class.java)
    )

    override fun renderViewState(viewState: ScanGoWebPayScreen.ViewState) {
        // The dispatcher gets both the new state and previousViewState.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return ScanGoWebPayControllerBinding.inflate(inflater, container, false)
    }

    /**
     * The screen scope gets ProductBucketScreenModule installed, and createPresenter reads
     * ProductBucketScreenModel from that scope.
     */
    override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
        override fun screenModules(): List<Module> = listOf(ProductBucketScreenModule())
        override val presenterClass: Class<*> = ScanGoWebPayPresenter::class.java
    }

    /**
     * The back press is always consumed here. Whether the screen is left is up to whoever observes
     * onBackClick.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_ID_BACK_CLICK to Unit)
        return true
    }
}
