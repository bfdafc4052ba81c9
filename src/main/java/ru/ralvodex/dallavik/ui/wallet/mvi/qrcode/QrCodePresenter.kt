/*
 * Runs the QR payment-code screen as an MVI loop. createIntents turns model streams (card, wallet,
 * QR code, profile, tickets, bank binding, settings) and view callbacks into ScreenAction values.
 * reduceViewState hands each action to actionsReducer, built with this presenter as its
 * ActionReceiver, and the process* overrides below each take the previous ViewState and return a
 * new one plus an optional command to run afterwards. The card's status is kept as a queue in
 * screenStates, and cardState.screenState shows its head, or a fresh Normal state when the queue
 * is empty. A one-second ticker restarted through timerRestarts counts down from
 * configApp.purchaseCodeExpireInterval and queues InvalidQr when it reaches zero. Commands call
 * the models or push routes, and the models' new states come back in as actions.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import com.google.zxing.BarcodeFormat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.domain.entities.wallet.toUpreadState
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.tickets.ModelTickets
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.ui.card.mvi.utils.renderTicket
import ru.ralvodex.dallavik.ui.card.mvi.utils.toPartnerTicketUi
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel
import ru.ralvodex.dallavik.domain.wallet.ErrorMessageDomain
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.DialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.getTextBindingDialog

/**
 * Acts both as the MVI presenter and as the ActionReceiver that actionsReducer calls into.
 * walletModel, bankBindingModel and walletSettingsModel are injected under the "interceptor"
 * qualifier.
 */
class QrCodePresenter @Inject constructor(
    schedulers: AppSchedulers,
    val params: QrCodeScreen.Params,
    val router: Router<Route, RouteContext>,
    val resourceReader: ResourceReader,
    val dynamicResourceReader: DynamicResourceReader,
    val analyticsService: AnalyticsService,
    val profileModel: ProfileModel,
    @Named("interceptor") val walletModel: WalletModel,
    @Named("interceptor") val bankBindingModel: BankBindingModel,
    @Named("interceptor") val walletSettingsModel: WalletSettingsModel,
    val deeplinksModel: DeeplinksModel,
    val barcodeRenderer: BarcodeRenderer,
    val modelTickets: ModelTickets,
    val connectivityService: ConnectivityService,
    val configApp: ConfigApp
) : BaseDispatchingMviPresenter<QrCodeScreen.View, QrCodeScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Holds this presenter as its receiver, so reduce can reach the process* overrides declared
     * below.
     */
    val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Every stream maps to one ScreenAction. Card-dependent streams combine with cartIntent, so
     * they emit nothing until profileModel.cardState has produced content. The streams wrapped in
     * withBootstrap pair an observed state with a model request (getCard, refreshProfile,
     * getVersionInfo).
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Loading and error card states are dropped here, so combineLatest users of cartIntent
        // only ever see a loaded card.
        val cartIntent = profileModel.cardState
            .filter { it.isContent }
            .map { it.asContent() }
        // combineLatest emits only after the rendered QR image, the card number and the 4x4 flag
        // have each emitted once, and then again on any change. Each QR content is rendered as a
        // square QR_CODE bitmap of card_controller_qr_size on both sides. The second element of
        // the resulting pair is the change-card title, later stored as switchButtonTitle.
        val orActivatedHardIntent = Observable.combineLatest(
            walletModel.qrCodeState
                .filter { it.isContent }
                .map { it.asContent() }
                .flatMapSingle { qrCode -> barcodeRenderer.render(BarcodeFormat.QR_CODE, R.dimen.card_controller_qr_size, R.dimen.card_controller_qr_size, qrCode) },
            cartIntent.map { it.fullNumber },
            walletSettingsModel.qr4x4EnabledState
        ) { qrImage, cardNumber, qr4x4Enabled ->
            QrCodeScreen.CardState(
                codeType = QrCodeScreen.CodeType.QrCode(qrImage),
                cardTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_TITLE),
                cardDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_DESCRIPTION),
                cardNumber = cardNumber,
                qr4x4Enabled = qr4x4Enabled,
                screenState = QrCodeScreen.ScreenState.Normal(
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_BUTTON)),
                accountTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_MY_ACCOUNT)
            ) to dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_CHANGE_CARD)
        }
        // Clicks on tickets without an id are dropped. The stream is split below by type: Spar
        // tickets are rendered into a barcode first, Partner tickets are mapped to UI models, and
        // any other type yields no action.
        val ticketClicks = intent { it.openTicketIntent() }.filter { it.id != null }

        return listOf(
            modelTickets.ticketsState
                .map { UpdateTicketsInfo(LceStateGeneric(it.isLoading, it.content?.tickets, it.error).withErrorText()) },
            modelTickets.ticketApplyState
                .map { ApplyTicketState(it.withErrorText()) },
            orActivatedHardIntent
                .map { CardState(it.first, it.second) },
            Observable.combineLatest(
                walletModel.walletState,
                cartIntent.map { it.fullNumber }
            ) { walletState, cardNumber -> WalletResponse(walletState, cardNumber) }
                .withBootstrap {
                    profileModel.getCard()
                },
            Observable.combineLatest(
                profileModel.profileState,
                cartIntent.map { it.fullNumber }
            ) { profileState, loyaltyId -> RequestWalletInfo(profileState, loyaltyId) }
                .withBootstrap {
                    profileModel.refreshProfile()
                },
            walletModel.qrCodeState
                .map { QrCodeState(LceStateGeneric(it.isLoading, it.content?.let { Unit }, it.error)) },
            bankBindingModel.setDefaultBankState
                .map { SelectBankState(it.withErrorText()) },
            walletModel.confirmState
                .contentOnly()
                .map { ConfirmState },
            Observable.combineLatest(
                walletModel.walletState.contentOnly(),
                walletSettingsModel.versionInfo
            ) { wallet, _ -> UpdateMessageServer(wallet) }
                .withBootstrap {
                    walletSettingsModel.getVersionInfo()
                },
            ticketClicks
                .filter { it.type == TicketType.Spar }
                .flatMapSingle { barcodeRenderer.renderTicket(it) }
                .map { OpenSparTicket(it) },
            ticketClicks
                .filter { it.type == TicketType.Partner }
                .map { it.toPartnerTicketUi(resourceReader) }
                .map { OpenPartnerTicket(it) },
            intent { it.onBackPressed() }
                .map { BackPressed },
            intent { it.onBarcodeToQrButtonClicked() }
                .map { BarcodeToQrButton },
            intent { it.gotoShowcase() }
                .map { GotoShowcase },
            intent { it.gotoGames() }
                .map { GotoGames },
            intent { it.showTicketsIntent() }
                .map { GotoTickets },
            intent { it.onInvalidQrClicked() }
                .map { InvalidClicked },
            intent { it.onBankClicked() }
                .map { BankClicked },
            intent { it.onBankSelected() }
                .map { (bankId, bankLinkType) -> BankSelected(bankId, bankLinkType) },
            intent { it.onDialogDismissed() }
                .map { DialogDismissed },
            intent { it.onAddAccountButtonClicked() }
                .map { AddAccountButtonClicked },
            intent { it.onRetryLinkBank() }
                .map { RetryLinkBank(it) },
            intent { it.onClearSnackbar() }
                .map { ClearSnackbar },
            intent { it.onMessageServerDismissed() }
                .map { MessageServerDismissed },
            intent { it.onTicketDialogButton() }
                .map { TicketDialogButton(it) },
            intent { it.onTicketDialogDismissed() }
                .map { TickedDialogDismissed },
            timerRestarts
                .switchMap { Observable.interval(1, TimeUnit.SECONDS) }
                .map { UpdateTimer(it) },
            intent { it.onApplyTicketAlertDialogConfirmButton() }
                .map { ApplyTicketAlertDialogConfirmButton },
            intent { it.onApplyTicketAlertDialogDeclineButton() }
                .map { ApplyTicketAlertDialogDeclineButton },
            bankBindingModel.addBankState
                .map { RetryLinkBankUpdateState(it) },
            intent { it.onUpreadDialogClicked() }
                .map { UpreadDialogClicked(it) },
            intent { it.onUpreadDialogDismissed() }
                .map { UpreadDialogDismissed },
            intent { it.onAttach() }
                .map { Attach }
        )
    }

    /**
     * The second element of the pair is an optional command whose result (which may be null) is a
     * follow-up action.
     */
    override fun reduceViewState(
        previousState: QrCodeScreen.ViewState,
        action: ScreenAction
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

    override fun createInitialState(): QrCodeScreen.ViewState {
        return QrCodeScreen.ViewState()
    }

    // Each emission restarts the QR code countdown
    val timerRestarts = PublishSubject.create<Unit>()

    /**
     * Closes whichever ticket dialog is open by clearing both the Spar and the partner ticket.
     */
    override fun processTickedDialogDismissed(
        previousState: QrCodeScreen.ViewState,
        action: TickedDialogDismissed
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(ticket = null, partnerTicket = null) to null
    }

    override fun processUpreadDialogClicked(
        previousState: QrCodeScreen.ViewState,
        action: UpreadDialogClicked
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // Error and NotExists open KDUpRead with a null argument, while Success and None open
        // KDBindAccount. InProgress navigates nowhere. In every case the dialog is closed.
        val screenCommand = when (action.upreadState) {
            UpReadState.Error,
            UpReadState.NotExists -> {
                command<ScreenAction>(router.push(SparRoute.KDUpRead(null)))
            }
            UpReadState.Success,
            UpReadState.None -> {
                command<ScreenAction>(router.push(SparRoute.KDBindAccount))
            }
            UpReadState.InProgress -> {
                null
            }
        }

        return previousState.copy(
            upreadDialogState = DialogState.EMPTY
        ) to screenCommand
    }

    override fun processUpreadDialogDismissed(
        previousState: QrCodeScreen.ViewState,
        action: UpreadDialogDismissed
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(upreadDialogState = DialogState.EMPTY) to null
    }

    override fun processOpenSparTicket(
        previousState: QrCodeScreen.ViewState,
        action: OpenSparTicket
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(ticket = action.ticket) to null
    }

    override fun processOpenPartnerTicket(
        previousState: QrCodeScreen.ViewState,
        action: OpenPartnerTicket
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(partnerTicket = action.ticket) to null
    }

    override fun processTicketDialogButton(
        previousState: QrCodeScreen.ViewState,
        action: TicketDialogButton
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // With no partner ticket open, the button does nothing. Otherwise the dialog closes and
        // the ticket id moves into applyTicketId, where the confirm and decline alert handlers
        // pick it up.
        val id = previousState.partnerTicket?.id ?: return previousState to null
        return previousState.copy(
            partnerTicket = null,
            applyTicketId = id
        ) to null
    }

    override fun processBarcodeToQrButton(
        previousState: QrCodeScreen.ViewState,
        action: BarcodeToQrButton
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // Opens CardBarcode with false, the same route that QR and wallet errors lead to.
        return previousState to command<ScreenAction>(router.push(SparRoute.CardBarcode(false)))
    }

    override fun processBackPressed(
        previousState: QrCodeScreen.ViewState,
        action: BackPressed
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // router.pop() yields a function that is only invoked when the command runs, not during
        // reduction.
        return previousState to command<ScreenAction> { router.pop().invoke() }
    }

    override fun processRequestWalletInfo(
        previousState: QrCodeScreen.ViewState,
        action: RequestWalletInfo
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // A profile without a phone produces no request. With a phone,
        // ProcessRequestWalletInfoCommand is built with a null first argument, this presenter, the
        // phone and the action, and is invoked when the command runs.
        val phone = action.profileState.content?.phone
        return if (phone != null) {
            previousState to command<ScreenAction> {
                ProcessRequestWalletInfoCommand(null, this, phone, action)()
            }
        } else {
            previousState to null
        }
    }

    override fun processAttach(
        previousState: QrCodeScreen.ViewState,
        action: Attach
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // Normal states are dropped as soon as any other state is queued
        val states = previousState.screenStates.run {
            // For example, [Normal, InvalidQr] becomes [InvalidQr], a lone [Normal] is kept, and
            // an empty list stays empty.
            if (any { it !is QrCodeScreen.ScreenState.Normal }){
                this.filter { it !is QrCodeScreen.ScreenState.Normal }
            } else {
                this
            }
        }

        // An empty queue gives the card a fresh Normal state. A null cardState stays null, so
        // attaching never creates a card.
        val cardState = previousState.cardState?.copy(
            screenState = states.firstOrNull() ?: QrCodeScreen.ScreenState.Normal(
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_BUTTON))
        )

        return previousState.copy(
            screenStates = states,
            cardState = cardState
        ) to command<ScreenAction> {
            // This checks previousState, so attaching before any card exists does not start the
            // ticker. processQrCodeState also restarts it whenever a QR state arrives.
            if (previousState.cardState != null) {
                timerRestarts.onNext(Unit)
            }
        }
    }

    override fun processBankSelected(
        previousState: QrCodeScreen.ViewState,
        action: BankSelected
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // The chooser closes first. The result of setDefaultBank comes back through
        // setDefaultBankState as SelectBankState.
        return previousState.copy(selectBankDialogState = null) to command<ScreenAction> {
            bankBindingModel.setDefaultBank(action.bankId, action.bankLinkType)
        }
    }

    override fun processDialogDismissed(
        previousState: QrCodeScreen.ViewState,
        action: DialogDismissed
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(
            selectBankDialogState = null
        ) to null
    }

    /**
     * Unlike TickedDialogDismissed, this clears only the Spar ticket and leaves partnerTicket as
     * it is.
     */
    override fun processClearDialog(
        previousState: QrCodeScreen.ViewState,
        action: ClearDialog
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(
            ticket = null
        ) to null
    }

    override fun processClearSnackbar(
        previousState: QrCodeScreen.ViewState,
        action: ClearSnackbar
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(
            snackbarState = null
        ) to null
    }

    override fun processMessageServerDismissed(
        previousState: QrCodeScreen.ViewState,
        action: MessageServerDismissed
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(
            badServer = null
        ) to null
    }

    override fun processGotoTickets(
        previousState: QrCodeScreen.ViewState,
        action: GotoTickets
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // The analytics event is sent during reduction, with source fixed to "main", before the
        // navigation command runs.
        analyticsService.sendEvent(
            Event.EVENT_COUPONS_LIST_ACTIVE,
            mapOf("source" to "main")
        )

        return previousState to command<ScreenAction> { router.push(SparRoute.Tickets).invoke() }
    }

    override fun processGotoShowcase(
        previousState: QrCodeScreen.ViewState,
        action: GotoShowcase
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // The showcase route receives a RouteContext carrying this screen's scope name from
        // params.
        return previousState to command<ScreenAction>(
            router.push(SparRoute.Showcase, RouteContext(params.screenScopeName))
        )
    }

    override fun processGotoGames(
        previousState: QrCodeScreen.ViewState,
        action: GotoGames
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState to command<ScreenAction>(router.push(SparRoute.Games))
    }

    override fun processApplyTicketState(
        previousState: QrCodeScreen.ViewState,
        action: ApplyTicketState
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // Error is checked before content. An error surfaces once through SingleEvent, content
        // opens TicketSuccess, and loading changes nothing.
        return if (action.state.isError) {
            previousState.copy(error = action.state.error?.let { error -> SingleEvent(error) }) to null
        } else if (action.state.isContent) {
            previousState to command<ScreenAction>(router.push(SparRoute.TicketSuccess))
        } else {
            previousState to null
        }
    }

    override fun processApplyTicketAlertDialogDeclineButton(
        previousState: QrCodeScreen.ViewState,
        action: ApplyTicketAlertDialogDeclineButton
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(applyTicketId = null) to null
    }

    override fun processApplyTicketAlertDialogConfirmButton(
        previousState: QrCodeScreen.ViewState,
        action: ApplyTicketAlertDialogConfirmButton
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // This depends on an id stored by processTicketDialogButton; without one, confirming is
        // ignored. The id is cleared before applyTicket runs, and the outcome returns through
        // ticketApplyState as ApplyTicketState.
        val id = previousState.applyTicketId ?: return previousState to null
        return previousState.copy(applyTicketId = null) to command<ScreenAction> {
            modelTickets.applyTicket(id)
        }
    }

    override fun processCardState(
        previousState: QrCodeScreen.ViewState,
        action: CardState
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // A CardState without a number keeps the number the card already shows.
        val number = action.state.cardNumber ?: previousState.cardState?.cardNumber
        // A timeRemaining of exactly 0 means the countdown has already expired, so a freshly built
        // card still gets InvalidQr. For example, an empty queue with timeRemaining 0 becomes
        // [InvalidQr], and the card shows it. A null timeRemaining is not treated as expired.
        val expiredTime = if (previousState.timeRemaining == 0L){
            previousState.screenStates + QrCodeScreen.ScreenState.InvalidQr(
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_ERROR_CODE_EXPIRED),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_ERROR_CODE_EXPIRED_BUTTON)
            )
        } else {
            previousState.screenStates
        }
        return previousState.copy(
            cardState = action.state.copy(
                cardNumber = number,
                screenState = expiredTime.firstOrNull() ?: QrCodeScreen.ScreenState.Normal(
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_BUTTON))
            ),
            switchButtonTitle = action.switchButtonTitle,
            screenStates = expiredTime
        ) to null
    }

    override fun processUpdateMessageServer(
        previousState: QrCodeScreen.ViewState,
        action: UpdateMessageServer
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // Builds the server dialog from wallet.message.badServer, and the InvalidTime screen state
        // from wallet.message.badTime.
        val badSerer = action.wallet.message?.let { messageServer ->
            messageServer.badServer?.let {
                QrCodeScreen.BadServer(
                    title = it.title,
                    description = it.description
                )
            }

        }
        val badTime = action.wallet.message?.badTime
        // When either is present, screenStates is replaced outright: [InvalidTime] if badTime is
        // set, or an empty list if only badServer is. Any queued InvalidQr or NoAccountOrMoney is
        // discarded. cardState.screenState is not touched here; it picks up the new head on the
        // next Attach, UpdateTimer or CardState.
        return if (badSerer != null || badTime != null) {
            val list = mutableListOf<QrCodeScreen.ScreenState>().apply {
                badTime?.let {
                    add(
                        QrCodeScreen.ScreenState.InvalidTime(
                            text = it.text,
                            buttonText = it.button
                        )
                    )
                }
            }
            previousState.copy(
                badServer = badSerer,
                screenStates = list
            ) to null
        } else {
            previousState to null
        }
    }

    override fun processWalletResponse(
        previousState: QrCodeScreen.ViewState,
        action: WalletResponse
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // The default command requests a QR code only when the wallet has content and
        // timeRemaining is still null. previousState is captured, so later wallet emissions after
        // the countdown has started do not request the code again.
        var cmd: (() -> ScreenAction)? = command<ScreenAction> {
            if (action.lceStateUi.isContent && previousState.timeRemaining == null) {
                walletModel.getQrCode(action.fullCardNumber)
            }
        }
        try {
            deeplinksModel.deeplinks().deeplink == Deeplink.CardLink.OpenBarCode
        } catch (e: InterruptedException) {
        }

        return when {
            // The loading and error branches apply only while no card is shown. Once cardState
            // exists, those states fall through to else and change nothing.
            action.lceStateUi.isLoading && previousState.cardState.isNull() -> {
                val screenState = QrCodeScreen.ScreenState.Loading(
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_ERROR_CODE_EXPIRED_BUTTON)
                )
                // Builds a placeholder card: a blank QR bitmap of the same size, no card number,
                // 4x4 off, and a Loading screen state.
                previousState.copy(
                    cardState = previousState.cardState?.copy(
                        screenState = screenState
                    ) ?: QrCodeScreen.CardState(
                        codeType = QrCodeScreen.CodeType.QrCode(
                            barcodeRenderer.renderEmpty(
                                R.dimen.card_controller_qr_size,
                                R.dimen.card_controller_qr_size)),
                        cardTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_TITLE),
                        cardDescription = dynamicResourceReader.getTextById(
                            DefaultDynamicTextIds.QR_BASE_DESCRIPTION
                        ),
                        cardNumber = null,
                        qr4x4Enabled = false,
                        screenState = screenState,
                        accountTitle = dynamicResourceReader.getTextById(
                            DefaultDynamicTextIds.QR_BASE_MY_ACCOUNT
                        )
                    )
                ) to null
            }

            action.lceStateUi.isError && previousState.cardState.isNull() -> {
                // When online, the command becomes navigation to CardBarcode(false). When offline,
                // the default cmd is kept, and it does nothing because the state is not content.
                if (connectivityService.isConnected()) {
                    cmd = command<ScreenAction>(router.push(SparRoute.CardBarcode(false)))
                }
                // Only the throwable's message is shown; a null message leaves error null.
                val text = action.lceStateUi.error?.message?.let { error ->
                    SingleEvent(error)
                }
                previousState.copy(
                    error = text
                ) to cmd
            }

            action.lceStateUi.isContent -> {
                val content = action.lceStateUi.asContent()
                // haveMoney is true only for a balance that parses as a number above zero. For
                // example, "12.50" gives true, while "0", "abc" or a missing wallet give false.
                val haveMoney = content.wallet?.balance?.toBigDecimalOrNull()
                    ?.compareTo(BigDecimal.ZERO)
                    ?.let { it > 0 }
                    ?: false

                // True when any bank in the wallet is flagged isDefault.
                val haveCard = content.wallet?.banks?.firstOrNull { it.isDefault }.isNotNull()
                // Only the first form's status counts. With no forms the value is null, which
                // processInvalidClicked treats like Success.
                val upreadState = content.forms?.firstOrNull()?.status?.toUpreadState()

                // With neither money nor a default bank, the queue becomes a single
                // NoAccountOrMoney, which freezes the countdown in processUpdateTimer. Otherwise
                // the queue is kept as it is, including an earlier NoAccountOrMoney if one is
                // still queued.
                val screenStates = if (haveMoney || haveCard) {
                    previousState.screenStates
                } else {
                    listOf(
                        QrCodeScreen.ScreenState.NoAccountOrMoney(
                            text = dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_ERROR_CODE_NO_ACCOUNT),
                            buttonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_ERROR_CODE_NO_ACCOUNT_BUTTON)
                        )
                    )
                }
                val response = content.response
                // The returned cmd is the QR request built above, so a first content response
                // loads the code.
                previousState.copy(
                    boundBanks = content.wallet?.banks,
                    walletStatus = response,
                    screenStates = screenStates,
                    upreadState = upreadState
                ) to cmd
            }
            else -> {
                previousState to null
            }
        }
    }

    override fun processBankClicked(
        previousState: QrCodeScreen.ViewState,
        action: BankClicked
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // The chooser is filled from the banks already stored. The warning text is set only if
        // some bound bank is not linked, and a null bank list gives an empty choice.
        return previousState.copy(
            selectBankDialogState = QrCodeScreen.SelectBankDialogState(
                title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_CHOOSE_TITLE),
                description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_CHOOSE_DESCRIPTION),
                unboundBank = previousState.boundBanks?.firstOrNull { it.isLinked.not() }?.let {
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_CHOOSE_WARNING)
                },
                repeat = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_CHOOSE_REPEAT),
                repeatButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_CHOOSE_REPEAT_BUTTON),
                addNewBank = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_CHOOSE_ADD_BANK),
                banks = previousState.boundBanks.orEmpty()
            )
        ) to null
    }

    override fun processSelectBankState(
        previousState: QrCodeScreen.ViewState,
        action: SelectBankState
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // An error is shown once, and content replaces boundBanks with the returned list. Loading,
        // or content that is null, leaves the state unchanged.
        val newState = if (action.lceStateUi.isError) {
            previousState.copy(
                error = action.lceStateUi.error?.run { SingleEvent(this) }
            )
        } else if (action.lceStateUi.isContent && action.lceStateUi.content.isNotNull()) {
            previousState.copy(
                boundBanks = action.lceStateUi.asContent()
            )
        } else {
            previousState
        }
        return newState to null
    }

    override fun processInvalidClicked(
        previousState: QrCodeScreen.ViewState,
        action: InvalidClicked
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // Removes the head of the queue, the state whose button was pressed, and branches on it.
        // The next head, or a fresh Normal, becomes the card's state.
        val listState = previousState.screenStates.toMutableList()
        val removedState = listState.removeFirstOrNull()
        val availableCardState = listState.firstOrNull()
            ?: QrCodeScreen.ScreenState.Normal(
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_BUTTON)
            )
        return when(removedState){
            is QrCodeScreen.ScreenState.InvalidTime -> {
                // In the InvalidTime branch the queue never ends up empty, because the fallback
                // Normal is inserted when nothing is left. openDateSettings is raised as a
                // one-time event.
                val states = listState.ifEmpty { listOf(availableCardState) }
                previousState.copy(
                    cardState = previousState.cardState?.copy(
                        screenState = availableCardState
                    ),
                    screenStates = states,
                    openDateSettings = SingleEvent(true)
                ) to null
            }
            is QrCodeScreen.ScreenState.NoAccountOrMoney -> {
                // In the NoAccountOrMoney branch, previousState is returned, so the removed state
                // stays queued. A Success or null status opens KDBindAccount. Any other status
                // shows the dialog from getTextBindingDialog, or DialogState.EMPTY if that yields
                // null.
                if (previousState.upreadState == UpReadState.Success ||
                    previousState.upreadState == null){
                    previousState to command<ScreenAction>(router.push(SparRoute.KDBindAccount))
                } else {
                    val state = (previousState.upreadState?.getTextBindingDialog(dynamicResourceReader)
                        ?: DialogState.EMPTY)
                    previousState.copy(
                        upreadDialogState = state
                    ) to null
                }

            }
            else -> {
                // Any other head, including an empty queue, resets timeRemaining to the full
                // interval and requests a new code for the shown card number; with no number,
                // nothing is requested. The ticker itself restarts once the new QR state reaches
                // processQrCodeState.
                val time = configApp.purchaseCodeExpireInterval
                previousState.copy(
                    cardState = previousState.cardState?.copy(
                        screenState = availableCardState
                    ),
                    timeRemaining = time,
                    screenStates = listState
                ) to command<ScreenAction> {
                    previousState.cardState?.cardNumber?.let { walletModel.getQrCode(it) }
                }
            }
        }
    }

    override fun processQrCodeState(
        previousState: QrCodeScreen.ViewState,
        action: QrCodeState
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // Any QR error is shown once and navigates to CardBarcode(false). Loading and content both
        // reset timeRemaining to the full interval and restart the ticker.
        return if (action.lceStateUi.isError) {
            previousState.copy(
                error = action.lceStateUi.error?.message?.run { SingleEvent(this) }
            ) to command<ScreenAction>(router.push(SparRoute.CardBarcode(false)))
        } else {
            previousState.copy(timeRemaining = configApp.purchaseCodeExpireInterval) to command<ScreenAction> {
                timerRestarts.onNext(Unit)
            }
        }
    }

    override fun processAddAccountButtonClicked(
        previousState: QrCodeScreen.ViewState,
        action: AddAccountButtonClicked
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        return previousState.copy(
            selectBankDialogState = null
        ) to command<ScreenAction>(router.push(SparRoute.KDBindAccount))
    }

    override fun processUpdateTicketsInfo(
        previousState: QrCodeScreen.ViewState,
        action: UpdateTicketsInfo
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // True only when the state carries a non-empty ticket list.
        val hasTickets = action.listTickets.isNotNull() &&
            action.listTickets?.content.isNullOrEmpty().not()

        // Content shows the list, and loading hides the tickets section entirely. Any other state
        // keeps the section but with an empty list.
        val newState = if (action.listTickets?.isContent == true) {
            previousState.copy(
                ticketsInfo = QrCodeScreen.TicketsInfo(
                    isShowAllVisible = hasTickets,
                    listTickets = action.listTickets?.content ?: emptyList()
                )
            )
        } else if (action.listTickets?.isLoading == true) {
            previousState.copy(ticketsInfo = null)
        } else {
            previousState.copy(
                ticketsInfo = QrCodeScreen.TicketsInfo(
                    isShowAllVisible = hasTickets,
                    listTickets = emptyList()
                )
            )
        }
        return newState to null
    }

    override fun processConfirmState(
        previousState: QrCodeScreen.ViewState,
        action: ConfirmState
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // A confirmed wallet reloads the card through profileModel.getCard.
        return previousState to command<ScreenAction> { profileModel.getCard() }
    }

    override fun processUpdateTimer(
        previousState: QrCodeScreen.ViewState,
        action: UpdateTimer
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // After each restart the interval emits 0, 1, 2 and so on, one per second. With an
        // interval of 60, the first tick gives 60, value 59 gives 1, and value 60 gives 0.
        val uTimeAction = configApp.purchaseCodeExpireInterval - action.value
        val isNoAccountState = previousState.screenStates.find {
            it is QrCodeScreen.ScreenState.NoAccountOrMoney
        }.isNotNull()

        // While NoAccountOrMoney is queued, ticks are ignored, so timeRemaining stays frozen.
        if (isNoAccountState){
            return previousState to null
        }

        // At zero, a Normal head means the queue becomes just [InvalidQr]. Otherwise InvalidQr is
        // appended behind the queued states, so [InvalidTime] becomes [InvalidTime, InvalidQr].
        // Only the tick that lands on 0 adds it; later ticks go negative and keep the list
        // unchanged.
        val updateConditionEndTime = uTimeAction == 0L && previousState.screenStates.firstOrNull() is QrCodeScreen.ScreenState.Normal
        val listNewState = when {
            updateConditionEndTime -> {
                listOf(
                    QrCodeScreen.ScreenState.InvalidQr(
                        dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_ERROR_CODE_EXPIRED),
                        dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_ERROR_CODE_EXPIRED_BUTTON)
                    )
                )
            }
            uTimeAction == 0L -> {
                previousState.screenStates + QrCodeScreen.ScreenState.InvalidQr(
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_ERROR_CODE_EXPIRED),
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_ERROR_CODE_EXPIRED_BUTTON)
                )
            }
            else -> {
                previousState.screenStates
            }
        }

        // The card mirrors the new head of the queue, or a fresh Normal when the queue is empty.
        return previousState.copy(
            timeRemaining = uTimeAction,
            screenStates = listNewState,
            cardState = previousState.cardState?.copy(
                screenState = listNewState.firstOrNull() ?: QrCodeScreen.ScreenState.Normal(
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_BUTTON))
            )
        ) to null
    }

    override fun processRetryLinkBank(
        previousState: QrCodeScreen.ViewState,
        action: RetryLinkBank
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // The chooser closes before linking is re-requested. The result returns through
        // addBankState as RetryLinkBankUpdateState.
        return previousState.copy(selectBankDialogState = null) to command<ScreenAction> {
            bankBindingModel.addBank(action.bank.id, action.bank.linkType)
        }
    }

    override fun processRetryLinkBankUpdateState(
        previousState: QrCodeScreen.ViewState,
        action: RetryLinkBankUpdateState
    ): Pair<QrCodeScreen.ViewState, (() -> ScreenAction)?> {
        // Success shows a gray snackbar with the dynamic retry text. An error shows a red
        // snackbar, using the error's own message only for ErrorMessageDomain.Client and the
        // unknown_error string otherwise. Loading leaves the state unchanged.
        return when {
            action.state.isContent -> {
                previousState.copy(
                    snackbarState = QrCodeScreen.SnackbarState(
                        color = R.color.primary_gray_90,
                        icon = null,
                        message = dynamicResourceReader.getTextById(
                            DefaultDynamicTextIds.SNACKS_BASE_BANK_LINK_RETRY
                        ).toString()
                    )
                )
            }
            action.state.isError -> previousState.copy(
                snackbarState = QrCodeScreen.SnackbarState(
                    icon = null,
                    message = (action.state.error as? ErrorMessageDomain.Client)?.message
                        ?: resourceReader.getString(R.string.unknown_error),
                    color = R.color.primary_red_100
                )
            )
            else -> previousState
        } to null
    }

    /**
     * Keeps the loading flag and content, and converts the Throwable into display text through
     * resourceReader. It is used for the tickets, ticket-apply and default-bank streams.
     */
    private fun <T> LceStateGeneric<T, Throwable>.withErrorText(): LceStateGeneric<T, String> =
        LceStateGeneric(isLoading, content, error?.let { resourceReader.getErrorMessage(it) })
}
