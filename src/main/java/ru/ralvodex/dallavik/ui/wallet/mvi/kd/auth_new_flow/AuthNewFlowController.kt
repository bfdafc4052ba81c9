/*
 * Hosts the phone-entry screen of the auth new flow. Widget events are pushed into eventsRelay as
 * key-value pairs, and the View methods expose them as Observables filtered by key to
 * AuthNewFlowPresenter, which is taken from the screen scope. Each new ViewState goes to
 * ViewStateDiffDispatcher, together with the previous state, with this controller as its target.
 * The masked phone listener is attached in initializeView and detached in onDestroyView.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.jakewharton.rxbinding2.widget.checkedChanges
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.utils.addLinkSupport
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerKdpayAuthNewFlowBinding
import toothpick.config.Module

class AuthNewFlowController :
    ScopedMviController<AuthNewFlowScreen.ViewState, AuthNewFlowScreen.View, AuthNewFlowPresenter>(),
    AuthNewFlowScreen.View,
    AuthNewFlowScreen.Renderer {

  private val binding: ControllerKdpayAuthNewFlowBinding
    get() = viewBinding as ControllerKdpayAuthNewFlowBinding

  /*
    View binding
   */

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return ControllerKdpayAuthNewFlowBinding.inflate(inflater, container, false)
  }

  /**
   * Back events come from both handleBack and the on-screen back button, so subscribers get one
   * stream for either source.
   */
  override fun obBackPressed(): Observable<Unit> {
    return eventsRelay.filterEvents(BACK_PRESSED)
  }

  /**
   * The event is emitted first. The base class then still does its own back handling and supplies
   * the return value, so emitting the event does not consume back by itself.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(BACK_PRESSED to Unit)
    return super.handleBack()
  }

  private var phoneMaskListener: MaskedTextChangedListener? = null

  override fun initializeView(rootView: View) {
    phoneMaskListener = MaskedTextChangedListener(
        "{+998} ([00]) [000]-[00]-[00]",
        binding.edtPhone,
        object : MaskedTextChangedListener.ValueListener {
          override fun onTextChanged(
              maskFilled: Boolean,
              extractedValue: String,
              formattedValue: String
          ) {
            // On every change the fill flag is emitted before the text. The text is formattedValue
            // with the mask characters, not extractedValue.
            eventsRelay.accept(PHONE_MASK_FILLED to maskFilled)
            eventsRelay.accept(PHONE_UPDATE to formattedValue)
          }
        })

    binding.btnConfirm.setOnClickListener { eventsRelay.accept(CONFIRM_CLICK to Unit) }
    binding.edtPhone.addTextChangedListener(phoneMaskListener)
    binding.edtPhone.onFocusChangeListener = phoneMaskListener
    binding.edtPhone.hint = phoneMaskListener?.placeholder()
    binding.btnBack.setOnClickListener { eventsRelay.accept(BACK_PRESSED to Unit) }
    binding.tvAgreement.movementMethod = LinkMovementMethod()
  }

  /**
   * Unhooks the listener from the phone field and drops the reference before the base teardown, so
   * the listener does not outlive this view.
   */
  override fun onDestroyView(view: View) {
    binding.edtPhone.removeTextChangedListener(phoneMaskListener)
    binding.edtPhone.onFocusChangeListener = null
    phoneMaskListener = null
    super.onDestroyView(view)
  }

  override fun onPhoneUpdated(): Observable<String> {
    return eventsRelay.filterEvents(PHONE_UPDATE)
  }

  override fun onPhoneFinished(): Observable<Boolean> {
    return eventsRelay.filterEvents(PHONE_MASK_FILLED)
  }

  /**
   * Confirm taps and checkbox changes go through debounceEvents, and link taps go through
   * filterDebounced. Phone text and mask events pass undebounced.
   */
  override fun onConfirmPhone(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(CONFIRM_CLICK).debounceEvents()
  }

  override fun onCheck(): Observable<Boolean> {
    // RxBinding's checkedChanges emits the current checked value on subscribe, then each later
    // change, including changes made by renderIsChecked.
    return binding.chkAccept.checkedChanges().debounceEvents()
  }

  override fun onLink(): Observable<String> {
    return eventsRelay.filterDebounced(INFO_LINK_CLICK)
  }

  override fun createPresenter(): AuthNewFlowPresenter {
    return screenScope.getInstance(AuthNewFlowPresenter::class.java)
  }

  override fun renderSendState(sendState: LceStateGeneric<Unit, Throwable>?) {
    // A null sendState gives no progress and no snackbar. An error without a message falls back to
    // kd_auth_unknown_error, and resources!! throws if resources are unavailable.
    binding.btnConfirm.showProgress = sendState?.isLoading ?: false
    if (sendState?.isError == true) {
      showErrorSnackbar(sendState.error?.message ?: resources!!.getString(R.string.kd_auth_unknown_error))
    }
  }

  override fun renderBtnEnabled(isChecked: Boolean, phoneIsValid: Boolean) {
    // Example: checked with an invalid phone gives false; the button is enabled only when both
    // flags are true.
    binding.btnConfirm.isEnabled = phoneIsValid && isChecked
  }

  override fun renderIsChecked(isChecked: Boolean) {
    // Setting the checkbox makes the stream behind onCheck emit again whenever the value actually
    // changes.
    binding.chkAccept.isChecked = isChecked
  }

  override fun renderViewState(viewState: AuthNewFlowScreen.ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderTextsOnScreen(textsOnScreen: AuthNewFlowScreen.TextsOnScreen) {
    with(binding) {
      title.setText(textsOnScreen.title)
      description.setText(textsOnScreen.description)
      phone.setText(textsOnScreen.phone)
      btnConfirm.text = textsOnScreen.button
      // Taps on agreement links push INFO_LINK_CLICK with the callback's value. activity!! throws
      // if no activity is attached.
      tvAgreement.text = textsOnScreen.info.addLinkSupport(activity!!.toColor(R.color.textColorPrimary)) {
        eventsRelay.accept(INFO_LINK_CLICK to it)
      }
    }
  }

  override fun renderInitialPhone(initialPhone: String) {
    // setText passes through the mask listener, so the initial phone also emits PHONE_MASK_FILLED
    // and PHONE_UPDATE.
    binding.edtPhone.setText(initialPhone)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override val presenterClass: Class<*> = AuthNewFlowPresenter::class.java
      override val screenScopeName: String = SCREEN_SCOPE_NAME
      // The "interceptor" wallet models come from the card's scope above (the flow is opened
      // under card_scope): CardPresenter must see this flow's confirmation to open the account.
      override fun screenModules(): List<Module> = emptyList()
    }
  }

  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  companion object {
    private const val SCREEN_SCOPE_NAME = "new_flow_scope_name"

    // These are keys into eventsRelay. Each stream filters by a single key, so the values must
    // stay distinct or events would reach the wrong stream.
    private const val BACK_PRESSED = 6
    private const val CONFIRM_CLICK = 5
    private const val PHONE_UPDATE = 4
    private const val PHONE_MASK_FILLED = 3
    private const val INFO_LINK_CLICK = 1
  }
}
