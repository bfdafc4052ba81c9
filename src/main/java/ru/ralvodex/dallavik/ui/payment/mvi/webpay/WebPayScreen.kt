/*
 * Defines the web payment screen's contract: the state that drives rendering, the page event
 * streams the presenter consumes, and one render call for each state field.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface WebPayScreen {

  data class ViewState(
    val startUrl: String? = null,
    val isError: Boolean = false,
    val isLoading: Boolean = false
  )

  interface View : MviView<ViewState> {
    val onPageStarted: Observable<String>
    val onPageFinished: Observable<String>
    val onReceivedError: Observable<Unit>
    val onRetry: Observable<Unit>
  }

  interface Renderer {
    fun renderError(isError: Boolean)
    fun renderStartUrl(startUrl: String?)
    fun isLoading(isLoading: Boolean)
  }
}
