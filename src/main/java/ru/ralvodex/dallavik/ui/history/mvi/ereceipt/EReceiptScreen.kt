/*
 * Declares the e-receipt screen contract: the SharedParams the screen opens with, the ViewState
 * the presenter reduces, the View event streams it subscribes to, and a Renderer with one method
 * per group of state fields.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface EReceiptScreen {

  /**
   * fb and date are optional; the presenter substitutes empty text when either is null.
   */
  data class SharedParams(
    val eReceiptUrl: String,
    val fb: String?,
    val date: String?
  )

  data class ViewState(
    val url: String?,
    val isError: Boolean,
    val error: String,
    val isLoading: Boolean,
    val isContent: Boolean,
    val shareText: String?,
    val errorItem: ErrorItem
  )

  data class ErrorItem(
    val errorTitle: CharSequence,
    val errorDescription: CharSequence,
    val errorButtonText: CharSequence
  )

  interface View : MviView<ViewState> {
    fun onRetry(): Observable<Unit>

    fun onCloseClicked(): Observable<Unit>

    fun onShareClicked(): Observable<Unit>

    fun onShareClear(): Observable<Unit>

    /**
     * The page start and finish streams carry a String, which the presenter passes into
     * PageStarted and PageFinished.
     */
    fun onPageStarted(): Observable<String>

    fun onPageFinished(): Observable<String>

    fun onReceivedError(): Observable<Unit>

    fun onReceivedSslError(): Observable<Unit>
  }

  interface Renderer {

    fun renderStartUrl(url: String?)

    fun renderError(isError: Boolean, error: String)

    fun renderLoading(isLoading: Boolean)

    fun renderContent(isContent: Boolean)

    fun renderShareText(shareText: String?)

    fun renderErrorView(errorItem: ErrorItem)
  }
}
