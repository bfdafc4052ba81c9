/*
 * Declares the pager screen's MVI contract: a view that exposes back presses, an empty placeholder
 * state, and the scope name.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface CardDetailsPagerScreen {

  interface Renderer

  interface View: MviView<ViewState> {
    fun onBackPressed(): Observable<Unit>
  }

  data class ViewState(
    val stub: Unit = Unit
  )

  companion object {
    const val SCOPE = "CARD_DETAILS_SCOPE"
  }
}
