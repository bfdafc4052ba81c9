/*
 * Keeps wallet settings as one immutable WalletSettingsState and exposes each of its nullable
 * fields as its own observable stream. Public methods only wrap their arguments in a
 * WalletSettingsRequest and pass it to scheduleRequest. The overridden createCommand turns each
 * request into actions, calling the repository, device info and app info where needed, and
 * reduceState copies each action's payload into the matching state field. Every exposed stream
 * skips nulls and repeats, so a subscriber sees a field only once it has been set, and again only
 * when it changes.
 */
package ru.ralvodex.dallavik.domain.wallet

import io.reactivex.Observable
import java.util.Calendar
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepository
import app.wallet.functions.ExperimentsLogConsumer

/**
 * The state starts as WalletSettingsState() and schedulers goes only to the base class; the other
 * three dependencies are used solely inside createCommand.
 */
class WalletSettingModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val repository: WalletSettingsRepository,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo
) : ReactiveModel<WalletSettingsState, WalletSettingsRequest, WalletSettingsAction>(
    WalletSettingsState(),
    schedulers
), WalletSettingsModel {

    /**
     * Each property in this group is built once, at construction, from stateChanges. Filtering out
     * null before the non-null assertion keeps the assertion from throwing, and
     * distinctUntilChanged drops states where only some other field changed.
     */
    override val phoneNumber: Observable<String> = stateChanges
        .filter { it.phone != null }
        .map { it.phone!! }
        .distinctUntilChanged()

    override val storiesState: Observable<Boolean> = stateChanges
        .filter { it.storiesState != null }
        .map { it.storiesState!! }
        .distinctUntilChanged()

    override val bonusesTransferEnabledState: Observable<Boolean> = stateChanges
        .filter { it.bonusesTransferEnabledState != null }
        .map { it.bonusesTransferEnabledState!! }
        .distinctUntilChanged()

    override val qr4x4EnabledState: Observable<Boolean> = stateChanges
        .filter { it.qr4x4EnabledState != null }
        .map { it.qr4x4EnabledState!! }
        .distinctUntilChanged()

    override val fundingState: Observable<Boolean> = stateChanges
        .filter { it.fundingState != null }
        .map { it.fundingState!! }
        .distinctUntilChanged()

    override val termsIsAgreed: Observable<Boolean> =
        stateChanges.filter { it.termsIsAgreed != null }
            .map { it.termsIsAgreed!! }
            .distinctUntilChanged()

    /**
     * The getter is renamed on the JVM because getVersionInfo() below would otherwise have the
     * same JVM signature, and the suppression allows a JvmName on an overriding member;
     * needUpdateIsShown and userInfo are renamed for the same reason.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getVersionInfo_2")
    override val versionInfo: Observable<VersionInfo> =
        stateChanges.filter { it.versionInfo != null }
            .map { it.versionInfo!! }
            .distinctUntilChanged()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getNeedUpdateIsShown_2")
    override val needUpdateIsShown: Observable<Boolean> =
        stateChanges.filter { it.isNeedUpdateShowInSession != null }
            .map { it.isNeedUpdateShowInSession!! }
            .distinctUntilChanged()

    override val walletInfoIsShown: Observable<Boolean> =
        stateChanges.filter { it.walletInfoIsShown != null }
            .map { it.walletInfoIsShown!! }
            .distinctUntilChanged()

    /**
     * Unlike the properties above, this one and the next two are getters, so every read builds a
     * fresh chain on stateChanges rather than sharing one.
     */
    override val kdPayProfile: Observable<LceStateGeneric<KdPayProfile, Throwable>>
        get() = stateChanges.filter { it.profile != null }
            .map { it.profile!! }
            .distinctUntilChanged()

    override val kdPayProfileDetails: Observable<LceStateGeneric<KdPayProfileDetails, Throwable>>
        get() = stateChanges.filter { it.profileDetails != null }
            .map { it.profileDetails!! }
            .distinctUntilChanged()

    /**
     * Reads the userId field, which holds the UserInfo stored by the GetUserInfo action.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getUserInfo_2")
    override val userInfo: Observable<UserInfo>
        get() = stateChanges.filter { it.userId != null }
            .map { it.userId!! }
            .distinctUntilChanged()

    /**
     * Sends phone and loyaltyId, together with the app version and device id, to the repository;
     * the result sets the bonuses, QR, stories and funding flags.
     */
    override fun getUserExperiments(phone: String, loyaltyId: String) =
        scheduleRequest(WalletSettingsRequest.UserExperiments(phone, loyaltyId))

    override fun fetchPhone() = scheduleRequest(WalletSettingsRequest.FetchPhoneNumber)

    override fun setTermsIsAgreed(isAgree: Boolean) =
        scheduleRequest(WalletSettingsRequest.TermsIsAgreed(isAgree))

    override fun getVersionInfo() = scheduleRequest(WalletSettingsRequest.VersionInfo)

    override fun setNeedUpdateIsShown(isShown: Boolean) =
        scheduleRequest(WalletSettingsRequest.SetNeedUpdateShownInSession(isShown))

    override fun getNeedUpdateIsShown() =
        scheduleRequest(WalletSettingsRequest.GetNeedUpdateShowInSession)

    override fun getWalletInfoShown() =
        scheduleRequest(WalletSettingsRequest.GetWalletInfoShow)

    override fun setWalletInfoShownInSession(isShown: Boolean) =
        scheduleRequest(WalletSettingsRequest.SetWalletInfoShownInSession(isShown))

    override fun getUserInfo() = scheduleRequest(WalletSettingsRequest.GetUserInfo)

    override fun notifyAboutSnacksIfNecessary() =
        scheduleRequest(WalletSettingsRequest.NotifyAboutSnacksIfNecessary)

    /**
     * Returns Unit and discards whatever scheduleRequest gives back, unlike the expression-bodied
     * methods around it.
     */
    override fun notifySnackShown(snacks: List<Snack>) {
        scheduleRequest(WalletSettingsRequest.NotifySnackShown(snacks))
    }

    override fun fetchProfile() = scheduleRequest(WalletSettingsRequest.FetchProfile)

    override fun fetchProfileDetails() = scheduleRequest( WalletSettingsRequest.FetchProfileDetails)

    /**
     * Runs for each scheduled request with the current state, which no branch here reads. Values
     * passed to Observable.just, and the repository writes in the Set branches, are computed when
     * this method runs, not when the result is subscribed.
     */
    override fun createCommand(request: WalletSettingsRequest, state: WalletSettingsState): Observable<WalletSettingsAction> {
        return when (request) {
            is WalletSettingsRequest.TermsIsAgreed -> Observable.just(
                WalletSettingsAction.TermsIsAgreeUpdated(
                    request.isAgree
                )
            )

            is WalletSettingsRequest.UserExperiments -> {
                // The experiment list goes to ExperimentsLogConsumer before any fallback. A
                // repository error, or an exception thrown by that consumer, becomes an empty
                // list, so experimentsActions then sets every flag to false instead of leaving it
                // null.
                repository.getUserExperiments(
                        request.phone,
                        appInfo.getAppVersion(),
                        deviceInfo.deviceId,
                        request.loyaltyId
                ).doOnSuccess(ExperimentsLogConsumer())
                    .onErrorReturn { emptyList() }
                    .flatMapObservable { experiments -> experimentsActions(experiments) }
                    .onErrorReturn {
                        // A failure while mapping asks for the version info instead.
                        scheduleRequest(WalletSettingsRequest.VersionInfo)
                        // DoNothing leaves the state as it is, so a failure at this stage changes
                        // no flag.
                        WalletSettingsAction.DoNothing
                    }
            }

            // The phone is read from the repository right away and emitted as a single action.
            WalletSettingsRequest.FetchPhoneNumber -> Observable.just(
                WalletSettingsAction.PhoneNumberUpdated(
                    repository.getAccountPhone()
                )
            )

            // The explicit type argument widens the Single to the action supertype so it matches
            // the return type of createCommand before conversion to an Observable.
            WalletSettingsRequest.VersionInfo -> repository.getVersionInfo()
                .map<WalletSettingsAction> { WalletSettingsAction.UpdateVersionInfo(it) }
                .toObservable()

            is WalletSettingsRequest.SetNeedUpdateShownInSession -> {
                val value = request.isShown
                // The value is written to the repository first, then put into the state directly
                // rather than read back.
                repository.setNeedUpdateShownPerSession(value)
                Observable.just(WalletSettingsAction.SetNeedUpdateShowInSession(value))
            }

            // Mapping this result straight to the Observable return type means the repository
            // already yields an Observable, so each value it emits becomes a separate state
            // update.
            WalletSettingsRequest.GetNeedUpdateShowInSession -> repository.needUpdateIsShown()
                .map<WalletSettingsAction> { WalletSettingsAction.SetNeedUpdateShowInSession(it) }

            // The lambda maps the result to DoNothing, so this request changes no state field
            // through that mapping.
            WalletSettingsRequest.NotifyAboutSnacksIfNecessary ->
                repository.notifyIfNecessary()
                    .toLceEventObservable<WalletSettingsAction> { WalletSettingsAction.DoNothing }

            is WalletSettingsRequest.NotifySnackShown -> {
                // every snack is marked as shown at the same moment
                val instance = Calendar.getInstance()
                // Maps each snack id to epoch milliseconds; for ids a and b at time t the map is
                // {a=t, b=t}. A repeated id keeps one entry, and an empty list still sends an
                // empty map.
                repository.notifySnacksShown(request.snacks
                            .associate { it.id to instance.time.time })
                    .toLceEventObservable<WalletSettingsAction> { WalletSettingsAction.DoNothing }
            }

            // Works like GetNeedUpdateShowInSession: every value the repository emits updates
            // walletInfoIsShown.
            WalletSettingsRequest.GetWalletInfoShow -> repository.getWalletInfoShow()
                .map<WalletSettingsAction> { WalletSettingsAction.UpdateWalletInfoShowInSession(it) }

            is WalletSettingsRequest.SetWalletInfoShownInSession -> {
                // Same order as SetNeedUpdateShownInSession: write to the repository, then emit
                // the value unchanged.
                val value = request.isShown
                repository.setWalletInfoShownInSession(value)
                Observable.just(WalletSettingsAction.UpdateWalletInfoShowInSession(value))
            }

            // The single result is widened to the action type and turned into a one-item
            // Observable.
            WalletSettingsRequest.GetUserInfo -> repository.getUserInfo()
                .map<WalletSettingsAction> { WalletSettingsAction.GetUserInfo(it) }
                .toObservable()

            // Both type arguments are given so the helper knows the profile type it wraps and the
            // action type it emits; each mapped value lands in the profile field that kdPayProfile
            // reads.
            WalletSettingsRequest.FetchProfile -> repository.getProfile().toLceEventObservable<KdPayProfile, WalletSettingsAction> {
                WalletSettingsAction.UpdateProfile(it) }

            // Same pattern for the details, which feed kdPayProfileDetails.
            WalletSettingsRequest.FetchProfileDetails -> repository.getProfileDetails().toLceEventObservable<KdPayProfileDetails, WalletSettingsAction> {
                WalletSettingsAction.UpdateProfileDetails(it) }
        }

    }

    /**
     * The flags the active experiments switch on, in this order: bonuses change and the 4x4 QR
     * code together, then user stories, then bank-link funding.
     */
    private fun experimentsActions(experiments: List<String>): Observable<WalletSettingsAction> =
        Observable.just(
            WalletSettingsAction.UpdateExperimentsEnabledState(
                experiments.contains("BONUS_CHANGE"),
                experiments.contains("QR_4x4")
            ),
            WalletSettingsAction.UpdateStoriesState(experiments.contains("SHOW_USER_STORIES")),
            WalletSettingsAction.UpdateFundingState(experiments.contains("BANK_LINK_FUNDING"))
        )

    /**
     * Builds each new state with copy and changes only the field or fields the action carries, so
     * the values of all other fields survive. The when has no else branch, so adding an action
     * type requires a new branch here before the code compiles.
     */
    override fun reduceState(
        previousState: WalletSettingsState,
        action: WalletSettingsAction
    ): WalletSettingsState {
        return when (action) {
            is WalletSettingsAction.UpdateConfirmTimer -> previousState.copy(timerState = action.value)
            is WalletSettingsAction.UpdateVersion -> previousState.copy(previousVersion = action.version)
            is WalletSettingsAction.PhoneNumberUpdated -> previousState.copy(phone = action.phone)
            is WalletSettingsAction.TermsIsAgreeUpdated -> previousState.copy(termsIsAgreed = action.isAgree)
            is WalletSettingsAction.UpdateExperimentsEnabledState -> previousState.copy(
                bonusesTransferEnabledState = action.bonusesEnabledState,
                qr4x4EnabledState = action.qr4x4EnabledState)
            is WalletSettingsAction.UpdateVersionInfo -> previousState.copy(versionInfo = action.state)
            is WalletSettingsAction.SetNeedUpdateShowInSession -> previousState.copy(isNeedUpdateShowInSession = action.isVersionInfoNeverShowAgain)
            // Returns the same instance, so no field value differs and the distinctUntilChanged
            // streams emit nothing new.
            WalletSettingsAction.DoNothing -> previousState
            is WalletSettingsAction.GetUserInfo -> previousState.copy(userId = action.userInfo)
            is WalletSettingsAction.UpdateReferrerId -> previousState.copy(referrerId = action.referrerId)
            is WalletSettingsAction.UpdateWalletInfoShowInSession -> previousState.copy(walletInfoIsShown = action.show)
            is WalletSettingsAction.UpdateStoriesState -> previousState.copy(storiesState = action.isStories)
            is WalletSettingsAction.UpdateFundingState -> previousState.copy(fundingState = action.isFunding)
            is WalletSettingsAction.UpdateProfile -> previousState.copy(profile = action.state)
            is WalletSettingsAction.UpdateProfileDetails -> previousState.copy(profileDetails = action.state)
        }
    }
}
