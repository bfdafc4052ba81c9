/*
 * Holds the weekly catalog's load state and republishes it to subscribers. fetchWeeklyCatalog
 * schedules a request, and createCommand turns it into a repository call. toLceEventObservable
 * wraps each event of that call in a WeeklyCatalogUpdate action. reduceState stores that action's
 * state in State, and catalogStates reads it back out of stateChanges.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.sale.WeeklyCatalog
import ru.ralvodex.dallavik.repository.sale.WeeklyCatalogRepository

class WeeklyCatalogModelImpl @Inject constructor(
        schedulers: AppSchedulers,
        private val weeklyCatalogRepository: WeeklyCatalogRepository
) : ReactiveModel<WeeklyCatalogModelImpl.State, WeeklyCatalogModelImpl.Request, WeeklyCatalogModelImpl.Action>(
        initialState = State(),
        schedulers = schedulers
), WeeklyCatalogModel {

    data class State(val weeklyCatalogState: LceStateGeneric<WeeklyCatalog, Throwable>? = null)

    sealed class Request {
        object FetchWeeklyCatalog : Request()
    }

    sealed class Action {
        data class WeeklyCatalogUpdate(val state: LceStateGeneric<WeeklyCatalog, Throwable>) : Action()
    }

    /**
     * The initial State holds null, so nothing reaches subscribers before the first fetch.
     * distinctUntilChanged drops a state that equals the previous one.
     */
    private val catalogStates = stateChanges
            .filter { it.weeklyCatalogState != null }
            .map { it.weeklyCatalogState!! }
            .distinctUntilChanged()


    /**
     * The current state is ignored, so every fetch calls the repository again.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> = when (request) {
        is Request.FetchWeeklyCatalog -> weeklyCatalogRepository.getWeeklyCatalog().toLceEventObservable { Action.WeeklyCatalogUpdate(it) }
    }

    /**
     * Each update replaces the whole catalog state, so the newest event always wins.
     */
    override fun reduceState(previousState: State, action: Action) = when (action) {
        is Action.WeeklyCatalogUpdate -> previousState.copy(weeklyCatalogState = action.state)
    }

    override fun fetchWeeklyCatalog() {
        scheduleRequest(Request.FetchWeeklyCatalog)
    }

    override fun getWeeklyCatalog(): Observable<LceStateGeneric<WeeklyCatalog, Throwable>> = catalogStates
}
