/*
 * Hosts the help screen. It inflates the layout, shows a list whose row clicks become presenter
 * intents, and renders view states by diffing each one against the previous state. Clicks travel
 * from HelpEpoxyController through the shared eventsRelay into the intent streams. Guest mode
 * comes from HelpKey and decides whether the toolbar or a plain title shows and which rows appear.
 * A per-screen Toothpick scope supplies the presenter and bindings built from the key and the
 * attached activity.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.ui.core.phone.AndroidPhoneCallManager
import ru.ralvodex.dallavik.ui.core.phone.PhoneCallManager
import ru.ralvodex.dallavik.ui.help.mvi.databinding.HelpControllerBinding
import timber.log.Timber
import toothpick.config.Module

class HelpController : ScopedMviController<
    HelpScreen.ViewState,
    HelpScreen.View,
    HelpPresenter>(), HelpScreen.View, HelpScreen.Renderer {

  private val binding get() = viewBinding as HelpControllerBinding

  /**
   * target(this) makes this controller receive the render calls for whichever state fields
   * changed.
   */
  private val viewDiffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * Shares the base controller's eventsRelay, so row clicks reach the intent streams below.
   */
  private val epoxyController = HelpEpoxyController(eventsRelay)

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return HelpControllerBinding.inflate(
      inflater,
      container,
      false
    )
  }

  override fun initializeView(rootView: View) {
    binding.helpToolbar.setNavigationOnClickListener {
      router.popController(this)
    }
    binding.helpRecyclerView.setController(epoxyController)
  }

  override fun callIntent(): Observable<Unit> = epoxyController.callIntent()
  override fun showAboutAppIntent(): Observable<Unit> = epoxyController.showAboutAppIntent()
  override fun writeMessageIntent(): Observable<Unit> = epoxyController.writeMessageIntent()

  /**
   * Guest mode hides the toolbar and its back navigation and shows a plain title instead. Outside
   * guest mode it is the reverse.
   */
  override fun renderToolbar(isGuestMode: Boolean) {
    binding.helpToolbar.isVisible = !isGuestMode
    binding.helpTitle.isVisible = isGuestMode
  }

  override fun renderList(isGuestMode: Boolean) {
    val epoxyListState = HelpScreen.EpoxyListState(
      isGuestMode = isGuestMode
    )
    epoxyController.setData(epoxyListState)
  }

  override fun renderViewState(viewState: HelpScreen.ViewState) {
    viewDiffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createPresenter(): HelpPresenter {
    Timber.d(screenScope.toString())
    return screenScope.getInstance(HelpPresenter::class.java)
  }

  override fun createScopedConfig(): ScopedConfig {
    return object : ScopedConfig {
      override val screenScopeName: String = HELP_SCREEN_SCOPE_NAME
      override fun screenModules(): List<Module> = listOf(DomainProfileModule())
      override fun screenBindings(): ToothpickModuleBindings {
        return object : ToothpickModuleBindings {
          override fun bindInto(module: Module) {
            // The cast fails if this controller was opened with a key other than HelpKey.
            val screenKey = key() as HelpKey
            module.bind(HelpScreen.Params::class.java).toInstance(
              HelpScreen.Params(screenKey.isGuestMode)
            )
            // activity!! throws if these bindings are built while the controller is not attached
            // to an activity.
            module.bind(AppReloader::class.java).toInstance(AppReloaderImpl(activity!!))
            module.bind(PhoneCallManager::class.java).toInstance(
              AndroidPhoneCallManager(
                activity!!,
                screenScope.getInstance(ConfigApp::class.java)
              )
            )
          }
        }
      }

      override val presenterClass: Class<HelpPresenter>
        get() = HelpPresenter::class.java
    }
  }

}
