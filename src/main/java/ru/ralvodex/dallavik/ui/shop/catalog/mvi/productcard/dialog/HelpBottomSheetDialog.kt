/*
 * Shows a bottom sheet that cannot be dragged and that holds either a web page or an error view,
 * chosen by setState. The constructor sizes both views from the given sheet height, wires the
 * WebView clients and pins the sheet at its peek height. Page start, finish and error events from
 * the WebView go to whatever WebClientListener was passed to setWebClientListener; events that
 * arrive before that are dropped. The error view's button reports the WebView's current URL, and
 * back presses step through the WebView history before the dialog closes.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.dialog

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import ru.ralvodex.dallavik.ui.core.web.AndroidWebViewClient
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewBottomSheetHelpBinding

class HelpBottomSheetDialog(context: Context, bottomSheetHeight: Int) : BottomSheetDialog(context) {

    companion object {
        private const val DEFAULT_STATE = BottomSheetBehavior.STATE_COLLAPSED
    }

    interface WebClientListener {
        fun onPageStarted(url: String)
        fun onPageFinished(url: String)
        fun onReceivedError()
        fun onReceivedSslError()
    }

    sealed class HelpState {
        data class Payload(val url: String) : HelpState()
        data class Error(val message: String) : HelpState()
    }

    /**
     * Null until setWebClientListener is called; every forwarding lambda uses a safe call, so it
     * reads the current value at the moment the event fires.
     */
    private var webClientListener: WebClientListener? = null

    val binding = ViewBottomSheetHelpBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // The error view takes the whole sheet height, while the web view gets the sheet height
        // minus the dp36 dimension: a 900 px sheet with that dimension at 108 px leaves 792 px.
        binding.productCardHelpErrorView.layoutParams.height = bottomSheetHeight
        binding.productCardHelpWebView.run {
            layoutParams.height = bottomSheetHeight -
                context.resources.getDimension(R.dimen.dp36).toInt()
            webViewClient = AndroidWebViewClient(
                onPageStartedAction = { url -> webClientListener?.onPageStarted(url) },
                onPageFinishedAction = { url -> webClientListener?.onPageFinished(url) },
                onReceivedErrorAction = { webClientListener?.onReceivedError() },
                onReceivedSslErrorAction = { webClientListener?.onReceivedSslError() }
            )
            webChromeClient = AndroidWebChromeClient({ progress ->
                binding.productCardHelpProgress.run {
                    // Progress from 0 to 99 shows the bar; 100, reported when loading completes,
                    // hides it.
                    isVisible = progress in 0..99
                    setProgress(progress)
                }
            })
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }
        }

        behavior.apply {
            // Peek height equals the sheet height, so the collapsed state that the drag callback
            // keeps restoring shows the full content.
            this.peekHeight = bottomSheetHeight
            // The sheet cannot be dragged: any drag returns it to the collapsed state.
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            this@apply.state = DEFAULT_STATE
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
            )
        }
    }

    override fun onBackPressed() {
        binding.run {
            // Back first walks the WebView history; only when there is no earlier page does the
            // dialog handle the press and close.
            if (productCardHelpWebView.canGoBack()) {
                productCardHelpWebView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    fun setErrorButtonClickListener(onError: (String) -> Unit) {
        binding.productCardHelpErrorView.button.setOnClickListener {
            // Passes the URL the WebView currently shows, or an empty string when it has none yet.
            onError.invoke(binding.productCardHelpWebView.url.orEmpty())
        }
    }

    fun setState(state: HelpState) {
        // Error hides the web view and the text view and shows the message; Payload reverses that
        // and calls loadUrl, so every Payload state starts a new load, even for the same URL.
        when (state) {
            is HelpState.Error -> {
                val message = state.message
                binding.run {
                    productCardHelpErrorView.isVisible = true
                    productCardHelpWebView.isVisible = false
                    productCardHelpTextView.isVisible = false
                    productCardHelpErrorView.textView.text = message
                }
            }
            is HelpState.Payload -> {
                val url = state.url
                binding.run {
                    productCardHelpErrorView.isVisible = false
                    productCardHelpWebView.isVisible = true
                    productCardHelpTextView.isVisible = true
                    productCardHelpWebView.loadUrl(url)
                }
            }
        }
    }

    fun setWebClientListener(listener: WebClientListener) {
        webClientListener = listener
    }
}
