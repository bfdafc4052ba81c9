/*
 * Groups this screen's contract: a state that carries no data, a marker Renderer interface, and
 * the view's close stream.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.success

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface ApplyTicketSuccessScreen {
  data class ViewState(
    val stub: Unit = Unit
  )

  interface Renderer

  interface View : MviView<ViewState> {
    fun onClose() : Observable<Unit>
  }
}
