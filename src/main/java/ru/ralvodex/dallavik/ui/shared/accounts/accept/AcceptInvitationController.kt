/*
 * Shows the screen for accepting a shared-account invitation as an MVI controller. Its presenter
 * is built from dependencies in a screen scope that includes DomainSharedAccountModule, and it
 * receives accept button clicks through onAcceptIntent. Each new view state goes to a dispatcher
 * aimed at this controller. The controller implements the Renderer methods, which write the
 * sender, the texts and the accept progress onto the inflated binding.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.AcceptInvitationControllerBinding
import toothpick.config.Module

class AcceptInvitationController : ScopedMviController<
  AcceptInvitationScreen.ViewState,
  AcceptInvitationScreen.View,
  AcceptInvitationPresenter>(),
  AcceptInvitationScreen.View,
  AcceptInvitationScreen.Renderer {

  /**
   * The dispatcher targets this controller, so the Renderer methods below are what it can call.
   */
  private val dispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  override fun createScopedConfig(): ScopedConfig =
    object : ScopedConfig {
      override val presenterClass: Class<*>
        get() = AcceptInvitationPresenter::class.java

      override fun screenModules(): List<Module> = listOf(DomainSharedAccountModule())
    }

  /**
   * The suppression covers the unchecked cast of the scoped Router to its SparRoute and
   * RouteContext type arguments. key() supplies the AcceptInvitationKey that the presenter reads
   * the id and sender from.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): AcceptInvitationPresenter =
    AcceptInvitationPresenter(
      appSchedulers = screenScope.getInstance(AppSchedulers::class.java),
      key = key(),
      resourceReader = screenScope.getInstance(ResourceReader::class.java),
      dynamicResourceReader = screenScope.getInstance(DynamicResourceReader::class.java),
      model = screenScope.getInstance(ModelSharedAccount::class.java),
      router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>
    )

  override fun renderViewState(viewState: AcceptInvitationScreen.ViewState) {
    // The dispatcher gets both the new state and previousViewState.
    dispatcher.dispatch(viewState, previousViewState)
  }

  /**
   * Each read builds a new stream from the accept button's clicks, passed through debounceEvents.
   * The presenter maps every emission to OnAccept.
   */
  override val onAcceptIntent: Observable<Unit>
    get() = binding.acceptInvitationAccept.viewClicks().debounceEvents()

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
    AcceptInvitationControllerBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: View) {
    with(binding) {
      acceptInvitationToolbar.setNavigationOnClickListener { router.handleBack() }
      // The button starts enabled with no progress, until renderAcceptState reports loading.
      acceptInvitationAccept.isEnabled = true
      acceptInvitationAccept.showProgress = false
    }
  }

  override fun renderAcceptState(acceptState: LceStateGeneric<Unit, String>?) {
    // A null state means no accept attempt has been reported yet, as in the presenter's initial
    // state.
    if (acceptState == null) return
    with(binding) {
      // Progress shows only while loading. On content the presenter navigates away, so nothing
      // else is drawn here.
      acceptInvitationAccept.showProgress = acceptState.isLoading
      when {
        acceptState.isError -> showErrorSnackbar(acceptState.asError()) {}
        else -> Unit
      }
    }
  }

  override fun renderName(name: String, title: CharSequence, description: CharSequence, button: CharSequence) {
    binding.acceptInvitationSender.text = name
    binding.acceptInvitationHeader.text = title
    binding.acceptInvitationTerms.text = description
    binding.acceptInvitationAccept.text = button
  }


  /**
   * The cast holds because createViewBinding inflates AcceptInvitationControllerBinding.
   */
  private val binding
    get() = viewBinding as AcceptInvitationControllerBinding
}
