/*
 * Shows a web page in a WebView and turns WebView callbacks and button clicks into event streams
 * that the presenter subscribes to. Every event is pushed into eventsRelay as a pair of an integer
 * id and a payload, and each on... method filters that relay by id to give the presenter a typed
 * Observable. New view states come back through renderViewState, which hands them to
 * diffDispatcher; diffDispatcher targets this controller as its Renderer. The start url travels
 * from RaltalixKey into the screen scope as Params. Links reported by the WebView client open in a
 * Custom Tab, and afterwards a clear event goes back to the presenter.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.browser.customtabs.CustomTabsIntent
import androidx.viewbinding.ViewBinding

import io.reactivex.Observable

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.card.mvi.databinding.RaltalixControllerBinding
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import ru.ralvodex.dallavik.ui.core.web.AndroidWebViewClient

import timber.log.Timber

import toothpick.config.Module

// Event ids routed through eventsRelay
private const val ON_PAGE_STARTED = 1
private const val ON_PAGE_FINISHED = 2
private const val RECEIVED_ERROR = 3
private const val RECEIVED_SSL_ERROR = 4
private const val RETRY_CLICKED = 5
private const val CLOSE_CLICKED = 6
private const val URI_RECEIVED = 7
/**
 * URI_CLEAR is sent by renderUri itself, not by the WebView, once a uri has been handled.
 */
private const val URI_CLEAR = 8

class RaltalixController :
  ScopedMviController<RaltalixScreen.ViewState, RaltalixScreen.View, RaltalixPresenter>(),
  RaltalixScreen.View,
  RaltalixScreen.Renderer {

  /**
   * Built in initializeView and set to null in onDestroyView, so while no view exists renderUri
   * opens nothing.
   */
  private var customTabsIntent: CustomTabsIntent? = null

  private val diffDispatcher =
    ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  private val webChromeClient = AndroidWebChromeClient { }
  /**
   * This client is a field and outlives each view; initializeView attaches it to every new
   * WebView, and each of its callbacks only pushes an id and payload pair into eventsRelay.
   */
  private val webViewClient = AndroidWebViewClient(
    { url -> eventsRelay.accept(ON_PAGE_STARTED to url) },
    { url -> eventsRelay.accept(ON_PAGE_FINISHED to url) },
    { eventsRelay.accept(RECEIVED_ERROR to Unit) },
    { eventsRelay.accept(RECEIVED_SSL_ERROR to Unit) },
    { uri -> eventsRelay.accept(URI_RECEIVED to uri) },
    true
  )

  override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
    override fun screenModules(): List<Module> = emptyList()
    override val presenterClass: Class<*>
      get() = RaltalixPresenter::class.java
    override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
      override fun bindInto(module: Module) {
        // The url comes from the key this controller was created for, so the presenter receives it
        // as injected Params and not from the controller.
        val params = RaltalixScreen.Params((key<RaltalixKey>()).url)
        module.bind(RaltalixScreen.Params::class.java).toInstance(params)
      }
    }
  }

  /**
   * Resolved from screenScope, which holds the Params bound by screenBindings.
   */
  override fun createPresenter(): RaltalixPresenter = screenScope.getInstance(RaltalixPresenter::class.java)

  override fun renderViewState(viewState: RaltalixScreen.ViewState) {
    // Passes both the new state and the previously rendered one.
    diffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
    RaltalixControllerBinding.inflate(inflater, container, false)

  override fun onDestroyView(view: View) {
    binding.content.apply {
      stopLoading()
      clearHistory()
    }
    customTabsIntent = null
    super.onDestroyView(view)
  }

  override fun initializeView(rootView: View) {
    // The toolbar buttons and the error view's buttons send the same CLOSE_CLICKED and
    // RETRY_CLICKED ids, so the presenter sees one close stream and one retry stream whichever
    // button was tapped.
    binding.closeButton.setOnClickListener { eventsRelay.accept(CLOSE_CLICKED to Unit) }
    binding.buttonRefresh.setOnClickListener { eventsRelay.accept(RETRY_CLICKED to Unit) }
    binding.error.setRefreshButtonClickListener { eventsRelay.accept(RETRY_CLICKED to Unit) }
    binding.error.setButtonBackClickListener { eventsRelay.accept(CLOSE_CLICKED to Unit) }

    with(binding.content) {
      // The this@RaltalixController qualifier is needed because inside with(binding.content) the
      // bare names would refer to the WebView's own properties.
      webViewClient = this@RaltalixController.webViewClient
      webChromeClient = this@RaltalixController.webChromeClient
      with(settings) {
        @SuppressLint("SetJavaScriptEnabled")
        javaScriptEnabled = true
        domStorageEnabled = true
        cacheMode = WebSettings.LOAD_DEFAULT
      }
    }

    val builder = CustomTabsIntent.Builder()
    customTabsIntent = builder.build()
  }

  override fun renderStartUrl(url: String?) {
    // A null url loads nothing and leaves the WebView's current page in place.
    url?.let { binding.content.loadUrl(it) }
  }

  override fun renderContent(isContent: Boolean) {
    binding.content.visibility = if (isContent) VISIBLE else GONE
  }

  override fun renderError(isError: Boolean, error: String) {
    // The message is set even when isError is false and the view is hidden.
    binding.error.setMessage(error)
    binding.error.visibility = if (isError) VISIBLE else GONE
  }

  override fun renderErrorView(errorItem: RaltalixScreen.ErrorItem) {
    binding.error.setTitle(errorItem.errorTitle.toString())
    binding.error.setMessage(errorItem.errorDescription.toString())
    binding.error.setRefreshButtonText(errorItem.errorButtonText.toString())
  }

  override fun renderLoading(isLoading: Boolean) {
    binding.loadingIndicator.run { visibility = if (isLoading) VISIBLE else GONE }
  }

  /**
   * For a non-null uri it tries a Custom Tab and logs any exception, including the one activity!!
   * throws when no activity is attached. It then sends URI_CLEAR in every case, even when
   * customTabsIntent is null and nothing opened.
   */
  override fun renderUri(uri: Uri?) {
    if (uri != null) {
      try {
        customTabsIntent?.launchUrl(activity!!, uri)
      } catch (e: Exception) {
        Timber.e(e)
      }
      eventsRelay.accept(URI_CLEAR to Unit)
    }
  }

  /**
   * Close, retry and uri events use filterDebounced; page and error events use filterEvents.
   */
  override fun onCloseClicked(): Observable<Unit> =
    eventsRelay
      .filterDebounced(CLOSE_CLICKED)

  override fun onReceivedError(): Observable<Unit> =
    eventsRelay
      .filterEvents(RECEIVED_ERROR)

  override fun onReceivedSslError(): Observable<Unit> =
    eventsRelay
      .filterEvents(RECEIVED_SSL_ERROR)

  override fun onPageStarted(): Observable<String> =
    eventsRelay
      .filterEvents(ON_PAGE_STARTED)

  override fun onPageFinished(): Observable<String> =
    eventsRelay
      .filterEvents(ON_PAGE_FINISHED)

  override fun onRetry(): Observable<Unit> =
    eventsRelay
      .filterDebounced(RETRY_CLICKED)

  /**
   * Emits the uri pushed under URI_RECEIVED by the WebView client's callback, not by a click
   * listener in this controller.
   */
  override fun onNewsClicked(): Observable<Uri> =
    eventsRelay
      .filterDebounced(URI_RECEIVED)

  override fun onUriClear(): Observable<Unit> =
    eventsRelay
      .filterEvents(URI_CLEAR)

  /**
   * The cast holds because createViewBinding only ever inflates RaltalixControllerBinding.
   */
  private val binding: RaltalixControllerBinding
    get() = viewBinding as RaltalixControllerBinding
}
