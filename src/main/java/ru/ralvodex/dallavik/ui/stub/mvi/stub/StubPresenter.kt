/*
 * Presenter that turns deeplink events into stub view state. createIntents maps each emission of
 * the deeplinks model's event stream to a DeeplinkEvent. reduceViewState hands each action to an
 * ActionsReducer built with this presenter as its receiver, and that reducer calls back into
 * processDeeplinkEvent. Only a PendingLink deeplink copies its link into the state; any other kind
 * returns the previous state unchanged. No follow-up action is ever returned, and the initial
 * state starts with a null link.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink

class StubPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val deeplinksModel: DeeplinksModel
) : BaseDispatchingMviPresenter<StubScreen.View, StubScreen.ViewState, ScreenAction>(
    schedulers = appSchedulers
),
    ActionReceiver
{
    private val reducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createInitialState(): StubScreen.ViewState =
        StubScreen.ViewState(null)

    override fun reduceViewState(
        previousState: StubScreen.ViewState,
        action: ScreenAction
    ): Pair<StubScreen.ViewState, (() -> ScreenAction?)?> {
        return reducer.reduce(previousState, action)
    }

    override fun processDeeplinkEvent(
        previousState: StubScreen.ViewState,
        action: DeeplinkEvent
    ): Pair<StubScreen.ViewState, (() -> ScreenAction?)?> =
        if (action.link.deeplink is Deeplink.PendingLink) {
            previousState.copy(link = action.link.link) to null
        } else previousState to null

    override fun createIntents(): List<Observable<out ScreenAction>> =
        listOf(
            deeplinksModel.deeplinkEvent().map { DeeplinkEvent(it) }
        )
}
