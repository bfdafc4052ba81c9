/*
 * Declares the screen's MVI contract. View exposes checkbox and completion events that the
 * presenter maps into actions. ViewState holds the invitation id, sender, checkbox flag,
 * registration LCE state and all texts. Renderer splits drawing into registration state, main
 * texts and the access-operations dialog.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView

interface SuccessView {

  interface View : MviView<ViewState> {
    val onCheckChange: Observable<Boolean>
    val onComplete: Observable<Unit>
  }

  /**
   * The defaults let the initial state be built from id, sender and texts alone; a null
   * registerState means no registration update has arrived yet.
   */
  data class ViewState(
      val id: String,
      val sender: String,
      val enableChecks: Boolean = false,
      val registerState: LceStateGeneric<Unit, String>? = null,
      val title: CharSequence,
      val description: CharSequence,
      val accessOperations: CharSequence,
      val button: CharSequence,
      val dialogTitle: CharSequence,
      val dialogDescription: CharSequence,
      val dialogButton: CharSequence
  )

  interface Renderer {
    /**
     * Nullable to match ViewState.registerState before the first update.
     */
    fun renderState(registerState: LceStateGeneric<Unit, String>?)
    fun renderSender(
        title: CharSequence,
        description: CharSequence,
        accessOperations: CharSequence,
        button: CharSequence
    )

    fun renderDialog(dialogTitle: CharSequence, dialogDescription: CharSequence, dialogButton: CharSequence)
  }
}
