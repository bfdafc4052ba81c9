/*
 * Runs the profile screen's loading, syncing and saving as a reactive model. Public methods wrap
 * each operation in a Request and pass it to the inherited scheduleRequest. createCommand turns
 * the Request into a repository call whose progress toLceEventObservable maps to Actions, and
 * reduceState copies each Action's state into one slot of the immutable State. Each public state
 * stream reads its own slot from stateChanges, while notification times bypass State and come
 * straight from the push-settings repository.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Observable

import javax.inject.Inject

import org.threeten.bp.LocalTime

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileBenefits
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.repository.main.RProcRepository
import ru.ralvodex.dallavik.repository.profile.ProfileRepository
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository

/**
 * The State() handed to the base class starts with every slot null, so no slot stream emits until
 * its first matching Action has been reduced.
 */
class ProfileUpdateModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val profileRepository: ProfileRepository,
    private val rProcRepository: RProcRepository,
    private val pushSettingsRepository: PushsettingRepository,
    private val appInfo: AppInfo
) : ReactiveModel<ProfileUpdateModelImpl.State, ProfileUpdateModelImpl.Request, ProfileUpdateModelImpl.Action>(
    State(), schedulers
), ProfileUpdateModel {

    /**
     * Kept in a field so every reader of benefitsState gets the same chain. Filtering before the
     * !! map keeps that map from throwing while the slot is null, and distinctUntilChanged drops
     * re-emissions when another slot changes and this one stays equal.
     */
    private val benefitsStates = stateChanges
        .filter { it.benefitsState != null }
        .map { it.benefitsState!! }
        .distinctUntilChanged()

    private val profileStates = stateChanges
        .filter { it.profileState != null }
        .map { it.profileState!! }
        .distinctUntilChanged()

    private val advantageStates = stateChanges
        .filter { it.advantageState != null }
        .map { it.advantageState!! }
        .distinctUntilChanged()

    /**
     * Taken once at construction and exposed as-is by notificationTime. State has no slot for
     * these times.
     */
    private val notificationTimes = pushSettingsRepository.getSleepTime()


    override val benefitsState: Observable<LceStateGeneric<ProfileBenefits, Throwable>>
        get() = benefitsStates

    override fun getAdvantage(status: String) = scheduleRequest(Request.GetAdvantage(status))

    override val advantageState: Observable<LceStateGeneric<Advantage, Throwable>>
        get() = advantageStates

    override val notificationTime: Observable<Pair<LocalTime, LocalTime>>
        get() = notificationTimes

    /**
     * Unlike the cached fields above, this getter builds a fresh filtered chain on each read, so
     * two reads create two separate subscriptions to stateChanges.
     */
    override val syncState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges
            .filter { it.syncState != null }
            .map { it.syncState!! }
            .distinctUntilChanged()

    override fun setNotificationTime(range: Pair<LocalTime, LocalTime>) =
        scheduleRequest(Request.UpdateNotificationTime(range))

    override fun updateProfileAndTime(profile: Profile, range: Pair<LocalTime, LocalTime>) =
        scheduleRequest(Request.UpdateProfile(profile, range))

    override fun updateProfileState(): Observable<LceStateGeneric<Unit, Throwable>> =
        stateChanges
            .filter { it.updateProfileState != null }
            .map { it.updateProfileState!! }
            .distinctUntilChanged()

    override val profileState: Observable<LceStateGeneric<ProfileInfo, Throwable>>
        get() = profileStates

    /**
     * Each Action replaces exactly one slot and keeps the others. For example, UpdateBenefits
     * followed by UpdateSyncState sets benefitsState and syncState, and the other three slots keep
     * their previous values.
     */
    override fun reduceState(previousState: State, action: Action): State =
        when (action) {
            is Action.SetUpdateProfileState -> {
                previousState.copy(
                    updateProfileState = action.state
                )
            }
            is Action.GetNotificationTime, is Action.UpdateNotificationTime -> previousState

            is Action.UpdateProfileStatus -> {
                previousState.copy(profileState = action.state)

            }
            is Action.UpdateBenefits -> {
                previousState.copy(
                    benefitsState = action.state
                )
            }
            is Action.UpdateSyncState -> {
                previousState.copy(syncState = action.state)
            }

            is Action.UpdateAdvantageState -> {
                previousState.copy(
                    advantageState = action.state
                )
            }
        }

    override fun createCommand(
        request: Request,
        state: State
    ): Observable<Action> =
        when (request) {
            is Request.UpdateProfile -> {
                // setSleepTime runs first, and andThen subscribes to updateProfile only after it
                // completes. If saving the time fails, the profile update never starts and that
                // error becomes the single SetUpdateProfileState result.
                val completable = pushSettingsRepository.setSleepTime(request.range)
                    .andThen(
                        profileRepository.updateProfile(request.profile)
                    )
                completable.toLceEventObservable { Action.SetUpdateProfileState(it) }
            }
            is Request.GetNotificationTime -> {
                // The stored times go out through notificationTime; the action carries only the
                // load state.
                pushSettingsRepository.getSleetTime().toLceEventObservable { Action.GetNotificationTime(it) }
            }
            is Request.UpdateNotificationTime -> {
                // Saves only the range and leaves the profile alone. Its result goes to an Action
                // that the reducer ignores.
                pushSettingsRepository.setSleepTime(request.range)
                    .toLceEventObservable { Action.UpdateNotificationTime(it) }
            }
            is Request.FetchProfileStatus ->
                profileRepository.fetchStatusInfo()
                    .toLceEventObservable { Action.UpdateProfileStatus(it) }

            is Request.SyncProfileStatus ->
                profileRepository.synchProfileInfoStatus()
                    .ignoreElement()
                    .toLceEventObservable { Action.UpdateSyncState(it) }

            is Request.FetchBenefits -> {
                profileRepository.fetchBenefits()
                    .toLceEventObservable { Action.UpdateBenefits(it) }
            }
            is Request.GetAdvantage -> {
                // Sends the SDK version, app version, platform and screen size along with the
                // caller's status. Every status fills the one advantageState slot, so a later call
                // with another status overwrites the earlier result.
                rProcRepository.getAdvantage(
                    appInfo.getSdkVersion(),
                    appInfo.getAppVersion(true),
                    appInfo.getPlatform(),
                    appInfo.getScreenSize(),
                    request.status
                ).toLceEventObservable { Action.UpdateAdvantageState(it) }

            }
        }

    override fun fetchProfileInfo() = scheduleRequest(Request.FetchProfileStatus)

    override fun syncProfileInfo() = scheduleRequest(Request.SyncProfileStatus)

    override fun fetchBenefits() = scheduleRequest(Request.FetchBenefits)

    override fun fetchNotificationTime() = scheduleRequest(Request.GetNotificationTime)

    /**
     * Holds one nullable slot per operation, and null means that operation has produced no Action
     * yet.
     */
    data class State(
        val updateProfileState: LceStateGeneric<Unit, Throwable>? = null,
        val profileState: LceStateGeneric<ProfileInfo, Throwable>? = null,
        val benefitsState: LceStateGeneric<ProfileBenefits, Throwable>? = null,
        val syncState: LceStateGeneric<Unit, Throwable>? = null,
        val advantageState: LceStateGeneric<Advantage, Throwable>? = null
    )

    /**
     * Lists the inputs to createCommand. Its when covers all seven cases, so a new Request needs a
     * matching branch there.
     */
    sealed class Request {
        data class UpdateProfile(val profile: Profile, val range: Pair<LocalTime, LocalTime>) :
            Request()

        object FetchProfileStatus : Request()

        object SyncProfileStatus : Request()

        object FetchBenefits : Request()

        object GetNotificationTime : Request()

        data class UpdateNotificationTime(val range: Pair<LocalTime, LocalTime>) : Request()

        data class GetAdvantage(val status: String) : Request()
    }

    /**
     * Lists the outputs of createCommand that reduceState folds, each carrying the LCE state made
     * by toLceEventObservable. The reducer's when must cover all seven.
     */
    sealed class Action {

        data class SetUpdateProfileState(val state: LceStateGeneric<Unit, Throwable>) : Action()

        data class GetNotificationTime(val state: LceStateGeneric<Unit, Throwable>) :
            Action()

        data class UpdateNotificationTime(val state: LceStateGeneric<Unit, Throwable>) :
            Action()

        data class UpdateProfileStatus(
            val state: LceStateGeneric<ProfileInfo, Throwable>
        ) : Action()

        data class UpdateBenefits(
            val state: LceStateGeneric<ProfileBenefits, Throwable>
        ) : Action()

        data class UpdateSyncState(
            val state: LceStateGeneric<Unit, Throwable>
        ) : Action()

        data class UpdateAdvantageState(
            val state: LceStateGeneric<Advantage, Throwable>
        ) : Action()
    }
}
