/*
 * Applies the reducer to the model's current state and each effect, then pushes the resulting
 * state to stateRelay.
 */
package app.effects

import io.reactivex.functions.Consumer
import ru.ralvodex.base.domain.core.model.ReactiveModelV2

class StateReducerConsumer : Consumer<Any> {
    private val model: ReactiveModelV2
    private val reducer: (Any?, Any) -> Any?

    override fun accept(effect: Any) {
        // Once the model's disposables are disposed, late effects are dropped and the state stays
        // unchanged.
        if (!model.disposables.isDisposed) {
            val current = model.stateValue
            val newState = reducer(current, effect)
            model.stateRelay.accept(newState)
        }
    }

    constructor(model: ReactiveModelV2, reducer: (Any?, Any) -> Any?) {
        this.model = model
        this.reducer = reducer
    }
}
