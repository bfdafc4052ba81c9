/*
 * Android view for the funding success screen. It inflates the layout, turns button clicks and the
 * system back press into numbered events on a shared relay, and exposes those events as
 * observables for the presenter. Each new view state is compared with the previous one and passed
 * to the render methods, which only set texts. The screen scope binds Params built from the
 * instruction URL carried by the screen key, and the presenter is resolved from that scope.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.FundingSuccessScreen.ViewState
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerFundingSuccessBinding
import toothpick.config.Module

// Ids of the view events pushed into the events relay
private const val EVENT_ID_BACK_PRESSED = 1000
private const val EVENT_ID_CONFIRM_BUTTON = 1001
private const val EVENT_ID_INSTRUCTION_BUTTON = 1002

class FundingSuccessController
  : ScopedMviController<FundingSuccessScreen.ViewState, FundingSuccessScreen.View, FundingSuccessPresenter>(),
  FundingSuccessScreen.Renderer,
  FundingSuccessScreen.View {
  val binding: ControllerFundingSuccessBinding
    get() = viewBinding as ControllerFundingSuccessBinding

  // Built with this controller as its target, so the diffs it finds call back into the render
  // methods below.
  private val viewStateDiffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
    ControllerFundingSuccessBinding.inflate(inflater, container, false)

  // The close button and the system back press push the same event id, so both reach the presenter
  // as the same BackPressed action.
  override fun initializeView(rootView: View) = binding.run {
    btnClose.setOnClickListener { eventsRelay.accept(EVENT_ID_BACK_PRESSED to Unit) }
    confirmButton.setOnClickListener { eventsRelay.accept(EVENT_ID_CONFIRM_BUTTON to Unit) }
    bankInstructionButton.setOnClickListener { eventsRelay.accept(EVENT_ID_INSTRUCTION_BUTTON to Unit) }
  }

  override fun renderBankLinkButtonTitle(bankLinkButtonTitle: CharSequence) {
    binding.bankInstructionButton.text = bankLinkButtonTitle
  }

  override fun renderConfirmButtonTitle(confirmButtonTitle: CharSequence) {
    binding.confirmButton.text = confirmButtonTitle
  }

  override fun renderDescription(description: CharSequence) {
    binding.description.text = description
  }

  override fun renderTitle(title: CharSequence) {
    binding.title.text = title
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<FundingSuccessPresenter>
      get() = FundingSuccessPresenter::class.java

    override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
      override fun bindInto(module: Module) {
        // This assumes the controller was opened through FundingSuccessKey; with any other key
        // type this cast throws ClassCastException.
        module.bind(FundingSuccessScreen.Params::class.java)
          .toInstance(FundingSuccessScreen.Params((this@FundingSuccessController.key() as FundingSuccessKey).instructionUrl))
      }
    }
  }

  // Resolved from the screen scope so that the presenter receives the Params bound above.
  override fun createPresenter(): FundingSuccessPresenter =
    screenScope.getInstance(FundingSuccessPresenter::class.java)

  override fun renderViewState(viewState: ViewState) {
    // Compares with previousViewState from the base controller and lets the dispatcher call the
    // matching render methods.
    viewStateDiffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun handleBack(): Boolean {
    // Returning true consumes the back press here, and the presenter's BackPressed handling does
    // the navigation.
    eventsRelay.accept(EVENT_ID_BACK_PRESSED to Unit)
    return true
  }

  // Each of these observables keeps only the relay events that carry one of the ids above.
  override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_BACK_PRESSED)
  override fun onConfirmButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_CONFIRM_BUTTON)
  override fun onInstructionButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_INSTRUCTION_BUTTON)
}
