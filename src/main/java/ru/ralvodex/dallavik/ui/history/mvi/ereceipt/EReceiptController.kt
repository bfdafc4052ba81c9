/*
 * Shows the e-receipt web page in a WebView and connects it to the MVI loop. WebView callbacks and
 * button clicks go into the inherited events relay as pairs of an event id and a payload. The onX
 * methods filter that relay by id, giving the presenter one stream per event. New view states
 * return through renderViewState, where the diff dispatcher gets both the new and the previous
 * state and calls the render methods. The Toothpick scope is filled from EReceiptKey, and the
 * presenter is taken from that scope.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

import android.annotation.SuppressLint
import android.content.Intent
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
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import ru.ralvodex.dallavik.ui.core.web.AndroidWebViewClient
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.EReceiptControllerBinding
import toothpick.config.Module

// Event ids sent through the events relay
private const val EVENT_PAGE_STARTED = 1
private const val EVENT_PAGE_FINISHED = 2
private const val EVENT_RECEIVED_ERROR = 3
private const val EVENT_RECEIVED_SSL_ERROR = 4
private const val EVENT_RETRY = 5
private const val EVENT_CLOSE_CLICKED = 6
private const val EVENT_SHARE_CLICKED = 7
private const val EVENT_SHARE_CLEAR = 8

class EReceiptController :
  ScopedMviController<EReceiptScreen.ViewState, EReceiptScreen.View, EReceiptPresenter>(),
  EReceiptScreen.View,
  EReceiptScreen.Renderer {
  /**
   * Uses this controller as its target, so it calls back into the render methods below.
   */
  private val viewStateDiffDispatcher = ViewStateDiffDispatcher
    .Builder()
    .target(this)
    .build()

  /**
   * Progress updates are ignored; this client exists only to be installed on the WebView.
   */
  private val webChromeClient = AndroidWebChromeClient(onProgressChangedAction = {})

  /**
   * Page start and page finish forward the callback value as the payload, which onPageStarted and
   * onPageFinished expose as a String. Both error callbacks send only Unit, so the presenter
   * learns that an error happened but gets no details.
   */
  private val webViewClient = AndroidWebViewClient(
    onPageStartedAction = { eventsRelay.accept(EVENT_PAGE_STARTED to it) },
    onPageFinishedAction = { eventsRelay.accept(EVENT_PAGE_FINISHED to it) },
    onReceivedErrorAction = { eventsRelay.accept(EVENT_RECEIVED_ERROR to Unit) },
    onReceivedSslErrorAction = { eventsRelay.accept(EVENT_RECEIVED_SSL_ERROR to Unit) }
  )

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
    EReceiptControllerBinding.inflate(inflater, container, false)

  /**
   * Casts the base class's binding, which createViewBinding inflates as an
   * EReceiptControllerBinding.
   */
  private val binding
    get() = viewBinding as EReceiptControllerBinding

  @SuppressLint("SetJavaScriptEnabled")
  override fun initializeView(rootView: View) {
    binding.closeButton.setOnClickListener { eventsRelay.accept(EVENT_CLOSE_CLICKED to Unit) }
    binding.error.setRefreshButtonClickListener { eventsRelay.accept(EVENT_RETRY to Unit) }
    // The error view's back button sends the same event as the close button, so both reach
    // onCloseClicked.
    binding.error.setButtonBackClickListener { eventsRelay.accept(EVENT_CLOSE_CLICKED to Unit) }
    binding.share.setOnClickListener { eventsRelay.accept(EVENT_SHARE_CLICKED to Unit) }
    binding.content.webViewClient = webViewClient
    binding.content.webChromeClient = webChromeClient
    val webSettings = binding.content.settings
    // JavaScript and DOM storage are turned on for the page, which is why the SetJavaScriptEnabled
    // lint warning is suppressed above.
    webSettings.javaScriptEnabled = true
    webSettings.domStorageEnabled = true
    webSettings.cacheMode = WebSettings.LOAD_DEFAULT
  }

  override fun renderContent(isContent: Boolean) {
    binding.content.visibility = if (isContent) View.VISIBLE else View.GONE
  }

  override fun renderError(isError: Boolean, error: String) {
    // The message is set even when the error view is being hidden.
    binding.error.setMessage(error)
    binding.error.visibility = if (isError) View.VISIBLE else View.GONE
  }

  override fun renderErrorView(errorItem: EReceiptScreen.ErrorItem) {
    binding.error.setTitle(errorItem.errorTitle.toString())
    binding.error.setMessage(errorItem.errorDescription.toString())
    binding.error.setRefreshButtonText(errorItem.errorButtonText.toString())
  }

  override fun renderLoading(isLoading: Boolean) {
    binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  override fun renderShareText(shareText: String?) {
    if (shareText != null) {
      val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, shareText)
        type = "text/plain"
      }
      // The resources!! call throws if the controller has no resources at this point.
      val shareIntent = Intent.createChooser(sendIntent, resources!!.getString(R.string.e_receipt_title))
      startActivity(shareIntent)
      // Sends the share-clear event right after the chooser is launched; it reaches the presenter
      // through onShareClear.
      eventsRelay.accept(EVENT_SHARE_CLEAR to Unit)
    }
  }

  override fun renderStartUrl(url: String?) {
    // A null or blank URL clears the WebView's back history instead of loading a page.
    if (url.isNullOrBlank()) {
      binding.content.clearHistory()
    } else {
      binding.content.loadUrl(url)
    }
  }

  override fun renderViewState(viewState: EReceiptScreen.ViewState) {
    // The previous state comes from the base class, and the dispatcher gets both states so it can
    // compare them before rendering.
    val previousState = previousViewState
    viewStateDiffDispatcher.dispatch(viewState, previousState)
  }

  override fun onDestroyView(view: View) {
    // Stops any page load still in progress before the base class tears down the view.
    binding.content.stopLoading()
    super.onDestroyView(view)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override val presenterClass: Class<*> = EReceiptPresenter::class.java
      override fun screenBindings(): ToothpickModuleBindings {
        return object : ToothpickModuleBindings {
          override fun bindInto(module: Module) {
            val key = key<EReceiptKey>()
            // Builds SharedParams from the screen's EReceiptKey and binds that instance into the
            // screen module, so the presenter's scope can inject it.
            module.bind(EReceiptScreen.SharedParams::class.java)
              .toInstance(
                EReceiptScreen.SharedParams(
                  eReceiptUrl = key.eReceiptUrl,
                  fb = key.fd,
                  date = key.date
                )
              )
          }
        }
      }
      override fun screenModules(): List<Module> {
        return emptyList()
      }
    }
  }

  override fun createPresenter(): EReceiptPresenter =
    screenScope.getInstance(EReceiptPresenter::class.java)

  override fun onCloseClicked(): Observable<Unit> {
    // Click streams for close, retry and share use filterDebounced, while the WebView and
    // share-clear streams use filterEvents.
    return eventsRelay.filterDebounced(EVENT_CLOSE_CLICKED)
  }

  override fun onPageFinished(): Observable<String> {
    return eventsRelay.filterEvents(EVENT_PAGE_FINISHED)
  }

  override fun onPageStarted(): Observable<String> {
    return eventsRelay.filterEvents(EVENT_PAGE_STARTED)
  }

  override fun onReceivedError(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_RECEIVED_ERROR)
  }

  override fun onRetry(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_RETRY)
  }

  override fun onShareClear(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_SHARE_CLEAR)
  }

  override fun onShareClicked(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_SHARE_CLICKED)
  }

  override fun onReceivedSslError(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_RECEIVED_SSL_ERROR)
  }
}
