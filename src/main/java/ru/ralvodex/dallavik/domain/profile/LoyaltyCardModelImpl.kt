/*
 * Implements LoyaltyCardModel on ReactiveModel. Public commands only schedule a Request.
 * createCommand turns that Request into an Observable of Actions backed by ProfileRepository.
 * reduceState folds those Actions into an immutable State, and attachCardState is read from the
 * resulting stateChanges. loyaltyCardNumber bypasses this loop and reads the repository directly.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.repository.profile.ProfileRepository

class LoyaltyCardModelImpl @Inject constructor(
    val schedulers: AppSchedulers,
    private val profileRepository: ProfileRepository
) : ReactiveModel<LoyaltyCardModelImpl.State, LoyaltyCardModelImpl.Request, LoyaltyCardModelImpl.Action>(
    State(), schedulers
), LoyaltyCardModel {
    override val loyaltyCardNumber: Observable<String>
        get() {
            // A new stream is built on every property access, straight from the repository. It is
            // never taken from State.loyaltyNumber.
            return profileRepository.getLoyaltyCard().toObservable()
        }
    override val attachCardState: Observable<LceStateGeneric<Unit, Throwable>>
        get() {
            // bindCardState is null until the first attach action, so those states are skipped.
            // distinctUntilChanged drops repeats that occur when a SetSaveCardState reduction
            // emits a new State while leaving bindCardState unchanged.
            return stateChanges.filter { it.bindCardState != null }
                    .map { it.bindCardState!! }
                    .distinctUntilChanged()
        }

    override fun addLoyaltyCard(number: String) {
        scheduleRequest(Request.AddLoyaltyCard(number))
    }

    override fun cacheLoyaltyCardNumber(number: String) {
        scheduleRequest(Request.SaveLoyaltyCard(number))
    }

    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.AddLoyaltyCard -> {
                // The repository call's LceStateGeneric values arrive as SetAttachCardState
                // actions, one action per value.
                profileRepository.addLoyaltyCard(request.number).toLceEventObservable(Action::SetAttachCardState)
            }
            is Request.SaveLoyaltyCard -> {
                // The emitted action carries the requested number itself and not anything
                // saveLoyaltyCard returns.
                profileRepository.saveLoyaltyCard(request.number)
                Observable.just(Action.SetSaveCardState(request.number))
            }

            is Request.GetLoyaltyCardNumber -> {
                // Loads the stored number on the io scheduler. It writes the number into
                // State.loyaltyNumber through the same action used when saving.
                profileRepository.getLoyaltyCard()
                    .subscribeOn(schedulers.io)
                    .map<Action>(Action::SetSaveCardState)
                    .toObservable()
            }
        }
    }

    /**
     * Each action replaces exactly one field of a copy of the previous State and leaves the other
     * field as it was.
     */
    override fun reduceState(previousState: State, action: Action): State {

        return when (action) {
            is Action.SetAttachCardState -> {
                previousState.copy(
                    bindCardState = action.state
                )
            }

            is Action.SetSaveCardState -> {
                return previousState.copy(loyaltyNumber = action.state)
            }
        }
    }

    /**
     * Both fields start null, and attachCardState relies on a null bindCardState to stay silent.
     */
    data class State(
        val bindCardState: LceStateGeneric<Unit, Throwable>? = null,
        val loyaltyNumber: String? = null
    )

    sealed class Request {
        data class AddLoyaltyCard(val number: String) : Request()
        data class SaveLoyaltyCard(val number: String) : Request()
        object GetLoyaltyCardNumber : Request()
    }

    sealed class Action {
        data class SetAttachCardState(val state: LceStateGeneric<Unit, Throwable>) : Action()
        data class SetSaveCardState(val state: String) : Action()
    }
}
