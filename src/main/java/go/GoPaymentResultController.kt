/*
 * Shows a result screen with an icon chosen by result type and optional title, total, operation
 * and description texts, plus up to two buttons. The screen scope gets a Params instance built
 * from the GoPaymentResultKey, and the presenter is taken from that scope. User input goes the
 * other way: clicks and back presses put numbered events on eventsRelay, and the presenter
 * subscribes to them through the on*Clicked observables. Each new view state goes to
 * ViewStateDiffDispatcher together with the previous one, and the render* methods below update the
 * matching views.
 */
package go

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.payment.mvi.R
import ru.ralvodex.dallavik.ui.payment.mvi.databinding.ControllerPaymentResultBinding
import ru.ralvodex.dallavik.ui.routing.SparRoute
import toothpick.config.Module

// Event ids on the events relay: 1 - close/back, 2 - first button, 3 - second button
class GoPaymentResultController
  : ScopedMviController<GoPaymentResultScreen.ViewState, GoPaymentResultScreen.View, GoPaymentResultPresenter>(),
    GoPaymentResultScreen.View,
    GoPaymentResultScreen.Renderer {

  // The presenter class is resolved from the screen scope, and Params is bound as a ready instance
  // copied field by field from the key.
  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = GoPaymentResultPresenter::class.java
    override fun screenBindings(): ToothpickModuleBindings {
      val key = key<GoPaymentResultKey>()
      return object : ToothpickModuleBindings {
        override fun bindInto(module: Module) {
          module.bind(GoPaymentResultScreen.Params::class.java)
              .toInstance(
                  GoPaymentResultScreen.Params(
                      resultType = key.resultType,
                      total = key.total,
                      type = key.type,
                      message = key.message
                  )
              )
        }
      }
    }
  }

  // Taken from screenScope rather than constructed here, so its dependencies, such as the Params
  // bound above, come from that scope.
  override fun createPresenter(): GoPaymentResultPresenter =
      screenScope.getInstance(GoPaymentResultPresenter::class.java)

  // Passing false keeps the inflated root detached from container; the binding is returned
  // instead.
  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
      ControllerPaymentResultBinding.inflate(inflater, container, false)

  private val viewStateDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  // The cast holds because createViewBinding always inflates ControllerPaymentResultBinding.
  private val binding get() = viewBinding as ControllerPaymentResultBinding

  override fun initializeView(rootView: View) {
    // The close button and the back press both send id 1, so the presenter sees them as one stream
    // through onCloseClicked.
    binding.controllerPaymentSuccessClose.setOnClickListener { eventsRelay.accept(1 to Unit) }
  }

  override fun onCloseClicked(): Observable<Unit> = eventsRelay.filterEvents(1)

  override fun onFirstButtonClicked(): Observable<Unit> = eventsRelay.filterEvents(2)

  override fun onSecondButtonClicked(): Observable<Unit> = eventsRelay.filterEvents(3)

  // Always returns true, which consumes the back press. The actual closing is left to whatever
  // handles event 1.
  override fun handleBack(): Boolean {
    eventsRelay.accept(1 to Unit)
    return true
  }

  override fun renderDescription(description: String?) {
    // Visibility follows isNotNull on description, and the text is assigned in either case.
    binding.controllerPaymentSuccessMessage.isVisible = description.isNotNull()
    binding.controllerPaymentSuccessMessage.text = description
  }

  override fun renderFirstButtonTitle(firstButtonTitle: String) {
    binding.controllerPaymentSuccessNextBtn.text = firstButtonTitle
    // The listener is set again on each render, but setOnClickListener replaces the old one, so
    // repeated renders never stack click handlers.
    binding.controllerPaymentSuccessNextBtn.setOnClickListener { eventsRelay.accept(2 to Unit) }
  }

  override fun renderOperation(operation: String?) {
    binding.controllerPaymentSuccessStatus.text = operation
    binding.controllerPaymentSuccessStatus.isVisible = operation.isNotNull()
  }

  override fun renderSecondButtonTitle(secondButtonTitle: String?) {
    when (secondButtonTitle) {
      // On null only visibility changes: the text and any listener from an earlier render stay on
      // the hidden button.
      null -> binding.controllerPaymentStatusBack.isVisible = false
      else -> {
        binding.controllerPaymentStatusBack.text = secondButtonTitle
        binding.controllerPaymentStatusBack.isVisible = true
        binding.controllerPaymentStatusBack.setOnClickListener { eventsRelay.accept(3 to Unit) }
      }
    }
  }

  override fun renderTitle(title: String?) {
    binding.controllerPaymentSuccessTitle.text = title
    binding.controllerPaymentSuccessTitle.isVisible = title.isNotNull()
  }

  override fun renderTotal(total: String?) {
    // The total arrives already formatted as a string, and the view is hidden when isNotNull
    // fails.
    binding.controllerPaymentResultTotalPrice.text = total
    binding.controllerPaymentResultTotalPrice.isVisible = total.isNotNull()
  }

  override fun renderType(type: SparRoute.GoPaymentResult.ResultType) {
    // This when is used as an expression without else, so a new ResultType value will not compile
    // until it has an icon here.
    val resId = when (type) {
      SparRoute.GoPaymentResult.ResultType.Success -> R.drawable.ic_payment_result_success
      SparRoute.GoPaymentResult.ResultType.Error -> R.drawable.ic_payment_result_error
      SparRoute.GoPaymentResult.ResultType.SbpInfo -> R.drawable.ic_payment_status_info
    }
    binding.controllerPaymentResultImg.setImageResource(resId)
  }

  override fun renderViewState(viewState: GoPaymentResultScreen.ViewState) {
    // The previous state is passed along so the dispatcher can compare it with the new one when
    // deciding what to render.
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }
}
