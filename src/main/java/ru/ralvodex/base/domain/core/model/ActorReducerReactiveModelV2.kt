package ru.ralvodex.base.domain.core.model

import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers

/**
 * "Actor-Reducer" model - model which get [Wish] object and transforms it into [Effect] objects
 * stream, each Effect triggers "Redux" function which reduces [State] from [Effect] and previous
 * [State]
 */
open class ActorReducerReactiveModelV2<Wish : Any, Effect, State : Any>(
    schedulers: AppSchedulers,
    initialState: State,
    actor: (State, Wish) -> Observable<out Effect>,
    reducer: (state: State, effect: Effect) -> State
) : ReactiveModelV2<Wish, Wish, Effect, State>(
    schedulers = schedulers,
    initialState = initialState,
    wishToAction = { wish -> wish },
    actor = actor,
    reducer = reducer
)
