/*
 * Contract of the payment error screen: a placeholder state with no data, and a view exposing
 * close and next tap streams.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface PaymentErrorScreen {
  data class ViewState(val stub: Unit = Unit)

  interface View : MviView<ViewState> {
    val onCloseClicked: Observable<Unit>
    val onNextClicked: Observable<Unit>
  }

  interface Renderer
}
