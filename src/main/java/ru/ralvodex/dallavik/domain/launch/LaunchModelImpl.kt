/*
 * Turns launch-time events into queued requests handled by a ReactiveModel base class. Public
 * methods only call scheduleRequest; createCommand maps each request to a repository or
 * persistence call returning an Observable of Action, and reduceState folds those actions into
 * LaunchModelState. Only popup fetching and update checking produce actions, wrapped by
 * toLceEventObservable into loading, content or error states. Observers read those two results
 * from stateChanges, with null entries filtered out and repeats dropped.
 */
package ru.ralvodex.dallavik.domain.launch

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.storage.persistence.InstallReferrerPersistence
import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.domain.entities.notifications.PushNotificationModel
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse
import ru.ralvodex.dallavik.repository.launch.LaunchRepository

/**
 * Reactive model handling the requests made around app launch
 */
class LaunchModelImpl @Inject constructor(
    private val repository: LaunchRepository,
    private val appInfo: AppInfo,
    private val deviceInfo: DeviceInfo,
    private val referrerPersistence: InstallReferrerPersistence,
    appSchedulers: AppSchedulers
) :
    ReactiveModel<LaunchModelImpl.LaunchModelState, LaunchModelImpl.Request, LaunchModelImpl.Action>(
        LaunchModelState(), appSchedulers
    ), LaunchModel {

    // Built once so that every subscriber shares the same popup stream
    private val popupChannel: Observable<LceStateGeneric<MiddlewarePopup, Throwable>> =
        stateChanges
            .filter { it.popup != null }
            .map { it.popup!! }
            .distinctUntilChanged()

    /**
     * One request per kind of work; singleton objects carry no data, while StoreReferrer and
     * SendNotificationInfo carry the value their command needs.
     */
    sealed class Request {
        object OpenedAppRequest : Request()
        object ConfigRequest : Request()
        object LoggedOutRequest : Request()
        object FetchPopup : Request()
        object CheckUpdate : Request()
        object UpdateProfile: Request()
        object CheckInstallReferrer : Request()
        data class StoreReferrer(val id: String) : Request()
        object UpdateUserDevice : Request()
        data class SendNotificationInfo(val notificationModel: PushNotificationModel) : Request()
    }

    /**
     * Only the two results that observers read from state have actions; every other request feeds
     * nothing into reduceState.
     */
    sealed class Action {
        class PopupFetchedAction(val popup: LceStateGeneric<MiddlewarePopup, Throwable>) : Action()
        data class UpdateCheckState(val state: LceStateGeneric<CheckUpdateResponse, Throwable>) : Action()
    }

    /**
     * A null field means that request has produced no state yet, so the getters skip it rather
     * than emit an empty value.
     */
    data class LaunchModelState(
        val popup: LceStateGeneric<MiddlewarePopup, Throwable>? = null,
        val checkUpdateState: LceStateGeneric<CheckUpdateResponse, Throwable>? = null
    )

    /**
     * Queues four requests in a fixed order on each app open; popup and update checks are not part
     * of it and need their own calls.
     */
    override fun onAppOpened() {
        scheduleRequest(Request.OpenedAppRequest)
        scheduleRequest(Request.ConfigRequest)
        scheduleRequest(Request.UpdateProfile)
        scheduleRequest(Request.CheckInstallReferrer)
    }

    /**
     * The model is captured in the request so the command sends exactly what was passed here.
     */
    override fun sendNotificationInfo(notificationModel: PushNotificationModel) {
        scheduleRequest(Request.SendNotificationInfo(notificationModel))
    }

    override fun storeReferrerId(id: String) {
        scheduleRequest(Request.StoreReferrer(id))
    }

    override fun createCommand(
        request: Request,
        state: LaunchModelState
    ): Observable<Action> {
        // The when is exhaustive over the sealed Request, so adding a subclass requires a new
        // branch here; the constant 1 is passed to onConfigApp as it stands.
        return when (request) {
            is Request.OpenedAppRequest -> repository.onAppOpened().toObservable()
            is Request.ConfigRequest -> repository.onConfigApp(
                appInfo.getSdkVersion(),
                appInfo.getAppVersion(true),
                appInfo.getPlatform(),
                1,
                appInfo.getScreenSize()
            ).toObservable()
            is Request.LoggedOutRequest -> repository.onLoggedOut().toObservable()
            is Request.FetchPopup -> repository.getPopup().toLceEventObservable { Action.PopupFetchedAction(it) }
            is Request.CheckUpdate -> repository.checkUpdate().map(CheckUpdateResponseNM::toUiModel)
                .toLceEventObservable { Action.UpdateCheckState(it) }
            is Request.UpdateProfile -> repository.onUpdateProfile().toObservable()
            is Request.CheckInstallReferrer -> repository.checkInstallReferrer().toObservable()
            is Request.StoreReferrer -> {
                val id = request.id
                // fromCallable defers the write until the command is subscribed, so storing
                // happens when the base class runs the request, not when storeReferrerId is
                // called.
                Completable.fromCallable { referrerPersistence.storeReferrerId(id) }.toObservable()
            }
            // Matched by equality rather than by is, which works because UpdateUserDevice is a
            // singleton object.
            Request.UpdateUserDevice -> {
                // A missing device id is sent as an empty string instead of skipping the call.
                val id = deviceInfo.deviceId ?: ""
                repository.updateUserDevice(id).toObservable()
            }
            is Request.SendNotificationInfo -> repository.sendNotificationInfo(request.notificationModel).toObservable()
        }
    }

    override fun reduceState(
        previousState: LaunchModelState,
        action: Action
    ): LaunchModelState {
        // copy keeps the other field, so a popup result never clears a stored update-check state
        // and vice versa.
        return when (action) {
            is Action.PopupFetchedAction -> previousState.copy(popup = action.popup)
            is Action.UpdateCheckState -> previousState.copy(checkUpdateState = action.state)
        }
    }

    override fun checkUpdate() {
        scheduleRequest(Request.CheckUpdate)
    }

    override fun fetchPopup() {
        scheduleRequest(Request.FetchPopup)
    }

    /**
     * Unlike getPopupChannel, a new chain is built on every call, and each one only emits when
     * checkUpdateState differs from its previous value.
     */
    override fun getCheckUpdateState(): Observable<LceStateGeneric<CheckUpdateResponse, Throwable>> =
        stateChanges
            .filter { it.checkUpdateState != null }
            .map { it.checkUpdateState!! }
            .distinctUntilChanged()

    /**
     * Returns the same prebuilt Observable instance on every call.
     */
    override fun getPopupChannel(): Observable<LceStateGeneric<MiddlewarePopup, Throwable>> = popupChannel

    override fun onLoggedOut() {
        scheduleRequest(Request.LoggedOutRequest)
    }

    override fun updateUserDevice() {
        scheduleRequest(Request.UpdateUserDevice)
    }
}
