/*
 * Turns the order's payment status stream and three view events into actions, and answers each
 * action with a new ViewState and an optional deferred command. reduceViewState hands every action
 * to ActionsReducer, which was built with this presenter as its receiver. Router calls here return
 * functions, and these run only inside the returned commands. Every command returns null, so no
 * follow-up action is chained. Loading and error results drive the progress flag and a one-shot
 * message, while content results choose the success or SBP error route.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

import io.reactivex.Observable
import java.math.RoundingMode
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatusType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.domain.shop.paymentstatus.PaymentStatusModel
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.payment.mvi.R
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusScreen.View
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute

class SbpPaymentStatusPresenter(
    schedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>,
    private val resourceReader: ResourceReader,
    private val paymentStatusModel: PaymentStatusModel,
    private val orderId: Int
) : BaseDispatchingMviPresenter<View, ViewState, Action>(schedulers), ActionReceiver {
    /**
     * Built with this presenter as its ActionReceiver; reduceViewState is the only caller shown.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * Status results come from the model, not from a view event, so a refresh started by
     * CheckStatus comes back here as a PaymentStatusResult.
     */
    override fun createIntents(): List<Observable<out Action>> = listOf(
        paymentStatusModel
            .orderPayStatus
            .map { PaymentStatusResult(it) },

        intent(View::onBackClicked)
            .map { Back },

        intent(View::onCheckStatusClicked)
            .map { CheckStatus },

        intent(View::onNewsErrorShown)
            .map { NewsErrorShown }
    )

    /**
     * State is left unchanged, and the pop happens only when the returned command is invoked.
     */
    override fun processBack(previousState: ViewState, action: Back): Pair<ViewState, (() -> Action?)?> {
        val popCommand = router.pop()
        return previousState to {
            popCommand()
            null
        }
    }

    /**
     * No state change and no returned action, because the refreshed status arrives later through
     * the orderPayStatus stream.
     */
    override fun processCheckStatus(previousState: ViewState, action: CheckStatus)
        : Pair<ViewState, (() -> Action?)?> {

        return previousState to {
            paymentStatusModel.refreshPaymentStatus(orderId)
            null
        }
    }

    /**
     * Drops the shown message so later states no longer carry it.
     */
    override fun processNewsErrorShown(previousState: ViewState, action: NewsErrorShown)
            : Pair<ViewState, (() -> Action?)?> {

        return previousState.copy(newsError = null) to null
    }

    override fun processPaymentStatusResult(previousState: ViewState, action: PaymentStatusResult)
            : Pair<ViewState, (() -> Action?)?> {

        val paymentStatusAsync: LceStateGeneric<OrderPayStatus, Throwable> = action.state

        // Checked in order: loading, then error, then content; any other state leaves the
        // ViewState as it was.
        return when {
            paymentStatusAsync.isLoading -> {

                previousState.copy(isProgress = true) to null
            }
            paymentStatusAsync.isError -> {

                // Only a missing connection keeps the user on this screen with a retryable
                // message; any other error replaces the screen with the PaymentError route.
                if (paymentStatusAsync.error is NetworkError.ConnectivityError.NoConnection) {
                    val newErrorMessage: String = resourceReader.getString(R.string.no_internet_error)

                    previousState.copy(isProgress = false, newsError = Oneshot(newErrorMessage)) to null
                } else {
                    val paymentErrorCommand = router.pushReplacement(SparRoute.PaymentError(PaymentMethodType.CARD))
                    previousState.copy(isProgress = false) to {
                        paymentErrorCommand()
                        null
                    }
                }
            }
            paymentStatusAsync.isContent -> {

                // Relies on isContent meaning content is non-null; otherwise this throws.
                val status = paymentStatusAsync.content!!

                // HALF_EVEN rounds a tie toward the even digit: 12.345 becomes "12.34" and 12.355
                // becomes "12.36".
                val amountString = status.amount.setScale(2, RoundingMode.HALF_EVEN).toString()

                when (status.type) {

                    OrderPayStatusType.PAID -> {
                        // Pushes orders history and then the success screen, removing routes until
                        // one equals the AuthorizedTabs path. Back from success therefore lands on
                        // history.
                        val successCommand = router.pushListAndRemoveUntil(
                            routes = listOf(
                                SparRoute.ShopOrdersHistory,
                                SparRoute.PaymentSuccess(
                                    total = amountString,
                                    type = PaymentMethodType.SBP
                                )
                            ),
                            predicate = { route -> route == SparRoute.AuthorizedTabs.path }
                        )
                        // isProgress is not reset on this branch, unlike the other outcomes.
                        previousState to {
                            successCommand()
                            null
                        }
                    }
                    // Pending, rejected and unknown statuses are all treated as failure and
                    // replace this screen with SbpError.
                    OrderPayStatusType.IN_PROGRESS,
                    OrderPayStatusType.REJECTED,
                    OrderPayStatusType.UNKNOWN -> {
                        val sbpErrorCommand = router.pushReplacement(SparRoute.SbpError)
                        previousState.copy(isProgress = false) to {
                            sbpErrorCommand()
                            null
                        }
                    }
                }
            }
            else -> {
                previousState to null
            }
        }
    }

    override fun createInitialState() = ViewState()

    override fun reduceViewState(previousState: ViewState, action: Action): Pair<ViewState, (() -> Action?)?> {
        return actionsReducer.reduce(previousState, action)
    }
}
