/*
 * Drives the payment error screen. Taps on close and on next both map to the same Close action, so
 * the two buttons behave the same. The reducer sends that action back to processClose here, which
 * keeps the state unchanged and returns a command that pops the current route. The state carries
 * no data, so nothing changes on screen before the pop.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error

import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute

class PaymentErrorPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<
  PaymentErrorScreen.View,
  PaymentErrorScreen.ViewState, Action
  >(schedulers), ActionReceiver {

  // Built with this presenter as its receiver, so every action it reduces ends in one of this
  // class's process methods.
  private val reducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  override fun createInitialState(): PaymentErrorScreen.ViewState =
    PaymentErrorScreen.ViewState()

  override fun createIntents() = listOf(
    intent(PaymentErrorScreen.View::onCloseClicked).map { Close },
    intent(PaymentErrorScreen.View::onNextClicked).map { Close }
  )

  override fun reduceViewState(
    previousState: PaymentErrorScreen.ViewState,
    action: Action
  ): Pair<PaymentErrorScreen.ViewState, (() -> Action?)?> =
    reducer.reduce(previousState, action)

  override fun processClose(
    previousState: PaymentErrorScreen.ViewState,
    action: Close
  ): Pair<PaymentErrorScreen.ViewState, () -> Action?> {
    // The navigation command is obtained now and run when the command executes
    val popCommand = router.pop()
    // The command yields null, so no follow-up action is dispatched after the pop.
    return previousState to {
      popCommand()
      null
    }
  }
}
