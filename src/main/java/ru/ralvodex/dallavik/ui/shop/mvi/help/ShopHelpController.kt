/*
 * Shows a help page in a WebView, passes its page, error and retry signals to a presenter, and
 * draws the presenter's state back onto the views. WebView client callbacks and the retry button
 * push (id, payload) pairs into eventsRelay, and the View observables split that stream by id.
 * renderViewState hands the new and previous state to the dispatcher, which targets this
 * controller's Renderer methods. Listeners and clients are attached in initializeView, once the
 * binding exists.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import ru.ralvodex.dallavik.ui.core.web.AndroidWebViewClient
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerShopHelpBinding

// Event ids passed through the events relay
private const val EVENT_PAGE_STARTED = 1
/**
 * Ids must stay distinct, because filterEvents selects by id and a shared id would merge two
 * streams.
 */
private const val EVENT_PAGE_FINISHED = 2
private const val EVENT_RECEIVED_ERROR = 3
private const val EVENT_RECEIVED_SSL_ERROR = 4
private const val EVENT_RETRY = 5

internal class ShopHelpController : ScopedMviController<ShopHelpScreen.State, ShopHelpScreen.View, ShopHelpPresenter>(),
  ShopHelpScreen.View, ShopHelpScreen.Renderer {

  private val dispatcher = StateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * Progress goes straight to the load indicator and does not pass through presenter state.
   */
  private val chromeClient = AndroidWebChromeClient { progress ->
    binding.controllerShopHelpLoad.progress = progress
  }
  /**
   * Each callback tags its payload with an event id so that one relay carries every WebView
   * signal, and the error callbacks carry Unit.
   */
  private val webViewClient = AndroidWebViewClient(
    { eventsRelay.accept(EVENT_PAGE_STARTED to it) },
    { eventsRelay.accept(EVENT_PAGE_FINISHED to it) },
    { eventsRelay.accept(EVENT_RECEIVED_ERROR to Unit) },
    { eventsRelay.accept(EVENT_RECEIVED_SSL_ERROR to Unit) },
    { eventsRelay.accept(EVENT_PAGE_STARTED to it.toString()) },
    true
  )

  override val onPageStarted: Observable<String> = eventsRelay.filterEvents(EVENT_PAGE_STARTED)
  override val onPageFinished: Observable<String> = eventsRelay.filterEvents(EVENT_PAGE_FINISHED)
  override val onReceivedError: Observable<Unit> = eventsRelay.filterEvents(EVENT_RECEIVED_ERROR)
  override val onReceivedSslError: Observable<Unit> = eventsRelay.filterEvents(EVENT_RECEIVED_SSL_ERROR)
  /**
   * Only retry goes through filterDebounced; the page and error events use filterEvents.
   */
  override val onRetry: Observable<Unit> = eventsRelay.filterDebounced(EVENT_RETRY)

  /**
   * The cast fails if createViewBinding returns any other binding type.
   */
  val binding get() = viewBinding as ControllerShopHelpBinding

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = ShopHelpPresenter::class.java
  }

  override fun createPresenter(): ShopHelpPresenter {
    return screenScope.getInstance(ShopHelpPresenter::class.java)
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return ControllerShopHelpBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    binding.controllerShopHelpToolbar.setNavigationOnClickListener {
      // activity!! throws if the controller is detached when the toolbar is tapped.
      activity!!.onBackPressed()
    }
    binding.controllerShopHelpError.button.setOnClickListener {
      eventsRelay.accept(EVENT_RETRY to Unit)
    }
    binding.controllerShopHelpWebview.run {
      webViewClient = this@ShopHelpController.webViewClient
      webChromeClient = chromeClient

      // JavaScript and DOM storage are switched on for the page's scripts, and LOAD_DEFAULT uses
      // the cache under normal HTTP rules.
      settings.run {
        javaScriptEnabled = true
        cacheMode = WebSettings.LOAD_DEFAULT
        domStorageEnabled = true
      }
    }
  }

  override fun renderViewState(viewState: ShopHelpScreen.State) {
    // The previous state is passed as well, so the dispatcher can compare the two.
    dispatcher.dispatch(viewState, previousViewState)
  }

  override fun onDestroyView(view: View) {
    // Stops any page load still in progress before the base class tears the view down.
    binding.controllerShopHelpWebview.stopLoading()
    super.onDestroyView(view)
  }

  override fun isLoading(isLoading: Boolean) {
    binding.controllerShopHelpLoad.isVisible = isLoading
  }

  override fun renderContent(isContent: Boolean) {
    binding.controllerShopHelpWebview.isVisible = isContent
  }

  override fun renderError(isError: Boolean, error: String) {
    binding.controllerShopHelpError.run {
      textView.text = error
      isVisible = isError
    }
  }

  override fun renderStartUrl(url: String?) {
    binding.controllerShopHelpWebview.run {
      when {
        // mailto: and tel: are handed to other apps rather than loaded, and ACTION_DIAL only fills
        // in the number without calling. A null or blank url such as "  " clears history instead.
        // In the else branch url is smart-cast to non-null.
        url?.startsWith("mailto:") == true -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        url?.startsWith("tel:") == true -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
        url.isNullOrBlank() -> clearHistory()
        else -> loadUrl(url)
      }
    }
  }

  override fun handleBack(): Boolean {
    // Back first steps through the WebView's history, and only when none is left does
    // super.handleBack decide.
    val isHandled = if (binding.controllerShopHelpWebview.canGoBack()) {
      binding.controllerShopHelpWebview.goBack()
      true
    } else false

    if (!isHandled) return super.handleBack()

    return true
  }
}
