package ru.ralvodex.base.ui.mvi.core

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.skipFirstIf
import timber.log.Timber

/**
 * Base Mvi Presenter: actions from [createIntents] are reduced into view states by [viewStateReducer],
 * and [commandReducer] gives an optional command that is run after each state is delivered.
 */
abstract class BaseMviPresenter<V : MviView<in VS>, VS, A>(
    val schedulers: AppSchedulers,
    private val skipRenderOfInitialState: Boolean = false,
    private val logStateChanges: Boolean = false
): MviBasePresenter<V, VS>() {

    internal val actionRelay: PublishRelay<A> = PublishRelay.create()

    abstract fun createInitialState(): VS
    protected abstract fun viewStateReducer(previousState: VS, action: A): VS
    /**
     * Gets both states so a command can depend on the transition; returning null means there is
     * nothing to run.
     */
    protected abstract fun commandReducer(previousState: VS, newState: VS, action: A): (() -> A?)?
    protected abstract fun createIntents(): List<Observable<out A>>

    /**
     * Hook called at the end of [bindIntents], after the view state stream is subscribed
     * */
    protected open fun onFirstAttach() {}

    final override fun bindIntents() {
        // Commands feed their actions back through this relay, so they are reduced by the same
        // scan as intents.
        val currentActionStream = Observable.merge(createIntents() + actionRelay)
        val initialState = createInitialState()
        // Both reducers run for each action: the state reducer first, then the command reducer
        // with its result.
        val reducerPairStream = currentActionStream
            .scan(Pair<VS, (() -> A?)?>(initialState, null)) { (previousState, _), action ->
                val ns = viewStateReducer(previousState, action)
                val cmd = commandReducer(previousState, ns, action)
                Pair(ns, cmd)
            }
            .skipFirstIf(skipRenderOfInitialState)
            .observeOn(schedulers.ui)
            .doAfterNext {
                // Verbose level, and off by default here.
                if (logStateChanges) Timber.v("state: %s", it.first)
                // the action returned by a command is dispatched back into the action stream
                it.second?.invoke()?.let { action -> actionRelay.accept(action) }
            }
        subscribeViewState(reducerPairStream.map { it.first }) { view, viewState -> view.render(viewState) }
        // Runs after the state subscription exists, so actions sent from here reach the stream.
        onFirstAttach()
    }
}
