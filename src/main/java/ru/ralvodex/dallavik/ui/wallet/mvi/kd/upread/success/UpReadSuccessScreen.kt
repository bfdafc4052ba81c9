/*
 * Defines the success screen's contract: the view emits close events and renders a ViewState that
 * carries only the title, description and button text.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface UpReadSuccessScreen {

  interface View: MviView<ViewState> {
    fun onClose(): Observable<Unit>
  }

  data class ViewState(
    val textsOnScreen: TextOnScreen
  )

  data class TextOnScreen(
    val title: CharSequence,
    val description: CharSequence,
    val button: CharSequence,
  )

  interface Renderer {
    fun renderTextsOnScreen(textsOnScreen: TextOnScreen)
  }
}
