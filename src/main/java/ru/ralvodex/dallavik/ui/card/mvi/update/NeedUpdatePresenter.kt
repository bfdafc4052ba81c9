/*
 * Presenter for the update screen. It starts from an empty ViewState and registers no intents. It
 * reduces each action through an ActionsReducer whose receiver is this presenter, so actions come
 * back to processGoToNext.
 */
package ru.ralvodex.dallavik.ui.card.mvi.update

import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Pair
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter

class NeedUpdatePresenter @Inject constructor(
    schedulers: AppSchedulers,
) : BaseDispatchingMviPresenter<NeedUpdateScreen.View, NeedUpdateScreen.ViewState, ScreenAction>(
    schedulers,
), ActionReceiver {
    override fun processGoToNext(
        previousState: NeedUpdateScreen.ViewState,
        action: GoToNext
    ): Pair<NeedUpdateScreen.ViewState, (() -> ScreenAction?)?> {
        // Keeps the previous state, and the null means no follow-up action is scheduled.
        return previousState to null
    }

    /**
     * Passing this as the receiver routes GoToNext back to processGoToNext.
     */
    private val reducer =
        ActionsReducer.Builder()
            .receiver(this)
            .build()

    override fun createInitialState(): NeedUpdateScreen.ViewState =
        NeedUpdateScreen.ViewState()

    /**
     * The list is empty, so the view supplies no intents to reduce.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf<Observable<out ScreenAction>>()


    override fun reduceViewState(
        previousState: NeedUpdateScreen.ViewState,
        action: ScreenAction,
    ): Pair<NeedUpdateScreen.ViewState, (() -> ScreenAction?)?> =
        reducer.reduce(previousState, action)
}
