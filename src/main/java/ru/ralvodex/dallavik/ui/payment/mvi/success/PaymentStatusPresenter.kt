/*
 * Presenter for the payment success screen. It turns close and next clicks from the view into
 * GoToNext and hands each action to an ActionsReducer. That reducer calls back into this
 * presenter. The presenter answers GoToNext by keeping the state unchanged and popping the current
 * route.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.success

import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute

class PaymentStatusPresenter(
    schedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<PaymentSuccessScreen.View, PaymentSuccessScreen.ViewState, Action>(schedulers),
    ActionReceiver {
    override fun createInitialState(): PaymentSuccessScreen.ViewState = PaymentSuccessScreen.ViewState()

    /**
     * Passes this presenter as the receiver, so each reduce call comes back to processGoToNext.
     */
    private val reducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Both click streams map to the same GoToNext, so close and next behave identically.
     */
    override fun createIntents(): List<Observable<out Action>> = listOf(
        intent(PaymentSuccessScreen.View::onCloseClicked).map { GoToNext },
        intent(PaymentSuccessScreen.View::onNextClicked).map { GoToNext }
    )

    override fun reduceViewState(
        previousState: PaymentSuccessScreen.ViewState,
        action: Action
    ): Pair<PaymentSuccessScreen.ViewState, (() -> Action?)?> = reducer.reduce(previousState, action)

    override fun processGoToNext(
        previousState: PaymentSuccessScreen.ViewState,
        action: GoToNext
    ): Pair<PaymentSuccessScreen.ViewState, () -> Action?> {
        // The pop command is created now and run when the returned command is invoked
        val popCommand = router.pop()
        // The state goes back unchanged. The lambda runs the pop command and then yields null, so
        // no follow-up action is produced.
        return previousState to {
            popCommand()
            null
        }
    }
}
