/*
 * Android view for the SBP error screen. It binds the close button, the OK button and the back
 * press to one event with id 1. It exposes that event, passed through filterDebounced, as
 * onCloseClicked for the presenter. The presenter is taken from the screen scope, which this
 * controller sets up with the payment status module. Rendering hands the new and previous states
 * to a diff dispatcher.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error

import android.view.View
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.shop.paymentstatus.di.PaymentStatusModule
import ru.ralvodex.dallavik.ui.payment.mvi.R
import ru.ralvodex.dallavik.ui.payment.mvi.databinding.ControllerSbpErrorBinding
import toothpick.config.Module

class SbpErrorController : ScopedMviController<
  SbpErrorScreen.ViewState,
  SbpErrorScreen.View,
  SbpErrorPresenter>(),
  SbpErrorScreen.View, SbpErrorScreen.Renderer {
  private var binding: ControllerSbpErrorBinding? = null

  private val diffDispatcher: ViewStateDiffDispatcher =
    ViewStateDiffDispatcher.Builder().target(this).build()

  // Close events are sent to the events relay with id 1
  override val onCloseClicked: Observable<Unit> =
    eventsRelay.filterDebounced(1)

  override fun initializeView(rootView: View) {
    binding = ControllerSbpErrorBinding.bind(rootView).apply {
      closeBtn.setOnClickListener {
        // Both buttons send the same id, so either tap produces a Close action.
        eventsRelay.accept(1 to Unit)
      }
      okBtn.setOnClickListener {
        eventsRelay.accept(1 to Unit)
      }
    }
  }

  override fun onDestroyView(view: View) {
    // Dropping the binding keeps the controller from holding the destroyed view; it is cleared
    // before the superclass runs its teardown.
    binding = null
    super.onDestroyView(view)
  }

  override fun createPresenter(): SbpErrorPresenter {
    return screenScope.getInstance(SbpErrorPresenter::class.java)
  }

  override fun renderViewState(viewState: SbpErrorScreen.ViewState) {
    val prevState = previousViewState
    diffDispatcher.dispatch(viewState, prevState)
  }

  override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
    override val presenterClass: Class<*> = SbpErrorPresenter::class.java
    override val viewLayoutResource: Int = R.layout.controller_sbp_error
    override fun screenModules(): List<Module> = listOf(
      PaymentStatusModule()
    )
  }

  /**
   * Returning true consumes the back press. It sends the same close event instead, so the
   * presenter performs the pop through its usual path.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(1 to Unit)
    return true
  }
}
