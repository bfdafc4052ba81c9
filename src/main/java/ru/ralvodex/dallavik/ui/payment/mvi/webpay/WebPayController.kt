/*
 * Hosts the web payment page in a WebView and serves as the MVI view. WebView and retry-button
 * callbacks push (id, value) pairs into eventsRelay, and the four view streams are filtered out of
 * it by id for the presenter. Each new view state goes to a diff dispatcher targeted at this
 * controller. As Renderer, the controller toggles the progress, error and WebView visibility and
 * loads the start URL.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import io.reactivex.Observable

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import ru.ralvodex.dallavik.ui.core.web.AndroidWebViewClient
import ru.ralvodex.dallavik.ui.payment.mvi.R
import ru.ralvodex.dallavik.ui.payment.mvi.databinding.ControllerWebPayBinding

import toothpick.Toothpick

// Ids tagging the values pushed into the events relay
private const val EVENT_PAGE_STARTED = 1
private const val EVENT_PAGE_FINISHED = 2
private const val EVENT_RECEIVED_ERROR = 3
private const val EVENT_RETRY = 4

internal class WebPayController : BaseMviController<WebPayScreen.ViewState, WebPayScreen.View, WebPayPresenter>(), WebPayScreen.View, WebPayScreen.Renderer {

  private val dispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * Callbacks map to tags in order: the first two forward the URL, and the last two both send
   * EVENT_RECEIVED_ERROR, so either error lands on onReceivedError.
   */
  private val webViewClient = AndroidWebViewClient(
    { url ->
      eventsRelay.accept(EVENT_PAGE_STARTED to url)
    },
    { url ->
      eventsRelay.accept(EVENT_PAGE_FINISHED to url)
    },
    {
      eventsRelay.accept(EVENT_RECEIVED_ERROR to Unit)
    },
    {
      eventsRelay.accept(EVENT_RECEIVED_ERROR to Unit)
    }
  )

  /**
   * Each stream keeps only pairs with its own tag, so EVENT_PAGE_STARTED to url reaches
   * onPageStarted alone.
   */
  override val onPageStarted: Observable<String> = eventsRelay.filterEvents(EVENT_PAGE_STARTED)
  override val onPageFinished: Observable<String> = eventsRelay.filterEvents(EVENT_PAGE_FINISHED)
  override val onReceivedError: Observable<Unit> = eventsRelay.filterEvents(EVENT_RECEIVED_ERROR)
  override val onRetry: Observable<Unit> = eventsRelay.filterDebounced(EVENT_RETRY)

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return ControllerWebPayBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    binding.controllerWebPayWebView.apply {
      // Qualified so that the controller's client is used; a plain webViewClient here would refer
      // to the WebView's own property.
      webViewClient = this@WebPayController.webViewClient
      webChromeClient = AndroidWebChromeClient { progress ->
        binding.controllerWebPayProgress.setProgress(progress)
      }

      settings.apply {
        loadWithOverviewMode = true
        useWideViewPort = true
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        loadsImagesAutomatically = true
        blockNetworkLoads = false
        blockNetworkImage = false
        domStorageEnabled = true
        // Mixed content is never allowed, and LOAD_NO_CACHE makes loads skip the cache.
        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        cacheMode = WebSettings.LOAD_NO_CACHE
      }
    }
    binding.controllerWebPayError.apply {
      textView.text = resources.getString(R.string.web_pay_error)
      button.setOnClickListener {
        // Feeds onRetry through the same relay as the WebView events.
        eventsRelay.accept(EVENT_RETRY to Unit)
      }
    }
    binding.controllerWebPayToolbar.setNavigationOnClickListener {
      router.popCurrentController()
    }
  }

  override fun onDestroyView(view: View) {
    // Halts any in-flight load before the base class tears the view down.
    binding.controllerWebPayWebView.stopLoading()
    super.onDestroyView(view)
  }

  override fun createPresenter(): WebPayPresenter {
    val scope = Toothpick.openScope(parentScopeName())
    val key = key<WebPayKey>()
    // Router is fetched from the scope and cast unchecked to its routed types; the payment data
    // and flag come from the WebPayKey screen key.
    return WebPayPresenter(
      scope.getInstance(AppSchedulers::class.java),
      scope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
      key.webPayData,
      key.isSparOnline
    )
  }

  override fun renderViewState(viewState: WebPayScreen.ViewState) {
    // Passes the previous state too, so the dispatcher can compare the two states.
    dispatcher.dispatch(viewState, previousViewState)
  }

  override fun isLoading(isLoading: Boolean) {
    binding.controllerWebPayProgress.isVisible = isLoading
  }

  override fun renderError(isError: Boolean) {
    binding.controllerWebPayError.isVisible = isError
    // The error panel and the WebView always have opposite visibility.
    binding.controllerWebPayWebView.isVisible = !isError
  }

  override fun renderStartUrl(startUrl: String?) {
    // Null, empty and whitespace-only URLs such as "  " load nothing; any other value calls
    // loadUrl each time.
    if (startUrl != null && !startUrl.isBlank()) {
      binding.controllerWebPayWebView.loadUrl(startUrl)
    }
  }

  /**
   * The cast holds only while viewBinding is the ControllerWebPayBinding inflated above.
   */
  private val binding get() = viewBinding as ControllerWebPayBinding
}
