/*
 * Contract for the anniversary purchase screen. The view exposes navigation and detail intents and
 * receives a ViewState that holds one nullable load state whose error type is String.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryListResult
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryPurchase

interface AnniversaryScreen {

  interface View : MviView<ViewState> {
    fun gotoActionIntent(): Observable<Unit>
    fun gotoProfileIntent(): Observable<Unit>
    fun showPurchaseDetailsIntent(): Observable<AnniversaryPurchase>
  }

  interface Renderer {
    fun renderState(lceState: LceStateGeneric<AnniversaryListResult, String>?)
  }

  /**
   * The type allows a null lceState, and the presenter starts it as Loading.
   */
  data class ViewState(val lceState: LceStateGeneric<AnniversaryListResult, String>?)
}
