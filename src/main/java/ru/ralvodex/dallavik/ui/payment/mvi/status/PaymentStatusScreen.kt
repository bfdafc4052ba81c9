/*
 * Declares the screen's view contract and a view state holding only Unit, so it carries no data.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.status

import ru.ralvodex.base.ui.mvi.core.MviView

interface PaymentStatusScreen {

  interface View : MviView<ViewState>

  data class ViewState(
    val stub: Unit = Unit
  )

  interface Renderer
}
