/*
 * Hosts the add-loyalty-card screen as an MVI view. UI callbacks become keyed events on
 * eventsRelay, and each View method returns the events selected by its key for the presenter to
 * consume. In the other direction, renderViewState passes each new state and the previous one to
 * viewStateDispatcher, which calls the render methods below. The card field uses a 13-digit input
 * mask. The camera permission flow goes from request, to granted or denied, to an optional
 * settings dialog, and every outcome comes back as an event.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.cameraPermissionsSettingsDialog
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.core.utils.runWithPermissions
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.AddLoyaltyCardControllerBinding
import toothpick.config.Module

/**
 * Экран добавления карты лояльности к профилю пользователя.
 */

class AddLoyaltyCardController :
    ScopedMviController<AddLoyaltyCardScreen.ViewState, AddLoyaltyCardScreen.View, AddLoyaltyCardPresenter>(),
    AddLoyaltyCardScreen.Renderer, AddLoyaltyCardScreen.View {

  /**
   * Built with this controller as its target. renderViewState hands it each new state together
   * with previousViewState.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * Created in initializeView and released in onDestroyView. The same instance serves as both text
   * watcher and focus listener.
   */
  private var maskListener: MaskedTextChangedListener? = null
  /**
   * The settings dialog that is currently open, or null. Each of its dismissal callbacks clears
   * it.
   */
  private var permissionDialog: AlertDialog? = null

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return AddLoyaltyCardControllerBinding.inflate(inflater, container, false)
  }

  /**
   * The back event is emitted before delegating, so the presenter sees every back press whatever
   * super returns.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_ON_BACK_PRESSED to Unit)
    return super.handleBack()
  }

  override fun initializeView(rootView: android.view.View) {
    requireBinding().addLoyaltyToolbar.setNavigationOnClickListener {
      eventsRelay.accept(EVENT_ON_BACK_PRESSED to Unit)
    }
    requireBinding().btnLinkAccount.setOnClickListener {
      eventsRelay.accept(EVENT_ADD_LOYALTY_CARD to Unit)
    }
    requireBinding().btnScanBarcode.setOnClickListener {
      eventsRelay.accept(EVENT_SCAN_LOYALTY_CARD to Unit)
    }
    // Each edit emits two events in a fixed order: the fill flag first, then the extracted value.
    val listener = object : MaskedTextChangedListener.ValueListener {
      override fun onTextChanged(
        maskFilled: Boolean,
        extractedValue: String,
        formattedValue: String
      ) {
        eventsRelay.accept(EVENT_CARD_IS_FILL_IN to maskFilled)
        eventsRelay.accept(EVENT_CARD_UPDATED to extractedValue)
      }
    }
    // The mask accepts 13 digits shown in groups, so typing 1234567890123 displays "1234 5678 9012
    // 3". maskFilled becomes true only once all 13 digits are entered. extractedValue holds only
    // the digits, without the spaces.
    maskListener = MaskedTextChangedListener(
        "[0000] [0000] [0000] [0]",
        requireBinding().cardInputEditText,
        listener
    )
    requireBinding().cardInputEditText.addTextChangedListener(maskListener)
    requireBinding().cardInputEditText.onFocusChangeListener = maskListener
  }

  override fun onAttach(view: android.view.View) {
    super.onAttach(view)
    // Runs on every attach, so returning to this screen emits LOYALTY_INIT again.
    eventsRelay.accept(EVENT_LOYALTY_INIT to Unit)
  }

  /**
   * Unhooks the mask listener and dismisses any open dialog before delegating to super, while
   * requireBinding is still used here.
   */
  override fun onDestroyView(view: android.view.View) {
    requireBinding().cardInputEditText.removeTextChangedListener(maskListener)
    requireBinding().cardInputEditText.onFocusChangeListener = null
    maskListener = null
    permissionDialog?.dismiss()
    permissionDialog = null
    super.onDestroyView(view)
  }

  override fun renderCardNumber(cardNumber: String?) {
    // setText passes through the attached mask listener, so rendering a number also emits fill and
    // update events for it.
    requireBinding().cardInputEditText.setText(cardNumber)
  }

  override fun renderButtonState(isButtonEnabled: Boolean) {
    requireBinding().btnLinkAccount.isEnabled = isButtonEnabled
  }

  override fun scanLoyaltyCard(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_SCAN_LOYALTY_CARD)
  }

  override fun renderIsLoading(isLoading: Boolean) {
    requireBinding().btnLinkAccount.showProgress = isLoading
  }

  override fun addLoyaltyCard(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_ADD_LOYALTY_CARD)
  }

  /**
   * Emits on every edit, false as well as true, not only when the card is complete.
   */
  override fun cardFillFinish(): Observable<Boolean> {
    return eventsRelay.filterEvents(EVENT_CARD_IS_FILL_IN)
  }

  override fun cardUpdated(): Observable<String> {
    return eventsRelay.filterEvents(EVENT_CARD_UPDATED)
  }

  override fun loyaltyInit(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_LOYALTY_INIT)
  }

  override fun renderError(error: String?) {
    // The keyboard is hidden even when error is null. Only a non-null message shows a snackbar,
    // and its retry action emits EVENT_ON_ERROR_RETRY.
    activity!!.hideKeyboard()
    error?.let {
        showErrorSnackbar(error) { eventsRelay.accept(EVENT_ON_ERROR_RETRY to Unit) }
    }
  }

  override fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean) {
      // Any open dialog is closed first, so at most one stays open. A false value leaves the field
      // null.
      permissionDialog?.dismiss()
      permissionDialog = when {
        isCameraPermissionSettingsDialogVisible -> {
          // The two button callbacks and the third callback all do the same thing: clear the field
          // and report the dismissal.
          cameraPermissionsSettingsDialog(
            { _, _ ->
              permissionDialog = null
              eventsRelay.accept(EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED to Unit)
            },
            { _, _ ->
              permissionDialog = null
              eventsRelay.accept(EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED to Unit)
            },
            {
              permissionDialog = null
              eventsRelay.accept(EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED to Unit)
            }
          )
        }
        else -> null
      }
  }

  override fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?) {
    // Asks for the camera permission only when the event's value is true. Granted maps to
    // EVENT_CAMERA_PERMISSION_GRANTED, and denied maps to
    // EVENT_CAMERA_PERMISSION_AUTOMATICALLY_DENIED.
    if (isPermissionDialogVisible?.getValue() == true) {
      runWithPermissions(
        arrayOf(Manifest.permission.CAMERA),
        onPermissionGranted = {
          eventsRelay.accept(EVENT_CAMERA_PERMISSION_GRANTED to Unit)
        },
        onPermissionDenied = {
          eventsRelay.accept(EVENT_CAMERA_PERMISSION_AUTOMATICALLY_DENIED to Unit)
        }
      )
    }
  }

  override fun renderViewState(viewState: AddLoyaltyCardScreen.ViewState) {
    val oldViewState = previousViewState
    viewStateDispatcher.dispatch(viewState, oldViewState)
  }

  override fun renderTextOnScreen(textOnScreen: AddLoyaltyCardScreen.TextOnScreen) {
    requireBinding().mtvTitle.setText(textOnScreen.title)
    requireBinding().mtvDescription.setText(textOnScreen.description)
    requireBinding().btnLinkAccount.text = textOnScreen.cardLinkButton
    requireBinding().btnScanBarcode.text = textOnScreen.cardScanButton
    requireBinding().cardInputEditText.hint = textOnScreen.loyaltyCardHint.toString()
  }

  /**
   * Permission results use filterDebounced, while the other streams use filterEvents.
   */
  override fun onCameraPermissionGranted(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_CAMERA_PERMISSION_GRANTED)
  }

  override fun onCameraPermissionDenied(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_CAMERA_PERMISSION_AUTOMATICALLY_DENIED)
  }

  override fun onCameraPermissionDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED)
  }

  override fun onBackPressed(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_ON_BACK_PRESSED)
  }

  override fun createPresenter(): AddLoyaltyCardPresenter {
    return screenScope.getInstance(AddLoyaltyCardPresenter::class.java)
  }

  /**
   * Binds an AddLoyaltyCardScreen.Params into the screen module, copying routedFromProfile from
   * this controller's AddLoyaltyCardKey.
   */
  override fun createScopedConfig(): ScopedConfig {
    return object : ScopedConfig {
      override val presenterClass: Class<*>
        get() = AddLoyaltyCardPresenter::class.java

      override fun screenBindings(): ToothpickModuleBindings {
        return object : ToothpickModuleBindings {
          override fun bindInto(module: Module) {
            val screenKey: AddLoyaltyCardKey = this@AddLoyaltyCardController.key()
            module.bind(AddLoyaltyCardScreen.Params::class.java)
              .toInstance(
                AddLoyaltyCardScreen.Params(
                  routedFromProfile = screenKey.routedFromProfile
                )
              )
          }
        }
      }
    }
  }

  /**
   * Event keys must stay distinct, because each filter selects its events only by key.
   */
  companion object {
    private const val EVENT_CARD_IS_FILL_IN = 1
    private const val EVENT_CARD_UPDATED = 2
    private const val EVENT_ADD_LOYALTY_CARD = 3
    private const val EVENT_ON_ERROR_RETRY = 4
    private const val EVENT_SCAN_LOYALTY_CARD = 5
    private const val EVENT_ON_BACK_PRESSED = 6
    private const val EVENT_LOYALTY_INIT = 7
    private const val EVENT_CAMERA_PERMISSION_GRANTED = 1000
    private const val EVENT_CAMERA_PERMISSION_AUTOMATICALLY_DENIED = 1001
    private const val EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED = 1002
  }

  /**
   * The cast throws if viewBinding is null or of another type. Call this only between
   * createViewBinding and the end of onDestroyView.
   */
  private fun requireBinding(): AddLoyaltyCardControllerBinding =
    viewBinding as AddLoyaltyCardControllerBinding
}
