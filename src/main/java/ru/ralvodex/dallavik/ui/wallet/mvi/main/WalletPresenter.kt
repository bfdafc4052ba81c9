/*
 * Drives the wallet main screen as an MVI presenter. createIntents turns each view event and each
 * model stream (wallet, version info, bank being linked, results of adding, deleting and
 * defaulting banks, deeplinks, operations and cashback) into a ScreenAction. reduceViewState hands
 * every action to actionsReducer, which calls the process method overridden here for that action
 * type. Each process method returns a copy of the previous ViewState paired with a command lambda
 * that may return a follow-up action, such as DeeplinkClicked or ExpandCollapsedClicked. The
 * ViewState is the only state kept; the operations and cashback blocks live both on it and inside
 * the Wallet list entry, and the reducers update both copies together.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkageStatus
import ru.ralvodex.dallavik.domain.entities.wallet.BannerLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.Wallet
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.toUpreadState
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.toUi
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.BackdropType
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.DialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.mapper.toUi
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationDialogState

/**
 * The wallet's main page: balance, default bank, cashback progress and the latest operations.
 * View intents and the wallet models' streams become [ScreenAction]s; each is reduced by the
 * matching process method into the next [WalletScreen.ViewState], with the model calls and
 * navigation run afterwards as commands.
 */
class WalletPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    internal val router: Router<SparRoute, RouteContext>,
    @Named("interceptor") internal val walletModel: WalletModel,
    @Named("interceptor") internal val bankBindingModel: BankBindingModel,
    @Named("interceptor") internal val walletHistoryModel: WalletHistoryModel,
    @Named("interceptor") internal val walletSettingsModel: WalletSettingsModel,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    internal val deeplinksModel: DeeplinksModel,
    private val analyticsService: AnalyticsService,
    internal val profileModel: ProfileModel,
    internal val connectivityService: ConnectivityService
) : BaseDispatchingMviPresenter<WalletScreen.View, WalletScreen.ViewState, ScreenAction>(appSchedulers),
    ActionReceiver {

    /**
     * Built with this presenter as its ActionReceiver; reduceViewState passes every action to it,
     * so a new action type needs a matching process method here.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * The screen starts as loading, with the operations and cashback blocks loading and the
     * cashback block collapsed. walletListState stays null until the first WalletState action, and
     * processErrorClosed relies on that null to decide whether to leave the screen. The fixed
     * texts are read from resources once, here.
     */
    override fun createInitialState(): WalletScreen.ViewState = WalletScreen.ViewState(
        walletListState = null,
        badServerMessage = null,
        defaultBank = null,
        upreadState = UpReadState.None,
        toolbarState = mainToolbar(),
        wallet = null,
        banners = null,
        errorState = ErrorDialogState.EMPTY,
        snackbarState = null,
        isLoading = true,
        accountBindingNotificationState = null,
        upreadDialogState = DialogState.EMPTY,
        linkUrl = null,
        referralDialogState = null,
        shareData = null,
        copyToClipboardData = null,
        snackbars = null,
        upreadParameters = null,
        operationsState = WalletScreen.OperationsState.Loading,
        purchaseAmountProgressUi = PurchaseAmountProgressUi(isLoading = true, isCollapsed = true, data = null),
        toolbarBalanceIsVisible = false,
        balance = null,
        operationDialogState = null,
        sbpVisible = false,
        sbpSlideUp = null,
        accountDetailsDialog = WalletScreen.AccountDetailsDialog.EMPTY,
        addAccountIsVisible = false,
        accountScreenIsLoading = false,
        scrollToTop = false,
        textOnScreen = WalletScreen.TextOnScreen(
            toolbar = resourceReader.getString(R.string.wallet_main_title),
            sbp = resourceReader.getString(R.string.wallet_sbp_text),
            button = resourceReader.getString(R.string.wallet_add_account_button),
            toolbarBalance = resourceReader.getString(R.string.wallet_balance_title)
        ),
        deleteConfirmDialog = null
    )

    /**
     * Each view intent maps to exactly one action, carrying the intent's value where there is one.
     * The model streams below turn domain states into actions. Operation results have their
     * Throwable errors replaced by display text before reduction.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Non-content wallet states reach the screen through the separate EspUncommonState stream
        // below, which keeps only states where isContent is false.
        val walletContent = walletModel.walletState.contentOnly()
        // The loyalty card number and the profile phone identify the user when the wallet is
        // asked for again after an error.
        val cardNumber = profileModel.cardState.contentOnly().map { it.fullNumber }
        // A missing phone becomes an empty string here, and the error-click mapping then turns a
        // blank phone back into null. For example, a null phone becomes "", which then becomes
        // null in WalletErrorClick.
        val phone = profileModel.profileState.contentOnly().map { it.phone.orEmpty() }
        // withLatestFrom drops an error click until both phone and card number have emitted at
        // least once. combineLatest emits nothing until wallet content, version info and the
        // binding bank have all emitted, and after that it re-emits whenever any of them changes.
        // The delete result is paired with the latest binding bank, and its first component is the
        // same one processWalletState destructures as the binding bank id.
        return listOf(
            intent { it.onAttached() }.map { ScreenAction.Attached },
            intent { it.onWalletModelBuild() }.map { ScreenAction.WalletModelBuild },
            intent { it.onTryAgainButtonClicked() }.map { ScreenAction.TryAgainButton },
            intent { it.onClearUrl() }.map { ScreenAction.ClearUrl },
            intent { it.onGoShopClick() }.map { ScreenAction.GoShopClicked },
            intent { it.onGoPayClick() }.map { ScreenAction.GoPayClicked },
            intent { it.onWalletErrorClick() }
                .withLatestFrom(phone, cardNumber) { _, userPhone, loyaltyId ->
                    ScreenAction.WalletErrorClick(userPhone.takeIf { it.isNotBlank() }, loyaltyId)
                },
            intent { it.onRetryOperationsClick() }.map { ScreenAction.OperationsReloadClicked },
            intent { it.onAllOperationsClick() }.map { ScreenAction.AllOperationClicked },
            intent { it.onOperationItemClick() }.map { ScreenAction.OperationClicked(it) },
            intent { it.onOperationDialogRetry() }.map { (id, type) -> ScreenAction.OperationDialogRetry(id, type) },
            intent { it.onOperationDialogDismiss() }.map { ScreenAction.OperationDialogDismiss },
            intent { it.onAddAccountButton() }.map { ScreenAction.AddAccount },
            intent { it.onChangeMonthClicked() }.map { ScreenAction.ChangeMonthClicked },
            intent { it.onButtonClicked() }.map { ScreenAction.CashbackButtonClicked },
            intent { it.onUpreadDialogDismissed() }.map { ScreenAction.UpreadDialogDismissed },
            intent { it.onUpreadDialogClicked() }.map { ScreenAction.UpreadDialogClicked(it) },
            intent { it.onAccountBankClicked() }.map { ScreenAction.AccountBankClicked(it) },
            intent { it.onAccountDetailsDialogDismiss() }.map { ScreenAction.AccountDetailsDialogDismiss },
            intent { it.onBindAccountClicked() }.map { ScreenAction.BindAccount },
            intent { it.onSetDefaultClicked() }.map { (id, type) -> ScreenAction.SetDefaultClicked(id, type) },
            intent { it.onDeleteAccountBankClicked() }.map { ScreenAction.DeleteAccountBankClicked(it) },
            intent { it.onDeleteAccountCancel() }.map { ScreenAction.DeleteAccountCancel(it) },
            intent { it.onDeleteAccountConfirm() }.map { ScreenAction.DeleteAccountConfirm(it) },
            intent { it.onClearSnackBar() }.map { ScreenAction.ClearSnackBar },
            intent { it.onRefresh() }.map { ScreenAction.Refresh },
            intent { it.onWriteToSupportButtonClicked() }.map { ScreenAction.Support },
            intent { it.onBackPressed() }.map { ScreenAction.BackPressed },
            intent { it.onAccountBindingNotificationDismissed() }.map { ScreenAction.AccountBindingNotificationDismissed },
            intent { it.onBadServerMessageDismissed() }.map { ScreenAction.BadServerMessageDismissed },
            intent { it.onReferralShareClicked() }.map { ScreenAction.ReferralShareClicked(it) },
            intent { it.onReferralCodeClicked() }.map { ScreenAction.ReferralCodeClicked(it) },
            intent { it.onReferralDialogDismissed() }.map { ScreenAction.ReferralDialogDismissed },
            intent { it.onStoreLinkClick() }.map { ScreenAction.StoreLinkClicked(it) },
            intent { it.onHistoryToggle() }.map { ScreenAction.HistoryToggle },
            intent { it.onErrorCloseButtonClicked() }.map { ScreenAction.ErrorClosed },
            intent { it.onAccountRetryBoundClicked() }.map { (id, type) -> ScreenAction.AccountRetryBoundClicked(id, type) },
            intent { it.onSettingsClicked() }.map { ScreenAction.Settings },
            intent { it.onBoundBankDialogDismissed() }.map { ScreenAction.BoundBankDialogDismissed },
            intent { it.onInstructionClicked() }.map { ScreenAction.InstructionClicked(it) },
            intent { it.onBalanceSwipedOverToolbar() }.map { ScreenAction.ToolbarBalanceVisible(it) },
            intent { it.onBannerClicked() }.map { ScreenAction.BannerClicked(it) },
            intent { it.onOpenSnack() }.map { (type, link) -> ScreenAction.OpenSnack(type, link) },

            // Model streams. The wallet is shown together with the library version state and the
            // bank whose linking is in progress, so all three have to be known first.
            Observable.combineLatest(
                walletContent,
                walletSettingsModel.versionInfo,
                bankBindingModel.bindingInProgressBank
            ) { wallet, versionInfo, bindingBank -> ScreenAction.WalletState(wallet, versionInfo, bindingBank) },
            walletContent.map { ScreenAction.SnacksState(it.snacks) },
            walletModel.walletState.filter { !it.isContent }.map { ScreenAction.EspUncommonState(it) },
            bankBindingModel.setDefaultBankState.map { ScreenAction.DefaultBankState(it) },
            bankBindingModel.addBankState.map { ScreenAction.RetryLinkBankUpdateState(it) },
            bankBindingModel.deleteBankState
                .withLatestFrom(bankBindingModel.bindingInProgressBank) { state, bindingBank ->
                    ScreenAction.DeleteAccountBankUpdateState(bindingBank.first, state)
                },
            deeplinksModel.deeplinkEvent().map { ScreenAction.DeeplinkEvent(it.deeplink) },
            walletHistoryModel.operationsSinglePageState.map { ScreenAction.UpdateOperations(it.withErrorText()) },
            walletHistoryModel.operationState.map { ScreenAction.UpdateOperation(it.withErrorText()) },
            walletHistoryModel.cashbackInfoState.map { ScreenAction.UpdateCashbackInfo(it.toUi()) }
        )
    }

    /**
     * The base presenter's contract allows a null command, but every process method here returns a
     * non-null lambda, often noCommand() for no side effect.
     */
    override fun reduceViewState(
        previousState: WalletScreen.ViewState,
        action: ScreenAction
    ): Pair<WalletScreen.ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

    // region lifecycle and navigation

    override fun processAttached(previousState: WalletScreen.ViewState, action: ScreenAction.Attached): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(isLoading = true) to AttachedCommand(null, this)

    /**
     * The command receives the state from before this reduction. scrollToTop stays true until the
     * view reports the model built through the WalletModelBuild action.
     */
    override fun processRefresh(previousState: WalletScreen.ViewState, action: ScreenAction.Refresh): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(isLoading = true, scrollToTop = true) to RefreshCommand(null, this, previousState)

    /**
     * The error dialog is closed right away; loading stays shown until the next wallet state
     * arrives.
     */
    override fun processTryAgainButton(previousState: WalletScreen.ViewState, action: ScreenAction.TryAgainButton): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(errorState = ErrorDialogState.EMPTY, isLoading = true) to TryAgainButtonCommand(null, this)

    /**
     * Resetting scrollToTop after the view has built its model keeps later renders from scrolling
     * to the top again.
     */
    override fun processWalletModelBuild(previousState: WalletScreen.ViewState, action: ScreenAction.WalletModelBuild): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(scrollToTop = false) to noCommand()

    /**
     * On the list of bound banks, back returns to the wallet page; otherwise it leaves the screen.
     */
    override fun processBackPressed(previousState: WalletScreen.ViewState, action: ScreenAction.BackPressed): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        if (previousState.walletListState is WalletScreen.WalletListType.BoundBanks) {
            // Leaves the screen unchanged apart from returning to the wallet page and the main
            // toolbar; no navigation runs.
            showWalletPage(previousState) to noCommand()
        } else {
            // router.pop() returns a lambda, which the command wraps; the state itself is
            // unchanged.
            previousState to BackPressedCommand(router.pop(), null)
        }

    /**
     * Each navigation below passes the lambda returned by router.push to its command and leaves
     * the view state unchanged, unless a dialog has to be closed first.
     */
    override fun processSettings(previousState: WalletScreen.ViewState, action: ScreenAction.Settings): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState to SettingsCommand(router.push(SparRoute.KDAccountSettings), null)

    /**
     * The error dialog is cleared before leaving, so it is not shown again when the user returns.
     */
    override fun processSupport(previousState: WalletScreen.ViewState, action: ScreenAction.Support): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(errorState = ErrorDialogState.EMPTY) to
            SupportCommand(router.push(SparRoute.AuthorizedSendMessage()), null)

    /**
     * Opens the authorized tabs on the delivery tab.
     */
    override fun processGoShopClicked(previousState: WalletScreen.ViewState, action: ScreenAction.GoShopClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState to GoShopClickedCommand(router.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.DELIVERY)), null)

    /**
     * The analytics event is sent while reducing, before the navigation lambda runs, so it fires
     * once for every GoPayClicked action reduced.
     */
    override fun processGoPayClicked(previousState: WalletScreen.ViewState, action: ScreenAction.GoPayClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        analyticsService.sendEvent(Event.EVENT_KD_PAY_SWITCH_TO_QR_PAY)
        return previousState to GoPayClickedCommand(router.push(SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode)), null)
    }

    /**
     * Nothing on the screen changes; the command receives only this presenter.
     */
    override fun processAllOperationClicked(previousState: WalletScreen.ViewState, action: ScreenAction.AllOperationClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState to AllOperationClickedCommand(null, this)

    /**
     * The deeplink itself travels to the command inside the action.
     */
    override fun processDeeplinkClicked(previousState: WalletScreen.ViewState, action: ScreenAction.DeeplinkClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState to DeeplinkClickedCommand(null, this, action)

    /**
     * linkUrl stays set until a ClearUrl action resets it to null.
     */
    override fun processStoreLinkClicked(previousState: WalletScreen.ViewState, action: ScreenAction.StoreLinkClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(linkUrl = action.link) to noCommand()

    override fun processClearUrl(previousState: WalletScreen.ViewState, action: ScreenAction.ClearUrl): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(linkUrl = null) to noCommand()

    /**
     * Asks for the wallet again, by the profile phone and loyalty card, when online.
     */
    override fun processWalletErrorClick(previousState: WalletScreen.ViewState, action: ScreenAction.WalletErrorClick): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(isLoading = connectivityService.isConnected()) to WalletErrorClickCommand(null, this, action)

    // endregion

    // region wallet state

    override fun processWalletState(previousState: WalletScreen.ViewState, action: ScreenAction.WalletState): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // result carries the wallet, the response code, banners, the server message and the
        // identification forms.
        val result = action.state
        val wallet = result.wallet
        // The binding bank arrives as three values: id, display name, and a flag saying whether
        // its status should be reported now.
        val (bindingBankId, bindingBankName, showBindingStatus) = action.bankIdToName
        // The branches are checked in order, so a critical version wins over everything else: an
        // active wallet with VersionInfo.Critical still gets the update page. Next come the
        // not-connected cases, then a blocked or closed wallet, then the bank list when it is
        // already open, and finally the normal page.
        val listState = when {
            action.versionInfo is VersionInfo.Critical -> updateRequired(action.versionInfo)
            // NOT_AUTHORIZED and NOT_FOUND give the not-connected page even when a wallet object
            // came with the response.
            result.response == WalletAccountResponse.NOT_AUTHORIZED ||
                result.response == WalletAccountResponse.NOT_FOUND || wallet == null -> notConnected()
            // wallet is known to be non-null from here on because the previous branch catches
            // null.
            wallet.status == Wallet.Status.Blocked || wallet.status == Wallet.Status.Closed -> unavailable(wallet)
            // A refresh while the bank list is open keeps that list rather than switching back to
            // the wallet page.
            previousState.walletListState is WalletScreen.WalletListType.BoundBanks -> boundBanks(wallet)
            else -> walletPage(previousState, wallet, result.banners, result.message != null)
        }
        // The bank is looked up in the fresh wallet. A null wallet, or a bank id that is no longer
        // listed, leaves bindingBank null, so no notification is built and the command takes the
        // null branch.
        val bindingBank = wallet?.banks?.firstOrNull { it.id == bindingBankId }
        // The bank being linked is reported once: as bound when it got linked, as failed when the
        // link is no longer pending and may be retried, or else as still binding.
        val notification = bindingBank?.takeIf { showBindingStatus }?.let { bank ->
            when {
                // isLinked is checked first, so a linked bank reads as Bound whatever its retry
                // flag says.
                bank.isLinked -> WalletScreen.AccountBindingNotificationState(
                    resourceReader.getString(R.string.wallet_bank_bound, bindingBankName),
                    WalletScreen.AccountBindingNotificationState.Type.Bound
                )
                // A bank still PENDING falls through to Binding even when a retry would be
                // possible.
                bank.linkStatus != BankLinkageStatus.PENDING && bank.isRetryPossible -> WalletScreen.AccountBindingNotificationState(
                    resourceReader.getString(R.string.wallet_bank_bind_error, bindingBankName),
                    WalletScreen.AccountBindingNotificationState.Type.Error
                )
                else -> WalletScreen.AccountBindingNotificationState(
                    resourceReader.getString(R.string.wallet_bank_binding, bindingBankName),
                    WalletScreen.AccountBindingNotificationState.Type.Binding
                )
            }
        }
        // The wallet's own identification form takes priority; otherwise the first form in the
        // response is used. With neither, null is passed to toUpreadState and upreadParameters
        // becomes null.
        val upreadForm = wallet?.form ?: result.forms?.firstOrNull()
        // The default bank falls back to the first linked bank, the same choice walletPage makes.
        // The bank-linking button is visible only on the wallet page, and the add-account button
        // only on the bank list. When no new notification is built, the previous one is kept.
        val newState = previousState.copy(
            walletListState = listState,
            badServerMessage = result.message,
            defaultBank = wallet?.banks?.firstOrNull { it.isDefault } ?: wallet?.banks?.firstOrNull { it.isLinked },
            upreadState = upreadForm?.status.toUpreadState(),
            upreadParameters = upreadForm?.requestId?.let { "id=$it" },
            wallet = wallet,
            banners = result.banners,
            isLoading = false,
            errorState = ErrorDialogState.EMPTY,
            balance = wallet?.let { balanceOf(it) },
            sbpVisible = listState is WalletScreen.WalletListType.Wallet,
            addAccountIsVisible = listState is WalletScreen.WalletListType.BoundBanks,
            accountBindingNotificationState = notification?.let { SingleEvent(it) }
                ?: previousState.accountBindingNotificationState
        )
        // The notification type also chooses the command that updates the remembered binding bank.
        val command: () -> ScreenAction? = when (notification?.type) {
            // A finished linking is forgotten; a pending one keeps its bank but is not shown again.
            is WalletScreen.AccountBindingNotificationState.Type.Bound,
            is WalletScreen.AccountBindingNotificationState.Type.Error -> WalletStateCommand1(ScreenAction.NotifyInNecessary, this)
            is WalletScreen.AccountBindingNotificationState.Type.Binding ->
                WalletStateCommand2(ScreenAction.NotifyInNecessary, this, bindingBankId, bindingBankName)
            // With no notification, the follow-up action is NotifyInNecessary directly, with no
            // other side effect.
            null -> { { ScreenAction.NotifyInNecessary } }
        }
        return newState to command
    }

    /**
     * Only non-content wallet states arrive here. A loading state just shows progress, an error
     * opens the error dialog, and anything else leaves the state as it is.
     */
    override fun processEspUncommonState(previousState: WalletScreen.ViewState, action: ScreenAction.EspUncommonState): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // Loading is checked before error, so a state flagged as both shows progress only.
        val newState = when {
            action.state.isLoading -> previousState.copy(isLoading = true)
            action.state.isError -> previousState.copy(
                isLoading = false,
                errorState = ErrorDialogState(
                    isVisible = true,
                    title = resourceReader.getString(R.string.wallet_error_title),
                    description = action.state.error?.let { resourceReader.getErrorMessage(it) }
                        ?: resourceReader.getString(R.string.error_occurred),
                    bankUrlToName = null
                )
            )
            else -> previousState
        }
        return newState to noCommand()
    }

    /**
     * Snacks come with every wallet content emission; a null or empty list changes nothing and
     * sends no command.
     */
    override fun processSnacksState(previousState: WalletScreen.ViewState, action: ScreenAction.SnacksState): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val items = action.snacks?.items.orEmpty()
        // Returning early here also skips NotifySnackShownCommand, so only non-empty lists are
        // reported as shown.
        if (items.isEmpty()) return previousState to noCommand()
        // The mapped list is wrapped in a SingleEvent, and the command is given the domain items
        // that were shown.
        return previousState.copy(snackbars = SingleEvent(items.map { it.toUi() })) to
            NotifySnackShownCommand(null, this, items)
    }

    /**
     * Nothing on the screen changes; the command receives only this presenter.
     */
    override fun processNotifyInNecessary(previousState: WalletScreen.ViewState, action: ScreenAction.NotifyInNecessary): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState to NotifyInNecessaryCommand(null, this)

    /**
     * walletListState is null only before the first WalletState action, because every later
     * reducer either sets a list or keeps the existing one.
     */
    override fun processErrorClosed(previousState: WalletScreen.ViewState, action: ScreenAction.ErrorClosed): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // Without any wallet data behind the error there is nothing left to show.
        val closeScreen: () -> Unit = if (previousState.walletListState == null) router.pop() else { {} }
        // With a list on screen, closeScreen is an empty lambda, so only the dialog is cleared.
        return previousState.copy(errorState = ErrorDialogState.EMPTY) to ErrorClosedCommand(closeScreen, null)
    }

    /**
     * Only the Wallet list entry carries the bad-message flag; other list types are kept as they
     * are.
     */
    override fun processBadServerMessageDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.BadServerMessageDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val listState = (previousState.walletListState as? WalletScreen.WalletListType.Wallet)
            ?.copy(isBadServerMessage = false) ?: previousState.walletListState
        return previousState.copy(badServerMessage = null, walletListState = listState) to noCommand()
    }

    /**
     * Tracks whether the balance has scrolled under the toolbar, as reported by the view.
     */
    override fun processToolbarBalanceVisible(previousState: WalletScreen.ViewState, action: ScreenAction.ToolbarBalanceVisible): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(toolbarBalanceIsVisible = action.isVisible) to noCommand()

    /**
     * Outside the wallet page the toggle is ignored. walletPage carries the flag over whenever the
     * page is rebuilt.
     */
    override fun processHistoryToggle(previousState: WalletScreen.ViewState, action: ScreenAction.HistoryToggle): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val page = previousState.walletListState as? WalletScreen.WalletListType.Wallet ?: return previousState to noCommand()
        return previousState.copy(walletListState = page.copy(transactionHistoryExpanded = !page.transactionHistoryExpanded)) to noCommand()
    }

    /**
     * Clears the snackbar set by the bank and referral reducers.
     */
    override fun processClearSnackBar(previousState: WalletScreen.ViewState, action: ScreenAction.ClearSnackBar): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(snackbarState = null) to noCommand()

    // endregion

    // region banks

    /**
     * Shows the list of the account's banks in place of the wallet page.
     */
    override fun processAccounts(previousState: WalletScreen.ViewState, action: ScreenAction.Accounts): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // Without a loaded wallet, the AccountLink deeplink that leads here does nothing.
        val wallet = previousState.wallet ?: return previousState to noCommand()
        return previousState.copy(
            walletListState = boundBanks(wallet),
            toolbarState = WalletScreen.ToolbarState(isMain = false, title = resourceReader.getString(R.string.wallet_accounts_title)),
            addAccountIsVisible = true,
            sbpVisible = false,
            scrollToTop = true
        ) to noCommand()
    }

    /**
     * command() runs the navigation and yields no follow-up action.
     */
    override fun processBindAccount(previousState: WalletScreen.ViewState, action: ScreenAction.BindAccount): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState to command(router.push(SparRoute.KDBindAccount))

    /**
     * Opens the bank-linking promo screen through the same helper.
     */
    override fun processAccountBindingDialog(previousState: WalletScreen.ViewState, action: ScreenAction.AccountBindingDialog): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState to command(router.push(SparRoute.KDBindAccountPromo))

    /**
     * Goes to the same bank-linking route as BindAccount, but through its own command type.
     */
    override fun processAddAccount(previousState: WalletScreen.ViewState, action: ScreenAction.AddAccount): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState to AddAccountCommand(router.push(SparRoute.KDBindAccount), null)

    /**
     * An unknown bank id leaves the screen unchanged. The dialog menu is built by menuOf from the
     * bank's current flags.
     */
    override fun processAccountBankClicked(previousState: WalletScreen.ViewState, action: ScreenAction.AccountBankClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val bank = previousState.wallet?.banks?.firstOrNull { it.id == action.bankId } ?: return previousState to noCommand()
        return previousState.copy(
            accountDetailsDialog = WalletScreen.AccountDetailsDialog(isVisible = true, bank = bank, menuList = menuOf(bank))
        ) to noCommand()
    }

    /**
     * This action and the bound-bank dismissal both reset the same dialog to EMPTY.
     */
    override fun processAccountDetailsDialogDismiss(previousState: WalletScreen.ViewState, action: ScreenAction.AccountDetailsDialogDismiss): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(accountDetailsDialog = WalletScreen.AccountDetailsDialog.EMPTY) to noCommand()

    /**
     * Same reset as AccountDetailsDialogDismiss.
     */
    override fun processBoundBankDialogDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.BoundBankDialogDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(accountDetailsDialog = WalletScreen.AccountDetailsDialog.EMPTY) to noCommand()

    /**
     * The details dialog closes at once; the command carries the bank id and link type from the
     * menu event.
     */
    override fun processSetDefaultClicked(previousState: WalletScreen.ViewState, action: ScreenAction.SetDefaultClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(accountDetailsDialog = WalletScreen.AccountDetailsDialog.EMPTY) to SetDefaultClickedCommand(null, this, action)

    /**
     * Closes the dialog and opens the bank's instruction page in the web view.
     */
    override fun processInstructionClicked(previousState: WalletScreen.ViewState, action: ScreenAction.InstructionClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(accountDetailsDialog = WalletScreen.AccountDetailsDialog.EMPTY) to
            InstructionClickedCommand(router.push(SparRoute.KDPayWebView(action.instructionUrl)), null)

    /**
     * A bank missing from the wallet gives an empty name here, and the retry is still sent.
     */
    override fun processAccountRetryBoundClicked(previousState: WalletScreen.ViewState, action: ScreenAction.AccountRetryBoundClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val bankName = previousState.wallet?.banks?.firstOrNull { it.id == action.bankId }?.name.orEmpty()
        // The bank is remembered so that the outcome of the new link attempt is reported for it.
        val remember = WalletStateCommand2(null, this, action.bankId, bankName)
        // The retry command carries the bank id and link type from the action.
        val retry = AccountRetryBoundClickedCommand(null, this, action)
        // remember is invoked before retry, and only retry's returned action is passed on;
        // remember's result is dropped.
        return previousState.copy(accountDetailsDialog = WalletScreen.AccountDetailsDialog.EMPTY) to { remember(); retry() }
    }

    /**
     * The confirm dialog stores the bank id, so a later cancel or confirm can be matched to it.
     */
    override fun processDeleteAccountBankClicked(previousState: WalletScreen.ViewState, action: ScreenAction.DeleteAccountBankClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val bankName = previousState.wallet?.banks?.firstOrNull { it.id == action.bankId }?.name.orEmpty()
        return previousState.copy(
            accountDetailsDialog = WalletScreen.AccountDetailsDialog.EMPTY,
            deleteConfirmDialog = WalletScreen.DeleteConfirmDialog(
                bankId = action.bankId,
                message = resourceReader.getString(R.string.wallet_delete_confirm_message, bankName),
                positiveText = resourceReader.getString(R.string.wallet_delete_confirm_positive),
                negativeText = resourceReader.getString(R.string.cancel)
            )
        ) to noCommand()
    }

    /**
     * The confirm dialog is cleared before the command runs with the action's bank id.
     */
    override fun processDeleteAccountConfirm(previousState: WalletScreen.ViewState, action: ScreenAction.DeleteAccountConfirm): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(deleteConfirmDialog = null) to DeleteAccountConfirmCommand(null, this, action)

    override fun processDeleteAccountCancel(previousState: WalletScreen.ViewState, action: ScreenAction.DeleteAccountCancel): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // The dialog also reports a cancel when it closes after a confirm; only its own bank counts.
        val newState = if (previousState.deleteConfirmDialog?.bankId == action.bankId) {
            // For example, with the dialog open for bank "a", a cancel reported for bank "b"
            // leaves the dialog in place.
            previousState.copy(deleteConfirmDialog = null)
        } else {
            previousState
        }
        return newState to noCommand()
    }

    /**
     * Loading only blocks the bank screens; an error shows a red snackbar with the translated
     * message or a generic one.
     */
    override fun processDefaultBankState(previousState: WalletScreen.ViewState, action: ScreenAction.DefaultBankState): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val state = action.state
        return when {
            state.isLoading -> previousState.copy(accountScreenIsLoading = true) to noCommand()
            state.isError -> previousState.copy(
                accountScreenIsLoading = false,
                snackbarState = errorSnackbar(state.error?.let { resourceReader.getErrorMessage(it) })
            ) to noCommand()
            else -> {
                // The content is the full bank list after the change. It is re-sorted here, and
                // the default bank is taken only from the isDefault flag, with no fallback to a
                // linked bank.
                val banks = state.content.orEmpty().sortedWith(DefaultBankStateComparator)
                // With no wallet loaded, wallet stays null and the current list is kept.
                val wallet = previousState.wallet?.copy(banks = banks)
                // relist keeps the bank list if that is what is shown; any other list becomes the
                // wallet page. A green snackbar confirms the change.
                previousState.copy(
                    accountScreenIsLoading = false,
                    wallet = wallet,
                    defaultBank = banks.firstOrNull { it.isDefault },
                    walletListState = wallet?.let { relist(previousState, it) } ?: previousState.walletListState,
                    snackbarState = WalletScreen.SnackbarState(
                        icon = R.drawable.ic_notification_sucess,
                        color = R.color.secondary_green,
                        message = resourceReader.getString(R.string.wallet_default_bank_set)
                    )
                ) to noCommand()
            }
        }
    }

    /**
     * A new link attempt: while it runs the screen is blocked; once the bank's page is known it is
     * opened, and the binding notification is shown.
     */
    override fun processRetryLinkBankUpdateState(previousState: WalletScreen.ViewState, action: ScreenAction.RetryLinkBankUpdateState): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // Loading and error are handled as for the default bank.
        val state = action.state
        return when {
            // accountScreenIsLoading stays true until a content or error state arrives.
            state.isLoading -> previousState.copy(accountScreenIsLoading = true) to noCommand()
            // A failed attempt shows the error snackbar and sends no command.
            state.isError -> previousState.copy(
                accountScreenIsLoading = false,
                snackbarState = errorSnackbar(state.error?.let { resourceReader.getErrorMessage(it) })
            ) to noCommand()
            else -> previousState.copy(
                accountScreenIsLoading = false,
                linkUrl = state.content?.link?.url ?: previousState.linkUrl
            ) to { bankBindingModel.fetchBindingInProgressBank(); null }
        }
    }

    /**
     * Loading and error are handled as for the default bank.
     */
    override fun processDeleteAccountBankUpdateState(previousState: WalletScreen.ViewState, action: ScreenAction.DeleteAccountBankUpdateState): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val state = action.state
        return when {
            state.isLoading -> previousState.copy(accountScreenIsLoading = true) to noCommand()
            state.isError -> previousState.copy(
                accountScreenIsLoading = false,
                snackbarState = errorSnackbar(state.error?.let { resourceReader.getErrorMessage(it) })
            ) to noCommand()
            else -> {
                // The content is the deleted bank's id; it is removed from the local wallet right
                // away. An id that matches no bank leaves the list as it was.
                val deletedId = state.content
                val wallet = previousState.wallet?.let { it.copy(banks = it.banks.filterNot { bank -> bank.id == deletedId }) }
                // The list is rebuilt with relist and a success snackbar is shown. The command is
                // given ScreenAction.Refresh together with the original action.
                previousState.copy(
                    accountScreenIsLoading = false,
                    wallet = wallet,
                    walletListState = wallet?.let { relist(previousState, it) } ?: previousState.walletListState,
                    snackbarState = WalletScreen.SnackbarState(
                        icon = R.drawable.ic_notification_sucess,
                        color = R.color.secondary_green,
                        message = resourceReader.getString(R.string.wallet_bank_deleted)
                    )
                ) to DeleteAccountBankUpdateStateCommand(ScreenAction.Refresh, action, this)
            }
        }
    }

    /**
     * Clears the binding notification once the view has dismissed it.
     */
    override fun processAccountBindingNotificationDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.AccountBindingNotificationDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(accountBindingNotificationState = null) to noCommand()

    // endregion

    // region operations

    override fun processUpdateOperations(previousState: WalletScreen.ViewState, action: ScreenAction.UpdateOperations): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // Errors have already been turned into text by withErrorText, so state.error is shown as
        // it is.
        val state = action.state
        // The checks run in order: loading, then error, then empty, then the list itself.
        val operationsState = when {
            state.isLoading -> WalletScreen.OperationsState.Loading
            state.isError -> WalletScreen.OperationsState.Error(
                image = R.drawable.ic_logo_history_transactions_error,
                title = resourceReader.getString(R.string.error_occurred),
                description = state.error ?: resourceReader.getString(R.string.main_transactions_history_error_description),
                buttonText = resourceReader.getString(R.string.wallet_retry)
            )
            // isNullOrEmpty covers both missing content and a page with no operations, and both
            // show the empty block with the go-shop button.
            state.content?.operations.isNullOrEmpty() -> WalletScreen.OperationsState.OperationsIsEmpty(
                image = R.drawable.ic_logo_bucket,
                title = resourceReader.getString(R.string.main_transactions_history_empty_title),
                description = resourceReader.getString(R.string.main_transactions_history_empty_description),
                buttonText = resourceReader.getString(R.string.history_go_shop_button)
            )
            else -> WalletScreen.OperationsState.Operations(state.content?.operations.orEmpty())
        }
        // The block is mirrored into the Wallet list entry so the page shows it without a rebuild;
        // other list types keep theirs.
        val listState = (previousState.walletListState as? WalletScreen.WalletListType.Wallet)
            ?.copy(operationsState = operationsState) ?: previousState.walletListState
        return previousState.copy(operationsState = operationsState, walletListState = listState) to noCommand()
    }

    /**
     * Single-operation results matter only while the operation dialog is open; otherwise they are
     * ignored.
     */
    override fun processUpdateOperation(previousState: WalletScreen.ViewState, action: ScreenAction.UpdateOperation): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val current = previousState.operationDialogState ?: return previousState to noCommand()
        val operation = action.state.content
        val dialogState = when {
            // Content with an operation fills the dialog whatever it showed before.
            action.state.isContent && operation != null -> OperationDialogState.FilledOperation(operation)
            // While loading, an operation that is already known stays on screen with a loading
            // mark; a dialog without one is left as it is.
            action.state.isLoading -> current.operation?.let { OperationDialogState.IncompleteOperationLoading(it) } ?: current
            // On error, a known operation is kept and marked as failed. A dialog opened only by id
            // and type, from a deeplink, becomes Error with the same id and type so a retry can
            // repeat the request. Any other dialog is left unchanged.
            action.state.isError -> current.operation?.let { OperationDialogState.IncompleteOperationError(it) }
                ?: (current as? OperationDialogState.Loading)?.let { OperationDialogState.Error(id = it.id, type = it.type) }
                ?: current
            else -> current
        }
        return previousState.copy(operationDialogState = dialogState) to noCommand()
    }

    /**
     * The list shows loading at once; the command reloads the first page.
     */
    override fun processOperationsReloadClicked(previousState: WalletScreen.ViewState, action: ScreenAction.OperationsReloadClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(operationsState = WalletScreen.OperationsState.Loading) to OperationsReloadClickedCommand(null, this)

    /**
     * An operation with related operations is loaded in full; any other one is shown as it is.
     */
    override fun processOperationClicked(previousState: WalletScreen.ViewState, action: ScreenAction.OperationClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        if (action.operation.hasRelatedOperations()) {
            // The dialog shows the tapped operation while its related operations are fetched by
            // the command.
            previousState.copy(operationDialogState = OperationDialogState.IncompleteOperationLoading(action.operation)) to
                OperationClickedCommand(null, this, action)
        } else {
            // No request is made; the tapped operation fills the dialog as it is.
            previousState.copy(operationDialogState = OperationDialogState.FilledOperation(action.operation)) to noCommand()
        }

    /**
     * Closing the dialog drops its state; results that arrive later are ignored by
     * processUpdateOperation.
     */
    override fun processOperationDialogDismiss(previousState: WalletScreen.ViewState, action: ScreenAction.OperationDialogDismiss): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(operationDialogState = null) to noCommand()

    /**
     * A retry keeps the known operation on screen while loading; with none known, it shows Loading
     * by the action's id and type.
     */
    override fun processOperationDialogRetry(previousState: WalletScreen.ViewState, action: ScreenAction.OperationDialogRetry): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(
            operationDialogState = previousState.operationDialogState?.operation
                ?.let { OperationDialogState.IncompleteOperationLoading(it) }
                ?: OperationDialogState.Loading(id = action.id, type = action.type)
        ) to OperationDialogRetryCommand(null, this, action)

    // endregion

    // region cashback

    override fun processUpdateCashbackInfo(previousState: WalletScreen.ViewState, action: ScreenAction.UpdateCashbackInfo): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // The new cashback block replaces both the screen copy and the copy inside the Wallet list
        // entry.
        val listState = (previousState.walletListState as? WalletScreen.WalletListType.Wallet)
            ?.copy(purchaseAmountProgressUi = action.cashbackInfoState) ?: previousState.walletListState
        return previousState.copy(purchaseAmountProgressUi = action.cashbackInfoState, walletListState = listState) to noCommand()
    }

    override fun processChangeMonthClicked(previousState: WalletScreen.ViewState, action: ScreenAction.ChangeMonthClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // The month switch reads the first ChangeMonth widget in the cashback data; with no data
        // or no such widget, the click is ignored.
        val month = previousState.purchaseAmountProgressUi.data
            ?.filterIsInstance<PurchaseAmountProgressUi.Widget.ChangeMonth>()?.firstOrNull()
            ?: return previousState to noCommand()
        // The command is given that widget.
        return previousState to ChangeMonthCommand(null, this, month)
    }

    /**
     * The header button either follows its link or expands and collapses the cashback block.
     */
    override fun processCashbackButtonClicked(previousState: WalletScreen.ViewState, action: ScreenAction.CashbackButtonClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // Only the first Header widget is considered.
        val header = previousState.purchaseAmountProgressUi.data
            ?.filterIsInstance<PurchaseAmountProgressUi.Widget.Header>()?.firstOrNull()
        // Only a LinkButton carries a deeplink; any other button state, or no header at all,
        // leaves link null.
        val link = (header?.buttonState as? ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.HeaderButtonState.LinkButton)?.deeplink
        // The command returns a follow-up action, which is reduced next: DeeplinkClicked goes to
        // processDeeplinkClicked, and ExpandCollapsedClicked toggles the block.
        return if (link != null) {
            previousState to { ScreenAction.DeeplinkClicked(link) }
        } else {
            previousState to { ScreenAction.ExpandCollapsedClicked }
        }
    }

    override fun processExpandCollapsedClicked(previousState: WalletScreen.ViewState, action: ScreenAction.ExpandCollapsedClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // Flips isCollapsed; for example, the initial true becomes false, which expands the block.
        val progress = previousState.purchaseAmountProgressUi.copy(isCollapsed = !previousState.purchaseAmountProgressUi.isCollapsed)
        // The toggled block is mirrored into the Wallet list entry, as in
        // processUpdateCashbackInfo.
        val listState = (previousState.walletListState as? WalletScreen.WalletListType.Wallet)
            ?.copy(purchaseAmountProgressUi = progress) ?: previousState.walletListState
        return previousState.copy(purchaseAmountProgressUi = progress, walletListState = listState) to noCommand()
    }

    // endregion

    // region banners, snacks, referral and identification

    override fun processBannerClicked(previousState: WalletScreen.ViewState, action: ScreenAction.BannerClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // The banner is found by id among the banners already on screen.
        val bannerLink = previousState.banners?.banners?.firstOrNull { it.id == action.id }?.bannerLink
        // A banner that is missing or has no link leaves the screen unchanged.
        val link = bannerLink?.link ?: return previousState to noCommand()
        // BROWSER links go through linkUrl; every other link type is treated as a deeplink and
        // handled by the follow-up action.
        return when (bannerLink.linkType) {
            BannerLinkType.BROWSER -> previousState.copy(linkUrl = link) to noCommand()
            else -> previousState to { ScreenAction.DeeplinkClicked(link) }
        }
    }

    /**
     * The when has no else branch, so these two types are all that Snack.SnackParams.Type has.
     */
    override fun processOpenSnack(previousState: WalletScreen.ViewState, action: ScreenAction.OpenSnack): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState to OpenSnackCommand(
            when (action.type) {
                // WEB_VIEW opens the link in the in-app web view.
                Snack.SnackParams.Type.WEB_VIEW -> router.push(SparRoute.KDPayWebView(action.link))
                // DEEP_LINK hands the link to deeplinksModel.startPending when the command runs,
                // not during reduction.
                Snack.SnackParams.Type.DEEP_LINK -> { { deeplinksModel.startPending(action.link) } }
            },
            null
        )

    /**
     * When the deeplink carries no parameters, or no referral link comes from them, the result is
     * an OpenBadReferral follow-up instead of the dialog.
     */
    override fun processOpenReferral(previousState: WalletScreen.ViewState, action: ScreenAction.OpenReferral): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        val link = action.parameters?.let { getReferralLink(it) } ?: return previousState to { ScreenAction.OpenBadReferral }
        return previousState.copy(
            referralDialogState = WalletScreen.ReferralDialogState(
                title = resourceReader.getString(R.string.wallet_referral_title),
                description = resourceReader.getString(R.string.wallet_referral_description),
                codeDescription = resourceReader.getString(R.string.wallet_referral_code_description),
                positiveButtonText = resourceReader.getString(R.string.wallet_referral_share),
                negativeButtonText = resourceReader.getString(R.string.close),
                referralLink = link
            )
        ) to noCommand()
    }

    /**
     * Reached from the BadReferral deeplink or from a referral link that could not be read.
     */
    override fun processOpenBadReferral(previousState: WalletScreen.ViewState, action: ScreenAction.OpenBadReferral): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(snackbarState = errorSnackbar(resourceReader.getString(R.string.wallet_bad_referral))) to noCommand()

    /**
     * The copied code and its confirmation text travel together in one SingleEvent.
     */
    override fun processReferralCodeClicked(previousState: WalletScreen.ViewState, action: ScreenAction.ReferralCodeClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(
            copyToClipboardData = SingleEvent(
                WalletScreen.CopyToClipboardData(action.code, resourceReader.getString(R.string.wallet_referral_copied))
            )
        ) to noCommand()

    /**
     * The link to share is wrapped in a SingleEvent.
     */
    override fun processReferralShareClicked(previousState: WalletScreen.ViewState, action: ScreenAction.ReferralShareClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(shareData = SingleEvent(action.link)) to noCommand()

    /**
     * Closes the referral dialog.
     */
    override fun processReferralDialogDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.ReferralDialogDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(referralDialogState = null) to noCommand()

    /**
     * The identification dialog: an unfinished or failed form is opened again, a finished one
     * leads on to linking a bank; while the form is checked there is nothing to do.
     */
    override fun processUpreadDialogClicked(previousState: WalletScreen.ViewState, action: ScreenAction.UpreadDialogClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // The dialog is closed in every branch.
        val closed = previousState.copy(upreadDialogState = DialogState.EMPTY)
        // The when covers every UpReadState without an else branch.
        return when (action.upReadState) {
            // Error, None and NotExists open the identification screen with upreadParameters,
            // which come from the wallet's form request id or from the SuiNew deeplink.
            UpReadState.Error,
            UpReadState.None,
            UpReadState.NotExists -> closed to UnreadDialogClickedCommand1(router.push(SparRoute.KDUpRead(previousState.upreadParameters)), null)
            // Success leads on to bank linking.
            UpReadState.Success -> closed to UnreadDialogClickedCommand2(router.push(SparRoute.KDBindAccount), null)
            // InProgress only closes the dialog; its command gets an empty lambda.
            UpReadState.InProgress -> closed to UnreadDialogClickedCommand3({}, null)
        }
    }

    /**
     * Closes the identification dialog without any navigation.
     */
    override fun processUpreadDialogDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.UpreadDialogDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(upreadDialogState = DialogState.EMPTY) to noCommand()

    /**
     * Wallet deeplinks are handled here and then cleared, so each one is acted on once.
     */
    override fun processDeeplinkEvent(previousState: WalletScreen.ViewState, action: ScreenAction.DeeplinkEvent): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
        // clear is only captured here; it runs inside the command, after the state has been
        // published.
        val clear = { deeplinksModel.clear() }
        // Referral, BadReferral and AccountLink pass a follow-up action along with clear.
        // Operations, FAQ and BankInstruction clear and then navigate inside a single lambda.
        // SuiNew opens the identification dialog for the current upreadState, taking new
        // parameters when the link has them. Any other deeplink is left as it is, without
        // clearing.
        return when (val link = action.deeplink) {
            is Deeplink.CardLink.Wallet.Referral -> previousState to DeeplinkEventCommand(clear, ScreenAction.OpenReferral(link.parameters))
            is Deeplink.CardLink.Wallet.BadReferral -> previousState to DeeplinkEventCommand(clear, ScreenAction.OpenBadReferral)
            is Deeplink.CardLink.Wallet.AccountLink -> previousState to DeeplinkEventCommand3(clear, ScreenAction.Accounts)
            is Deeplink.CardLink.Wallet.UserOperation -> {
                // getOperationParameters reads the operation id and type from the link. Without
                // parameters, or when nothing can be read from them, the link is only cleared.
                val (id, type) = link.parameters?.let { getOperationParameters(it) }
                    ?: return previousState to DeeplinkEventCommand(clear, null)
                // The dialog shows Loading by id and type until UpdateOperation arrives; an error
                // then becomes Error with the same id and type. The lambda clears the link first
                // and then returns the operation command's result.
                previousState.copy(operationDialogState = OperationDialogState.Loading(id = id, type = type)) to
                    { clear(); DeeplinkEventOperationCommand(null, this, id, type).invoke() }
            }
            is Deeplink.CardLink.Wallet.Operations ->
                previousState to DeeplinkEventCommand4({ clear(); router.push(SparRoute.KDOperations(link.parameters)).invoke() }, null)
            is Deeplink.CardLink.Wallet.FAQ ->
                previousState to DeeplinkEventCommand5({ clear(); router.push(SparRoute.KDAccountInformation()).invoke() }, null)
            is Deeplink.CardLink.Wallet.BankInstruction ->
                previousState to DeeplinkEventCommand({ clear(); router.push(SparRoute.KDPayWebView(link.parameters)).invoke() }, null)
            is Deeplink.CardLink.Wallet.SuiNew -> previousState.copy(
                upreadParameters = link.parameters ?: previousState.upreadParameters,
                upreadDialogState = upreadDialog(previousState.upreadState)
            ) to DeeplinkEventCommand(clear, null)
            else -> previousState to noCommand()
        }
    }

    // endregion

    // region building the list

    private fun showWalletPage(state: WalletScreen.ViewState): WalletScreen.ViewState {
        // Without a wallet, only the toolbar is reset and the current list stays.
        val wallet = state.wallet ?: return state.copy(toolbarState = mainToolbar())
        // The bad-message flag is derived from whether a server message is still held.
        val page = walletPage(state, wallet, state.banners, state.badServerMessage != null)
        return state.copy(
            walletListState = page,
            toolbarState = mainToolbar(),
            addAccountIsVisible = false,
            sbpVisible = true,
            scrollToTop = true
        )
    }

    /**
     * relist keeps the bank list when it is shown; any other list type, including the error pages,
     * becomes the wallet page.
     */
    private fun relist(state: WalletScreen.ViewState, wallet: Wallet): WalletScreen.WalletListType =
        if (state.walletListState is WalletScreen.WalletListType.BoundBanks) boundBanks(wallet)
        else walletPage(state, wallet, state.banners, state.badServerMessage != null)

    private fun walletPage(
        state: WalletScreen.ViewState,
        wallet: Wallet,
        banners: ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners?,
        isBadServerMessage: Boolean
    ): WalletScreen.WalletListType.Wallet {
        // The headline bank is the default one, else the first linked one. With neither, the block
        // reads "bind account", with isLinked null and no icon.
        val bank = wallet.banks.firstOrNull { it.isDefault } ?: wallet.banks.firstOrNull { it.isLinked }
        // transactionHistoryExpanded is carried over from the current wallet page and starts as
        // true. count is shown only for more than one linked bank: three linked banks give "3",
        // and a single one gives null.
        return WalletScreen.WalletListType.Wallet(
            balance = balanceOf(wallet),
            bindAccountState = WalletScreen.BindAccountState(
                isLinked = bank?.isLinked,
                isDefault = bank?.isDefault ?: false,
                title = bank?.name ?: resourceReader.getString(R.string.wallet_bind_account),
                iconUrl = bank?.imageLink
            ),
            transactionHistoryExpanded = (state.walletListState as? WalletScreen.WalletListType.Wallet)
                ?.transactionHistoryExpanded ?: true,
            banners = banners,
            operationsState = state.operationsState,
            purchaseAmountProgressUi = state.purchaseAmountProgressUi,
            isBadServerMessage = isBadServerMessage,
            textOnScreen = WalletScreen.WalletListType.Wallet.TextOnScreen(
                balanceTitle = resourceReader.getString(R.string.wallet_balance_title),
                mainAccount = resourceReader.getString(R.string.wallet_main_account),
                count = wallet.banks.count { it.isLinked }.takeIf { it > 1 }?.toString(),
                transactionTitle = resourceReader.getString(R.string.wallet_operations_title)
            )
        )
    }

    /**
     * Banks are ordered by AccountsDefaultFirstComparator; the unbound row's visibility comes from
     * unboundBankIsExists.
     */
    private fun boundBanks(wallet: Wallet) = WalletScreen.WalletListType.BoundBanks(
        unboundBankIsVisible = unboundBankIsExists(wallet.banks),
        banks = wallet.banks.sortedWith(AccountsDefaultFirstComparator),
        textOnScreen = WalletScreen.WalletListType.BoundBanks.TextOnScreen(
            title = resourceReader.getString(R.string.wallet_accounts_title),
            unbound = resourceReader.getString(R.string.wallet_accounts_unbound)
        )
    )

    /**
     * Shown when the response is NOT_AUTHORIZED or NOT_FOUND, or when no wallet came with it.
     */
    private fun notConnected() = WalletScreen.WalletListType.ErrorWallet.General(
        buyTitle = resourceReader.getString(R.string.wallet_connect_title),
        buyDescription = resourceReader.getString(R.string.wallet_connect_description),
        buyButtonText = resourceReader.getString(R.string.wallet_connect_button),
        balanceTitle = resourceReader.getString(R.string.wallet_balance_title),
        accountTitle = resourceReader.getString(R.string.wallet_main_account),
        errorTitle = resourceReader.getString(R.string.wallet_error_title),
        errorMessage = resourceReader.getString(R.string.wallet_connect_error)
    )

    /**
     * Shown only for blocked or closed wallets; any status other than Blocked reads as closed
     * here. It has no link.
     */
    private fun unavailable(wallet: Wallet) = WalletScreen.WalletListType.ErrorWallet.Unavailable(
        buyTitle = resourceReader.getString(R.string.wallet_connect_title),
        buyDescription = resourceReader.getString(R.string.wallet_connect_description),
        buyButtonText = resourceReader.getString(R.string.wallet_tab_pay),
        balanceTitle = resourceReader.getString(R.string.wallet_balance_title),
        accountTitle = resourceReader.getString(R.string.wallet_main_account),
        errorTitle = resourceReader.getString(R.string.wallet_error_title),
        errorMessage = resourceReader.getString(
            if (wallet.status == Wallet.Status.Blocked) R.string.wallet_blocked else R.string.wallet_closed
        ),
        image = R.drawable.img_wallet_unavailable,
        link = null
    )

    /**
     * The texts from the version info are used when present, with fallback to the generic update
     * texts; the store link is passed on to the page.
     */
    private fun updateRequired(versionInfo: VersionInfo.Critical) = WalletScreen.WalletListType.ErrorWallet.Unavailable(
        buyTitle = resourceReader.getString(R.string.wallet_update_title),
        buyDescription = versionInfo.actualDescription ?: resourceReader.getString(R.string.wallet_update_description),
        buyButtonText = resourceReader.getString(R.string.wallet_update_button),
        balanceTitle = resourceReader.getString(R.string.wallet_balance_title),
        accountTitle = resourceReader.getString(R.string.wallet_main_account),
        errorTitle = resourceReader.getString(R.string.wallet_update_title),
        errorMessage = versionInfo.currentDescription ?: resourceReader.getString(R.string.wallet_update_description),
        image = R.drawable.img_service_unavailable,
        link = versionInfo.storeLink
    )

    /**
     * Each identification state gets its own texts and backdrop. Every variant shows one positive
     * button with no pay option.
     */
    private fun upreadDialog(upReadState: UpReadState): DialogState = when (upReadState) {
        // While the form is being checked, the button only closes the dialog, in line with the
        // empty InProgress branch in processUpreadDialogClicked.
        UpReadState.InProgress -> DialogState(
            isVisible = true,
            title = resourceReader.getString(R.string.wallet_upread_in_progress_title),
            description = resourceReader.getString(R.string.wallet_upread_in_progress_description),
            buttonTitle = resourceReader.getString(R.string.close),
            showKdPayOption = false,
            isButtonPositive = true,
            upReadState = upReadState,
            backdropType = BackdropType.PROCESSING
        )
        // A failed form offers to fill it in again.
        UpReadState.Error -> DialogState(
            isVisible = true,
            title = resourceReader.getString(R.string.wallet_upread_error_title),
            description = resourceReader.getString(R.string.wallet_upread_error_description),
            buttonTitle = resourceReader.getString(R.string.wallet_upread_button),
            showKdPayOption = false,
            isButtonPositive = true,
            upReadState = upReadState,
            backdropType = BackdropType.INVALID
        )
        // A finished form offers bank linking, as in processUpreadDialogClicked.
        UpReadState.Success -> DialogState(
            isVisible = true,
            title = resourceReader.getString(R.string.wallet_upread_success_title),
            description = resourceReader.getString(R.string.wallet_upread_success_description),
            buttonTitle = resourceReader.getString(R.string.wallet_bind_account),
            showKdPayOption = false,
            isButtonPositive = true,
            upReadState = upReadState,
            backdropType = BackdropType.SUCCESS
        )
        // NotExists and None share their texts and differ only in backdrop.
        UpReadState.NotExists,
        UpReadState.None -> DialogState(
            isVisible = true,
            title = resourceReader.getString(R.string.wallet_upread_title),
            description = resourceReader.getString(R.string.wallet_upread_description),
            buttonTitle = resourceReader.getString(R.string.wallet_upread_button),
            showKdPayOption = false,
            isButtonPositive = true,
            upReadState = upReadState,
            backdropType = if (upReadState == UpReadState.None) BackdropType.NONE else BackdropType.NOT_EXISTS
        )
    }

    /**
     * The menu of a bank in the details dialog. Each item carries the event the controller sends
     * back when it is tapped.
     */
    private fun menuOf(bank: Bank): List<WalletScreen.AccountDetailsDialog.MenuInfo> = listOfNotNull(
        WalletScreen.AccountDetailsDialog.MenuInfo(
            id = "set_default_${bank.id}",
            text = resourceReader.getString(R.string.wallet_menu_set_default),
            icon = R.drawable.ic_radio_checked,
            event = EVENT_SET_DEFAULT_CLICKED to (bank.id to bank.linkType)
        ).takeIf { bank.isLinked && !bank.isDefault },
        WalletScreen.AccountDetailsDialog.MenuInfo(
            id = "retry_bound_${bank.id}",
            text = resourceReader.getString(R.string.wallet_menu_retry_bound),
            icon = R.drawable.ic_bank,
            event = EVENT_ACCOUNT_RETRY_BOUND_CLICKED to (bank.id to bank.linkType)
        ).takeIf { !bank.isLinked && bank.isRetryPossible },
        WalletScreen.AccountDetailsDialog.MenuInfo(
            id = "instruction_${bank.id}",
            text = resourceReader.getString(R.string.wallet_menu_instruction),
            icon = R.drawable.ic_docs,
            event = EVENT_INSTRUCTION_CLICKED to bank.instructionUrl
        ).takeIf { bank.instructionUrl.isNotBlank() },
        WalletScreen.AccountDetailsDialog.MenuInfo(
            id = "delete_${bank.id}",
            text = resourceReader.getString(R.string.wallet_menu_delete),
            icon = R.drawable.ic_wallet_exit,
            event = EVENT_DELETE_ACCOUNT_BANK_CLICKED to bank.id
        ).takeIf { bank.isLinked }
    )

    /**
     * Main title and main mode; the bank list replaces it with a secondary toolbar.
     */
    private fun mainToolbar() = WalletScreen.ToolbarState(isMain = true, title = resourceReader.getString(R.string.wallet_main_title))

    /**
     * A null message falls back to the generic error text.
     */
    private fun errorSnackbar(message: String?) = WalletScreen.SnackbarState(
        icon = R.drawable.ic_notification_error,
        color = R.color.primary_red_100,
        message = message ?: resourceReader.getString(R.string.error_occurred)
    )

    /**
     * Keeps loading and content as they are and replaces a Throwable error with its display
     * message, so the reducers can show state.error directly.
     */
    private fun <T> LceStateGeneric<T, Throwable>.withErrorText(): LceStateGeneric<T, String> =
        LceStateGeneric(isLoading = isLoading, content = content, error = error?.let { resourceReader.getErrorMessage(it) })

    /**
     * An operation with either child or parent operations counts as having related ones.
     */
    private fun Operation.hasRelatedOperations() = childOperations.isNotEmpty() || parentOperations.isNotEmpty()

    /**
     * Runs the given navigation lambda and yields no follow-up action.
     */
    private fun command(routeCommand: () -> Unit): () -> ScreenAction? = {
        routeCommand()
        null
    }

    /**
     * A command with no side effect and no follow-up action.
     */
    private fun noCommand(): () -> ScreenAction? = { null }

    // endregion

    private companion object {
        /**
         * The amount arrives as text ("1234.50" or "1234,50"); anything that is not a number
         * reads as zero.
         */
        fun balanceOf(wallet: Wallet) = WalletScreen.BalanceState(
            balance = wallet.balance.replace(',', '.').replace(" ", "").toBigDecimalOrNull() ?: BigDecimal.ZERO,
            currency = currencySymbol(wallet.currency)
        )

        /**
         * A single-character code is returned as it is. "RUB" in any case, or exactly "643", gives
         * ₽; "usd" gives '$' and "eur" gives '€'. Any other code also falls back to ₽.
         */
        fun currencySymbol(currency: String): Char = when {
            currency.length == 1 -> currency[0]
            currency.equals("RUB", ignoreCase = true) || currency == "643" -> '₽'
            currency.equals("USD", ignoreCase = true) -> '$'
            currency.equals("EUR", ignoreCase = true) -> '€'
            else -> '₽'
        }
    }
}
