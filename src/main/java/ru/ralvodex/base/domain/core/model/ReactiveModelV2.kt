/*
 * Turns wishes into state: each accepted wish is mapped to an action, the actor turns the action
 * and current state into effects, and the reducer folds each effect into the state held in a
 * behavior relay. Actions run one at a time in arrival order, and dispose stops all processing.
 */
package ru.ralvodex.base.domain.core.model

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.checkMainThread
import timber.log.Timber

/**
 * "Actor-Reducer" model - model which get [Wish] object, transforms into [Action] object and
 * gets [Effect] objects stream, each Effect triggers "Reduce" function which reduces [State]
 * from [Effect] and previous [State].
 *
 */
open class ReactiveModelV2<Wish : Any, Action : Any, Effect, State : Any>(
    schedulers: AppSchedulers,
    initialState: State,
    private val wishToAction: (Wish) -> Action,
    actor: (State, Action) -> Observable<out Effect>,
    reducer: (state: State, effect: Effect) -> State
) : Disposable, Consumer<Wish> {
    private val stateRelay: BehaviorRelay<State> = BehaviorRelay.createDefault(initialState)
    private val actionRelay: PublishRelay<Action> = PublishRelay.create<Action>()

    private val disposables = CompositeDisposable()

    /**
     * Replays the latest state to each new subscriber while at least one stays subscribed.
     */
    private val stateStream: Observable<State> = stateRelay.replay(1).refCount()

    init {
        checkMainThread()
        disposables += actionRelay
            .concatMap { action ->
                actor(stateValue, action).map { effect ->
                    val newState = reducer(stateValue, effect)
                    // Publishing the state before emitting it means the next effect's reducer and
                    // stateValue readers already see it.
                    stateRelay.accept(newState)
                    newState
                }.doOnError { error -> Timber.e(error) }
                    .onErrorResumeNext(Observable.empty<State>())
            }
            .doOnError { error -> Timber.e(error) }
            .distinctUntilChanged()
            .observeOn(schedulers.ui)
            .subscribe()
    }

    override fun accept(wish: Wish) {
        checkMainThread()
        Timber.d("scheduled action ${wish.javaClass.simpleName}")
        actionRelay.accept(wishToAction(wish))
    }

    override fun dispose() {
        disposables.dispose()
    }

    fun getState(): Observable<State> = stateStream

    val stateValue: State
        get() = stateRelay.value!!

    override fun isDisposed(): Boolean = disposables.isDisposed
}
