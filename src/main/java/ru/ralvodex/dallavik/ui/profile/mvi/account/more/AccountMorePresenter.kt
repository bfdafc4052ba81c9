/*
 * Presenter with no behaviour. It starts from the stub ViewState and subscribes to no intents. Any
 * action is reduced to the unchanged previous state with no follow-up action, so the state never
 * changes.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreScreen.View
import ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreScreen.ViewState

class AccountMorePresenter @Inject constructor(appSchedulers: AppSchedulers)
    : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(appSchedulers) {

    override fun createInitialState(): ViewState = ViewState()
    override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to null
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf()
}
