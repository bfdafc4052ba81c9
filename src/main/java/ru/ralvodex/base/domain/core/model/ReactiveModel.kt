/*
 * Serializes requests into state updates: each request scheduled on the main thread becomes a
 * command whose actions are folded into currentState in order. Because concatMap finishes one
 * command before starting the next, reduceState always sees the state left by earlier actions.
 */
package ru.ralvodex.base.domain.core.model

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.checkMainThread
import timber.log.Timber
import java.io.IOException

abstract class ReactiveModel<StateType, RequestType, ActionType>(
    initialState: StateType,
    schedulers: AppSchedulers
) {
    private val requests = PublishSubject.create<RequestType>()
    val stateChanges: Observable<StateType>
    @Volatile
    internal var currentState: StateType = initialState
        private set

    init {
        checkMainThread()
        stateChanges = requests
            .concatMap { request ->
                createCommand(request, currentState).map { action ->
                    currentState = reduceState(currentState, action)
                    currentState
                }
                    .doOnError { Timber.e(it, "request ${(request as Any).javaClass.simpleName} failed") }
                    .onErrorResumeNext(Observable.empty<StateType>())
            }
            .share()

        // This internal subscription keeps the shared stream connected, so requests are processed
        // without outside subscribers.
        stateChanges
            .observeOn(schedulers.ui)
            .subscribe(
                { /* do nothing */ },
                { /* do nothing, disposed from outside */ }
            )
    }

    fun scheduleRequest(request: RequestType) {
        checkMainThread()
        Timber.d("scheduled request ${(request as Any).javaClass.simpleName}")
        requests.onNext(request)
    }

    // must be thread safe, as it got called from random threads
    @Throws(IOException::class)
    abstract fun createCommand(request: RequestType, state: StateType): Observable<ActionType>

    // must be thread safe, as it got called from random threads
    abstract fun reduceState(previousState: StateType, action: ActionType): StateType
}
