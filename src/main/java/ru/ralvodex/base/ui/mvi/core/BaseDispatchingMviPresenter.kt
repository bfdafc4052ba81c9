/*
 * Folds merged view intents into view states, where one reducer returns both the next state and an
 * optional command. Actions from createIntents and intentRelay go through scan, starting from
 * createInitialState, and are then moved to the UI scheduler. After each state reaches the view,
 * its command runs, and any action the command returns goes back into intentRelay to be reduced
 * next.
 */
package ru.ralvodex.base.ui.mvi.core

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.skipFirstIf
import timber.log.Timber

abstract class BaseDispatchingMviPresenter<V : MviView<in VS>, VS, A>(
    val schedulers: AppSchedulers,
    private val skipRenderOfInitialState: Boolean = false,
    private val logStateChanges: Boolean = true
): MviBasePresenter<V, VS>() {

    /**
     * Command results come back in here and are reduced like any other intent.
     */
    internal val intentRelay: PublishRelay<A> = PublishRelay.create()

    abstract fun createInitialState(): VS
    /**
     * A command that returns null dispatches nothing.
     */
    protected abstract fun reduceViewState(previousState: VS, action: A): Pair<VS, (() -> A?)?>
    protected abstract fun createIntents(): List<Observable<out A>>

    final override fun bindIntents() {
        // Built once per bindIntents call, which Mosby makes on the first view attach.
        val currentIntentStream = Observable.merge(createIntents() + intentRelay)
        val initialState = createInitialState()
        val streamWithDoAfterNext = currentIntentStream
            .scan(Pair<VS, (() -> A?)?>(initialState, null)) { (previousState, _), action ->
                val (ns, cmd) = reduceViewState(previousState, action)
                Pair(ns, cmd)
            }
            .skipFirstIf(skipRenderOfInitialState)
            .observeOn(schedulers.ui)

        // the action returned by a command is dispatched back into the intent stream
        val streamWithCommandExecution = streamWithDoAfterNext
            .doAfterNext { (state, command) ->
                if (logStateChanges) Timber.d("state: %s", state)
                // Runs on the UI thread after the state has been rendered. For example, a command
                // that returns action B pushes B, and scan then reduces B against this state.
                command?.invoke()?.let { intentRelay.accept(it) }
            }
        subscribeViewState(streamWithCommandExecution.map { it.first }) { view, viewState -> view.render(viewState) }
    }
}
