/*
 * Implements ModelOnboardings: plain onboarding queries read persistence lazily through
 * Single.fromCallable, while the eReceipt never-show-again flag lives in reactive State. Each
 * public eReceipt method schedules a Request; createCommand turns it into Actions, and reduceState
 * folds those into State, whose changes feed the flag stream. The flag starts as null, so
 * subscribers receive nothing until a fetch or setEReceiptShownInSession produces a value.
 */
package ru.ralvodex.dallavik.domain.onboardings

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.dallavik.data.storage.persistence.EMailChecksPersistence
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence
import ru.ralvodex.dallavik.domain.entities.SHOW_LONG

class ModelOnboardingsImpl @Inject constructor(
    appSchedulers: AppSchedulers,
    private val persistence: OnboardingPersistence,
    private val eMailChecksPersistence: EMailChecksPersistence,
) : ReactiveModel<ModelOnboardingsImpl.State, ModelOnboardingsImpl.Request, ModelOnboardingsImpl.Action>(
    ModelOnboardingsImpl.State(),
    appSchedulers
), ModelOnboardings {
    data class State(
        val isEReceiptNeverShowAgainState: Boolean? = null,
    )

    sealed class Request {
        object FetchEReceiptNeverShowAgainState : Request()
        data class UpdateEReceiptNeverShowAgainState(val state: Boolean) : Request()
        object SetEReceiptShowInSession : Request()
    }

    sealed class Action {
        data class SetEReceiptNeverShowAgainState(val isEReceiptNeverShowAgain: Boolean) : Action()
        object EReceiptNeverShowAgainStateUpdated : Action()
    }

    /**
     * Null is dropped as the not-yet-loaded value. distinctUntilChanged drops repeats, so a fetch
     * giving true followed by setEReceiptShownInSession setting true emits true once.
     */
    private val eReceiptNeverShowAgainStateChanges: Observable<Boolean> = stateChanges
        .filter { it.isEReceiptNeverShowAgainState != null }
        .map { it.isEReceiptNeverShowAgainState!! }
        .distinctUntilChanged()

    override fun getGenericOnboardingsToShow(): Single<Int> {
        // Always SHOW_LONG, independent of persistence.
        return Single.fromCallable { SHOW_LONG }
    }

    override fun getMainOnboardingsToShow(): Single<Int> {
        // fromCallable defers the persistence read until subscription, so each subscriber gets the
        // value stored at that moment.
        return Single.fromCallable { persistence.mustShowMainOnboardings }
    }

    override fun getWalletOnboardingToShow(): Single<Int> {
        return Single.fromCallable { persistence.mustShowWalletOnboardings }
    }

    override fun getKdAgreementToShow(): Single<Int> {
        return Single.fromCallable { persistence.mustShowKdAgreement }
    }

    override fun getEReceiptNeverShowAgainState(): Observable<Boolean> {
        return eReceiptNeverShowAgainStateChanges
    }

    override fun fetchEReceiptNeverShowAgainState() {
        scheduleRequest(Request.FetchEReceiptNeverShowAgainState)
    }

    override fun updateEReceiptNeverShowAgainState(isEReceiptNeverShowAgain: Boolean) {
        scheduleRequest(Request.UpdateEReceiptNeverShowAgainState(isEReceiptNeverShowAgain))
    }

    override fun setEReceiptShownInSession() {
        scheduleRequest(Request.SetEReceiptShowInSession)
    }

    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.SetEReceiptNeverShowAgainState -> {
                previousState.copy(isEReceiptNeverShowAgainState = action.isEReceiptNeverShowAgain)
            }
            is Action.EReceiptNeverShowAgainStateUpdated -> {
                // State is left unchanged, so the newly stored value reaches the flag stream only
                // through a later fetch.
                previousState
            }
        }
    }

    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.FetchEReceiptNeverShowAgainState -> {
                // Observable.just takes an already computed value, so persistence is read when the
                // command is built, not when it is subscribed.
                Observable.just(eMailChecksPersistence.neverShowAgainState)
                    .map { Action.SetEReceiptNeverShowAgainState(it) }
            }
            is Request.UpdateEReceiptNeverShowAgainState -> {
                // The write happens synchronously while the command is built, before the returned
                // Observable is subscribed.
                eMailChecksPersistence.neverShowAgainState = request.state
                Observable.just(Action.EReceiptNeverShowAgainStateUpdated)
            }
            is Request.SetEReceiptShowInSession -> {
                eMailChecksPersistence.setShownInSession()
                // Forces the flag stream to true; neverShowAgainState is not written in this
                // branch.
                Observable.just(Action.SetEReceiptNeverShowAgainState(true))
            }
        }
    }
}
