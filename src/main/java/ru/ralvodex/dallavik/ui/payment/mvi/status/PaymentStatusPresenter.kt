/*
 * Watches one order's payment status and turns each result into navigation. The single intent maps
 * the model's status stream into PaymentStatusResult actions, turning errors into readable
 * messages, and attaches refreshPaymentStatus(orderId) through withBootstrap. The reducer hands
 * those actions back to processPaymentStatusResult. Errors and rejected or unknown payments
 * replace the screen with an error route. In-progress or paid payments push order history plus a
 * success route. The view state is never changed; navigation happens only when the returned
 * deferred action runs.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.status

import ru.ralvodex.base.domain.core.util.mapError
import io.reactivex.Observable
import java.math.RoundingMode
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatusType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.domain.shop.paymentstatus.PaymentStatusModel
import ru.ralvodex.dallavik.ui.routing.SparRoute

class PaymentStatusPresenter(
  schedulers: AppSchedulers,
  val router: Router<SparRoute, RouteContext>,
  val resourceReader: ResourceReader,
  val paymentStatusModel: PaymentStatusModel,
  private val orderId: Int,
  private val isSparOnline: Boolean,
) : BaseDispatchingMviPresenter<PaymentStatusScreen.View, PaymentStatusScreen.ViewState, Action>(schedulers),
  ActionReceiver {

  /**
   * This presenter registers itself as the receiver, so reduceViewState ends up in
   * processPaymentStatusResult.
   */
  private val reducer = ActionsReducer.Builder().receiver(this).build()

  override fun createInitialState(): PaymentStatusScreen.ViewState {
    return PaymentStatusScreen.ViewState()
  }

  override fun createIntents(): List<Observable<out Action>> {
    return listOf(
      paymentStatusModel.orderPayStatus
        .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
        .map { PaymentStatusResult(it) }
        .withBootstrap { paymentStatusModel.refreshPaymentStatus(orderId) }
    )
  }

  override fun processPaymentStatusResult(
    previousState: PaymentStatusScreen.ViewState,
    action: PaymentStatusResult
  ): Pair<PaymentStatusScreen.ViewState, (() -> Action?)?> {
    return when {
      // The error check runs first. Any state that is neither error nor content, such as loading,
      // falls to else and keeps the state with no follow-up action.
      action.state.isError -> {
        // the router builds the navigation command now, the returned action runs it
        val command = router.pushReplacement(
          SparRoute.PaymentError(PaymentMethodType.CARD)
        )
        previousState to {
          command()
          null
        }
      }
      action.state.isContent -> {
        // The amount is rounded to two places with banker's rounding, so 12.345 becomes "12.34"
        // and 1.5 becomes "1.50".
        val amount = action.state.content!!.amount.setScale(2, RoundingMode.HALF_EVEN).toString()
        when (action.state.content!!.type) {
          OrderPayStatusType.IN_PROGRESS,
          OrderPayStatusType.PAID -> {
            // Routes are removed from the stack until one whose path equals AuthorizedTabs, and
            // then the two routes are pushed on top.
            val command = router.pushListAndRemoveUntil(
              if (isSparOnline) {
                listOf(SparRoute.ShopOrdersHistory, SparRoute.PaymentSuccess(amount, PaymentMethodType.CARD))
              } else {
                listOf(SparRoute.GoShopOrdersHistory(), SparRoute.GoPaymentResult(SparRoute.GoPaymentResult.ResultType.Success, amount, PaymentMethodType.CARD))
              },
              { it == SparRoute.AuthorizedTabs.path }
            )
            previousState to {
              command()
              null
            }
          }
          OrderPayStatusType.REJECTED,
          OrderPayStatusType.UNKNOWN -> {
            val command = router.pushReplacement(
              if (isSparOnline) {
                SparRoute.PaymentError(PaymentMethodType.CARD)
              } else {
                // The Go error result carries no amount, so null is passed.
                SparRoute.GoPaymentResult(SparRoute.GoPaymentResult.ResultType.Error, null, PaymentMethodType.CARD)
              }
            )
            previousState to {
              command()
              null
            }
          }
        }
      }
      else -> previousState to null
    }
  }

  override fun reduceViewState(
    previousState: PaymentStatusScreen.ViewState,
    action: Action
  ): Pair<PaymentStatusScreen.ViewState, (() -> Action?)?> {
    // Delegates to the reducer, which calls back into this presenter by action type.
    return reducer.reduce(previousState, action)
  }
}
