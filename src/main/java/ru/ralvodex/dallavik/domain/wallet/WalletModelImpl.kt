/*
 * Implements WalletModel on top of ReactiveModel: each public call wraps its arguments in a
 * Request and passes it to scheduleRequest, createCommand turns that request into a stream of
 * Actions built from WalletRepository and the persistence classes, and reduceState copies each
 * Action into one field of State. Every public state stream reads a single State field from
 * stateChanges, skipping nulls and repeated values. Logout alone bypasses this path: it fires
 * repository calls directly and signals through its own relay. Confirm and GetWallet read the
 * stored install referrer and may clear it after a success, and Login saves the phone that
 * FetchPhoneNumber later reads.
 */
package ru.ralvodex.dallavik.domain.wallet

import app.wallet.functions.UpdateConfirmErrorMapper
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.app.AppHashGenerator
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.storage.persistence.InstallReferrerPersistence
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.DeviceInfo as WalletDeviceInfo
import ru.ralvodex.dallavik.domain.entities.wallet.Faq
import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.repositories.biometric.BiometricRepository
import ru.ralvodex.dallavik.repository.wallet.WalletRepository
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

const val RESET_ERRORS_SEC = 3L // задержка в сек перед тем как скрыть ошибки

/**
 * The model starts from State() with every field null, so no state stream emits until the first
 * matching action has been reduced.
 */
class WalletModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    internal val walletRepository: WalletRepository,
    private val biometricRepository: BiometricRepository,
    internal val deviceInfo: DeviceInfo,
    internal val appHashGenerator: AppHashGenerator,
    private val referrerPersistence: InstallReferrerPersistence,
    private val firebaseTokenPersistence: MessagingTokenPersistence
) : ReactiveModel<State, Request, Action>(
    State(),
    schedulers
), WalletModel {

    /**
     * Emits once for each logout() call and keeps no value, so a subscriber that attaches after a
     * logout does not see it.
     */
    private val logoutRelay = PublishRelay.create<Unit>()

    /**
     * Properties with a getter build a new filtered chain on each read, while those with an
     * initializer further down are built once at construction; both kinds filter the same
     * stateChanges.
     */
    override val authState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges
            .filter { it.authState != null }
            .map { it.authState!! }
            .distinctUntilChanged()

    override val confirmState: Observable<LceStateGeneric<Pair<List<FormAccount>, List<Snack>>, Throwable>>
        get() = stateChanges
            .filter { it.confirmState != null }
            .map { it.confirmState!! }
            .distinctUntilChanged()

    /**
     * The reset counter is dropped after distinctUntilChanged and only Unit reaches subscribers,
     * so they learn that a reset happened but not how many there have been.
     */
    override val clearErrorState: Observable<Unit>
        get() = stateChanges
            .filter { it.resetErrorsState != null }
            .map { it.resetErrorsState!! }
            .distinctUntilChanged()
            .map { Unit }

    override val referrerId: Observable<String>
        get() = stateChanges
            .filter { it.referrerId != null }
            .map { it.referrerId!! }
            .distinctUntilChanged()

    /**
     * As with the other streams, nulls are dropped before distinctUntilChanged, so when Reset sets
     * the field back to null nothing is emitted and subscribers keep the last value they saw.
     */
    override val authorizedState: Observable<LceStateGeneric<Boolean, Throwable>> = stateChanges
        .filter { it.authorizedState != null }
        .map { it.authorizedState!! }
        .distinctUntilChanged()

    override val walletState:
            Observable<LceStateGeneric<WalletAccountResult, Throwable>> = stateChanges
        .filter { it.wallet != null }
        .map { it.wallet!! }
        .distinctUntilChanged()

    override val bannerState:
            Observable<LceStateGeneric<Banner, Throwable>> = stateChanges
        .filter { it.bannerState != null }
        .map { it.bannerState!! }
        .distinctUntilChanged()

    override val haveOtpCode:
            Observable<LceStateGeneric<Boolean, Throwable>> = stateChanges
        .filter { it.haveOtpCode != null }
        .map { it.haveOtpCode!! }
        .distinctUntilChanged()

    override val qrCodeState:
            Observable<LceStateGeneric<String, Throwable>> = stateChanges
        .filter { it.qr != null }
        .map { it.qr!! }
        .distinctUntilChanged()

    override val phoneNumber: Observable<String> = stateChanges
        .filter { it.phone != null }
        .map { it.phone!! }
        .distinctUntilChanged()

    override val faqState:
            Observable<LceStateGeneric<List<Faq>, Throwable>> = stateChanges
        .filter { it.faqState != null }
        .map { it.faqState!! }
        .distinctUntilChanged()

    override fun confirm(code: String) {
        scheduleRequest(
            Request.Confirm(
                code
            )
        )
    }

    override fun getBanner(source: String) {
        scheduleRequest(Request.GetBanner(source))
    }

    override fun getQrCode(fullCardNumber: String) {
        scheduleRequest(Request.GetQrCode(fullCardNumber))
    }

    override fun fetchReferrerId() {
        scheduleRequest(Request.GetReferrerId)
    }

    /**
     * The stored account and any follow-up update both arrive on walletState; see the
     * GetUserPreviewFromCache branch of createCommand.
     */
    override fun getUserPreviewFromCache(withUpdate: Boolean, source: String) {
        scheduleRequest(
            Request.GetUserPreviewFromCache(withUpdate, source)
        )
    }

    override fun login(
        phone: String,
        basePhone: String?,
        username: String?,
        debug: Boolean,
        loyaltyId: String?
    ) {
        scheduleRequest(
            Request.Login(
                phone,
                basePhone,
                username,
                debug,
                loyaltyId
            )
        )
    }

    /**
     * Runs outside the request pipeline: both repository calls are subscribed fire-and-forget with
     * errors only logged, and the relay fires right away without waiting for either call to
     * finish. State is left unchanged here.
     */
    override fun logout() {
        biometricRepository.removePin().subscribe({ }, { Timber.e(it) })
        walletRepository.logout().subscribe({ }, { Timber.e(it) })
        logoutRelay.accept(Unit)
    }

    /**
     * hide() hands out a plain Observable, so callers cannot push values into the relay.
     */
    override val logoutState: Observable<Unit>
        get() = logoutRelay.hide()

    override fun checkAuthorized() {
        scheduleRequest(Request.CheckAuthorized)
    }

    override fun fetchPhone() {
        scheduleRequest(Request.FetchPhoneNumber)
    }

    override fun getFaq(idExpandedItem: Int?) {
        scheduleRequest(Request.GetFaq(idExpandedItem))
    }

    override fun getWallet(cached: Boolean, checkReferrer: Boolean) {
        scheduleRequest(Request.GetWallet(cached, checkReferrer))
    }

    override fun haveOtpCode() {
        scheduleRequest(Request.UpdateHaveOtpCode)
    }

    override fun reset() {
        scheduleRequest(Request.Reset)
    }

    override fun resetErrors() {
        scheduleRequest(Request.StartResetErrors)
    }

    /**
     * Each branch returns the Action stream for one request, and reduceState applies its items.
     * Branches built with toLceEventObservable pass each LCE state of the repository call to the
     * lambda, which wraps it in the matching Action.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.Login -> {
                // The messaging token is read first and becomes pushToken. A non-empty token
                // passes through unchanged, and an empty one is logged and sent as an empty
                // string.
                firebaseTokenPersistence.messagingToken
                    .map {
                        if (it.isNotEmpty())
                            return@map it
                        else
                            Timber.d("received empty messaging token, free will sending it as empty string")
                        return@map ""
                    }
                    .flatMap { messagingToken ->
                        walletRepository.login(
                            userPhone = request.phone,
                            userBasePhone = request.basePhone,
                            userName = request.name,
                            loyaltyId = request.loyaltyId,
                            deviceInfo = WalletDeviceInfo(
                                id = deviceInfo.deviceId,
                                platform = deviceInfo.os,
                                vendor = deviceInfo.vendor,
                                store = deviceInfo.store,
                                model = deviceInfo.model,
                                pushToken = messagingToken,
                                // Without an app hash the login goes on with none.
                                smsHash = try {
                                    appHashGenerator.appHash
                                } catch (e: Exception) {
                                    null
                                }
                            )
                        )
                    }
                    .doOnSuccess {
                        // The phone is saved only after a successful login, and FetchPhoneNumber
                        // later reads it back through getAccountPhone. The login result itself is
                        // then discarded, so authState carries Unit and reports only the progress
                        // and outcome.
                        walletRepository.saveAccountPhone(request.phone)
                    }
                    .ignoreElement()
                    .toLceEventObservable { Action.UpdateAuthState(it) }
            }
            is Request.Confirm -> {
                // The stored install referrer is sent along with the code and cleared only after a
                // successful confirmation. Null forms or null snack items become empty lists in
                // the Pair, and errors go through UpdateConfirmErrorMapper instead of the generic
                // wrapper.
                walletRepository.confirmCode(request.code, referrerPersistence.installReferrer)
                    .doOnSuccess {
                        referrerPersistence.clearInstallReferrer()
                    }
                    .map { it.forms.orEmpty() to it.snacks?.items.orEmpty() }
                    .toLceEventObservableMultiple(
                        onLoading = { Action.UpdateConfirmState(LceStateGeneric.Loading()) },
                        onSuccess = { Observable.just(Action.UpdateConfirmState(LceStateGeneric.Content(it))) },
                        onError = UpdateConfirmErrorMapper
                    )
            }
            // The result goes to authorizedState, which is separate from the authState that Login
            // sets.
            Request.CheckAuthorized -> {
                walletRepository.isAuthorized()
                    .toLceEventObservable { Action.AuthorizedState(it) }
            }
            is Request.GetWallet -> {
                // The referrer reaches getAccount only when checkReferrer is true and a referrer
                // is stored. For example, checkReferrer = true with nothing stored, or
                // checkReferrer = false with a referrer stored, both pass null.
                val installReferrer = referrerPersistence.installReferrer
                val finalReferrerId = if (request.checkReferrer) installReferrer else null
                if (finalReferrerId != null) {
                    Timber.tag("Referral flow testing")
                        .i("getting account with referrer ${referrerPersistence.installReferrer}")
                }
                walletRepository.getAccount(request.cached, finalReferrerId)
                    .doOnSuccess {
                        // The referrer is cleared only after success and only when the request was
                        // both cached and checkReferrer. With cached = false and checkReferrer =
                        // true, it is sent but kept for a later call.
                        if (request.cached && request.checkReferrer) {
                            Timber.tag("Referral flow testing").i("clear install referrer")
                            referrerPersistence.clearInstallReferrer()
                        }
                    }
                    .toLceEventObservable { Action.WalletUpdated(it) }
            }
            is Request.GetUserPreview ->
                walletRepository.getUserPreview(request.cached, request.source)
                    .toLceEventObservable { Action.WalletUpdated(it) }
            is Request.GetUserPreviewFromCache -> {
                // Emits the account stored for this source and passes on only the first element of
                // the read's Pair. When withUpdate is set, a successful read also schedules
                // GetUserPreview with cached = true, whose result also lands on walletState, so
                // subscribers can get the stored account followed by the preview's result.
                walletRepository.getAccountFromDb(request.source)
                    .doOnSuccess {
                        if (request.withUpdate) {
                            this@WalletModelImpl.scheduleRequest(
                                Request.GetUserPreview(
                                    true,
                                    request.source
                                )
                            )
                        }
                    }
                    .map { it.first }
                    .toLceEventObservable { Action.WalletUpdated(it) }
            }
            is Request.GetQrCode ->
                walletRepository.generateQrString(request.fullCardNumber)
                    .toLceEventObservable { Action.QrCodeUpdated(it) }
            // The phone is read when the command is built rather than on subscription, and nothing
            // here waits for a Login to finish saving it.
            Request.FetchPhoneNumber ->
                Observable.just(Action.PhoneNumberUpdated(walletRepository.getAccountPhone()))
            // After a 3-second delay, resetErrorsState counts one more reset, so clearErrorState
            // emits once for each.
            Request.StartResetErrors ->
                Observable.timer(3, TimeUnit.SECONDS).map { Action.UpdateResetErrors }
            is Request.GetFaq ->
                walletRepository.getFaq(request.idExpandedItem)
                    .toLceEventObservable { Action.UpdateFaq(it) }
            Request.UpdateHaveOtpCode ->
                walletRepository.haveOtpCode()
                    .toLceEventObservable { Action.UpdateHaveOtpCode(it) }
            // The stored referrer is read once. When none is stored, DoNothing is emitted and
            // reduceState returns the state unchanged, so referrerId stays silent. The explicit
            // Action type lets both branches form the same Observable<Action>.
            Request.GetReferrerId -> {
                val installReferrer = referrerPersistence.installReferrer
                if (installReferrer != null) {
                    Observable.just<Action>(Action.UpdateReferrerId(installReferrer))
                } else {
                    Observable.just<Action>(Action.DoNothing)
                }
            }
            // Reset needs no repository work and goes straight to reduceState, which replaces the
            // whole State.
            Request.Reset -> Observable.just(Action.Reset)
            is Request.GetBanner -> walletRepository.getBanner(request.source)
                .toLceEventObservable { Action.UpdateBanner(it) }
        }
    }

    /**
     * Each action replaces exactly one field through copy and keeps the rest, except Reset, which
     * starts over from State(), and DoNothing, which returns the old state as is.
     */
    override fun reduceState(previousState: State, action: Action): State = when (action) {
        is Action.AuthorizedState -> previousState.copy(authorizedState = action.state)
        is Action.UpdateAuthState -> previousState.copy(authState = action.state)
        is Action.WalletUpdated -> previousState.copy(wallet = action.state)
        is Action.UpdateBanner -> previousState.copy(bannerState = action.banner)
        is Action.PhoneNumberUpdated -> previousState.copy(phone = action.phone)
        is Action.QrCodeUpdated -> previousState.copy(qr = action.state)
        is Action.UpdateHaveOtpCode -> previousState.copy(haveOtpCode = action.haveOtpCode)
        is Action.UpdateFaq -> previousState.copy(faqState = action.faqState)
        is Action.UpdateReferrerId -> previousState.copy(referrerId = action.referrerId)
        is Action.UpdateConfirmTimer -> previousState.copy(timerState = action.value)
        // A null counter counts as 0, so the first reset gives 1 and the next gives 2; Reset sets
        // it back to null.
        Action.UpdateResetErrors -> previousState.copy(resetErrorsState = (previousState.resetErrorsState ?: 0) + 1)
        is Action.UpdateConfirmState -> previousState.copy(confirmState = action.state)
        Action.Reset -> State()
        Action.DoNothing -> previousState
    }
}
