/*
 * Contract of the SBP error screen: a placeholder state with no data, and a view whose only input
 * is the close stream.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface SbpErrorScreen {
  data class ViewState(val stub: Unit = Unit)

  interface View : MviView<ViewState> {
    val onCloseClicked: Observable<Unit>
  }

  interface Renderer
}
