/*
 * Loads the available biometric check types through a ReactiveModel loop of requests, actions and
 * state. loadTypes schedules the LoadType request, and createCommand turns that request into a
 * repository call whose outcome arrives as LoadType actions. reduceState stores each action's list
 * in State, and availableTypes reads the resulting state stream.
 */
package ru.ralvodex.dallavik.domain.biometric

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCheckType
import ru.ralvodex.dallavik.repositories.biometric.BiometricRepository

class BiometricCheckModelImpl @Inject constructor(
    private val repository: BiometricRepository,
    private val schedulers: AppSchedulers
) : ReactiveModel<BiometricCheckModelImpl.State, BiometricCheckModelImpl.Request, BiometricCheckModelImpl.Action>(
    BiometricCheckModelImpl.State(),
    schedulers
), BiometricCheckModel {

    /**
     * Each LoadType request triggers a fresh getAvailableCheck call, and toLceEventObservable
     * wraps its outcome into LceStateGeneric values carried by LoadType actions.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> =
        when (request) {
            is Request.LoadType -> repository
                .getAvailableCheck()
                .toLceEventObservable { Action.LoadType(it) }
        }

    override fun reduceState(previousState: State, action: Action): State = when (action) {
        is Action.LoadType -> previousState.copy(list = action.list)
    }

    /**
     * The filter drops only the initial null state, so the non-null assertion cannot fail, since
     * reduceState never sets list back to null.
     */
    override fun availableTypes(): Observable<LceStateGeneric<List<BiometricCheckType>, Throwable>> = stateChanges
        .filter { it.list != null }
        .map { it.list!! }

    override fun loadTypes() = scheduleRequest(Request.LoadType)

    data class State(
        val list: LceStateGeneric<List<BiometricCheckType>, Throwable>? = null
    )

    //////////// Actions
    sealed class Action {
        data class LoadType(
            val list: LceStateGeneric<List<BiometricCheckType>, Throwable>
        ) : Action()
    }

    //////////// Request
    sealed class Request {
        object LoadType : Request()
    }

}
