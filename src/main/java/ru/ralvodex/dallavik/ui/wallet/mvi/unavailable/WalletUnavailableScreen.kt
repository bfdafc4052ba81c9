/*
 * Declares the screen contract: a view that emits close events and a state holding no data.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable

import io.reactivex.Observable

interface WalletUnavailableScreen {

  interface View : ru.ralvodex.base.ui.mvi.core.MviView<ViewState> {
    fun onClose(): Observable<Unit>
  }

  data class ViewState(
    val stub: Unit = Unit
  )

  interface Renderer {

  }
}
