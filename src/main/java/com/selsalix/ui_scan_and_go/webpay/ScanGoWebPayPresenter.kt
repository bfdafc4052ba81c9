/*
 * Drives a web payment screen by turning view events, view attachment and order-status emissions
 * from productBucketScreenModel into Actions, which ActionsReducer hands back to the process
 * methods here. Each process method returns the next ViewState and an optional command, a function
 * run after the state change that may yield another Action. Page start, page finish, attach and
 * checkStatus all request the order status. The reply comes back through orderStatus as
 * FetchOrderStatus, which then either navigates to a success or error route or sets timerStart
 * while the payment is still pending.
 */
package com.selsalix.ui_scan_and_go.webpay

import com.jakewharton.rxrelay2.PublishRelay
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayScreen.ViewState
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentType
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ScanGoWebPayPresenter @Inject constructor(
    schedulers: AppSchedulers,
    val router: Router<SparRoute, RouteContext>,
    val key: ScanGoWebPayKey,
    val productBucketScreenModel: ProductBucketScreenModel
) : BaseDispatchingMviPresenter<ScanGoWebPayScreen.View, ScanGoWebPayScreen.ViewState, Action>(schedulers),
    ActionReceiver {

    /**
     * The reducer is built with this presenter as its receiver, so it routes each Action type to
     * the matching process method below.
     */
    private val reducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * Emits once per attachView call; createIntents maps each emission to CheckOrderStatus.
     */
    private val attachRelay = PublishRelay.create<Unit>()

    /**
     * Starts with the key's form URL and bucket id. Retry restores this same URL after an error
     * has cleared it.
     */
    override fun createInitialState() = ScanGoWebPayScreen.ViewState(bucketId = key.bucketId, startUrl = key.scanGoWebPayData.formUrl)


    override fun reduceViewState(previousState: ViewState, action: Action): Pair<ViewState, (() -> Action?)?> {
        return reducer.reduce(previousState, action)
    }

    /**
     * Each stream maps either a view event or a model emission to one Action type. The orderStatus
     * stream is the only one that does not come from the view.
     */
    override fun createIntents(): List<Observable<out Action>> {
        return listOf(
            intent { it.onPageStarted }.map(::PageStarted),
            intent { it.onPageFinished }.map(::PageFinished),
            intent { it.onReceivedError }.map { ReceivedError },
            intent { it.onRetry }.map { Retry },
            intent { it.onBackClick() }.map { GoBack },
            intent { it.checkStatus() }.map { CheckOrderStatus },
            productBucketScreenModel.orderStatus.map(::FetchOrderStatus),
            // Re-checks the order status every time a view gets attached
            attachRelay.map { CheckOrderStatus }
        )
    }

    /**
     * Every page start, and every page finish below, also checks the order status, so a finished
     * payment is noticed as soon as the page changes.
     */
    override fun processPageStarted(previousState: ViewState, action: PageStarted): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(isLoading = true) to actionCommand(
            CheckOrderStatus
        )
    }

    override fun processPageFinished(previousState: ViewState, action: PageFinished): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(isLoading = false) to actionCommand(
            CheckOrderStatus
        )
    }

    /**
     * With no bucketId nothing is requested. Otherwise timerStart is cleared and the command calls
     * requestOrderStatus, returning null so no further Action follows. The result arrives later
     * through orderStatus.
     */
    override fun processCheckOrderStatus(previousState: ViewState, action: CheckOrderStatus): Pair<ViewState, (() -> Action?)?> {
        return if (previousState.bucketId == null) {
            previousState to null
        } else {
            previousState.copy(timerStart = false) to {
                productBucketScreenModel.requestOrderStatus(previousState.bucketId)
                null
            }
        }
    }

    /**
     * Only sets timerStart and sends no request. The next CheckOrderStatus clears the flag again.
     */
    override fun processCheckOrderStatusDeferred(
        previousState: ViewState,
        action: CheckOrderStatusDeferred
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(timerStart = true) to null
    }

    override fun processFetchOrderStatus(
        previousState: ViewState,
        action: FetchOrderStatus
    ): Pair<ViewState, (() -> Action?)?> {
        // A loading status leaves the state unchanged. A failed request or an "ERROR" status goes
        // to ErrorPay, with 0L standing in for a missing bucketId. "SUCCESS" goes to SuccessPay.
        // "WAIT" defers the check, and any other or null status is ignored.
        val orderStatus = action.orderStatus
        return when {
            orderStatus.isLoading -> previousState.copy() to null
            orderStatus.isError -> {
                // pushAndRemoveUntil is called while the state is reduced, but the function it
                // returns runs only when the command executes.
                val navigate = router.pushAndRemoveUntil(SparRoute.ErrorPay(previousState.bucketId ?: 0L), null) { false }
                previousState to {
                    navigate()
                    null
                }
            }
            else -> {
                when (orderStatus.content?.status) {
                    "ERROR" -> {
                        val newState = previousState.copy(timerStart = false)
                        val navigate = router.pushAndRemoveUntil(SparRoute.ErrorPay(previousState.bucketId ?: 0L), null) { false }

                        newState to {
                            navigate()
                            null
                        }
                    }
                    "SUCCESS" -> {
                        val newState = previousState.copy(timerStart = false)
                        val navigate = router.pushAndRemoveUntil(SparRoute.SuccessPay, null) { false }

                        newState to {
                            navigate()
                            null
                        }
                    }
                    "WAIT" -> previousState.copy() to actionCommand(CheckOrderStatusDeferred)
                    else -> previousState to null
                }
            }
        }
    }

    override fun processReceivedError(previousState: ViewState, action: ReceivedError): Pair<ViewState, (() -> Action?)?> {
        // Clearing startUrl together with setting isError leaves the screen with no page to load
        // until Retry puts the form URL back.
        return previousState.copy(startUrl = null, isError = true, isLoading = false) to null
    }

    override fun processRetry(previousState: ViewState, action: Retry): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(startUrl = key.scanGoWebPayData.formUrl, isError = false, isLoading = false) to null
    }

    override fun processGoBack(previousState: ViewState, action: GoBack): Pair<ViewState, (() -> Action?)?> {
        // For SBP payments the back action goes to the payment-was route with a true flag; all
        // other payment types go to the need-clone route. Both receive the same 180_000L value and
        // the current bucketId.
        return if (key.scanGoWebPayData.paymentType == PaymentType.SBP) {
            val navigate = router.pushAndRemoveUntil(
                SparRoute.SecondStepProductBucketPaymentWas(
                    180_000L,
                    previousState.bucketId,
                    true
                )
            ) {
                false
            }

            previousState to {
                navigate()
                null
            }
        } else {
            val navigate = router.pushAndRemoveUntil(
                SparRoute.SecondStepProductBucketNeedClone(180_000L, previousState.bucketId)
            ) { false }

            previousState to {
                navigate()
                null
            }
        }
    }

    /**
     * The relay emits after super.attachView. A PublishRelay drops any value sent before it has a
     * subscriber.
     */
    override fun attachView(view: ScanGoWebPayScreen.View) {
        super.attachView(view)

        attachRelay.accept(Unit)
    }
}
