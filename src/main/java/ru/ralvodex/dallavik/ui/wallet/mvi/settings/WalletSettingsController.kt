/*
 * Runs the wallet settings screen in an MVI loop. Toolbar, back, attach, dialog, list-row and
 * activity-result input become integer-coded pairs on eventsRelay, and the presenter subscribes to
 * them through the View methods at the bottom, each filtered by one code. View states come back
 * through renderViewState, which passes the new and previous state to diffDispatcher, built with
 * this controller as its target. The list controller and PIN dialog are created while the view
 * exists and are released in onDestroyView.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.biometric.di.DomainBiometricModule
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.core.items.SettingsButtonModelViewModel_
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.WalletSettingsControllerBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.WalletSettingsEpoxyController
import toothpick.config.Module

class WalletSettingsController : ScopedMviController<WalletSettingsScreen.ViewState, WalletSettingsScreen.View, WalletSettingsPresenter>(),
  WalletSettingsScreen.Renderer,
  WalletSettingsScreen.View {


  /**
   * Supplies the layout, presenter class, scope name and DomainBiometricModule for the screen
   * scope, and createPresenter resolves the presenter from that same scope.
   */
  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val viewLayoutResource: Int = R.layout.wallet_settings_controller
    override val presenterClass: Class<WalletSettingsPresenter> = WalletSettingsPresenter::class.java
    override val screenScopeName: String = "wallet_settings_scope"
    override fun screenModules(): List<Module> = listOf(
      DomainBiometricModule()
    )
  }

  /**
   * Set in initializeView and nulled in onDestroyView, so renderWalletSettingsState silently drops
   * a state that arrives while no view exists.
   */
  var epoxyController: WalletSettingsEpoxyController? = null

  override fun initializeView(rootView: View) {
    // The list controller is given eventsRelay so its rows can push their own events into the same
    // stream the presenter reads.
    val controller = WalletSettingsEpoxyController(eventsRelay)
    binding.walletSettingsList.setController(controller)
    epoxyController = controller

    binding.walletSettingsList.setItemSpacingRes(R.dimen.dp1)

    // The toolbar arrow and handleBack send the same code, so the presenter handles both through
    // onBackPressed alone.
    binding.toolbar.setNavigationOnClickListener { this.eventsRelay.accept(EVENT_BACK_BUTTON to Unit) }
  }

  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_BACK_BUTTON to Unit)
    // Returning true consumes the back press here, so whether the screen closes depends on how the
    // presenter reacts to onBackPressed.
    return true
  }

  override fun onAttach(view: View) {
    // Sent on every attach, including a return from another screen, before super.onAttach runs.
    eventsRelay.accept(EVENT_RETURN_TO_SCREEN to Unit)
    super.onAttach(view)
  }

  override fun createPresenter(): WalletSettingsPresenter {
    return screenScope.getInstance(WalletSettingsPresenter::class.java)
  }

  override fun renderViewState(viewState: WalletSettingsScreen.ViewState) {
    diffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderWalletSettingsState(walletSettingsState: WalletSettingsScreen.WalletSettingsState) {
    epoxyController?.setData(walletSettingsState)
  }

  override fun renderOpenBiometricSettings(openBiometricSettings: Oneshot<Unit>?) {
    // Only a non-null value opens settings; a null Oneshot or a Oneshot whose getValue returns
    // null does nothing.
    if (openBiometricSettings?.getValue() != null) {
      // Fingerprint enrollment screen is available from API 28, older versions open the security settings
      val intent = if (Build.VERSION.SDK_INT >= 28) {
        Intent(Settings.ACTION_FINGERPRINT_ENROLL)
      } else {
        Intent(Settings.ACTION_SECURITY_SETTINGS)
      }
      // The result arrives in onActivityResult under this request code.
      startActivityForResult(intent, OPEN_UNLOCK_BY_BIOMETRY_REQUEST)
    }
  }

  override fun renderErrorView(errorItem: WalletSettingsScreen.ErrorItem) {
    binding.errorView.apply {
      setTitle(errorItem.errorTitle.toString())
      setMessage(errorItem.errorDescription.toString())
      setRefreshButtonText(errorItem.errorButtonText.toString())
    }

  }

  override fun renderToolbar(toolbar: CharSequence) {
    binding.toolbar.title = toolbar
  }

  var pinDialog: SparBottomSheetDialog? = null
  override fun renderPinDialog(pinDialogState: WalletSettingsScreen.PinDialogState) {
    // Every call first dismisses any open dialog and then builds a new one, so repeated visible
    // states recreate the dialog rather than update it.
    pinDialog?.dismiss()
    pinDialog = if (pinDialogState.isVisible) {
      // activity!! and resources!! throw if this runs while the controller is not attached to an
      // activity.
      SparBottomSheetDialog.Builder(activity!!)
        .setTitle(pinDialogState.title)
        .setContent(listOf(
          SettingsButtonModelViewModel_()
            .id("change_pin")
            .iconRes(R.drawable.ic_pin)
            .title(pinDialogState.changePinTitle)
            .clickListener { _ -> this.eventsRelay.accept(EVENT_CHANGE_PIN_CLICKED to Unit) },
          Divider1Model_()
            .id("divider"),
          SettingsButtonModelViewModel_()
            .id("remove_pin")
            .iconRes(R.drawable.ic_remove_pin)
            .title(pinDialogState.remotePinTitle)
            .clickListener { _ -> eventsRelay.accept(EVENT_DISABLE_PIN_CLICKED to Unit) }
        ))
        .setListPadding(0, resources!!.getDimensionPixelSize(R.dimen.dp16), 0, 0)
        .build()
        .apply {
          // The listener is attached before show, so any dismissal of the shown dialog reports
          // EVENT_DIALOG_DISMISSED.
          setOnDismissListener { eventsRelay.accept(EVENT_DIALOG_DISMISSED to Unit) }
          show()
        }
    } else {
      null
    }
  }

  /**
   * The references are dropped so they don't outlive the view; the dialog is dismissed silently
   * here.
   */
  override fun onDestroyView(view: View) {
    epoxyController = null
    pinDialog?.setOnDismissListener(null)
    pinDialog?.dismiss()
    pinDialog = null
    super.onDestroyView(view)
  }

  /**
   * The cast assumes viewBinding is the object returned by createViewBinding below.
   */
  private val binding: WalletSettingsControllerBinding get() = viewBinding as WalletSettingsControllerBinding
  val diffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return WalletSettingsControllerBinding.inflate(inflater, container, false)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Other request codes are ignored, and resultCode and data are not read, so the event fires
    // whether the user enrolled or cancelled.
    if (requestCode == OPEN_UNLOCK_BY_BIOMETRY_REQUEST)
      eventsRelay.accept(EVENT_RETURN_FROM_BIOMETRIC_ENROLL to Unit)
  }

  /**
   * Each stream keeps only pairs carrying its code. onUnlockByBiometry and onWalletTransferPush
   * are typed Boolean, whereas every event sent from this file carries Unit.
   */
  override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BACK_BUTTON)
  override fun onReturnToScreen(): Observable<Unit> = eventsRelay.filterEvents(EVENT_RETURN_TO_SCREEN)
  override fun onChangePin(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CHANGE_PIN_CLICKED)
  override fun onDisablePin(): Observable<Unit> = eventsRelay.filterEvents(EVENT_DISABLE_PIN_CLICKED)
  override fun onCloseWalletClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CLOSE_WALLET_CLICKED)
  override fun onReturnFromBiometricEnroll(): Observable<Unit> = eventsRelay.filterEvents(EVENT_RETURN_FROM_BIOMETRIC_ENROLL)
  override fun onDocumentClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_DOCUMENTS_CLICKED)
  override fun onTermsOfUserClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_TERMS_OF_USE_CLICKED)
  override fun onUnlockByBiometry(): Observable<Boolean> = eventsRelay.filterEvents(EVENT_UNLOCK_BY_BIOMETRY_TOGGLE)
  override fun onWalletTransferPush(): Observable<Boolean> = eventsRelay.filterEvents(EVENT_WALLET_TRANSFER_PUSH_TOGGLE)
  override fun onDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_DIALOG_DISMISSED)
  override fun onPinAction(): Observable<Unit> = eventsRelay.filterEvents(PIN_ACTION_CLICKED)
}

/**
 * Event codes must stay distinct: two events sharing a code would reach both subscribers through
 * filterEvents.
 */
const val EVENT_BACK_BUTTON = 1001

// Request code for the biometric enrollment / security settings screen
private const val OPEN_UNLOCK_BY_BIOMETRY_REQUEST = 1

const val EVENT_DISABLE_PIN_CLICKED = 1002
const val EVENT_CHANGE_PIN_CLICKED = 1003

const val EVENT_UNLOCK_BY_BIOMETRY_TOGGLE = 1004
const val EVENT_WALLET_TRANSFER_PUSH_TOGGLE = 1005
const val EVENT_CLOSE_WALLET_CLICKED = 1008

const val PIN_ACTION_CLICKED = 1010

const val EVENT_RETURN_TO_SCREEN = 1011
const val EVENT_RETURN_FROM_BIOMETRIC_ENROLL = 1012
const val EVENT_TERMS_OF_USE_CLICKED = 1013
const val EVENT_DOCUMENTS_CLICKED = 1014

const val EVENT_DIALOG_DISMISSED = 1016
