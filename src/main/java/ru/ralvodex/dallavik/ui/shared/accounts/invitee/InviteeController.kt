/*
 * Hosts the invitee confirmation screen and acts both as the View that supplies intents and as the
 * Renderer that draws state. It inflates its layout and builds InviteePresenter from objects in
 * the screen scope, which is configured with DomainSharedAccountModule. Submit clicks, debounced
 * and with the soft keyboard hidden, become onNextIntent. Each new ViewState goes with the
 * previous one to a ViewStateDiffDispatcher whose target is this controller.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shared.accounts.invitee.InviteeScreen.ViewState
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ControllerInviteeBinding
import toothpick.config.Module
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute

class InviteeController : ScopedMviController<ViewState, InviteeScreen.View, InviteePresenter>(),
  InviteeScreen.View, InviteeScreen.Renderer {

  private val dispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * The cast relies on viewBinding having been made by createViewBinding below.
   */
  val binding: ControllerInviteeBinding
    get() = viewBinding as ControllerInviteeBinding

  /**
   * Passing false inflates against the container without attaching to it.
   */
  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
    ControllerInviteeBinding.inflate(inflater, container, false)

  /**
   * This is a getter, so every read builds a fresh observable chain from the submit button.
   */
  override val onNextIntent: Observable<Unit>
    get() = binding.controllerInviteeSubmit.viewClicks().debounceEvents()
      .doOnNext {
        // hide the soft keyboard when the invitation is submitted
        val currentActivity = activity ?: return@doOnNext
        val inputMethodManager =
          currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentActivity.window.decorView.windowToken, 0)
      }

  override fun initializeView(rootView: View) {
    binding.controllerInviteeToolbar.setNavigationOnClickListener { router.handleBack() }
  }

  override fun renderData(mode: InviteMode, invitee: String) {
    // Only CARD gets the card header. Any other mode falls back to the phone header.
    val headerTextRes = when (mode) {
      InviteMode.CARD -> R.string.invitee_found_by_card
      else -> R.string.invitee_found_by_phone
    }
    // The !! throws if resources is null at render time.
    binding.controllerInviteeHeader1.text = resources!!.getString(headerTextRes)
    binding.controllerInviteeHeader2.text = invitee
    // Submit is enabled only once the header and invitee are shown.
    binding.controllerInviteeSubmit.isEnabled = true
  }

  override fun renderState(inviteState: LceStateGeneric<InvitationResult, String>?) {
    // A null state draws nothing and leaves progress and earlier output as they were.
    inviteState ?: return
    // The progress indicator follows the loading flag on every non-null state.
    binding.controllerInviteeSubmit.showProgress = inviteState.isLoading
    if (inviteState.isError) {
      // The error snackbar is given an empty callback.
      showErrorSnackbar(inviteState.asError()) {}
    }
  }

  /**
   * This also writes header1, which renderData sets too, so whichever runs last decides its text.
   */
  override fun renderTexts(header: CharSequence, button: CharSequence) {
    binding.controllerInviteeHeader1.text = header
    binding.controllerInviteeSubmit.text = button
  }

  /**
   * Everything but params is looked up in screenScope. params is the InviteeKey from
   * key<InviteeKey>(). The Router cast is unchecked because of generic erasure.
   */
  override fun createPresenter() = InviteePresenter(
    appSchedulers = screenScope.getInstance(AppSchedulers::class.java),
    params = key<InviteeKey>(),
    modelSharedAccount = screenScope.getInstance(ModelSharedAccount::class.java),
    resourceReader = screenScope.getInstance(ResourceReader::class.java),
    dynamicResourceReader = screenScope.getInstance(DynamicResourceReader::class.java),
    router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
    analyticsService = screenScope.getInstance(AnalyticsService::class.java)
  )

  override fun renderViewState(viewState: ViewState) {
    // previousViewState comes from the base class and lets the dispatcher compare the old state
    // with the new one.
    dispatcher.dispatch(viewState, previousViewState)
  }

  /**
   * The modules listed here are added to the screen scope that createPresenter reads from.
   */
  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = InviteePresenter::class.java
    override fun screenModules(): List<Module> = listOf(
      DomainSharedAccountModule()
    )
  }
}
