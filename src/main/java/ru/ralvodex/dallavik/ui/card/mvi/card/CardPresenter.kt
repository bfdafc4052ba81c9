package ru.ralvodex.dallavik.ui.card.mvi.card

import app.card.listeners.AuthorizedDeeplinkCombiner
import app.card.listeners.CardRouteAction
import app.card.listeners.FromWalletDeeplinkCombiner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.banners.BannerRequestType
import ru.ralvodex.dallavik.domain.banners.BannersModel
import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricType
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressButton
import ru.ralvodex.dallavik.domain.entities.middleware.UrlType
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.entities.toLinkMapper
import ru.ralvodex.dallavik.domain.entities.wallet.BannerLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.FormStatus
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.isNeedUpdated
import ru.ralvodex.dallavik.domain.main.RProcModel
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.stories.StoriesModel
import ru.ralvodex.dallavik.domain.stories.StoriesService
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.lib.analytics.AuthSource
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen.ListState
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen.NeedUpdateDialogState
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen.RestorePinDialogState
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen.StoriesPreviewUi
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen.ViewState
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen.WalletListState
import ru.ralvodex.dallavik.ui.card.mvi.utils.SnackRenderer
import ru.ralvodex.dallavik.ui.card.mvi.utils.formatBalance
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.SiteOpener
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.core.utils.toTime
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.routing.shared.SharedCardData

@Suppress("unused")
class CardPresenter @Inject constructor(
    schedulers: AppSchedulers,
    internal val profileModel: ProfileModel,
    internal val sharedAccountModel: ModelSharedAccount,
    internal val router: Router<Route, RouteContext>,
    internal val resourceReader: ResourceReader,
    internal val analyticsService: AnalyticsService,
    internal val siteOpener: SiteOpener,
    internal val deeplinksModel: DeeplinksModel,
    internal val modelBanners: BannersModel,
    internal val modelOnboardings: ModelOnboardings,
    @Named("interceptor") internal val walletModel: WalletModel,
    @Named("interceptor") internal val walletSettingsModel: WalletSettingsModel,
    internal val biometricModel: BiometricModel,
    internal val connectivityService: ConnectivityService,
    internal val snackRenderer: SnackRenderer,
    internal val rProcModel: RProcModel,
    internal val storiesModel: StoriesModel,
    private val dynamicResourceReader: DynamicResourceReader,
    internal val scanGoCheckingModel: ScanGoCheckingModel,
    internal val storiesService: StoriesService,
    private val deviceInfo: DeviceInfo,
    private val configApp: ConfigApp
) : BaseDispatchingMviPresenter<CardScreen.View, ViewState, ScreenAction>(schedulers), ActionReceiver {

  private val actionsReducer = ActionsReducer.Builder()
      .receiver(this)
      .build()

  /**
   * Holds the route to open after a successful biometric result. BiometricOk pairs the result with
   * the latest route through withLatestFrom, so a result that arrives before any route has been
   * accepted is dropped.
   */
  internal val sparRouteRelay = PublishRelay.create<SparRoute>()
  private val actionRelay = PublishRelay.create<Unit>()
  /**
   * Mirrors deeplinkEvent for the two deeplink combineLatests. Those also re-fire when wallet,
   * authorized or onboarding state changes, not only when a new deeplink arrives.
   */
  internal val deeplinkRelay: PublishRelay<DeeplinkData> = PublishRelay.create()
  /**
   * This relay has no default, so the wallet and authorized deeplink combineLatests stay silent
   * until kdAgreementToShow has produced a value.
   */
  private val bannerIdRelay: BehaviorRelay<Int> = BehaviorRelay.create()
  internal val walletUpdateRelay: PublishRelay<Unit> = PublishRelay.create()
  internal val biometricRouteRelay: PublishRelay<Pair<BiometricCase, RouteContext?>> = PublishRelay.create()
  /**
   * Despite its name, this relay holds the forced story id, written by processUpdateForcedStoryId.
   * -1 means no forced story, and the relay starts with it so the UserCardClick combineLatest can
   * emit before any story is forced.
   */
  internal val pinStateRelay = BehaviorRelay.createDefault(-1)
  /**
   * Raised to true by the UserCardUniversal deeplink and lowered to false by every UserCardClick
   * branch. Each change re-emits UserCardClick, and a false value is ignored there.
   */
  internal val needUpdateRelay = BehaviorRelay.createDefault(false)

  // Starts the biometry check in the card's scope and remembers the route to open after it
  internal fun runBiometryWithNextRoute(biometricCase: BiometricCase, nextRoute: SparRoute): () -> Unit =
    CardRouteAction(this, biometricCase, nextRoute)

  /**
   * Every stream maps to one ScreenAction, and each action is handled by the matching process*
   * method. Several streams use withLatestFrom, and a trigger that fires before its companion has
   * emitted is lost rather than delayed.
   */
  override fun createIntents(): List<Observable<out ScreenAction>> {
    val cardStates = profileModel.cardState
    // Only content states pass, so CardOnlineClick, UpdateWallet and the wallet deeplink never see
    // loading or error results. Errors reach processWalletState through a separate unfiltered
    // stream.
    val walletStates = walletModel.walletState.contentOnly()
    // Pin state is read as an Int with three outcomes used throughout: 0 goes straight to the
    // target route, 1 runs a biometric CHECK first, and any other value shows the restore pin
    // dialog.
    val biometricPinStateRelay = biometricModel.pinExistsState()
    // The news header button and the "all news" card both open the news page.
    val raltalixClickIntent = Observable.merge(
        intent(CardScreen.View::onRaltalixClicked),
        intent(CardScreen.View::onRaltalixAllClicked)
    )

    // DeeplinkEvent takes only the first bonusesTransferEnabled value, so later changes are not
    // seen. The ForcedStory stream passes only ids present in a loaded (non-loading) preview list.
    // UpdateForcedStoryId needs a READY wallet that is not null and an id other than -1.
    // NeedUpdate is dropped once needUpdateIsShown is true.
    return listOf(
        intent(CardScreen.View::onCardClick)
            .map { if (connectivityService.isConnected()) CardClick else CardOfflineClick },
        intent(CardScreen.View::onBannerClick)
            .map(::BannerClick),
        intent(CardScreen.View::onStoryClicked)
            .map(::StoryClicked),
        intent(CardScreen.View::onPurchaseHistoryClick)
            .map { PurchaseHistoryClick },
        rProcModel.raltalixNewsState
            .map { RaltalixNewsState(it.toLceStateUi(resourceReader)) },
        storiesModel.shownStories
            .map(::ShownStoriesId),
        modelOnboardings.getKdAgreementToShow()
            .toObservable()
            .doOnNext { bannerIdRelay.accept(it) }
            .map(::FromAuthorizedDeeplink),
        biometricModel.result()
            .ofType(BiometricResult.Ok::class.java)
            .withLatestFrom(sparRouteRelay) { biometricOk, nextRoute -> BiometricOk(biometricOk, nextRoute) },
        biometricRouteRelay
            .map(::KdBiometryOpen),
        profileModel.profileState
            .map { UpdateProfileState(it.toLceStateUi(resourceReader)) },
        profileModel.loyaltyProgress
            .contentOnly()
            .map(::UpdateLoyaltyProgressState),
        raltalixClickIntent
            .map { RaltalixClicked },
        Observable.combineLatest(
            cardStates.contentOnly(),
            profileModel.profileState.contentOnly()
        ) { card, profile -> UpdateCard(card, profile) },
        actionRelay.withLatestFrom(
            walletStates,
            biometricPinStateRelay
        ) { _, walletResult, pinState -> CardOnlineClick(walletResult, pinState) },
        walletModel.confirmState
            .contentOnly()
            .withLatestFrom(biometricModel.pinExistsState()) { confirmState, pinState ->
              confirmState.toConfirmStateNewFlow(pinState)
            },
        walletModel.haveOtpCode
            .contentOnly()
            .withLatestFrom(biometricPinStateRelay) { haveOtpCode, pinState -> QrCodeState(haveOtpCode, pinState) },
        walletUpdateRelay
            .map { RefreshNotificationsCount },
        storiesModel.storiesPreview
            .map(::UpdateStoriesPreview),
        Observable.combineLatest(
            walletSettingsModel.versionInfo,
            walletSettingsModel.needUpdateIsShown
        ) { versionInfo, needUpdateIsShown -> versionInfo to needUpdateIsShown }
            .filter { (_, needUpdateIsShown) -> !needUpdateIsShown }
            .map { (versionInfo, _) -> NeedUpdate(versionInfo) },
        Observable.combineLatest(
            walletModel.walletState
                .filter { it.isError }
                .map { state -> state.mapContent { Unit } },
            walletSettingsModel.versionInfo
        ) { walletState, versionInfo -> WalletState(walletState, versionInfo) },
        Observable.combineLatest(
            walletStates,
            walletSettingsModel.versionInfo
        ) { walletResult, versionInfo -> UpdateWallet(walletResult, versionInfo) },
        cardStates.contentOnly()
            .map(::UserAuthorized),
        sharedAccountModel.accountState
            .filter { it.isContent }
            .map { UpdateAccountState(it.toLceStateUi(resourceReader)) },
        sharedAccountModel.unreadNotifications
            .map(::UpdateNotificationsCount),
        intent(CardScreen.View::onNotificationClick)
            .map { NotificationCenterClick },
        cardStates
            .map { UpdateLceState(it.toLceStateUi(resourceReader).mapContent { Unit }) },
        intent(CardScreen.View::onLoyaltyInfoClick)
            .map(::LoyaltyInfoClick),
        intent(CardScreen.View::onWalletBannerClick)
            .map { WalletBannerClick },
        Observable.combineLatest(
            deeplinksModel.deeplinkEvent()
                .doOnNext { deeplinkRelay.accept(it) },
            walletSettingsModel.bonusesTransferEnabledState.take(1)
        ) { deeplinkData, bonusesTransferEnabled -> DeeplinkEvent(deeplinkData, bonusesTransferEnabled) },
        storiesModel.forcedStoryId
            .withLatestFrom(
                storiesModel.storiesPreview
                    .filter { state -> !state.isLoading }
                    .map { state -> state.content.orEmpty() }
            ) { id, storiesPreview -> id to storiesPreview }
            .filter { (id, storiesPreview) -> storiesPreview.any { it.id == id } }
            .map { (id, _) -> id }
            .map { ForcedStory(it, null) }
            .withBootstrap {
              storiesModel.markStoryAsViewOrAsCloseIfNecessary()
            },
        Observable.combineLatest(
            needUpdateRelay,
            pinStateRelay
        ) { userCardClick, forcedStoryId -> UserCardClick(userCardClick, forcedStoryId) },
        storiesModel.forcedStoryId
            .withLatestFrom(
                walletStates
                    .filter { it.response == WalletAccountResponse.READY }
                    .map { it.wallet.isNotNull() }
            ) { forcedStoryId, hasWallet -> forcedStoryId to hasWallet }
            .filter { (forcedStoryId, hasWallet) -> hasWallet && forcedStoryId != -1 }
            .map { (forcedStoryId, _) -> forcedStoryId }
            .map(::UpdateForcedStoryId),
        Observable.combineLatest(
            deeplinkRelay,
            walletStates,
            walletModel.authorizedState.contentOnly(),
            biometricPinStateRelay,
            bannerIdRelay,
            FromWalletDeeplinkCombiner(this)
        ).map { it as ScreenAction },
        Observable.combineLatest(
            deeplinkRelay,
            walletModel.authorizedState.contentOnly(),
            bannerIdRelay,
            AuthorizedDeeplinkCombiner(this)
        ),
        modelBanners.bannersList
            .map { UpdateBannersState(it.toLceStateUi(resourceReader)) },
        Observable.combineLatest(
            walletSettingsModel.walletInfoIsShown,
            walletModel.referrerId
        ) { isShown, referrerId -> StoredReferrerId(isShown, referrerId) },
        Observable.just(UpdateDynamicTexts),
        walletModel.logoutState
            .distinctUntilChanged()
            .map { Logout },
        intent(CardScreen.View::onRestorePinButton)
            .map { RestorePinButton },
        intent(CardScreen.View::onRestorePinDismissed)
            .map { RestorePinDismissed },
        intent(CardScreen.View::onNeedUpdatePositiveButton)
            .map(::NeedUpdatePositiveButton),
        intent(CardScreen.View::onNeedUpdateDismiss)
            .map { NeedUpdateDismiss },
        intent(CardScreen.View::onOnlineStoreBannerClick)
            .map { OnlineStoreBannerClicked },
        intent(CardScreen.View::openNonFormalRulesIntent)
            .map { OpenNonFormalRules },
        intent(CardScreen.View::onPriceCheckerClick)
            .map(::PriceCheckerClicked),
        intent(CardScreen.View::gotoWallet)
            .withLatestFrom(biometricPinStateRelay) { _, pinState -> GoToWallet(pinState) },
        intent(CardScreen.View::onRaltalixNewsClicked)
            .map(::RaltalixNewsClicked),
        intent(CardScreen.View::onRaltalixScrollAnalyticService)
            .map { RaltalixScrollAnalyticService },
        intent(CardScreen.View::onEChecksBackdropConfirmButton)
            .map { EReceiptBackdropPositiveButton },
        intent(CardScreen.View::onEChecksBackdropDoNotShowAgain)
            .map(::EReceiptBackdropDoNotShowAgain),
        intent(CardScreen.View::onEChecksBackdropDismiss)
            .map { EReceiptBackdropDismiss },
        intent(CardScreen.View::onAttached)
            .map { OnAttached },
        intent(CardScreen.View::onAttached)
            .map { FetchBanners },
        intent(CardScreen.View::onRefreshNotificationsCount)
            .map { FetchStories },
        intent(CardScreen.View::onCardDetailsClick)
            .map { ShowCardDetails },
        intent(CardScreen.View::onClearSnackIntent)
            .map { ClearSnack }
    )
  }

  /**
   * Each process* method returns the new state and an optional command whose result is dispatched
   * as the next action.
   */
  override fun reduceViewState(
      previousState: ViewState,
      action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  /**
   * Card fields stay null until UpdateCard arrives. Price checker texts and the full name are read
   * once here from dynamic resources.
   */
  override fun createInitialState(): ViewState {
    return ViewState(
        cardState = CardScreen.CardState(
            cardId = null,
            status = null,
            levelExternal = null,
            discount = null,
            isVirtual = null,
            cardStatusCode = null,
            shortCardNumber = null,
            fullCardNumber = null,
            balance = null
        ),
        profile = null,
        listState = ListState(
            storiesPreviewUi = StoriesPreviewUi(
                isLoading = false,
                storiesPreview = emptyList()
            ),
            cardLoading = false,
            cardState = null,
            walletState = WalletListState.Loading,
            loyaltyState = null,
            raltalixState = null,
            bannersState = null,
            scanTitle = dynamicResourceReader
                .getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_PRICECHEKER_TITLE),
            scanDescription = dynamicResourceReader
                .getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_PRICECHEKER_DESCRIPTION),
            purchaseHistory = dynamicResourceReader
                .getTextById(DefaultDynamicTextIds.SERVICES_BASE_S7)
        ),
        sharedAccountState = SharedAccountState.SINGLE,
        isAccountReady = false,
        unreadNotfications = 0,
        snackErrorMessage = null,
        url = null,
        webViewLink = SingleEvent(null),
        externalLink = SingleEvent(null),
        shareData = SingleEvent(null),
        profileUpdateRequired = true,
        isEReceiptBackdropVisible = false,
        authorizedShouldNavigate = false,
        restorePinDialogState = null,
        needUpdateDialogState = null,
        toolbar = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_TITLE)
    )
  }

  override fun processOnAttached(
      previousState: ViewState,
      action: OnAttached
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Both values are null until a profile and a card have arrived.
    val phone = previousState.profile?.phone
    val cardNumber = previousState.cardState?.fullCardNumber
    // Issues every screen-load request; experiments need both the phone and the card number.
    return previousState.copy(authorizedShouldNavigate = false) to command {
      storiesModel.fetchShownStories()
      walletModel.checkAuthorized()
      biometricModel.checkPinExists()
      walletSettingsModel.getNeedUpdateIsShown()
      walletSettingsModel.getWalletInfoShown()
      walletSettingsModel.getVersionInfo()
      rProcModel.getExperiments()
      profileModel.refreshProfile(false)
      profileModel.getLoyaltyProgress()
      if (phone != null && cardNumber != null) {
        walletSettingsModel.getUserExperiments(phone, cardNumber)
      }
      if (cardNumber != null) {
        walletModel.getUserPreviewFromCache(true, "main_screen")
      }
      walletUpdateRelay.accept(Unit)
    }
  }

  override fun processCardOfflineClick(
      previousState: ViewState,
      action: CardOfflineClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command {
      router.push(SparRoute.CardBarcode(false))()
    }
  }

  override fun processBannerClick(
      previousState: ViewState,
      action: BannerClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // An id missing from the current banners gives no change and no analytics event.
    val bannerModel =
        previousState.listState.bannersState?.content?.find { it.id == action.id } ?: return previousState to null
    val event = Event.EVENT_BANNER_CLICK
    val params = mapOf("url" to (bannerModel.url ?: ""))
    // The event is sent for every url type, including NONE. A null url is sent as an empty string.
    analyticsService.sendEvent(event, params)
    return when (bannerModel.urlType) {
      UrlType.URL -> {
        // ClearUrl follows straight after, so the link acts as a one-shot value for the view.
        previousState.copy(url = bannerModel.url) to actionCommand(ClearUrl)
      }
      UrlType.NONE -> {
        previousState to null
      }
      UrlType.DEEPLINK -> {
        // Pending links get an error snack instead of being started.
        if (bannerModel.url?.toLinkMapper() is Deeplink.PendingLink) {
          previousState.copy(
              snackErrorMessage = resourceReader.getString(R.string.deeplink_not_supported)
          ) to null
        } else {
          previousState to command {
            deeplinksModel.startPending(bannerModel.url.orEmpty())
          }
        }
      }
    }
  }

  override fun processShownStoriesId(
      previousState: ViewState,
      action: ShownStoriesId
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Only previews whose id is in the shown list are marked as viewed. Ids with no preview are
    // ignored.
    val list = previousState.listState.storiesPreviewUi.storiesPreview
        .map {
          if (action.list.contains(it.id)) it.copy(isShown = true)
          else it
        }
    return previousState
        .copy(
            listState = previousState.listState.copy(
                storiesPreviewUi = previousState.listState.storiesPreviewUi
                    .copy(storiesPreview = list)
            )
        ) to null
  }

  /**
   * The wallet info flag is stored only the first time, while it is still false.
   */
  override fun processStoredReferrerId(
      previousState: ViewState,
      action: StoredReferrerId
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to if (!action.isShown) {
      command {
        walletSettingsModel.setWalletInfoShownInSession()
        deeplinksModel.clear()
        deeplinksModel.startPending("wallet_fc")
      }
    } else {
      null
    }
  }

  override fun processNeedUpdate(
      previousState: ViewState,
      action: NeedUpdate
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val state = previousState
    val versionInfo = action.versionInfo
    val nextCommand: (() -> ScreenAction?)?
    when {
      versionInfo is VersionInfo.Critical -> {
        // router.push returns a navigation block. The route is built now, but navigation only
        // happens when the command runs.
        nextCommand = command(block = router.push(SparRoute.NeedUpdateScreen(
            title = resourceReader.getString(R.string.need_update_title),
            description = resourceReader.getString(R.string.need_update_description),
            buttonTitle = resourceReader.getString(R.string.need_update_button_title),
            link = versionInfo.storeLink
        )))
      }
      // A Major version without a store link shows nothing. It falls through to the else branch
      // like any other version.
      versionInfo is VersionInfo.Major && !versionInfo.storeLink.isNullOrBlank() -> {
        val needUpdateDialogState = NeedUpdateDialogState(
            title = resourceReader.getString(R.string.bottom_sheet_kd_pay_need_update_title),
            actualDescription =
            versionInfo.actualDescription
                ?: resourceReader.getString(R.string.bottom_sheet_kd_pay_need_update_actual_description),
            currentDescription = versionInfo.currentDescription
                ?: resourceReader.getString(R.string.bottom_sheet_kd_pay_need_update_description_major),
            buttonTitleActive = resourceReader.getString(R.string.bottom_sheet_kd_pay_need_update_button_positive),
            buttonTitleSecond = resourceReader.getString(R.string.bottom_sheet_kd_pay_need_update_button_negative),
            link = versionInfo.storeLink
        )
        return previousState.copy(needUpdateDialogState = needUpdateDialogState) to null
      }
      else -> {
        nextCommand = null
      }
    }
    return state to nextCommand
  }

  override fun processLoyaltyInfoClick(
      previousState: ViewState,
      action: LoyaltyInfoClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return when (action.action.actionType) {
      LoyaltyProgressButton.ActionType.DEEPLINK -> {
        previousState to command {
          deeplinksModel.startPending(action.action.actionValue)
        }
      }
      LoyaltyProgressButton.ActionType.WEB_VIEW -> {
        // WEB_VIEW and SHARE values go out as single events. Any unlisted action type goes to
        // actionEvent.
        previousState.copy(webViewLink = SingleEvent(action.action.actionValue)) to null
      }
      LoyaltyProgressButton.ActionType.SHARE -> {
        previousState.copy(shareData = SingleEvent(action.action.actionValue)) to null
      }
      else -> {
        previousState.copy(externalLink = SingleEvent(action.action.actionValue)) to null
      }
    }
  }

  override fun processClearSnack(
      previousState: ViewState,
      action: ClearSnack
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(snackErrorMessage = null) to null
  }

  /**
   * When a CHECK biometry route is on the stack, this returns to the SWITCH_ON biometry route
   * instead of opening the form or the account.
   */
  override fun processConfirmStateNewFlow(
      previousState: ViewState,
      action: ConfirmStateNewFlow
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    if (router.contains(SparRoute.KDBiometry(BiometricCase.CHECK))) {
      return previousState to command(block = router.popTo(SparRoute.KDBiometry(BiometricCase.SWITCH_ON)))
    }
    // NOT_EXISTS, DRAFT and UNKNOWN need the agreement form. Every other status goes straight to
    // the account.
    val isFormRequired =
        action.formStatus in arrayOf(FormStatus.NOT_EXISTS, FormStatus.DRAFT, FormStatus.UNKNOWN)
    return previousState to command {
      router.push(if (isFormRequired) SparRoute.KDAgreementNewFlow else SparRoute.KDAccount)()
    }
  }

  /**
   * clear() and openNonFormalRules run here in the reducer, not inside a command. Games.Game,
   * OpenBarCode, StatusRules and UserCardUniversal leave the deeplink uncleared.
   */
  override fun processDeeplinkEvent(
      previousState: ViewState,
      action: DeeplinkEvent
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val deeplink = action.deeplinkData.deeplink
    val nextCommand: (() -> ScreenAction?)? = when (deeplink) {
      is Deeplink.CardLink.Root -> {
        deeplinksModel.clear()
        null
      }
      is Deeplink.CardLink.Rules -> {
        deeplinksModel.clear()
        siteOpener.openNonFormalRules()
        null
      }
      is Deeplink.CardLink.Games.Game -> {
        command(block = router.push(SparRoute.Games))
      }
      is Deeplink.CardLink.Games.Root -> {
        deeplinksModel.clear()
        command(block = router.push(SparRoute.Games))
      }
      is Deeplink.CardLink.OpenBarCode -> {
        command(block = router.push(SparRoute.CardBarcode(false)))
      }
      is Deeplink.CardLink.Status -> {
        deeplinksModel.clear()
        return previousState to actionCommand(ShowCardDetails)
      }
      is Deeplink.CardLink.StatusRules -> {
        return previousState to actionCommand(ShowCardDetails)
      }
      is Deeplink.ProfileLink.TransfersBonuses -> {
        // The transfer source is "push" only for the push subtype. Every other TransfersBonuses
        // link reports "deeplink".
        val from = if (action.deeplinkData.deeplink is Deeplink.ProfileLink.TransfersBonuses.TransfersBonusesPush) {
          "push"
        } else {
          "deeplink"
        }
        deeplinksModel.clear()
        // The deeplink is already cleared, so when transfers are disabled the link is consumed
        // without any navigation.
        if (action.bonusesTransferEnabled) {
          analyticsService.sendEvent(Event.EVENT_BONUS_TRANSFER_START, mapOf("source" to from))
          command(block = router.push(SparRoute.TransferBonuses))
        } else {
          null
        }
      }
      is Deeplink.CardLink.Raltalix -> {
        deeplinksModel.clear()
        command(block = router.push(SparRoute.Raltalix(configApp.raltalixMainScreenUrl)))
      }
      is Deeplink.CardLink.Stories -> {
        deeplinksModel.clear()
        command(block = router.push(SparRoute.Story(
            (action.deeplinkData.deeplink as Deeplink.CardLink.Stories).id,
            deeplinkExit = null)))
      }
      is Deeplink.ScanAndGo.Scan -> {
        // The tabs show the card for this link; from here it opens Scan&Go in the linked shop,
        // through its onboarding, which goes on to the scanner because afterDeeplink is set.
        deeplinksModel.clear()
        command {
          scanGoCheckingModel.setIsScanAndGo(true)
          router.push(SparRoute.SAGOnboarding(deeplink.shopId.toString(), afterDeeplink = true))()
        }
      }
      is Deeplink.CardLink.UserCardUniversal -> {
        // Flips needUpdateRelay to true. Together with pinStateRelay this emits UserCardClick,
        // which then chooses between a card click and the forced story.
        command {
          needUpdateRelay.accept(true)
        }
      }
      else -> null
    }
    return previousState to nextCommand
  }

  override fun processOpenNonFormalRules(
      previousState: ViewState,
      action: OpenNonFormalRules
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command {
      siteOpener.openNonFormalRules()
    }
  }

  override fun processCardClick(
      previousState: ViewState,
      action: CardClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    analyticsService.sendEvent(Event.EVENT_CARD_TAP)
    return previousState to command(
        block = router.pushAndRemoveUntil(SparRoute.CardBarcode(false)) { _ -> false }
    )
  }

  override fun processBiometricOk(
      previousState: ViewState,
      action: BiometricOk
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Any type other than BIOMETRY is reported as a PIN event.
    val event = when (action.biometricOk.type) {
      BiometricType.BIOMETRY -> Event.EVENT_KDPAY_BIOMETRIC_AUTHENTIFICATION
      else -> Event.EVENT_KDPAY_PIN
    }
    // The source is QR only when the next route is the card barcode.
    val source =
        if (action.nextRoute is SparRoute.CardBarcode) AuthSource.QR else AuthSource.MAIN
    // Analytics covers only the CHECK case, but navigation runs for every Ok result.
    if (action.biometricOk.case == BiometricCase.CHECK) {
      analyticsService.sendEvent(event, mapOf("source" to source.paramName))
    }

    return previousState to command(
        block = router.pushReplacement(action.nextRoute)
    )
  }

  override fun processUpdateProfileState(
      previousState: ViewState,
      action: UpdateProfileState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return when {
      // profileUpdateRequired starts true and is cleared on the first content, so updateProfile
      // runs once per presenter.
      action.state.isContent && previousState.profileUpdateRequired -> {
        previousState.copy(profileUpdateRequired = false) to command {
          profileModel.getCard()
        }
      }
      action.state.isError -> {
        // ClearSnack follows right away, so the message is shown once and not kept in state.
        previousState.copy(snackErrorMessage = action.state.error) to actionCommand(ClearSnack)
      }
      else -> {
        previousState to null
      }
    }
  }

  /**
   * Every branch lowers needUpdateRelay back to false, so one deeplink produces one navigation.
   */
  override fun processUserCardClick(
      previousState: ViewState,
      action: UserCardClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    if (!action.userCardClick) return previousState to null
    return when {
      action.forcedStoryId == -1 && connectivityService.isConnected() ->
        previousState to command(CardClick) { needUpdateRelay.accept(false) }
      action.forcedStoryId == -1 && !connectivityService.isConnected() ->
        previousState to command(CardOfflineClick) { needUpdateRelay.accept(false) }
      else -> {
        // A forced id opens that story with "card/user/universal" as its deeplink exit instead of
        // the card screen.
        previousState to command(ForcedStory(action.forcedStoryId, "card/user/universal")) {
          needUpdateRelay.accept(false)
        }
      }
    }
  }

  /**
   * Writes the forced story id into pinStateRelay, which feeds the UserCardClick stream.
   */
  override fun processUpdateForcedStoryId(
      previousState: ViewState,
      action: UpdateForcedStoryId
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command {
      pinStateRelay.accept(action.id)
    }
  }

  override fun processFetchBanners(
      previousState: ViewState,
      action: FetchBanners
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
        listState = previousState.listState.copy(
            storiesPreviewUi = StoriesPreviewUi(
                isLoading = false,
                storiesPreview = emptyList()
            )
        )
    ) to command {
      modelBanners.fetchBanners(BannerRequestType.MAIN)
    }
  }

  /**
   * When a story route is on the stack, the biometry route replaces the top route instead of using
   * pushOrPopTo.
   */
  override fun processKdBiometryOpen(
      previousState: ViewState,
      action: KdBiometryOpen
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val (biometricCase, routeContext) = action.router
    val walletState = previousState.listState.walletState
    val biometry = SparRoute.KDBiometry(biometricCase)
    val navigation = if (router.contains("story/")) {
      router.pushReplacement(biometry, routeContext)
    } else {
      router.pushOrPopTo(biometry, routeContext)
    }
    return previousState to command(block = navigation)
  }

  /**
   * QrCode dialogs continue to the QR tab, and every other dialog continues to the account.
   * SWITCH_ON biometry runs first, and RestorePinDismissed follows to close the dialog.
   */
  override fun processRestorePinButton(
      previousState: ViewState,
      action: RestorePinButton
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val route = if (previousState.restorePinDialogState?.nextRoute == RestorePinDialogState.NextRoute.QrCode) {
      SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode)
    } else {
      SparRoute.KDAccount
    }
    return previousState to command(
        RestorePinDismissed,
        runBiometryWithNextRoute(BiometricCase.SWITCH_ON, route)
    )
  }

  override fun processShowEReceiptBackdrop(
      previousState: ViewState,
      action: ShowEReceiptBackdrop
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // When the need-update dialog is open, this call only closes it and the backdrop is not shown.
    // A later call shows the backdrop.
    val newState = if (previousState.needUpdateDialogState.isNull()) {
      previousState.copy(isEReceiptBackdropVisible = true)
    } else {
      previousState.copy(needUpdateDialogState = null)
    }
    return newState to null
  }

  override fun processEReceiptBackdropDismiss(
      previousState: ViewState,
      action: EReceiptBackdropDismiss
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(isEReceiptBackdropVisible = false) to command {
      modelOnboardings.setEReceiptShownInSession()
    }
  }

  override fun processEReceiptBackdropDoNotShowAgain(
      previousState: ViewState,
      action: EReceiptBackdropDoNotShowAgain
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(isEReceiptBackdropVisible = false) to command {
      modelOnboardings.updateEReceiptNeverShowAgainState(action.doNotShowAgain)
    }
  }

  /**
   * The pending deeplink starts directly in the reducer and not inside a command.
   */
  override fun processOnlineStoreBannerClicked(
      previousState: ViewState,
      action: OnlineStoreBannerClicked
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    deeplinksModel.startPending("onlinestore/catalog")
    return previousState to null
  }

  override fun processNewAuthFlow(
      previousState: ViewState,
      action: NewAuthFlow
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Onboarding state 1 opens the agreement flow. Any other value opens the auth flow.
    val route: SparRoute = if (action.onboardingState == 1) {
      SparRoute.KDAgreementNewFlow
    } else {
      SparRoute.KDAuthNewFlow
    }
    return previousState to ProcessNewAuthFlowCommand(null, this, route)
  }

  override fun processForcedStory(
      previousState: ViewState,
      action: ForcedStory
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // A forced story opens only while the current route is the authorized tabs. On any other route
    // it is dropped, not queued.
    if (router.currentRouteName() != SparRoute.AuthorizedTabs.path) return previousState to null
    return previousState to command(block = router.push(SparRoute.Story(action.id, true, action.deeplinkExit)))
  }

  override fun processPurchaseHistoryClick(
      previousState: ViewState,
      action: PurchaseHistoryClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command(block = router.push(SparRoute.History(false)))
  }

  override fun processQrCodeState(
      previousState: ViewState,
      action: QrCodeState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val nextCommand: (() -> ScreenAction?)? = if (action.haveOtpCode) {
      when (action.pinState) {
        0 -> {
          val tabs = SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode)
          // Same story-stack rule as processKdBiometryOpen.
          val navigation = if (router.contains("story/")) {
            router.pushReplacement(tabs, null)
          } else {
            router.pushOrPopTo(tabs, null)
          }
          command(block = navigation)
        }
        1 -> command(
            block = runBiometryWithNextRoute(BiometricCase.CHECK, SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode))
        )
        else -> actionCommand(ShowRestorePinDialog(RestorePinDialogState.NextRoute.QrCode))
      }
    } else {
      // Without an OTP code the pin state is ignored and the barcode opens.
      command(block = router.push(SparRoute.CardBarcode(false)))
    }
    return previousState to nextCommand
  }

  override fun processShowOnboadrind(
      previousState: ViewState,
      action: ShowOnboadrind
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Onboarding shows only for a user who is not authorized, whose onboarding state is 1, and for
    // whom no update is pending or the update prompt has already been shown.
    val nextCommand: (() -> ScreenAction?)? = if (!action.isAuthorized &&
        action.onboardingState == 1 &&
        (action.versionInfo.isNeedUpdated().not() || action.needUpdateIsShown)
    ) {
      command(block = router.push(SparRoute.KDOnboarding))
    } else {
      null
    }
    return previousState to nextCommand
  }

  /**
   * Nothing happens while the account or the Main KD tab is already showing. Otherwise the
   * deeplink is cleared and the new auth flow starts.
   */
  override fun processFromAuthorizedDeeplink(
      previousState: ViewState,
      action: FromAuthorizedDeeplink
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    if (arrayOf(SparRoute.KDAccount.path, SparRoute.KDTabs(SparRoute.KDTabs.Tab.Main).path)
            .contains(router.currentRouteName())
    )
      return previousState to null
    deeplinksModel.clear()
    return previousState to actionCommand(NewAuthFlow(action.kdAgreementToShow))
  }

  override fun processGotoGames(
      previousState: ViewState,
      action: GotoGames
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command(block = router.push(SparRoute.Games))
  }

  /**
   * Same route guard as processFromAuthorizedDeeplink. On the READY path the deeplink is left for
   * GoToWallet, and only the other path clears it.
   */
  override fun processFromWalletDeeplink(
      previousState: ViewState,
      action: FromWalletDeeplink
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    if (arrayOf(SparRoute.KDAccount.path, SparRoute.KDTabs(SparRoute.KDTabs.Tab.Main).path)
            .contains(router.currentRouteName())
    )
      return previousState to null
    return when (action.walletResponse.response) {
      WalletAccountResponse.READY -> {
        previousState to actionCommand(GoToWallet(action.pinState))
      }
      else -> {
        deeplinksModel.clear()
        previousState to actionCommand(NewAuthFlow(action.showAgreement))
      }
    }
  }

  override fun processUpdateDynamicTexts(
      previousState: ViewState,
      action: UpdateDynamicTexts
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command {
      rProcModel.getDynamicTexts()
    }
  }

  override fun processGoToWallet(
      previousState: ViewState,
      action: GoToWallet
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val nextCommand: (() -> ScreenAction?)? = when (action.pinState) {
      0 -> command(block = router.push(SparRoute.KDAccount))
      1 -> command(block = runBiometryWithNextRoute(BiometricCase.CHECK, SparRoute.KDAccount))
      else -> actionCommand(ShowRestorePinDialog(RestorePinDialogState.NextRoute.Wallet))
    }
    return previousState to nextCommand
  }

  override fun processPriceCheckerClicked(
      previousState: ViewState,
      action: PriceCheckerClicked
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val event = Event.EVENT_PRICE_CHECKER_TAP
    val params = mapOf("source" to "main")
    analyticsService.sendEvent(event, params)
    // The price checker shares the shop-select route with Scan&Go; the flag chooses the mode.
    return previousState to command {
      scanGoCheckingModel.setIsScanAndGo(false)
      router.push(SparRoute.ScanAndGoShopSelect)()
    }
  }

  override fun processUpdateNotificationsCount(
      previousState: ViewState,
      action: UpdateNotificationsCount
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(unreadNotfications = action.count) to null
  }

  override fun processNotificationCenterClick(
      previousState: ViewState,
      action: NotificationCenterClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command(block = router.push(SparRoute.NotificationCenter))
  }

  override fun processShowCardDetails(
      previousState: ViewState,
      action: ShowCardDetails
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Card details need balance, short number, isVirtual, cardId and levelExternal. If any of them
    // is null the tap does nothing.
    val cardState = previousState.cardState ?: return previousState to null
    if (
        cardState.balance == null
        || cardState.shortCardNumber == null
        || cardState.isVirtual == null
        || cardState.cardId == null
        || cardState.levelExternal == null
    ) { return previousState to null }

    val sharedCardData = SharedCardData(
        balance = cardState.balance,
        shortCardNumber = cardState.shortCardNumber,
        status = cardState.status,
        levelExternal = cardState.levelExternal,
        discount = cardState.discount,
        isVirtual = cardState.isVirtual,
        cardStatusCode = cardState.cardStatusCode ?: Profile.CardStatusCode.ACTIVE,
        cardId = cardState.cardId,
        sharedAccountState = previousState.sharedAccountState,
        isSharedAccountReady = previousState.isAccountReady
    )
    return previousState to command(block = router.push(SparRoute.CardDetails(sharedCardData)))
  }

  override fun processShowRestorePinDialog(
      previousState: ViewState,
      action: ShowRestorePinDialog
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PASSWORD_CREATE)
    val description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PASSWORD_DESCRIPTION)
    val buttonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PASSWORD_BUTTON)
    return previousState.copy(
        restorePinDialogState = RestorePinDialogState(
            title = title,
            description = description,
            buttonTitle = buttonText,
            nextRoute = action.nextRoute
        )
    ) to null
  }

  override fun processRefreshNotificationsCount(
      previousState: ViewState,
      action: RefreshNotificationsCount
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command {
      sharedAccountModel.getUnreadNotificationsCount()
    }
  }

  /**
   * This acts only when authorizedShouldNavigate is set. The RESTORE branch leaves the flag set,
   * and only the navigation branch resets it.
   */
  override fun processAuthorizedNavigateState(
      previousState: ViewState,
      action: AuthorizedNavigateState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    if (previousState.authorizedShouldNavigate.not()) return previousState to null
    if (router.contains(SparRoute.KDBiometry(BiometricCase.RESTORE))) {
      return previousState to command {
        router.popTo(SparRoute.KDBiometry(BiometricCase.RESTORE))()
      }
    }
    // The predicate is false for every route passed to pushAndRemoveUntil.
    val navigation: (() -> ScreenAction?)? = if (action.isWalletExists) {
      command(block = router.pushAndRemoveUntil(SparRoute.KDAccount) { _ -> false })
    } else {
      command(block = router.pushAndRemoveUntil(SparRoute.KDAgreementNewFlow) { _ -> false })
    }
    return previousState.copy(authorizedShouldNavigate = false) to navigation
  }

  override fun processEReceiptBackdropPositiveButton(
      previousState: ViewState,
      action: EReceiptBackdropPositiveButton
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(isEReceiptBackdropVisible = false) to
        command(block = router.push(SparRoute.ProfileSettings()))
  }

  override fun processLogout(
      previousState: ViewState,
      action: Logout
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Logging out resets the biometry settings and checks the PIN again.
    return previousState to command {
      biometricModel.init()
      biometricModel.clearBiometrySettings()
      biometricModel.checkPinExists()
    }
  }

  override fun processRestorePinDismissed(
      previousState: ViewState,
      action: RestorePinDismissed
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(restorePinDialogState = null) to null
  }

  override fun processUpdateUserCardClick(
      previousState: ViewState,
      action: UpdateUserCardClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command {
      needUpdateRelay.accept(false)
    }
  }

  /**
   * NeedUpdateDismiss follows, which closes the dialog and stores that it was shown.
   */
  override fun processNeedUpdatePositiveButton(
      previousState: ViewState,
      action: NeedUpdatePositiveButton
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(url = action.link) to actionCommand(NeedUpdateDismiss)
  }

  override fun processUpdateBannersState(
      previousState: ViewState,
      action: UpdateBannersState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
        listState = previousState.listState.copy(bannersState = action.state)
    ) to null
  }

  override fun processUpdateAccountState(
      previousState: ViewState,
      action: UpdateAccountState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // asContent is safe here because the intent passes only content states.
    val sharedAccountModel = action.state.asContent().state
    val isSharedAccountReady = action.state.asContent().isSharedAccountReady
    return previousState.copy(
        sharedAccountState = sharedAccountModel,
        isAccountReady = isSharedAccountReady,
        listState = previousState.listState.copy(
            cardState = previousState.listState.cardState?.copy(
                cardBonusesHint = if (action.state.asContent().isSharedAccountReady) {
                  resourceReader.getString(R.string.card_layout_balance_title_ours)
                } else {
                  dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_BONUS).toString()
                }
            )
        )
    ) to null
  }

  override fun processStoryClicked(
      previousState: ViewState,
      action: StoryClicked
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command(block = router.push(SparRoute.Story(action.id, deeplinkExit = null)))
  }

  override fun processUpdateStoriesPreview(
      previousState: ViewState,
      action: UpdateStoriesPreview
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // A null content, such as while loading, keeps the previous preview list. The shown-stories
    // update then receives an empty list.
    return previousState.copy(
        listState = previousState.listState.copy(
            storiesPreviewUi = StoriesPreviewUi(
                isLoading = action.storiesState.isLoading,
                storiesPreview = action.storiesState.content
                    ?: previousState.listState.storiesPreviewUi.storiesPreview
            )
        )
    ) to command {
      // Only the first required story is synced, and only in the content state.
      val requiredStoryId = action.storiesState.content?.firstOrNull { it.isRequired }?.id
      if (action.storiesState.isContent && requiredStoryId != null) {
        storiesService.syncStory(requiredStoryId)
      }
    }
  }

  override fun processFetchStories(
      previousState: ViewState,
      action: FetchStories
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // The list is emptied and marked as loading until UpdateStoriesPreview brings the new content.
    return previousState.copy(
        listState = previousState.listState.copy(
            storiesPreviewUi = StoriesPreviewUi(
                isLoading = true,
                storiesPreview = emptyList()
            )
        )
    ) to command {
      storiesModel.fetchStories()
    }
  }

  override fun processUpdateCard(
      previousState: ViewState,
      action: UpdateCard
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val cardState = action.card
    val listStateOld = previousState.listState

    val listState = listStateOld.copy(
        cardLoading = false,
        cardState = CardScreen.CardListState(
            cardEnabled = cardState.cardStatusCode !in arrayOf(
                Profile.CardStatusCode.BLOCK,
                Profile.CardStatusCode.CLOSE,
                Profile.CardStatusCode.OVER
            ),
            cardBonusesHint = if (previousState.isAccountReady) {
              resourceReader.getString(R.string.card_layout_balance_title_ours)
            } else {
              dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_BONUS).toString()
            },
            cardNumber = cardState.shortNumber,
            cardBalance = cardState.balance,
            clientStatus = cardState.status ?: "",
            isKdPremium = cardState.levelExternal == ProfileInfo.LevelExternal.PREMIUM,
            loyaltyLevel = cardState.loyaltyLevel
        )
    )

    return previousState.copy(
        cardState = CardScreen.CardState(
            cardId = cardState.cardId,
            status = cardState.status,
            levelExternal = cardState.levelExternal,
            discount = cardState.discount,
            isVirtual = cardState.isVirtual,
            cardStatusCode = cardState.cardStatusCode,
            shortCardNumber = cardState.shortNumber,
            fullCardNumber = cardState.fullNumber,
            balance = cardState.balance.formatAsMoney().formatBalance()
        ),
        profile = action.profile,
        listState = listState
    ) to command {
      // The referrer id is always requested, but experiments only when the profile has a phone.
      walletModel.fetchReferrerId()
      action.profile.phone?.let { walletSettingsModel.getUserExperiments(it, action.card.fullNumber) }
    }
  }

  override fun processCardOnlineClick(
      previousState: ViewState,
      action: CardOnlineClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    analyticsService.sendEvent(Event.EVENT_MAIN_SCREEN_CARD_TAP)
    // A null or unparsable balance counts as not enough. So does zero. For example, "0.00" gives
    // false and "12.5" gives true.
    val isEnoughBalance = action.walletResult.wallet?.balance?.toBigDecimalOrNull()
        ?.let { bigDecimal -> bigDecimal > BigDecimal.ZERO } ?: false
    val defaultBank = action.walletResult.wallet?.banks?.find { it.isDefault }
    val hasDefaultBank = defaultBank.isNotNull()
    // The QR flow needs a READY wallet with either a positive balance or a default bank. Any other
    // case falls back to the barcode screen.
    val nextCommand: (() -> ScreenAction?)? =
        if (action.walletResult.response == WalletAccountResponse.READY && (isEnoughBalance || hasDefaultBank)) {
          when (action.pinState) {
            0 -> command(block = router.push(SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode)))
            1 -> command(
                block = runBiometryWithNextRoute(BiometricCase.CHECK, SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode))
            )
            else -> actionCommand(ShowRestorePinDialog(RestorePinDialogState.NextRoute.QrCode))
          }
        } else {
          command(block = router.push(SparRoute.CardBarcode(false)))
        }
    return previousState to nextCommand
  }

  override fun processUserAuthorized(
      previousState: ViewState,
      action: UserAuthorized
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Connectivity is read when the command runs, not when it is built.
    return previousState to command {
      walletModel.getUserPreviewFromCache(connectivityService.isConnected(), "main_screen")
    }
  }

  /**
   * Nothing is produced by the deeplink combineLatests when the authorized state belongs to the
   * other branch. It leaves the state unchanged.
   */
  override fun processNothing(
      previousState: ViewState,
      action: Nothing
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to null
  }

  /**
   * Only errors change state. The error widget reuses the WIDGET_BASE_OK_TITLE text with an empty
   * second field.
   */
  override fun processWalletState(
      previousState: ViewState,
      action: WalletState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return when {
      action.state.isError -> {
        previousState.copy(
            listState = previousState.listState.copy(
                walletState = WalletListState.Error(
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.WIDGET_BASE_OK_TITLE),
                    ""
                )
            )
        ) to when {
          // If the confirm-auth route is on the stack, the error pops back to the authorized tabs.
          router.contains(
              SparRoute.KDConfirmAuth("", null)
          ) -> command(block = router.popTo(SparRoute.AuthorizedTabs))
          else -> null
        }
      }
      else -> {
        previousState to null
      }
    }
  }

  /**
   * Priority order: a critical version or a READY wallet while offline shows the error widget.
   * Next comes a banner while connected, then an existing wallet while connected. In every other
   * case the widget state is null.
   */
  override fun processUpdateWallet(
      previousState: ViewState,
      action: UpdateWallet
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val isReady = action.walletAccountResult.response == WalletAccountResponse.READY
    val banner = action.walletAccountResult.banner
    val isCritical = action.versionInfo is VersionInfo.Critical

    // An update is required or the wallet is ready but there is no connection
    val state = if (isCritical || (isReady && !connectivityService.isConnected())) {
      WalletListState.Error(
          dynamicResourceReader.getTextById(DefaultDynamicTextIds.WIDGET_BASE_OK_TITLE),
          ""
      )
    } else when {
      banner != null && connectivityService.isConnected() -> {
        WalletListState.BannerUi(
            banner = banner,
            accountIsExists = action.walletAccountResult.wallet.isNotNull()
        )
      }
      isReady && connectivityService.isConnected() -> {
        WalletListState.Exists(
            title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.WIDGET_BASE_OK_TITLE),
            balance = dynamicResourceReader
                .getTextById(DefaultDynamicTextIds.WIDGET_BASE_OK_DESCRIPTION, "%\\(user\\.balance\\)", action.walletAccountResult.wallet?.balance.toString()),
            unreadSnacks = action.walletAccountResult.unreadSnackId.isNullOrEmpty().not()
        )
      }
      else -> {
        null
      }
    }

    // AuthorizedNavigateState always follows, carrying isReady. The notification count is
    // refreshed only when a wallet object is present.
    return previousState.copy(
        listState = previousState.listState.copy(walletState = state)
    ) to command(AuthorizedNavigateState(isReady)) {
      if (action.walletAccountResult.wallet != null) walletUpdateRelay.accept(Unit)
    }
  }

  override fun processWalletBannerClick(
      previousState: ViewState,
      action: WalletBannerClick
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val walletState = previousState.listState.walletState
    if (walletState !is WalletListState.BannerUi) return previousState to null
    // Only a banner widget reacts. SCREEN and BACKDROP links go through deeplinks, BROWSER links
    // go to the view, and a null link or any other type does nothing.
    return when (walletState.banner.bannerLink?.linkType) {
      BannerLinkType.SCREEN, BannerLinkType.BACKDROP -> {
        val link = walletState.banner.bannerLink?.link ?: return previousState to null
        previousState to command {
          deeplinksModel.startPending(link)
        }
      }
      BannerLinkType.BROWSER -> {
        previousState.copy(
            url = walletState.banner.bannerLink?.link ?: return previousState to null
        ) to null
      }
      else -> previousState to null
    }
  }

  override fun processClearUrl(
      previousState: ViewState,
      action: ClearUrl
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(url = null) to null
  }

  /**
   * Storing the shown flag stops the NeedUpdate intent from firing again.
   */
  override fun processNeedUpdateDismiss(
      previousState: ViewState,
      action: NeedUpdateDismiss
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(needUpdateDialogState = null) to command {
      walletSettingsModel.setNeedUpdateIsShown(true)
    }
  }

  override fun processUpdateLceState(
      previousState: ViewState,
      action: UpdateLceState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Loading and error only toggle cardLoading. Content is applied by processUpdateCard.
    val state = when {
      action.lce.isError -> {
        previousState.copy(
            listState = previousState.listState.copy(cardLoading = false),
            snackErrorMessage = action.lce.error
        )
      }
      action.lce.isLoading -> {
        previousState.copy(
            listState = previousState.listState.copy(cardLoading = true)
        )
      }
      else -> previousState
    }
    return state to null
  }

  override fun processUpdateLoyaltyProgressState(
      previousState: ViewState,
      action: UpdateLoyaltyProgressState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
        listState = previousState.listState.copy(loyaltyState = action.state)
    ) to null
  }

  override fun processRaltalixNewsState(
      previousState: ViewState,
      action: RaltalixNewsState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // One Calendar instance is reused for every item. This holds because toTime reads it inside
    // map before the next item sets it.
    val calendar = Calendar.getInstance()
    return when {
      action.state.isLoading -> {
        previousState.copy(
            listState = previousState.listState.copy(
                raltalixState = CardScreen.RaltalixState.Loading(
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_ALL).toString()
                )
            )
        )
      }
      action.state.isContent -> {
        // The view event is sent on every content emission, not once per screen.
        analyticsService.sendEvent(Event.EVENT_RALTALIX_VIEW)
        previousState.copy(
            listState = previousState.listState.copy(
                raltalixState = CardScreen.RaltalixState.Content(
                    buttonTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_ALL).toString(),
                    buttonAllContent = resourceReader.getString(R.string.raltalix_all_news),
                    items = action.state.asContent().map { item ->
                      CardScreen.RaltalixState.Content.Item(
                          id = item.id,
                          sourceImg = item.srcImage,
                          source = item.srcName.orEmpty(),
                          time = calendar.apply { timeInMillis = item.date }.toTime(),
                          content = item.title.orEmpty(),
                          url = item.url
                      )
                    }
                )
            )
        )
      }
      else -> {
        // Error and any other non-loading state show the block with no items.
        previousState.copy(
            listState = previousState.listState.copy(
                raltalixState = CardScreen.RaltalixState.Content(
                    buttonTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_ALL).toString(),
                    buttonAllContent = resourceReader.getString(R.string.raltalix_all_news),
                    items = emptyList()
                )
            )
        )
      }
    } to null
  }

  override fun processRaltalixClicked(
      previousState: ViewState,
      action: RaltalixClicked
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState to command(block = router.push(SparRoute.Raltalix(configApp.raltalixMainScreenUrl)))
  }

  override fun processRaltalixNewsClicked(
      previousState: ViewState,
      action: RaltalixNewsClicked
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val raltalixState = previousState.listState.raltalixState
    if (raltalixState is CardScreen.RaltalixState.Content) {
      // The position is 1-based. An item missing from the list gives 0.
      val position = raltalixState.items.indexOf(action.item) + 1
      analyticsService.sendEvent(Event.EVENT_RALTALIX_NEWS_TAP, mapOf("id_position" to position.toString()))
    }
    // An item with no url opens the main Raltalix page.
    return previousState to command(
        block = router.push(SparRoute.Raltalix(action.item.url ?: configApp.raltalixMainScreenUrl))
    )
  }

  override fun processRaltalixScrollAnalyticService(
      previousState: ViewState,
      action: RaltalixScrollAnalyticService
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    analyticsService.sendEvent(Event.EVENT_RALTALIX_SCROLL)
    return previousState to null
  }
}
