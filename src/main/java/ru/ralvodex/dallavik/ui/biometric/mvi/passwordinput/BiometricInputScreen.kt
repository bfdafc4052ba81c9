/*
 * Defines the contract types for an MVI PIN and biometric input screen. The View exposes every
 * user event as an RxJava Observable and, through MviView, receives ViewState snapshots. Renderer
 * has one method per ViewState field, and each method takes that field's exact type. Params
 * carries a BiometricCase and a parent string for the screen.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.messagestate.MessageState
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

class BiometricInputScreen {
  /**
   * Immutable snapshot of the whole screen. Because it is a data class, new states come from
   * copy() and equality compares every field. Only error and openBiometrySetting have null
   * defaults, so every other field, nullable or not, must be passed when a state is built.
   */
  data class ViewState(
    val inputPasswordCharCount: Int,
    val pin: String,
    val pinError: Oneshot<Unit>?,
    val messageState: MessageState,
    val backspaceState: BackspaceState,
    val startBioAuth: Oneshot<BioAuthSource>,
    val isAllowBiometryDialogVisible: Boolean,
    val isAddBiometryDialogVisible: Boolean,
    val forgotPasswordText: CharSequence?,
    val error: Oneshot<String>? = null,
    val openBiometrySetting: Oneshot<Unit>? = null
  )

  /**
   * Three modes for the backspace key; renderBackspaceState receives exactly one of them.
   */
  enum class BackspaceState {
    Visible,
    Biometry,
    Hidden
  }

  /**
   * There is no render method for pin, so only inputPasswordCharCount reaches a Renderer. Nullable
   * parameters mirror the nullable ViewState fields one for one.
   */
  interface Renderer {
    fun renderInputPasswordCharCount(inputPasswordCharCount: Int)

    fun renderMessage(messageState: MessageState)

    fun renderPinError(pinError: Oneshot<Unit>?)

    fun renderBackspaceState(backspaceState: BackspaceState)

    fun renderStartBioAuth(startBioAuth: Oneshot<BioAuthSource>)

    fun renderAllowBiometryDialog(isAllowBiometryDialogVisible: Boolean)

    fun renderAddBiometryDialog(isAddBiometryDialogVisible: Boolean)

    fun renderForgotPasswordVisible(forgotPasswordText: CharSequence?)

    fun renderError(error: Oneshot<String>?)

    fun renderOpenBiometrySetting(openBiometrySetting: Oneshot<Unit>?)
  }

  /**
   * Streams typed as Unit report only that an event happened. pressNumberIntent emits the pressed
   * Char, and biometricAuth emits a BioAuthHelperResult.
   */
  interface View : MviView<ViewState> {
    fun pressNumberIntent(): Observable<Char>

    fun pressDelIntent(): Observable<Unit>

    fun pressRestorePinButton(): Observable<Unit>

    fun errorMessageClick(): Observable<Unit>

    fun biometricAuth(): Observable<BioAuthHelperResult>

    fun onAddBiometryDialogPositiveButton(): Observable<Unit>
    fun onAddBiometryDialogNegativeButton(): Observable<Unit>
    fun onAddBiometryDialogDismissed(): Observable<Unit>
    fun onReturnFromBiometricEnroll(): Observable<Unit>

    fun onBiometricDialogPositiveButton(): Observable<Unit>
    fun onBiometricDialogNegativeButton(): Observable<Unit>

    fun onRestorePinDialogPositiveButton(): Observable<Unit>
    fun onRestorePinDialogNegativeButton(): Observable<Unit>

    fun onRestorePinDialogNeutralButton(): Observable<Unit>
    fun onRestorePinDialogDismissed(): Observable<Unit>
    fun backPressed(): Observable<Unit>
  }

  /**
   * Construction input for the screen, compared by value because it is a data class.
   */
  data class Params(
    val case: BiometricCase,
    val parent: String
  )
}
