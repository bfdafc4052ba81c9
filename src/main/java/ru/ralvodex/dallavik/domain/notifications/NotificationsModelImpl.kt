/*
 * Sends three things to the server as requests of a reactive state model: the push token, the auth
 * time and the push setting. Each public call schedules a Request. createCommand maps that request
 * to a repository call and turns its LCE events into Actions. reduceState then writes each event
 * into its own field of State. Only the push-setting result is exposed, by sendPushSettingState
 * reading the shared stateChanges stream.
 */
package ru.ralvodex.dallavik.domain.notifications

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.repository.notifications.NotificationsRepository
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository

class NotificationsModelImpl @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val pushsettingRepository: PushsettingRepository,
    schedulers: AppSchedulers
) : ReactiveModel<NotificationsModelImpl.State, NotificationsModelImpl.Request, NotificationsModelImpl.Action>(
    State(), schedulers
), NotificationsModel {

    /**
     * Each field stays null until its request first emits an event, and later events overwrite it.
     */
    data class State(
        val sendTokenState: LceStateGeneric<Unit, Throwable>? = null,
        val sendTimeState: LceStateGeneric<Unit, Throwable>? = null,
        val sendPushSettingState: LceStateGeneric<Unit, Throwable>? = null
    )

    sealed class Request {
        object SendPushToken : Request()
        object SendAuthTime : Request()
        object SendPushSetting : Request()
    }

    sealed class Action {
        data class UpdateSendPushTokenState(val state: LceStateGeneric<Unit, Throwable>) : Action()
        data class UpdateSendTimeState(val state: LceStateGeneric<Unit, Throwable>) : Action()
        data class UpdateSendPushSettingState(val state: LceStateGeneric<Unit, Throwable>) : Action()
    }

    /**
     * Starts the repository call for the request, and toLceEventObservable wraps its progress and
     * result into LCE events, each mapped to the matching Action. The else branch is reached only
     * by a Request subclass not listed here.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when {
            request is Request.SendPushToken ->
                notificationsRepository.sendPushToken()
                    .toLceEventObservable { Action.UpdateSendPushTokenState(it) }
            request is Request.SendAuthTime ->
                notificationsRepository.sendAuthTime()
                    .toLceEventObservable { Action.UpdateSendTimeState(it) }
            request is Request.SendPushSetting ->
                pushsettingRepository.updateServerData()
                    .toLceEventObservable { Action.UpdateSendPushSettingState(it) }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Copies the previous state and replaces only the field that the action's type targets, so the
     * three calls keep separate results.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when {
            action is Action.UpdateSendPushTokenState -> previousState.copy(sendTokenState = action.state)
            action is Action.UpdateSendTimeState -> previousState.copy(sendTimeState = action.state)
            action is Action.UpdateSendPushSettingState -> previousState.copy(sendPushSettingState = action.state)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Drops states from before the first push-setting event; that null check is what makes the !!
     * below hold.
     */
    override fun sendPushSettingState(): Observable<LceStateGeneric<Unit, Throwable>> {
        return stateChanges
            .filter { it.sendPushSettingState != null }
            .map { it.sendPushSettingState!! }
    }

    /**
     * These methods only queue a request and return nothing, so results are seen only through
     * state.
     */
    override fun sendPushToken() = scheduleRequest(Request.SendPushToken)

    override fun sendAuthTime() = scheduleRequest(Request.SendAuthTime)

    override fun sendPushSetting() = scheduleRequest(Request.SendPushSetting)

}
