/*
 * Defines the contract for a phone-entry screen: View exposes user actions as Observables and is
 * typed by ViewState through MviView, while Renderer splits that state into separate render calls.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView

interface AuthNewFlowScreen {
  interface Renderer {
    fun renderInitialPhone(initialPhone: String)
    /**
     * Must accept null, which is the ViewState default before any send happens.
     */
    fun renderSendState(sendState: LceStateGeneric<Unit, Throwable>?)
    fun renderIsChecked(isChecked: Boolean)
    /**
     * Takes both the checkbox flag and phone validity, so button enablement is worked out from the
     * two together rather than stored in the state.
     */
    fun renderBtnEnabled(isChecked: Boolean, phoneIsValid: Boolean)
    fun renderTextsOnScreen(textsOnScreen: TextsOnScreen)
  }

  interface View : MviView<ViewState> {
    fun onLink(): Observable<String>
    fun onPhoneUpdated(): Observable<String>
    fun onPhoneFinished(): Observable<Boolean>
    fun onCheck(): Observable<Boolean>
    fun onConfirmPhone(): Observable<Unit>
    fun obBackPressed(): Observable<Unit>
  }

  data class TextsOnScreen(
      val title: CharSequence,
      val description: CharSequence,
      val phone: CharSequence,
      val info: CharSequence,
      val button: CharSequence
  )

  /**
   * Only textsOnScreen lacks a default, so a state can be created from the screen texts alone. It
   * starts with isChecked true and an empty, invalid phone.
   */
  data class ViewState(
      val initialPhone: String = "",
      val basePhone: String? = null,
      val loyaltyId: String? = null,
      val userName: String? = null,
      val phone: String = "",
      val phoneIsValid: Boolean = false,
      val sendState: LceStateGeneric<Unit, Throwable>? = null,
      val isChecked: Boolean = true,
      val textsOnScreen: TextsOnScreen
  )

  companion object {
    const val NEW_FLOW_SCOPE_NAME = "new_flow_scope_name"
  }
}
