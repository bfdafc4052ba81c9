/*
 * Groups the error screen contracts: the View exposes the click streams, the Renderer draws the
 * message, and ViewState holds the nullable message.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error

import io.reactivex.Observable
import kotlin.Unit
import ru.ralvodex.base.ui.mvi.core.MviView

class ErrorScreen {
  interface View : MviView<ViewState> {
    fun onClose(): Observable<Unit>
    fun onRetry(): Observable<Unit>
    fun onWriteUs(): Observable<Unit>
  }

  interface Renderer {
    fun renderMessage(message: String?)
  }

  data class ViewState(val message: String? = null)
}
