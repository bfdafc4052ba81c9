/*
 * Presenter of the failed-payment screen. Both the back and the go-to-bucket clicks become a
 * GoToBucket action. The reducer hands that action back to processGoToBucket here, which keeps the
 * state and, as a side effect, pushes the bucket route with the current bucket id.
 */
package com.selsalix.ui_scan_and_go.payment_result.error

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ErrorPayPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>,
    private val key: ErrorPayKey
) : BaseDispatchingMviPresenter<ErrorPayScreen.View, ErrorPayScreen.ViewState, Action>(schedulers),
    ActionReceiver {

    override fun createInitialState(): ErrorPayScreen.ViewState {
        // The bucket id always comes from the screen key, so the initial state's id is non-null.
        return ErrorPayScreen.ViewState(key.bucketId)
    }

    /**
     * Passes this as receiver while the object is still being constructed.
     */
    private val reducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    private val attachRelay = PublishRelay.create<Unit>()

    override fun createIntents(): List<Observable<out Action>> {
        return listOf(
            intent { view -> view.onBackClick() }.map { GoToBucket },
            intent { view -> view.onGoToBucketClick() }.map { GoToBucket }
        )
    }

    override fun processGoToBucket(
        previousState: ErrorPayScreen.ViewState,
        action: GoToBucket
    ): Pair<ErrorPayScreen.ViewState, () -> Action?> {
        // A null bucketId is sent as 0; the push is prepared here but runs only inside the
        // returned lambda.
        val pushCommand = router.push(
            SparRoute.SecondStepProductBucketNeedClone(180000L, previousState.bucketId ?: 0L)
        )
        // The state is returned unchanged, and the lambda yields null, so no follow-up action is
        // produced.
        return Pair(previousState, {
            pushCommand()
            null
        })
    }


    override fun attachView(view: ErrorPayScreen.View) {
        super.attachView(view)
        attachRelay.accept(Unit)
    }

    override fun reduceViewState(
        previousState: ErrorPayScreen.ViewState,
        action: Action
    ): Pair<ErrorPayScreen.ViewState, () -> Action?> {
        return reducer.reduce(previousState, action)
    }
}
