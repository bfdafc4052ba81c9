/*
 * Shows the invite SMS confirmation screen: four code cells, a digit keypad, a loading indicator
 * and error text. Keypad digit and backspace clicks are exposed as intents to the presenter, which
 * is built from screen-scope dependencies and the InviteSmsKey. Each new view state comes back
 * through renderViewState and is passed, with the previous state, to a diff dispatcher that
 * targets this controller. initializeView must run before renderCode or renderRequestState,
 * because both use otpViews, which it fills.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar

import io.reactivex.Observable

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.showThemed
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ControllerInviteSmsBinding
import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsScreen.Renderer
import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsScreen.ViewState
import toothpick.config.Module
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute

class InviteSmsController
  : ScopedMviController<ViewState, InviteSmsScreen.View, InviteSmsPresenter>(), InviteSmsScreen.View, Renderer {

  // Holds the four code cells in display order. renderCode indexes it from 0 to 3, so it must keep
  // exactly four entries.
  lateinit var otpViews: List<TextView>

  // Built once per controller with this controller as its target, and fed each new state together
  // with the previous one.
  private val dispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
    return ControllerInviteSmsBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: android.view.View) {
    binding.controllerInviteSmsToolbar.setNavigationOnClickListener {
      router.popCurrentController()
    }

    otpViews = listOf(
      binding.controllerInviteSmsNumber1,
      binding.controllerInviteSmsNumber2,
      binding.controllerInviteSmsNumber3,
      binding.controllerInviteSmsNumber4
    )
  }

  override fun renderCode(code: String) {
    binding.controllerInviteSmsError.text = null
    // The code is cut to four characters and right-padded with spaces, so every cell is updated.
    // For "27" the cells become 2, 7, empty, empty, with only the first two activated. A literal
    // space in the code also shows as an empty cell.
    code
      .take(4)
      .padEnd(4, ' ')
      .forEachIndexed { index, value ->
        otpViews[index].apply {
          // Re-enables cells that renderRequestState disabled after an error.
          isEnabled = true
          if (value == ' ') {
            text = null
            isActivated = false
          } else {
            text = value.toString()
            isActivated = true
          }
        }
      }
  }

  override fun renderInitial(mode: InviteMode, invitee: String) {
    binding.controllerInviteSmsInvitee.text = invitee
    binding.controllerInviteSmsMessage.text = resources!!.getString(R.string.controller_invite_sms_description, invitee)
  }

  override fun renderRequestState(requestState: LceStateGeneric<Unit, String>?) {
    // A null request state leaves every view untouched.
    requestState ?: return
    // While loading, the spinner shows and the keypad is disabled, so no digits can be entered
    // during a request.
    this@InviteSmsController.binding.controllerInviteSmsLoading.isVisible = requestState.isLoading
    this@InviteSmsController.binding.controllerInviteSmsKeyboard.isEnabled = !requestState.isLoading

    // On error a snackbar shows the message, the cells stay disabled until the next renderCode,
    // and the error text appears below them. Otherwise the error text is cleared to an empty
    // string.
    if (requestState.isError) {
      showErrorSnackbar(
        message = requestState.asError(),
        onDismiss = {}
      )
    }
    otpViews.forEach {
      it.isEnabled = !requestState.isError
    }

    binding.controllerInviteSmsError.text = requestState.error ?: ""
  }

  override fun renderShowSnack(shackResId: Int?, shack: CharSequence?) {
    val rootView = view!!
    // Prefers the text message and falls back to the string resource. It returns without showing
    // anything when both are null. The view must be attached, or the !! throws.
    val message = shack?.toString() ?: resources!!.getString(shackResId ?: return)
    Snackbar
      .make(rootView, message, Snackbar.LENGTH_SHORT)
      .showThemed { }
  }

  // Dependencies are resolved from the screen scope set up in createScopedConfig. params is the
  // key this controller was opened with, and the router is cast unchecked to the app's route
  // types.
  override fun createPresenter(): InviteSmsPresenter = InviteSmsPresenter(
    appSchedulers = screenScope.getInstance(AppSchedulers::class.java),
    resourceReader = screenScope.getInstance(ResourceReader::class.java),
    modelSharedAccount = screenScope.getInstance(ModelSharedAccount::class.java),
    params = key<InviteSmsKey>(),
    router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
    analyticsService = screenScope.getInstance(AnalyticsService::class.java)
  )

  override fun renderViewState(viewState: ViewState) {
    dispatcher.dispatch(viewState, previousViewState)
  }

  // Both intents read the keyboard view, so they need the binding to exist.
  override fun addDigitIntent(): Observable<Char> =
    binding.controllerInviteSmsKeyboard.digitClicks()

  override fun removeDigitIntent(): Observable<Unit> =
    binding.controllerInviteSmsKeyboard.backspaceClicks()

  override fun createScopedConfig() = object : ScopedConfig {
    override val presenterClass: Class<*> = InviteSmsPresenter::class.java
    // The module installed into this screen's scope, from which createPresenter resolves its
    // dependencies.
    override fun screenModules(): List<Module> = listOf(
      DomainSharedAccountModule()
    )
  }

  // Casts the base class's viewBinding to the type inflated in createViewBinding. It is valid only
  // while the view exists.
  private val binding: ControllerInviteSmsBinding get() = viewBinding as ControllerInviteSmsBinding
}
