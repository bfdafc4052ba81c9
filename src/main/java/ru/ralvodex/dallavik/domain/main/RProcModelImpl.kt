/*
 * Loads news, experiments and dynamic texts and publishes them as state streams. Public methods
 * only schedule a Request. createCommand turns each Request into Actions from the repositories,
 * and reduceState copies each Action's payload into one field of an immutable State. The
 * observables skip fields that are still null and drop repeated values.
 */
package ru.ralvodex.dallavik.domain.main

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.raltalix.RaltalixNewsItem
import ru.ralvodex.dallavik.repository.main.RProcRepository
import ru.ralvodex.dallavik.repository.profile.ProfileRepository

class RProcModelImpl @Inject constructor(
    appSchedulers: AppSchedulers,
    private val profileRepository: ProfileRepository,
    internal val rProcRepository: RProcRepository,
    internal val appInfo: AppInfo,
    internal val deviceInfo: DeviceInfo
) : ReactiveModel<RProcModelImpl.State, RProcModelImpl.Request, RProcModelImpl.Action>(State(), appSchedulers), RProcModel {

    override fun createCommand(incomingRequest: Request, state: State): Observable<Action> {
       // The when covers every Request subtype, so adding a Request subtype stops compiling until
       // it has a branch here.
       return when (incomingRequest) {
            is Request.FetchRaltalixNews -> {
                rProcRepository
                    .getRaltalixNews()
                    .toLceEventObservable { Action.UpdateRaltalixNewsState(it) }
            }
            is Request.GetDynamicTexts -> {
                // Requests the id of every DefaultDynamicTextIds entry in one call, in declaration
                // order, with a fixed locale rather than the device's.
                val requestDynamicTextIds = DefaultDynamicTextIds.values().map { it.id }
                val defaultLocale = "ru-RU"
                rProcRepository
                    .getDynamicTexts(requestDynamicTextIds, defaultLocale)
                    .toLceEventObservable { Action.UpdateDynamicTextState(it) }
            }
            is Request.GetExperiments -> {
                // The profile is fetched first because its id is sent as loyaltyId. A null id
                // becomes an empty string, so the experiments call still runs. An error from
                // either call becomes DoNothing, so the previous experiments set stays and
                // subscribers see no error.
                profileRepository
                    .fetchProfile()
                    .map { fetchedProfile -> fetchedProfile.id.orEmpty() }
                    .flatMap { profileId ->
                        rProcRepository.getExperiments(
                            phone = "phone",
                            platform = appInfo.getPlatform(),
                            buyerId = 1,
                            applicationVersion = appInfo.getAppVersion(true),
                            deviceId = deviceInfo.deviceId.orEmpty(),
                            loyaltyId = profileId,
                            screenSize = appInfo.getScreenSize()
                        )
                    }
                    .map<Action> { experiments ->
                        Action.UpdateExperiments(experiments)
                    }
                    .onErrorReturn { Action.DoNothing }
                    .toObservable()
            }
            is Request.ClearExperiments -> {
                // The repository is cleared while the command is built, not when the stream is
                // subscribed. DoNothing then leaves State, including its experiments set,
                // unchanged.
                rProcRepository.clearExperiments()
                Observable.just(Action.DoNothing)
            }
        }
    }

    /**
     * Built once per instance, while the other properties build a new chain on each read. Set
     * equality decides repeats: {a, b} followed by {b, a} emits once.
     */
    private val distinctExperiments = stateChanges
        .filter { state -> state.experiments != null }
        .map { state -> state.experiments!! }
        .distinctUntilChanged()

    /**
     * Emits the news field once it is non-null, and only when it differs from the previous value.
     */
    override val raltalixNewsState: Observable<LceStateGeneric<List<RaltalixNewsItem>, Throwable>>
        get() = stateChanges
            .filter { state -> state.raltalixNewsState != null }
            .map { state -> state.raltalixNewsState!! }
            .distinctUntilChanged()

    override val experiments: Observable<Set<String>>
        get() = distinctExperiments

    override val dynamicTextState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges
            .filter { state -> state.dynamicTextState != null }
            .map { state -> state.dynamicTextState!! }
            .distinctUntilChanged()


    override fun getExperiments() {
        scheduleRequest(Request.GetExperiments)
    }

    /**
     * Each Action replaces one field via copy. DoNothing returns the same State, so the
     * distinctUntilChanged streams emit nothing new.
     */
    override fun reduceState(previousState: State, action: Action): State = when (action) {
        is Action.UpdateExperiments -> previousState.copy(
            experiments = action.experimentsState
        )
        is Action.UpdateDynamicTextState -> previousState.copy(
            dynamicTextState = action.state
        )
        is Action.UpdateRaltalixNewsState -> previousState.copy(
            raltalixNewsState = action.state
        )
        is Action.DoNothing -> previousState
    }

    /**
     * Null means not loaded yet, and the streams skip it rather than treat it as empty.
     */
    data class State(
        val raltalixNewsState: LceStateGeneric<List<RaltalixNewsItem>, Throwable>? = null,
        val experiments: Set<String>? = null,
        val dynamicTextState: LceStateGeneric<Unit, Throwable>? = null
    )

    sealed class Request {
        object FetchRaltalixNews : Request()
        object GetExperiments : Request()
        object ClearExperiments : Request()
        object GetDynamicTexts : Request()
    }

    sealed class Action {
        data class UpdateRaltalixNewsState(
            val state: LceStateGeneric<List<RaltalixNewsItem>, Throwable>
        ) : Action()

        data class UpdateExperiments(val experimentsState: Set<String>) : Action()
        /**
         * Carries no data; returned when a command has nothing to store, such as after a clear or
         * a failed experiments load.
         */
        object DoNothing : Action()
        data class UpdateDynamicTextState(
            val state: LceStateGeneric<Unit, Throwable>
        ) : Action()
    }

    override fun fetchRaltalixNews() {
        scheduleRequest(Request.FetchRaltalixNews)
    }

    override fun clearExperiments() {
        scheduleRequest(Request.ClearExperiments)
    }

    override fun getDynamicTexts() {
        scheduleRequest(Request.GetDynamicTexts)
    }
}
