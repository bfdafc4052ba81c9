/*
 * Adapts two operations to one RxJava Function, chosen by the constructor used: kind 0 passes the
 * model's state and the input to an action and reduces each emitted effect into the model via
 * StateReducerConsumer; kind 1 confirms a wallet code with the input, subscribed on the io
 * scheduler.
 */
package app.effects

import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.core.model.ReactiveModelV2
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl

// kind 0 runs the actor and reduces each effect into the model state; kind 1 confirms a wallet code
class ChainedActionFunction : Function<Any, Any> {
    /**
     * Set only by a constructor; the casts of target, secondary and tertiary in apply hold only
     * for the kind that filled them.
     */
    private val kind: Int
    private val target: Any
    private val secondary: Any?
    private val tertiary: Any?

    override fun apply(t: Any): Any {
        if (kind == 0) {
            val fn = target as (Any?, Any) -> Any?
            val model = tertiary as ReactiveModelV2
            val reducer = secondary as (Any?, Any) -> Any?
            val stateValue = model.stateValue
            // The state is read once, when apply runs, not when the Observable later emits.
            val result = fn(stateValue, t)
            val eff = result as Observable<*>
            return eff.doOnNext(StateReducerConsumer(model, reducer))
        } else {
            val wallet = target as WalletRepositoryImpl
            val schedulers = wallet.appSchedulers
            val io = schedulers.io
            val confirm = wallet.wallet
            val code = secondary as String
            val walletView = tertiary as String
            return confirm.confirmCode(code, t as String, walletView)
                .subscribeOn(io)
        }
    }

    constructor(action: (Any?, Any) -> Any, model: ReactiveModelV2, reducer: (Any?, Any) -> Any?) {
        kind = 0
        target = action
        secondary = reducer
        tertiary = model
    }

    constructor(wallet: WalletRepositoryImpl, code: String, walletView: String) {
        kind = 1
        target = wallet
        secondary = code
        tertiary = walletView
    }
}
