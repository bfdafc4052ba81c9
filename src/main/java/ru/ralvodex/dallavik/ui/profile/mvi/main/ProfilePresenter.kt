/*
 * Runs the profile screen's logic. It turns view intents and model streams into ScreenAction
 * objects, reduces each action to a new ProfileScreen.ViewState, and performs navigation,
 * analytics and model calls. createIntents collects every source into one list of action streams.
 * reduceViewState, called with the current state and an action, goes through ActionsReducer back
 * to one of the process methods here. Each process method returns the next state and an optional
 * command. Commands hold the router pushes and model calls, while analytics events are sent at
 * once, during reduction. The process methods here never mutate a state; they return either the
 * previous state or a copy of it.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import com.jakewharton.rxrelay2.PublishRelay
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.authentication.login.LoginModel
import ru.ralvodex.dallavik.domain.banners.BannersModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.middleware.UrlType
import ru.ralvodex.dallavik.domain.entities.toLinkMapper
import ru.ralvodex.dallavik.domain.main.RProcModel
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.phone.PhoneCallManager
import ru.ralvodex.dallavik.ui.core.utils.SiteOpener
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.routing.SparRoute
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.dallavik.domain.banners.BannerRequestType
import ru.ralvodex.dallavik.domain.entities.DeeplinkData

class ProfilePresenter @Inject constructor(
    schedulers: AppSchedulers,
    router: Router<Route, RouteContext>,
    profileModel: ProfileModel,
    loginModel: LoginModel,
    @Named("wallet") walletModel: WalletModel,
    @Named("wallet_settings") walletSettingsModel: WalletSettingsModel,
    deeplinksModel: DeeplinksModel,
    resourceReader: ResourceReader,
    dynamicResourceReader: DynamicResourceReader,
    phoneCallManager: PhoneCallManager,
    modelSharedAccount: ModelSharedAccount,
    modelBanners: BannersModel,
    analyticsService: AnalyticsService,
    configApp: ConfigApp,
    servicesProvider: ServicesProvider,
    scanGoCheckingModel: ScanGoCheckingModel,
    rProcModel: RProcModel,
    private val siteOpener: SiteOpener
) : BaseDispatchingMviPresenter<ProfileScreen.View, ProfileScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Constructor parameters are kept as private fields; modelSharedAccount and modelBanners are
     * stored as sharedAccountModel and bannersModel.
     */
    private val router = router
    private val profileModel = profileModel
    private val loginModel = loginModel
    private val walletModel = walletModel
    private val walletSettingsModel = walletSettingsModel
    private val deeplinksModel = deeplinksModel
    private val resourceReader = resourceReader
    private val dynamicResourceReader = dynamicResourceReader
    private val phoneCallManager = phoneCallManager
    private val sharedAccountModel = modelSharedAccount
    private val bannersModel = modelBanners
    private val analyticsService = analyticsService
    private val configApp = configApp
    private val servicesProvider = servicesProvider
    private val scanGoCheckingModel = scanGoCheckingModel
    private val rProcModel = rProcModel

    /**
     * Built with this presenter as the receiver while the object is still being constructed. The
     * builder only stores the reference, and reduce is reached later through reduceViewState.
     */
    private val actionsReducer: ActionsReducer =
        ActionsReducer.Builder()
            .receiver(this)
            .build()

    /**
     * A PublishRelay keeps no value, so a Unit accepted before createIntents is subscribed is
     * never delivered. attachView pushes one on every attach.
     */
    private val attachRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Map observable intents from the view layer to presentation layer actions.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Each view intent maps to a parameterless action, except onBannerClick, whose Int becomes
        // OnBannerClick(id). The model streams drop emissions whose content is null. The LCE
        // stream keeps only whether content exists, by replacing the content with Unit. Both
        // streams built on bonusesTransferEnabledState start with false: the services tiles show
        // transfer off until the setting arrives. withLatestFrom drops a deeplink while its other
        // source has not emitted, and the false start means it always has a value to pair with.
        // attachRelay turns each attach into RefreshSharedAccount.
        return listOf(
            intent { it.onGotoShops() }.map { GotoShops },
            intent { it.gotoSharedAccount() }.map { GotoSharedAccount },
            intent { it.gotoSharedAccountMore() }.map { GotoSharedAccountMore },
            intent { it.onGotoPurchseList() }.map { GotoPurchaseList },
            intent { it.showSettingsIntent() }.map { ShowSettings },
            intent { it.showWriteEmailIntent() }.map { ShowWriteEmail },
            intent { it.showCallIntent() }.map { ShowCall },
            intent { it.addLoyaltyCard() }.map { AddLoyaltyCard },
            intent { it.showCheckPriceIntent() }.map { ShowCheckPrice },
            intent { it.showScanGoIntent() }.map { ShowScanGo },
            intent { it.onTransferBonusesClick() }.map { TransferBonusesClick },
            intent { it.showAboutApp() }.map { ShowAboutApp },
            intent { it.exitIntent() }.map { ShowExitDialog },
            intent { it.onBannerClick() }
                .map(::OnBannerClick),
            intent { it.closeExitDialogIntent() }.map { DismissExitDialog },
            intent { it.confirmExitIntent() }.map { ExitDialogConfirm },
            intent { it.onGotoGames() }.map { GotoGames },
            intent { it.onGotoRaltalix() }.map { GotoRaltalix },
            intent { it.gotoInvitations() }.map { GotoInvitation },
            intent { it.onRefreshSharedAccount() }.map { RefreshSharedAccount },
            intent { it.showPurchaseHistoryIntent() }.map { ShowPurchaseHistory },
            intent { it.showProductRatingIntent() }.map { ShowProductRating },
            intent { it.showRateAppIntent() }.map { RateApp },
            intent { it.refreshProfileIntent() }.map { RefreshProfile },
            // the profile, its loading state, the banners and the shared account feed the screen
            profileModel.profileState
                .map { UpdateLceState(LceStateGeneric(it.isLoading, it.content?.let { Unit }, it.error)) },
            profileModel.profileState
                .filter { it.content != null }
                .map { UpdateProfile(requireNotNull(it.content)) }
                .withBootstrap { profileModel.refreshProfile() },
            bannersModel.bannersList
                .filter { it.content != null }
                .map { UpdateBanners(requireNotNull(it.content)) }
                .withBootstrap { bannersModel.fetchBanners(BannerRequestType.OTHER) },
            sharedAccountModel.accountState
                .filter { it.content != null }
                .map { UpdateSharedAccountState(requireNotNull(it.content).state) },
            attachRelay.map { RefreshSharedAccount },
            // the services tiles follow the bonus transfer setting; no setting of the app turns
            // Scan&Go off
            walletSettingsModel.bonusesTransferEnabledState.startWith(false)
                .map { ServicesEnabledState(it, true) },
            profileModel.fcmToken.map(::FcmTokenChanged),
            deeplinksModel.deeplinkEvent()
                .withLatestFrom(
                    walletSettingsModel.bonusesTransferEnabledState.startWith(false),
                    BiFunction { deeplink: DeeplinkData, enabled: Boolean -> DeeplinkEvent(deeplink, enabled) }
                )
        )
    }

    override fun processAddLoyaltyCard(
        previousState: ProfileScreen.ViewState,
        action: AddLoyaltyCard
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // State is unchanged, and the command pushes AddLoyaltyCard in the PROFILE_SCREEN_SCOPE
        // context and returns null, so no follow-up runs. push returns a callable step that the
        // trailing () executes; every navigation command here uses this pattern.
        return previousState to { router.push(SparRoute.AddLoyaltyCard(true), RouteContext("PROFILE_SCREEN_SCOPE"))(); null }
    }

    override fun processClearBannerUrl(
        previousState: ProfileScreen.ViewState,
        action: ClearBannerUrl
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // Runs as the follow-up of banner handling. Nulling url and snackErrorMessage means the
        // link or message reaches renderUrlSnackbar in one state only and is not reopened on later
        // renders.
        return previousState.copy(snackErrorMessage = null, url = null) to null
    }

    override fun processDeeplinkEvent(
        previousState: ProfileScreen.ViewState,
        action: DeeplinkEvent
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {

        // Purchases links are handled before the when: the link is cleared from deeplinksModel
        // during reduction, and the purchase list is pushed in the command.
        if (action.deeplinkData.deeplink is Deeplink.Purchases) {
            deeplinksModel.clear()
            return previousState to { router.push(SparRoute.PurchaseList())(); null }
        }

        // Only ProfileLink subtypes navigate from here. Any other link falls into else and leaves
        // both state and deeplinksModel untouched. Most branches clear the link during reduction,
        // before their command is returned.
        return when (val link = action.deeplinkData.deeplink) {
            is Deeplink.ProfileLink -> when (link) {
                is Deeplink.ProfileLink.Root -> {
                    deeplinksModel.clear()
                    // Root only clears the link; no route is pushed.
                    previousState to null
                }
                is Deeplink.ProfileLink.Personal -> {
                    deeplinksModel.clear()
                    previousState to { router.push(SparRoute.ProfileSettings(), RouteContext("PROFILE_SCREEN_SCOPE"))(); null }
                }
                is Deeplink.ProfileLink.Contact -> {
                    deeplinksModel.clear()
                    previousState to { router.push(SparRoute.AuthorizedHelp, RouteContext("PROFILE_SCREEN_SCOPE"))(); null }
                }
                is Deeplink.ProfileLink.Rate -> {
                    // the rate screen reads the link's data and clears the link itself
                    previousState to { router.push(SparRoute.AppRate, RouteContext("PROFILE_SCREEN_SCOPE"))(); null }
                }
                is Deeplink.ProfileLink.ProductRating -> {
                    deeplinksModel.clear()
                    previousState to { router.push(SparRoute.ProductRating)(); null }
                }
                is Deeplink.ProfileLink.HistoryLink -> previousState to { router.push(SparRoute.History(true))(); null }
                is Deeplink.ProfileLink.MasterAccount -> previousState to { router.push(SparRoute.AccountSettings)(); null }
                is Deeplink.ProfileLink.TransfersBonuses -> {
                    deeplinksModel.clear()
                    // The link is cleared in either case. When the flag is false, for example when
                    // no setting has arrived yet and startWith(false) supplied the value, the link
                    // is consumed without any navigation.
                    if (action.bonusesTransferEnabled) {
                        previousState to { router.push(SparRoute.TransferBonuses)(); null }
                    } else {
                        previousState to null
                    }
                }
            }
            else -> previousState to null
        }
    }

    override fun processDismissExitDialog(
        previousState: ProfileScreen.ViewState,
        action: DismissExitDialog
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // The exit dialog's dismiss listener sends this action, including after the dialog's
        // buttons close it, so the flag returns to false once the dialog is gone.
        return previousState.copy(isExitDialogVisible = false) to null
    }

    override fun processExitDialogConfirm(
        previousState: ProfileScreen.ViewState,
        action: ExitDialogConfirm
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // The state keeps isExitDialogVisible unchanged, since the dialog's own dismissal sends
        // DismissExitDialog. The command starts the login model's logout, then logs out the wallet
        // and clears experiments, in that order.
        return previousState to { loginModel.startLogout(); walletModel.logout(); rProcModel.clearExperiments(); null }
    }

    override fun processFcmTokenChanged(
        previousState: ProfileScreen.ViewState,
        action: FcmTokenChanged
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // For example, token abc is stored as FCM Token: "abc", and an empty token still produces
        // the label with empty quotes.
        return previousState.copy(
            fcmToken = "FCM Token: \"${action.token}\""
        ) to null
    }

    override fun processGotoGames(
        previousState: ProfileScreen.ViewState,
        action: GotoGames
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // The analytics event fires during reduction; only the Games push is deferred to the
        // command.
        analyticsService.sendEvent(Event.EVENT_GAMES_TAP)
        return previousState to { router.push(SparRoute.Games)(); null }
    }

    override fun processGotoInvitation(
        previousState: ProfileScreen.ViewState,
        action: GotoInvitation
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // GotoInvitation opens AccountSettings, the same route the MasterAccount deeplink pushes.
        return previousState to { router.push(SparRoute.AccountSettings)(); null }
    }

    override fun processGotoPurchaseList(
        previousState: ProfileScreen.ViewState,
        action: GotoPurchaseList
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // One tap sends two events: the shopping list tap and the navigation shopping tap.
        analyticsService.sendEvent(Event.EVENT_SHOPPING_LIST_TAP)
        analyticsService.sendEvent(Event.EVENT_NAVIGATION_SHOPPING_TAP)
        return previousState to { router.push(SparRoute.PurchaseList())(); null }
    }

    override fun processGotoSharedAccount(
        previousState: ProfileScreen.ViewState,
        action: GotoSharedAccount
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_FAMILY_ACCOUNT_TAP)
        // No route is pushed here. actionCommand(GotoInvitation) supplies GotoInvitation as the
        // follow-up action, and its handler pushes AccountSettings. A shared account tap therefore
        // logs its own event and then takes the invitation path.
        return previousState to actionCommand(GotoInvitation)
    }

    override fun processGotoSharedAccountMore(
        previousState: ProfileScreen.ViewState,
        action: GotoSharedAccountMore
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to { router.push(SparRoute.AccountMore)(); null }
    }

    override fun processGotoShops(
        previousState: ProfileScreen.ViewState,
        action: GotoShops
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_SHOPS_TAP)
        return previousState to { router.push(SparRoute.Map(true))(); null }
    }

    override fun processGotoRaltalix(
        previousState: ProfileScreen.ViewState,
        action: GotoRaltalix
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_RALTALIX_TAP)
        // configApp.raltalixServicesScreenUrl is read when the command runs, not at reduce time.
        return previousState to { router.push(SparRoute.Raltalix(configApp.raltalixServicesScreenUrl))(); null }
    }

    override fun processOnBannerClick(
        previousState: ProfileScreen.ViewState,
        action: OnBannerClick
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // The banner is looked up by id among the banners stored by UpdateBanners. With no match,
        // the click returns the state unchanged and sends no analytics.
        val clickedBanner = previousState.banners.firstOrNull { it.id == action.id }
            ?: return previousState to null
        // The event carries the banner url, or an empty string when the banner has none.
        analyticsService.sendEvent(Event.EVENT_BANNER_CLICK, mapOf("url" to (clickedBanner.url ?: "")))
        // URL and NONE both queue ClearBannerUrl. URL first stores the link in state so the
        // controller's renderUrlSnackbar opens it, and then the follow-up clears it. A DEEPLINK
        // that maps to Deeplink.PendingLink gets the deeplink_not_supported message instead, which
        // is also cleared afterwards. Any other deeplink is handed to deeplinksModel.startPending
        // in the command, with the state unchanged.
        return when (clickedBanner.urlType) {
            UrlType.NONE -> previousState to actionCommand(ClearBannerUrl)
            UrlType.URL -> previousState.copy(url = clickedBanner.url) to actionCommand(ClearBannerUrl)
            UrlType.DEEPLINK -> {
                if (clickedBanner.url?.toLinkMapper() is Deeplink.PendingLink) {
                    previousState.copy(
                        snackErrorMessage = resourceReader.getString(
                            R.string.deeplink_not_supported
                        )
                    ) to actionCommand(ClearBannerUrl)
                } else {
                    previousState to {
                        deeplinksModel.startPending(clickedBanner.url!!)
                        null
                    }
                }
            }
        }
    }

    override fun processRateApp(
        previousState: ProfileScreen.ViewState,
        action: RateApp
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // The site opens only when the command runs; the state stays as it was.
            siteOpener.openRateAppSite()
            null
        }
    }

    override fun processRefreshProfile(
        previousState: ProfileScreen.ViewState,
        action: RefreshProfile
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // The controller's error view retry button also reaches this handler, through key 0.
        return previousState to { profileModel.refreshProfile(); null }
    }

    override fun processRefreshSharedAccount(
        previousState: ProfileScreen.ViewState,
        action: RefreshSharedAccount
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // This handler is reached both through the controller's key 3, sent on each onAttach, and
        // through attachRelay, fed on each attachView.
        return previousState to { sharedAccountModel.getAccount(true); null }
    }

    override fun processServicesEnabledState(
        previousState: ProfileScreen.ViewState,
        action: ServicesEnabledState
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // The tiles are rebuilt from both flags. createInitialState uses false and false until the
        // first ServicesEnabledState arrives, and the startWith(false) stream sends that first one
        // as false and true.
        return previousState.copy(
            thumbsList = servicesProvider.createIconTextVerticalModel(
                action.bonusesTransferEnabled, action.scanGoEnabled
            )
        ) to null
    }

    override fun processShowAboutApp(
        previousState: ProfileScreen.ViewState,
        action: ShowAboutApp
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to { router.push(SparRoute.AboutApp, RouteContext("PROFILE_SCREEN_SCOPE"))(); null }
    }

    override fun processShowCall(
        previousState: ProfileScreen.ViewState,
        action: ShowCall
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to { phoneCallManager.callHelp(); null }
    }

    override fun processShowCheckPrice(
        previousState: ProfileScreen.ViewState,
        action: ShowCheckPrice
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_PRICE_CHECKER_TAP, mapOf("source" to "more"))
        // Price check and Scan&Go push the same ScanAndGoShopSelect route. They differ only in the
        // analytics they send and in the setIsScanAndGo flag, which is set just before the push.
        return previousState to {
            scanGoCheckingModel.setIsScanAndGo(false)
            router.push(SparRoute.ScanAndGoShopSelect)()
            null
        }
    }

    override fun processShowExitDialog(
        previousState: ProfileScreen.ViewState,
        action: ShowExitDialog
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // This only sets the flag; the controller's renderExitDialog builds and shows the dialog.
        return previousState.copy(isExitDialogVisible = true) to null
    }

    override fun processShowProductRating(
        previousState: ProfileScreen.ViewState,
        action: ShowProductRating
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_RATING_OF_PRODUCTS_TAP)
        analyticsService.sendEvent(Event.EVENT_RATING_OF_PRODUCTS)
        return previousState to { router.push(SparRoute.ProductRating)(); null }
    }

    override fun processShowPurchaseHistory(
        previousState: ProfileScreen.ViewState,
        action: ShowPurchaseHistory
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_FRIENDSHIP_HISTORY_TAP)
        return previousState to { router.push(SparRoute.History(true))(); null }
    }

    override fun processShowScanGo(
        previousState: ProfileScreen.ViewState,
        action: ShowScanGo
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_PRICE_CHECKER_TAP, mapOf("source" to "more"))
        analyticsService.sendEvent(Event.EVENT_CALSALIO_TAP, mapOf("source" to "more"))
        // The flag is true here, against false in processShowCheckPrice. This path also sends the
        // price checker event alongside the Scan&Go one.
        return previousState to {
            scanGoCheckingModel.setIsScanAndGo(true)
            router.push(SparRoute.ScanAndGoShopSelect)()
            null
        }
    }

    override fun processShowSettings(
        previousState: ProfileScreen.ViewState,
        action: ShowSettings
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to { router.push(SparRoute.ProfileSettings())(); null }
    }

    override fun processShowWriteEmail(
        previousState: ProfileScreen.ViewState,
        action: ShowWriteEmail
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_FEEDBACK_TAP)
        return previousState to { router.push(SparRoute.AuthorizedSendMessage(), RouteContext("PROFILE_SCREEN_SCOPE"))(); null }
    }

    override fun processTransferBonusesClick(
        previousState: ProfileScreen.ViewState,
        action: TransferBonusesClick
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_BONUS_TRANSFER_TAP)
        analyticsService.sendEvent(Event.EVENT_BONUS_TRANSFER_START, mapOf("source" to "more"))
        return previousState to {
            router.push(SparRoute.TransferBonuses)(); null
        }
    }

    override fun processUpdateBanners(
        previousState: ProfileScreen.ViewState,
        action: UpdateBanners
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // Replaces the banner list that processOnBannerClick searches by id.
        return previousState.copy(banners = action.banners) to null
    }

    override fun processUpdateLceState(
        previousState: ProfileScreen.ViewState,
        action: UpdateLceState
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // The generic LCE state is converted to its UI form with resourceReader, and the
        // controller's LceStateRenderer draws the result.
        return previousState.copy(
            profileState = action.lce.toLceStateUi(resourceReader)
        ) to null
    }

    override fun processUpdateProfile(
        previousState: ProfileScreen.ViewState,
        action: UpdateProfile
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        val userProfile = action.profile
        val profileCardList = userProfile.cards
        // isCardBound becomes true as soon as one non-virtual card is found. A null or empty list,
        // or a list of only virtual cards, leaves it false. For example, cards [virtual, physical]
        // give true, and [virtual] gives false.
        var isCardBound = false
        profileCardList?.let {
            for (card in it) {
                if (!card.isVirtual) {
                    isCardBound = true
                    break
                }
            }
        }
        // isCardAttached mirrors isCardBound. The command takes the first card's number whatever
        // its kind, and asks walletSettingsModel for experiments only when both that number and
        // the phone are present. An empty card list skips the call.
        return previousState.copy(isCardBound = isCardBound, isCardAttached = isCardBound) to {
            val cardNumber = profileCardList?.firstOrNull()?.fullNumber
            val phoneNumber = userProfile.phone
            if (cardNumber != null && phoneNumber != null) {
                walletSettingsModel.getUserExperiments(phoneNumber, cardNumber)
            }
            null
        }
    }

    override fun processUpdateSharedAccountState(
        previousState: ProfileScreen.ViewState,
        action: UpdateSharedAccountState
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(sharedAccountState = action.state) to null
    }

    override fun attachView(view: ProfileScreen.View) {
        // super.attachView runs first, and then the relay fires. Every attach, not only the first,
        // therefore reloads the shared account through RefreshSharedAccount.
        super.attachView(view)
        attachRelay.accept(Unit)
    }

    override fun createInitialState(): ProfileScreen.ViewState {
        // isCardBound starts null and becomes true or false with the first UpdateProfile.
        // profileState starts as content, and the thumbs start with both services off until a
        // ServicesEnabledState replaces them. All texts come from dynamicResourceReader, read when
        // this state is built.
        return ProfileScreen.ViewState(
            isCardBound = null,
            profileState = LceStateGeneric.Content(Unit),
            cardsState = LceStateGeneric.Content(Unit),
            isExitDialogVisible = false,
            textOnScreen = ProfileScreen.TextOnScreen(
                dialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_EXIT_TITLE),
                dialogMessage = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_EXIT_DESCRIPTION),
                dialogPositive = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_EXIT_YES),
                dialogNegative = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_EXIT_CANCEL)
            ),
            epoxyListTexts = ProfileScreen.EpoxyListTexts(
                cardLink = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_CARD_LINK).toString(),
                feedback = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_FEEDBACK).toString(),
                about = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_MA_ABOUT).toString(),
                exit = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_EXIT).toString()
            ),
            thumbsList = servicesProvider.createIconTextVerticalModel(false, false),
            profileTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_TITLE),
            errorMessage = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_FA_DELETED),
            settingsItems = servicesProvider.createIconTextHorizontalModel()
        )
    }

    override fun reduceViewState(
        previousState: ProfileScreen.ViewState,
        action: ScreenAction
    ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
        // Every action goes through actionsReducer, which calls back into this presenter's process
        // method for the action's type.
        return actionsReducer.reduce(previousState, action)
    }
}
