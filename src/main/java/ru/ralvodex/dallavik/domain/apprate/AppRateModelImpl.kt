/*
 * Records a register-opened event through a ReactiveModel state machine. openedRegister stamps the
 * message id with the current time from DateTime and schedules an OpenedRegisterRequest.
 * createCommand turns that request into a MiddlewareRepository call whose LCE events become
 * SetOpenedRegisterState actions. reduceState copies each action's state into AppRateState.
 */
package ru.ralvodex.dallavik.domain.apprate

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareOpened
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository

class AppRateModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val middlewareRepository: MiddlewareRepository,
    private val dateTime: DateTime
) : ReactiveModel<AppRateModelImpl.AppRateState, AppRateModelImpl.Request, AppRateModelImpl.Action>(
    AppRateState(),
    schedulers),
    AppRateModel {

  override fun openedRegister(messageId: String) {
    // The timestamp is taken when this method is called, not when the scheduled request later
    // runs.
    scheduleRequest(Request.OpenedRegisterRequest(MiddlewareOpened(messageId, dateTime.toServerString())))
  }

  /**
   * This when is exhaustive over the sealed Request, so every new Request subclass needs a branch
   * here.
   */
  override fun createCommand(request: Request, state: AppRateState): Observable<Action> = when (request) {
    is Request.OpenedRegisterRequest -> middlewareRepository.opened(request.data).toLceEventObservable {
      Action.SetOpenedRegisterState(it)
    }
  }

  override fun reduceState(previousState: AppRateState, action: Action): AppRateState = when (action) {
    is Action.SetOpenedRegisterState -> previousState.copy(
        openedRegisterState = action.state
    )
  }

  data class AppRateState(
      val openedRegisterState: LceStateGeneric<Unit, Throwable>? = null
  )

  sealed class Request {
    data class OpenedRegisterRequest(val data: MiddlewareOpened) : Request()
  }

  sealed class Action {
    data class SetOpenedRegisterState(val state: LceStateGeneric<Unit, Throwable>) : Action()
  }
}
