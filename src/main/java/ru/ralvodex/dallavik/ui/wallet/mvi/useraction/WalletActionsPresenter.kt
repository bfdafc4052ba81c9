/*
 * Presenter for a wallet actions screen, built in MVI style. It turns view events and wallet model
 * streams into ScreenAction values and passes each one through reduceViewState to actionsReducer.
 * That reducer was given this presenter as its ActionReceiver, whose process methods are
 * overridden here. Each process method returns the next ViewState, paired with an optional
 * side-effect lambda that may yield a follow-up action, or null. Wallet loading and the phone
 * lookup are attached to the intent streams through withBootstrap.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction

import android.text.SpannableStringBuilder
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.domain.entities.wallet.toUpreadState
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.phone.PhoneFormatter
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.BackdropType
import javax.inject.Inject
import javax.inject.Named

class WalletActionsPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>,
    @Named("interceptor")
    private val walletModel: WalletModel,
    private val phoneFormatter: PhoneFormatter,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val analyticsService: AnalyticsService,
    private val deeplinksModel: DeeplinksModel
) : BaseDispatchingMviPresenter<WalletActionsScreen.View, WalletActionsScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Built with this presenter as receiver, so reduceViewState can delegate to it and results
     * come back through the process methods below.
     */
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder().receiver(this).build()

    override fun createIntents(): List<Observable<out ScreenAction>> {
        val backPressedIntent = intent { it.onBackPressed() }
            .map { ScreenAction.BackPressed }

        val refillDialogButtonIntent = intent { it.onRefillDialogButtonClicked() }
            .map { ScreenAction.RefillDialogButtonClicked }

        val refillDialogDismissIntent = intent { it.onRefillDialogDismissed() }
            .map { ScreenAction.RefillDialogDismissed }

        // Content is collapsed to Unit, so reducers see only whether a wallet loaded, not the
        // wallet itself. The bootstrap block asks the model to load the wallet with both flags
        // false.
        val getWalletIntent = walletModel.walletState.map { ScreenAction.WalletState(LceStateGeneric(it.isLoading, it.content?.let { Unit }, it.error)) }
            .withBootstrap { walletModel.getWallet(false, false) }

        // Refill clicks carry the latest formatted phone and loaded wallet; the phone is fetched on subscribe
        val refillButtonIntent = intent { it.onRefillAccountButtonClicked() }
            .withLatestFrom(
                walletModel.phoneNumber.map { phoneFormatter.format(it) },
                walletModel.walletState.contentOnly()
            ) { _, phone, walletAccountResult ->
                ScreenAction.RefillButtonClicked(
                    phone = phone,
                    walletAccountResult = walletAccountResult
                )
            }
            .withBootstrap { walletModel.fetchPhone() }

        return listOf(
            backPressedIntent,
            refillDialogButtonIntent,
            refillDialogDismissIntent,
            getWalletIntent,
            refillButtonIntent
        )
    }

    override fun processBackPressed(
        previousState: WalletActionsScreen.ViewState,
        action: ScreenAction.BackPressed
    ): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?> = previousState to {
        // Runs as a side effect, so the state is returned unchanged. It starts the pending
        // deeplink registered under "wallet_fc", and returning null emits no follow-up action.
        deeplinksModel.startPending("wallet_fc")
        null
    }

    override fun processRefillButtonClicked(
        previousState: WalletActionsScreen.ViewState,
        action: ScreenAction.RefillButtonClicked
    ): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?> {
        // Sent during reduction, so every refill click is logged, whichever dialog variant is
        // chosen.
        analyticsService.sendEvent(Event.EVENT_KD_PAY_FILL_UP_TAP)

        // This is true only when the wallet does not report hasDefault() and its form status maps
        // to UpReadState.Success. For example, a wallet whose hasDefault() is true gives false,
        // and the dialog uses the KD pay texts.
        val restrictionCondition =
            !(action.walletAccountResult.wallet?.hasDefault() ?: false) &&
                    action.walletAccountResult.wallet?.form?.status.toUpreadState() == UpReadState.Success

        // The dialog has two variants. When restrictionCondition holds, it uses AUTH_REFILL texts,
        // shows the KD pay option and uses a positive button. Otherwise it uses AUTH_REFILL_KDPAY
        // texts. Both variants reset upReadState to NotExists and the backdrop to NONE, and no
        // side effect follows.
        return previousState.copy(refillDialogState = WalletActionsScreen.DialogState(
            isVisible = true,
            title = if (restrictionCondition) {
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_TITLE)
            } else {
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_KDPAY_TITLE)
            },
            description = SpannableStringBuilder().apply {
                // Five paragraphs are joined by blank lines, and the last one has no trailing
                // separator.
                if (restrictionCondition) {
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_INFO)).append("\n\n")
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_INFO1)).append("\n\n")
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_INFO2)).append("\n\n")
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_INFO3)).append("\n\n")
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_INFO4))
                } else {
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_KDPAY_INFO)).append("\n\n")
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_KDPAY_INFO1)).append("\n\n")
                    // The formatted phone from the click action fills the placeholder named by the
                    // second argument in this paragraph only.
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_KDPAY_INFO2,
                        "%\\(user\\.phone\\)", action.phone)).append("\n\n")
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_KDPAY_INFO3)).append("\n\n")
                    append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_KDPAY_INFO4))
                }
            },
            buttonTitle = if (restrictionCondition) {
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_BUTTON)
            } else {
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_REFILL_KDPAY_BUTTON)
            },
            showKdPayOption = restrictionCondition,
            isButtonPositive = restrictionCondition,
            upReadState = UpReadState.NotExists,
            backdropType = BackdropType.NONE)
        ) to null
    }

    override fun processRefillDialogButtonClicked(
        previousState: WalletActionsScreen.ViewState,
        action: ScreenAction.RefillDialogButtonClicked
    ): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?> {
        // The dialog is cleared in the returned state before any navigation happens.
        val state = previousState.copy(refillDialogState = WalletActionsScreen.DialogState.EMPTY)
        // router.push returns a callable that is built here but invoked only inside the
        // side-effect lambda. The screen therefore moves to KDBindAccount after the new state is
        // produced.
        val pushBindAccount = router.push(SparRoute.KDBindAccount)
        return state to {
            pushBindAccount()
            null
        }
    }

    override fun processRefillDialogDismissed(
        previousState: WalletActionsScreen.ViewState,
        action: ScreenAction.RefillDialogDismissed
    ): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?> {
        // Closing the dialog only resets it to EMPTY. There is no navigation or analytics here.
        return previousState.copy(refillDialogState = WalletActionsScreen.DialogState.EMPTY) to null
    }

    override fun processWalletState(
        previousState: WalletActionsScreen.ViewState,
        action: ScreenAction.WalletState
    ): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?> {
        // A missing error message becomes an empty string, so the error dialog always gets
        // non-null body text.
        val error = action.lceState.error
        val errorText = error?.message ?: ""

        // Branch order sets precedence. A loading state wins even if an error is also present, and
        // error is checked before the content or idle case.
        return when {
            action.lceState.isLoading -> {
                // Starting a new load hides any error dialog left from an earlier failure.
                previousState.copy(isLoading = true, error = ErrorDialogState.EMPTY) to null
            }

            action.lceState.isError -> {
                previousState.copy(
                    isLoading = false,
                    error = ErrorDialogState(
                        true,
                        resourceReader.getString(R.string.error_occurred),
                        errorText,
                        null
                    )
                ) to null
            }

            else -> {
                // A loaded or idle state clears loading and any previous error.
                previousState.copy(isLoading = false, error = ErrorDialogState.EMPTY) to null
            }
        }
    }

    /**
     * Titles come from dynamic texts at creation time. The error and refill dialogs start as
     * EMPTY, so nothing is shown until an action arrives.
     */
    override fun createInitialState(): WalletActionsScreen.ViewState {
        return WalletActionsScreen.ViewState(
            toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_TITLE),
            operationsListState = WalletActionsScreen.OperationsListState(
                refillAccountButtonTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_REFILL)
            ),
            isLoading = false,
            error = ErrorDialogState.EMPTY,
            refillDialogState = WalletActionsScreen.DialogState.EMPTY
        )
    }

    override fun reduceViewState(
        previousState: WalletActionsScreen.ViewState,
        action: ScreenAction
    ): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?> {
        // Every action, from either views or model streams, goes through this single reducer call.
        return actionsReducer.reduce(previousState, action)
    }
}
