/*
 * Presenter for the bad-deeplink screen that acts as its own ActionReceiver: it builds an
 * ActionsReducer pointing at itself and forwards every reduction to it. It declares no intents,
 * and its only handler keeps the state unchanged.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink

import io.reactivex.Observable

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter

class BadDeeplinkPresenter @Inject constructor(
    appSchedulers: AppSchedulers
) : BaseDispatchingMviPresenter<BadDeeplinkScreen.View, BadDeeplinkScreen.State, Action>(
    appSchedulers
), ActionReceiver {

    /**
     * Built during construction with this as the receiver, so build() cannot fail here.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun processNoAction(
        previousState: BadDeeplinkScreen.State,
        action: NoAction
    ): Pair<BadDeeplinkScreen.State, (() -> Action?)?> {
        // Returns the same state and no follow-up action.
        return previousState to null
    }

    override fun createInitialState(): BadDeeplinkScreen.State {
        return BadDeeplinkScreen.State()
    }

    override fun reduceViewState(
        previousState: BadDeeplinkScreen.State,
        action: Action
    ): Pair<BadDeeplinkScreen.State, (() -> Action?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun createIntents(): List<Observable<out Action>> {
        return emptyList()
    }
}
