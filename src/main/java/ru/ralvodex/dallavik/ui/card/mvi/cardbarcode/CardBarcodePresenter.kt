/*
 * Turns card, profile, wallet, ticket and banner model streams plus view intents into ScreenAction
 * objects, and folds each action into a new ViewState. createIntents builds the action sources;
 * reduceViewState hands every action to ActionsReducer, which calls the matching process method on
 * this class. Each process method returns the next state plus an optional command lambda; every
 * command here does navigation, a model call, a deeplink or analytics and returns null, so no
 * follow-up action comes of it. Several flows span actions through shared state fields:
 * walletStatus, balanceNotEmpty and isLoading decide what the QR button does. Another flow is
 * TicketDialogButton, which stores applyTicketId; a confirm then applies the ticket, and
 * ApplyTicketState shows the error or navigates.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import com.google.zxing.BarcodeFormat
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.wallet.BannerLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.entities.wallet.isCritical
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.tickets.ModelTickets
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen.BannerUi
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen.DialogState
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen.ListState
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen.TicketsInfo
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen.View
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen.ViewState
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen.WarningInfo
import ru.ralvodex.dallavik.ui.card.mvi.utils.renderTicket
import ru.ralvodex.dallavik.ui.card.mvi.utils.toPartnerTicketUi
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Both wallet models come from the "interceptor" qualifier. walletModel.walletState is subscribed
 * twice: once in the WalletResponse combine and once through withLatestFrom for the QR button.
 * Because of that, QR button clicks are dropped until the wallet has produced at least one content
 * state.
 */
class CardBarcodePresenter @Inject constructor(
        schedulers: AppSchedulers,
        private val params: CardBarcodeScreen.Params,
        private val router: Router<Route, RouteContext>,
        private val resourceReader: ResourceReader,
        private val dynamicResourceReader: DynamicResourceReader,
        private val analyticsService: AnalyticsService,
        private val profileModel: ProfileModel,
        @Named("interceptor") private val walletModel: WalletModel,
        @Named("interceptor") private val walletSettingsModel: WalletSettingsModel,
        private val deeplinksModel: DeeplinksModel,
        internal val barcodeRenderer: BarcodeRenderer,
        private val modelTickets: ModelTickets,
        private val connectivityService: ConnectivityService
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Built once per presenter with this instance as the receiver, so each ScreenAction type
     * reaches its own process method below.
     */
    private val actionsReducer = ActionsReducer.Builder()
            .receiver(this)
            .build()

    /**
     * Until the first CardState action arrives, the switch button shows the CARD_BASE_PAY text.
     * processCardState later overwrites it with the QR_BASE_CHANGE_KDPAY title produced by
     * renderCardState.
     */
    override fun createInitialState(): ViewState = run {
        val payText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_PAY)
        ViewState(
                switchButtonTitle = payText,
                listState = ListState(
                        limitText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_BONUS_MAX),
                        balanceText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_BONUS_BALANCE)
                )
        )
    }

    /**
     * Pure delegation: the first element is the next state and the second is a command to run, or
     * null.
     */
    override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * Every observable in the returned list is an independent action source; their order in the
     * list carries no meaning for the reducer.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Only content states of the card pass, unwrapped to a Card, so loading or error card
        // states produce no action. This stream feeds the barcode rendering and both combineLatest
        // sources below.
        val userPreviewUpdates = profileModel.cardState
                .filter { it.isContent }
                .map { it.asContent() }
        // Each content card is rendered asynchronously into a pair of the card screen state and
        // the switch button title.
        val switchQrUpdates = userPreviewUpdates
                .flatMap { card -> renderCardState(card) }
        // Open-ticket intents without an id are dropped. The rest are split below: partner tickets
        // open as a partner dialog, and any other type is rendered through barcodeRenderer.
        val multiModePayUpdates = intent { it.openTicketIntent() }
                .filter { it.id != null }

        return listOf(
                modelTickets.ticketsState
                        .contentOnly()
                        .map { it.tickets }
                        .map { UpdateTicketsInfo(it) }
                        .withBootstrap {
                            // Active tickets are requested as this stream's bootstrap. Results
                            // come back through ticketsState, and only its content states pass
                            // contentOnly to become UpdateTicketsInfo.
                            modelTickets.fetchTickets(TicketType.Active)
                        },
                modelTickets.ticketApplyState
                        .map { state -> state.toLceStateUi(resourceReader) }
                        .map { ApplyTicketState(it) },
                switchQrUpdates
                        .map { state -> CardState(state.first, state.second) }
                        .withBootstrap {
                            // The card is requested as the bootstrap of the barcode stream; the
                            // answer arrives through profileModel.cardState and
                            // userPreviewUpdates.
                            profileModel.getCard()
                        },
                Observable.combineLatest(
                        profileModel.profileState,
                        userPreviewUpdates
                                .map { it.fullNumber },
                        BiFunction { profileState, loyaltyId ->
                            RequestWalletInfo(profileState, loyaltyId)
                        }
                ).withBootstrap {
                    // combineLatest waits until both the profile and a card number have emitted.
                    // After that, a change to either one emits a new RequestWalletInfo and so
                    // repeats the wallet requests.
                    profileModel.refreshProfile()
                },
                Observable.combineLatest(
                        walletModel.walletState,
                        userPreviewUpdates
                                .map { it.fullNumber },
                        // The wallet stays enabled unless the app version is critical.
                        walletSettingsModel.versionInfo
                                .map { !it.isCritical },
                        Function3 { walletState, fullCardNumber, walletIsEnabled ->
                            WalletResponse(walletState, fullCardNumber, walletIsEnabled)
                        }
                ),
                multiModePayUpdates
                        .filter { it.type == TicketType.Partner }
                        .map { ticket -> ticket.toPartnerTicketUi(resourceReader) }
                        .map { OpenPartnerTicket(it) },
                multiModePayUpdates
                        .filter { it.type != TicketType.Partner }
                        .flatMapSingle { ticket -> barcodeRenderer.renderTicket(ticket) }
                        .map { OpenSparTicket(it) },
                intent { it.onBackPressed() }
                        .map { BackPressed },
                intent { it.onDialogButton() }
                        .map { DialogButton },
                intent { it.onTicketDialogButton() }
                        .map(::TicketDialogButton),
                intent { it.onDialogDismissed() }
                        .map { DialogDismissed },
                intent { it.onTicketDialogDismissed() }
                        .map { TickedDialogDismissed },
                intent { it.onBarcodeToQrButtonClicked() }
                        .withLatestFrom(
                                walletModel.walletState.contentOnly(),
                                BiFunction { _: Unit, walletAccount: WalletAccountResult ->
                                    BarcodeToQrButton(walletAccount.wallet?.banks)
                                }
                        ),
                intent { it.onApplyTicketAlertDialogConfirmButton() }
                        .map { ApplyTicketAlertDialogConfirmButton },
                intent { it.onApplyTicketAlertDialogDeclineButton() }
                        .map { ApplyTicketAlertDialogDeclineButton },
                intent { it.onClearSnackbar() }
                        .map { ClearSnackbar },
                intent { it.gotoGames() }
                        .map { GotoGames },
                intent { it.gotoShowcase() }
                        .map { GotoShowcase },
                intent { it.showTicketsIntent() }
                        .map { GotoTickets },
                intent { it.playIntent() }
                        .map { GotoTickets },
                intent { it.onWalletBannerClicked() }
                        .map { WalletBannerClick },
                walletModel.bannerState
                        .map { UpdateBanner(it) }
                        .withBootstrap {
                            // The banner is requested for the "qr_screen" placement. Loading and
                            // content states alike become UpdateBanner actions.
                            walletModel.getBanner("qr_screen")
                        }
        )
    }

    /**
     * Clearing applyTicketId means a later confirm finds nothing to apply.
     */
    override fun processApplyTicketAlertDialogDeclineButton(
            previousState: ViewState,
            action: ApplyTicketAlertDialogDeclineButton
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(
            applyTicketId = null
    ) to null

    /**
     * The ticket is applied only when applyTicketId is set. The state clears the id at once, so a
     * second confirm tap falls into the null branch and leaves the state unchanged with no
     * command.
     */
    override fun processApplyTicketAlertDialogConfirmButton(
            previousState: ViewState,
            action: ApplyTicketAlertDialogConfirmButton
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState
            .applyTicketId?.let {applyTicketId ->
                previousState.copy(
                        applyTicketId = null
                ) to {
                    // The id comes from previousState through let, so clearing it in the new state
                    // does not lose the value the command uses.
                    modelTickets.applyTicket(ticketId = applyTicketId)
                    null
                }
            } ?: (previousState to null)

    /**
     * Error states set a one-shot error, content pushes the success route, and loading or any
     * other state changes nothing.
     */
    override fun processApplyTicketState(
            previousState: ViewState,
            action: ApplyTicketState
    ): Pair<ViewState, (() -> ScreenAction?)?> = when {
        // If the LCE state carries no error object, error becomes null, which replaces any earlier
        // error event.
        action.state.isError -> previousState.copy(
                error = action.state.error?.let { SingleEvent(it) }
        ) to null
        action.state.isContent -> {
            // the navigation is built now and performed when the command runs
            val navigation = router.push(SparRoute.TicketSuccess)
            // The state stays unchanged on success; the only visible result is the pushed
            // TicketSuccess route.
            previousState to { navigation(); null }
        }
        else -> previousState to null
    }

    /**
     * Moves the open partner ticket's id into applyTicketId and closes the partner dialog. The
     * value carried by the action is not read. With no partner ticket, or with a null id, the
     * state is returned unchanged.
     */
    override fun processTicketDialogButton(
            previousState: ViewState,
            action: TicketDialogButton
    ): Pair<ViewState, (() -> ScreenAction?)?> =
            previousState.partnerTicket?.id?.let { id ->
                previousState.copy(
                        partnerTicket = null,
                        applyTicketId = id
                ) to null
            } ?: (previousState to null)

    /**
     * Both fields are copied as they are, so a state with null content removes the earlier banner.
     * After that, WalletBannerClick finds no link and does nothing.
     */
    override fun processUpdateBanner(
            previousState: ViewState,
            action: UpdateBanner
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState
            .copy(
                    listState = previousState.listState.copy(
                            bannerUi = BannerUi(
                                    isLoading = action.banner.isLoading,
                                    banner = action.banner.content
                            )
                    )
            ) to null

    /**
     * Dismissing either ticket dialog clears both ticket fields but leaves applyTicketId alone.
     */
    override fun processTickedDialogDismissed(
            previousState: ViewState,
            action: TickedDialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState
            .copy(ticket = null, partnerTicket = null) to null

    /**
     * ticket is left untouched, so a partner ticket and a rendered ticket can both be set until
     * TickedDialogDismissed clears them.
     */
    override fun processOpenPartnerTicket(
            previousState: ViewState,
            action: OpenPartnerTicket
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState
            .copy(partnerTicket = action.ticket) to null

    override fun processOpenSparTicket(
            previousState: ViewState,
            action: OpenSparTicket
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState
            .copy(ticket = action.ticket) to null

    /**
     * The show-all button is visible only for a non-empty list: an empty list gives
     * isShowAllVisible false. The title texts are read again on every update.
     */
    override fun processUpdateTicketsInfo(
            previousState: ViewState,
            action: UpdateTicketsInfo
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(
            listState = previousState.listState
                    .copy(
                            ticketsInfo = TicketsInfo(
                                    isShowAllVisible = action.listTickets.isNotEmpty(),
                                    title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_COUPONS),
                                    showAllButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_ALLCOUPONS),
                                    listTickets = action.listTickets)
                    )) to null

    /**
     * Unlike DialogButton, dismissing only clears the dialog and never runs a command.
     */
    override fun processDialogDismissed(
            previousState: ViewState,
            action: DialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(
            dialogState = null
    ) to null

    /**
     * The dialog is always cleared. Only the NotAuthorized dialog, which processBarcodeToQrButton
     * shows for WalletAccountResponse.NONE, gets a command: it starts the pending "wallet_fc"
     * deeplink. The other dialogs just close.
     */
    override fun processDialogButton(
            previousState: ViewState,
            action: DialogButton
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The command is chosen from previousState.dialogState before the copy below clears it;
        // checking the new state would always find null.
        val command: (() -> ScreenAction?)? = when (previousState.dialogState) {
            is DialogState.NotAuthorized -> { { ->
                deeplinksModel.startPending("wallet_fc")
                null
            } }
            else -> null
        }
        return previousState.copy(
                dialogState = null
        ) to command
    }

    /**
     * Both showTicketsIntent and playIntent map to GotoTickets. The analytics event is sent while
     * reducing, not inside the command, so it fires even if the command never runs.
     */
    override fun processGotoTickets(
            previousState: ViewState,
            action: GotoTickets
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_COUPONS_LIST_ACTIVE, mapOf("source" to "main"))
        return  previousState to {
            // popToRoot returns a navigation function that is called right away inside the
            // command. Popping to root comes first, and only then does the coupons deeplink start.
            router.popToRoot()()
            deeplinksModel.startPending("card/coupons")
            null
        }
    }

    override fun processGotoShowcase(
            previousState: ViewState,
            action: GotoShowcase
    ): Pair<ViewState, (() -> ScreenAction?)?> = run {
        // This is the only push here that passes a RouteContext, built from
        // params.screenScopeName.
        val navigation = router.push(SparRoute.Showcase, RouteContext(params.screenScopeName))
        previousState to { navigation(); null }
    }

    override fun processGotoGames(
            previousState: ViewState,
            action: GotoGames
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val navigation = router.push(SparRoute.Games)
        return previousState to { navigation(); null }
    }

    override fun processBackPressed(
            previousState: ViewState,
            action: BackPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The pop is built while reducing and performed only when the command runs.
        val navigation = router.pop()
        return previousState to { navigation(); null }
    }

    override fun processWalletBannerClick(
            previousState: ViewState,
            action: WalletBannerClick
    ): Pair<ViewState, (() -> ScreenAction?)?> = run {
        // The link is read from the banner currently held in state, not from the click. A missing
        // link type or a missing link yields no change and no command.
        val bannerLink = previousState.listState.bannerUi.banner?.bannerLink
        val linkType = bannerLink?.linkType
        val link = bannerLink?.link
        if (linkType == null || link == null) previousState to null
        else when (linkType) {
            // Screen and backdrop links start a pending deeplink.
            BannerLinkType.SCREEN, BannerLinkType.BACKDROP -> {
                previousState to { deeplinksModel.startPending(link); null }
            }
            // Browser links are stored in the url field, and no command is returned.
            BannerLinkType.BROWSER -> previousState.copy(url = link) to null
            else -> previousState to null
        }
    }

    override fun processCardState(
            previousState: ViewState,
            action: CardState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // If the new card state has no number, the number already shown is kept.
        val cardNumber= action.state.cardNumber ?: previousState.listState.cardState?.cardNumber

        val date = action.state.writeOffDate
        val sum = action.state.writeOffSum
        // A warning is built only when both the write-off date and the sum are non-empty. For
        // example, a sum of "150" with an empty date gives a null warningInfo and hides any
        // earlier warning.
        val warningInfo = if (!date.isNullOrEmpty() && !sum.isNullOrEmpty()) {
            val warningText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_ATTENTION)
            // Each pair maps a placeholder pattern in the CARD_BASE_BONUS_EXPIRE text to its
            // value.
            val expireText = dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.CARD_BASE_BONUS_EXPIRE,
                    "%\\(nearest_write_off_date\\)" to date,
                    "%\\(nearest_write_off_sum\\)" to sum
            )
            // The first argument joins the attention text and the expiry text with a single space.
            // The attention text and the raw sum are also passed on their own.
            WarningInfo("$warningText $expireText", warningText, sum)
        } else {
            null
        }
        // Any card state ends loading, whatever state the wallet is in.
        return previousState.copy(
                switchButtonTitle = action.switchButtonTitle,
                isLoading = false,
                listState = previousState.listState.copy(
                        cardState = action.state.copy(cardNumber = cardNumber),
                        warningInfo = warningInfo
                )) to null
    }

    /**
     * Loading: wallet visibility follows walletIsEnabled, and the spinner is shown only while no
     * card state exists. An error is handled only before a card has loaded; after that it falls
     * through to the last branch and is ignored. Content stores the wallet response status in
     * every case.
     */
    override fun processWalletResponse(
            previousState: ViewState,
            action: WalletResponse
    ): Pair<ViewState, (() -> ScreenAction?)?> = when  {
        action.lceStateUi.isLoading -> {
            previousState.copy(
                    walletIsVisible = action.walletIsEnabled,
                    isLoading = previousState.listState.cardState.isNull()
            ) to null
        }
        action.lceStateUi.isError && previousState.listState.cardState.isNull() -> {
            previousState.copy(
                    walletIsVisible = false,
                    error = action.lceStateUi.error?.message?.let { SingleEvent(it) }
            ) to null
        }
        action.lceStateUi.isContent -> {
            val walletAccountStatus = action.lceStateUi.asContent()
            // The balance counts as non-empty only if it parses and is greater than zero. For
            // example, "0.00" gives false, "12.5" gives true, and a null or unparseable string
            // gives false.
            val balanceNotEmpty = walletAccountStatus.wallet?.balance
                    ?.toBigDecimalOrNull()?.let {  it > BigDecimal.ZERO } ?: false
            // When the wallet is disabled it is hidden, but walletStatus is still stored for the
            // QR button logic, and balanceNotEmpty keeps its previous value.
            if (action.walletIsEnabled) {
                previousState.copy(
                        walletIsVisible = true,
                        balanceNotEmpty = balanceNotEmpty,
                        walletStatus = walletAccountStatus.response
                ) to null
            } else {
                previousState.copy(
                        walletIsVisible = false,
                        walletStatus = walletAccountStatus.response
                ) to null
            }
        }
        else -> previousState to null
    }

    /**
     * Clicks are ignored while loading. Branch order matters: a READY wallet with no connection
     * goes straight to the QR tab without the balance and bank check. Any status not listed,
     * including a null walletStatus, falls to the last branch.
     */
    override fun processBarcodeToQrButton(
            previousState: ViewState,
            action: BarcodeToQrButton
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val isLoading = previousState.isLoading

        if (isLoading) return previousState to null

        // The title is read on every click, even in branches that do not use it.
        val notAllowedTitle = resourceReader.getString(R.string.card_barcode_qr_payment_not_allowed)
        val command = when {
            // Offline with a ready wallet: the analytics event is sent while reducing, and
            // navigation waits for the command.
            previousState.walletStatus in arrayOf(WalletAccountResponse.READY) && !connectivityService.isConnected() -> {
                analyticsService.sendEvent(Event.EVENT_KD_PAY_SWITCH_TO_KD_PAY)
                val navigation = router.pushOrPopTo(SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode))
                previousState to {
                    navigation()
                    null
                }
            }
            previousState.walletStatus in arrayOf(WalletAccountResponse.READY) -> {
                analyticsService.sendEvent(Event.EVENT_KD_PAY_SWITCH_TO_KD_PAY)
                when {
                    // The dialog is shown when the balance is not positive and no bound bank is
                    // marked default. A null bank list also counts as having no default bank,
                    // because find on null yields null. For example, a zero balance with two
                    // banks, neither of them default, shows NoPaymentMethods.
                    !previousState.balanceNotEmpty && !action.boundBanks?.find { it.isDefault }.isNotNull() -> {
                        previousState.copy(
                                dialogState = DialogState.NoPaymentMethods(
                                        title = notAllowedTitle,
                                        description = resourceReader.getString(R.string.card_barcode_qr_payment_empty_wallet),
                                        buttonTitle = null
                                )
                        ) to null
                    }
                    else -> {
                        // pushOrPopTo is used here, the same as in the offline branch.
                        val navigation = router.pushOrPopTo(SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode))
                        previousState to {
                            navigation()
                            null
                        }
                    }
                }
            }
            // This NotAuthorized dialog is the one whose button starts the "wallet_fc" deeplink in
            // processDialogButton.
            previousState.walletStatus in arrayOf(WalletAccountResponse.NONE) -> {
                analyticsService.sendEvent(Event.EVENT_KD_PAY_SWITCH_TO_KD_PAY)
                previousState.copy(
                        dialogState = DialogState.NotAuthorized(
                                title = notAllowedTitle,
                                description = resourceReader.getString(R.string.card_barcode_qr_payment_not_authorized),
                                buttonTitle = resourceReader.getString(R.string.authorize)
                        )
                ) to null
            }
            // Pending, banned and not-found wallets all show the same WalletNotExists dialog,
            // which has no button title.
            previousState.walletStatus in arrayOf(
                    WalletAccountResponse.PENDING,
                    WalletAccountResponse.BANNED,
                    WalletAccountResponse.NOT_FOUND
            ) -> {
                analyticsService.sendEvent(Event.EVENT_KD_PAY_SWITCH_TO_KD_PAY)
                previousState.copy(
                        dialogState = DialogState.WalletNotExists(
                                title = resourceReader.getString(R.string.card_barcode_qr_payment_wallet_not_exist_title),
                                description = resourceReader.getString(R.string.card_barcode_qr_payment_wallet_not_exist),
                                buttonTitle = null
                        )
                ) to null
            }
            else -> previousState to {
                // In this branch alone, the analytics event is sent inside the command rather than
                // while reducing, and it is the switch-to-card event.
                analyticsService.sendEvent(Event.EVENT_KD_PAY_SWITCH_TO_CARD)
                router.push(SparRoute.KDAccount)()
                null
            }
        }
        return command
    }

    /**
     * The requests are made only when the profile content has a phone; otherwise the state is
     * returned unchanged with no command. The versionInfo stream that getVersionInfo refreshes is
     * what the WalletResponse combine maps to walletIsEnabled.
     */
    override fun processRequestWalletInfo(
            previousState: ViewState,
            action: RequestWalletInfo
    ): Pair<ViewState, (() -> ScreenAction?)?> = action.profileState
            .content
            ?.phone
            ?.let { phone ->
                previousState to {
                    walletSettingsModel.getUserExperiments(
                        phone = phone,
                        loyaltyId = action.loyaltyId
                    )
                    walletSettingsModel.getVersionInfo()
                    // The wallet preview is read from cache with withUpdate = false, under the
                    // "qr_screen" source.
                    walletModel.getUserPreviewFromCache(withUpdate = false, source = "qr_screen")
                    null
                }
            } ?: (previousState to null)

    /**
     * Renders the card number as its barcode: an 8-digit number as EAN-8, any other as EAN-13. The
     * EAN-8 flag is what the card view receives as vip. The second value is the switch button title.
     */
    private fun renderCardState(card: Card): Observable<Pair<CardBarcodeScreen.CardState, CharSequence>> {
        // Only the length is checked: 8 characters give EAN-8 and vip true, and any other length,
        // 13 or not, is sent to the EAN-13 renderer.
        val isEan8 = card.fullNumber.length == 8
        val barcodeFormat = if (isEan8) BarcodeFormat.EAN_8 else BarcodeFormat.EAN_13
        // Each card is rendered once. The card and account texts are read again inside map for
        // every rendered bitmap, and the result is turned into an Observable so it fits the
        // flatMap in createIntents.
        return barcodeRenderer.render(
                barcodeFormat,
                R.dimen.card_controller_barcode_width,
                R.dimen.card_controller_barcode_height,
                card.fullNumber
        ).map { bitmap ->
            CardBarcodeScreen.CardState(
                    barcode = CardBarcodeScreen.Barcode(bitmap),
                    balance = card.balance,
                    cardTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_TITLE),
                    cardDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_DESCRIPTION),
                    cardNumber = card.fullNumber,
                    accountTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_MY_ACCOUNT),
                    vip = isEan8,
                    writeOffDate = card.writeOffDate,
                    writeOffSum = card.writeOffSum
            ) to dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_CHANGE_KDPAY)
        }.toObservable()
    }

    /**
     * The snackbar is cleared on the view's request, and no command is returned.
     */
    override fun processClearSnackbar(
            previousState: ViewState,
            action: ClearSnackbar
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(
            snackbarState = null
    ) to null

    companion object
}
