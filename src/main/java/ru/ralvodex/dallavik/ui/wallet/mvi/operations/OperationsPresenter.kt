/*
 * Drives the wallet operations-history screen by turning wallet model streams and view intents
 * into one stream of ScreenAction values and reducing each action into a new
 * OperationsScreen.ViewState. reduceViewState hands every action to actionsReducer, which is built
 * with this presenter as its receiver and calls back into the matching process method. Each
 * process method returns the next state paired with an optional deferred command. That command can
 * start model work, navigate, or return a follow-up action. Results of model calls come back
 * through walletHistoryModel's state streams and re-enter as Update actions. operationsPagingRelay
 * is the only mutable channel the presenter owns, and it restarts first-page loading.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.domain.core.util.mapError
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.toLinkMapper
import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackMonth
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackScenario
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackSource
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.HeaderButtonState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi.Widget.ChangeMonth
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi.Widget.Header
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.mapper.toUi
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsScreen.PlaceholderState.Content
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsScreen.PlaceholderState.Empty
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsScreen.PlaceholderState.Error
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsScreen.PlaceholderState.Loading
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationDialogState.FilledOperation
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationDialogState.IncompleteOperationError
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationDialogState.IncompleteOperationLoading
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.parametersToMap

/**
 * walletHistoryModel plays two roles here: its methods start loads, and its operationsState,
 * operationState and cashbackInfoState streams carry the results back into createIntents.
 */
class OperationsPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>,
    @Named("interceptor") private val walletHistoryModel: WalletHistoryModel,
    private val configApp: ConfigApp,
    internal val resourceReader: ResourceReader,
    private val params: OperationsScreen.Params,
    private val deeplinksModel: DeeplinksModel,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<OperationsScreen.View, OperationsScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Passing this as the receiver is what lets reduceViewState route each ScreenAction to the
     * process methods below.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * Each Unit pushed here starts a new first-page request with no cursor; it fires once at
     * startup and again on every refresh.
     */
    private val operationsPagingRelay = PublishRelay.create<Unit>()

    /**
     * Every optional part of the state starts null and both flags start false, so nothing is shown
     * until the model streams emit.
     */
    override fun createInitialState() = OperationsScreen.ViewState(null, null, null, false, false, null, null, null)

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Every source is merged into one action stream. Model-driven entries come first, and view
        // intents follow, each mapped to a parameterless or wrapped ScreenAction.
        return listOf(
            walletHistoryModel.operationsState
                .map { ScreenAction.UpdateOperationsState(it.mapError { error -> resourceReader.getErrorMessage(error) }) },
            operationsPagingRelay
                .flatMap { walletHistoryModel.getOperations(status = OperationStatus.Success, pageSize = configApp.userOperationPageSize) }
                .map { ScreenAction.UpdateOperations(it) }
                .withBootstrap { operationsPagingRelay.accept(Unit) },
            walletHistoryModel.operationState
                .map { ScreenAction.UpdateOperation(it.mapError { error -> resourceReader.getErrorMessage(error) }) },
            walletHistoryModel.cashbackInfoState
                .map { it.toUi() }
                .map { ScreenAction.UpdateCashbackInfo(it) }
                .withBootstrap {

                    // The same branch is repeated in processRefreshPage, so a change to the
                    // default cashback request must be made in both places.
                    val deeplinkParameters = params.parameters.parametersToMap()

                    // With no parameters from the screen params, the widget loads the current
                    // month for the operation-history scenario, collapsed, with the main-screen
                    // pay source.
                    if (deeplinkParameters.isEmpty()) {
                        walletHistoryModel.getCashbackInfo(
                            CashbackMonth.CURRENT_MONTH, CashbackScenario.OPERATION_HISTORY,
                            collapsed = true,
                            source = CashbackSource.MAIN_SCREEN_KD_PAY
                        )
                    } else {
                        // Otherwise the parameters carried in by the screen params decide which
                        // cashback data is requested.
                        walletHistoryModel.getCashbackInfo(deeplinkParameters)
                    }
                },
            intent { it.onBackPressed() }.map { ScreenAction.BackPressed },
            intent { it.onRefreshPage() }.map { ScreenAction.RefreshPage },
            intent { it.onGoShopClick() }.map { ScreenAction.GoShopClicked },
            intent { it.onLoadNextPage() }.map { ScreenAction.LoadNextOperationsPage },
            intent { it.onRetryPage() }.map { ScreenAction.RetryPage },
            intent { it.onOperationClick() }.map { ScreenAction.OperationClicked(it) },
            intent { it.onCashbackButtonClicked() }.map { ScreenAction.CashbackButtonClicked },
            intent { it.onChangeMonthClicked() }.map { ScreenAction.ChangeMonthClicked },
            intent { it.onOperationDialogDismiss() }.map { ScreenAction.OperationDialogDismiss }
        )
    }

    /**
     * Refresh resets the screen to a full loading placeholder and replaces the cashback widget
     * with an expanded, loading, data-less version until new cashback info arrives.
     */
    override fun processRefreshPage(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.RefreshPage
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {

        return previousState.copy(
            placeholderState = OperationsScreen.PlaceholderState.Loading,
            purchaseAmountProgressUi = PurchaseAmountProgressUi(
                isCollapsed = false,
                isLoading = true,
                data = null
            )
        ) to {
            // Pushing to the relay re-runs the flatMap in createIntents, so the operation list
            // restarts from its first page.
            operationsPagingRelay.accept(Unit)

            val deeplinkParameters = params.parameters.parametersToMap()

            if (deeplinkParameters.isEmpty()) {
                walletHistoryModel.getCashbackInfo(
                    CashbackMonth.CURRENT_MONTH, CashbackScenario.OPERATION_HISTORY,
                    collapsed = true,
                    source = CashbackSource.MAIN_SCREEN_KD_PAY
                )
            } else {
                walletHistoryModel.getCashbackInfo(deeplinkParameters)
            }
            // A null result means the refresh produces no follow-up action; the reloaded data
            // arrives later through the model streams.
            null
        }
    }

    override fun processOperationClicked(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.OperationClicked
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {

        // Only operations linked to parent or child operations open the detail dialog, and the
        // full record is fetched first. A click on any other operation leaves the state unchanged
        // and does nothing.
        return if (action.operation.childOperations.isNotEmpty() || action.operation.parentOperations.isNotEmpty()) {
            previousState.copy(
                operationDialogState = IncompleteOperationLoading(action.operation)
            ) to {
                // The fetched operation comes back through operationState as UpdateOperation, and
                // processUpdateOperation replaces the loading dialog.
                walletHistoryModel.getOperation(action.operation.id, action.operation.operationType)

                null
            }
        } else {
            previousState to null
        }
    }

    /**
     * Clearing operationDialogState closes the dialog, and a late UpdateOperation cannot reopen it
     * because processUpdateOperation needs a previous dialog operation for its loading and error
     * cases.
     */
    override fun processOperationDialogDismiss(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.OperationDialogDismiss
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {

        return previousState.copy(
            operationDialogState = null
        ) to null
    }

    override fun processGoShopClicked(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.GoShopClicked
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {

        // push is called while reducing, but the callable it returns is invoked only inside the
        // deferred command, so the navigation runs after the state is applied.
        val navigateToShops = router.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.DELIVERY))
        return previousState to {
            navigateToShops.invoke()

            null
        }
    }

    override fun processCashbackButtonClicked(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.CashbackButtonClicked
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        // If the cashback widget, its data or its Header is missing, the click is ignored.
        val header = previousState.purchaseAmountProgressUi?.data?.find {
            it is Header
        } as? Header ?: return previousState to null

        // Collapsed and Expanded buttons toggle the widget in place. A link button sends an
        // analytics event and then follows its deeplink, and both go through follow-up actions.
        return previousState to when (header.buttonState) {
            HeaderButtonState.Collapsed,
            HeaderButtonState.Expanded -> {
                actionCommand(ScreenAction.ExpandCollapsedClicked)
            }
            is HeaderButtonState.LinkButton -> {

                analyticsService.sendEvent(Event.EVENT_AMOUNT_OF_PURCHASES_DETAILS_BUTTON)
                actionCommand(ScreenAction.DeeplinkClicked(header.buttonState.deeplink))
            }
        }
    }

    override fun processExpandCollapsedClicked(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.ExpandCollapsedClicked
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        // The expand event is sent on every toggle, in either direction.
        analyticsService.sendEvent(Event.EVENT_AMOUNT_OF_PURCHASES_EXPAND_WIDGET)
        // The widget's isCollapsed flag flips, and the Header swaps Collapsed and Expanded. For
        // example, a Header in Collapsed state with isCollapsed true becomes Expanded with
        // isCollapsed false. A LinkButton header and all non-Header items stay as they are, and a
        // null widget stays null.
        return previousState.copy(
            purchaseAmountProgressUi = previousState.purchaseAmountProgressUi?.copy(
                isCollapsed = !previousState.purchaseAmountProgressUi.isCollapsed,
                data = previousState.purchaseAmountProgressUi.data?.map {
                    if (it is Header) {
                        it.copy(
                            buttonState = when (it.buttonState) {
                                HeaderButtonState.Collapsed -> {
                                    HeaderButtonState.Expanded
                                }
                                HeaderButtonState.Expanded -> {
                                    HeaderButtonState.Collapsed
                                }
                                is HeaderButtonState.LinkButton -> {
                                    it.buttonState
                                }
                            }
                        )
                    } else {
                        it
                    }
                }
            )
        ) to null
    }

    override fun processChangeMonthClicked(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.ChangeMonthClicked
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        // The ChangeMonth item holds both the month being shown and the deeplink used to switch
        // months.
        val changeMonth = previousState.purchaseAmountProgressUi?.data?.find { it is ChangeMonth } as ChangeMonth

        val event = with(changeMonth) {
            // If the widget currently shows the current month, the current-month view event is
            // sent. Any other value sends the last-month event.
            if (currentMonth == CashbackMonth.CURRENT_MONTH.value) Event.EVENT_AMOUNT_OF_PURCHASES_VIEW_CURRENT_MONTH else Event.EVENT_AMOUNT_OF_PURCHASES_VIEW_LAST_MONTH
        }

        analyticsService.sendEvent(event)
        // Until the data for the new month arrives, the widget shows a collapsed, loading state
        // with no data. The month switch itself is done by the DeeplinkClicked follow-up.
        return previousState.copy(
            purchaseAmountProgressUi = PurchaseAmountProgressUi(
                isCollapsed = true,
                isLoading = true,
                data = null
            )
        ) to actionCommand(ScreenAction.DeeplinkClicked(changeMonth.deeplink))
    }

    override fun processDeeplinkClicked(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.DeeplinkClicked
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        // The raw deeplink is converted before the command runs, so the branch below depends only
        // on the converted type.
        val deeplink = action.deeplink.toLinkMapper()
        return previousState to {
            // A deeplink to wallet operations stays on this screen and only reloads cashback info
            // with that link's parameters, which is how month switching works. Every other
            // deeplink closes this screen first.
            if (deeplink is Deeplink.CardLink.Wallet.Operations) {
                val deeplinkParameters = deeplink.parameters.parametersToMap()
                walletHistoryModel.getCashbackInfo(deeplinkParameters)
            } else {
                router.pop().invoke()
                // The original, unconverted deeplink is queued to start with a one-second delay,
                // after the pop has been invoked.
                deeplinksModel.startPendingDelayed(action.deeplink, TimeUnit.SECONDS, 1L)
            }
            null
        }
    }

    override fun processLoadNextOperationsPage(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.LoadNextOperationsPage
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {

        return previousState to {

            // The cursor is read from the state at reduction time, so the request continues after
            // the last page held in nextCursor.
            walletHistoryModel.getOperations(
                cursor = previousState.nextCursor,
                status = OperationStatus.Success,
                pageSize = configApp.userOperationPageSize
            )

            null
        }
    }

    override fun processRetryPage(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.RetryPage
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        // A new SingleEvent is stored on each retry, so the view can react once per tap even when
        // the rest of the state is unchanged.
        return previousState.copy(
            pagingRetry = SingleEvent(Unit)
        ) to null
    }

    override fun processBackPressed(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.BackPressed
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // Back does not pop the route here. It only asks deeplinksModel to start a pending
            // link under this key.
            deeplinksModel.startPending("wallet_fc")
            null
        }
    }

    override fun processUpdateOperation(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.UpdateOperation
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {

        // The operation content can be present only in the content case, so the loading and error
        // cases rebuild the dialog from the operation it already shows.
        val operation = action.state.content
        val prevOperation = previousState.operationDialogState?.operation
        // For example, content with an operation shows FilledOperation. Loading or error while a
        // dialog is open keeps that operation with the matching incomplete state. Any update that
        // arrives with no dialog open keeps the current dialog state, normally null.
        return previousState.copy(
            operationDialogState = when {
                action.state.isContent && operation != null -> FilledOperation(operation)
                action.state.isLoading && prevOperation != null -> IncompleteOperationLoading(prevOperation)
                action.state.isError && prevOperation != null -> IncompleteOperationError(prevOperation)
                else -> previousState.operationDialogState
            }
        ) to null
    }

    override fun processUpdateCashbackInfo(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.UpdateCashbackInfo
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        // The widget is replaced as a whole, so any local expand or collapse toggle is overwritten
        // by the next cashback emission.
        return previousState.copy(
            purchaseAmountProgressUi = action.purchaseAmountProgressUi
        ) to null
    }

    override fun processUpdateOperations(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.UpdateOperations
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        // The list comes only from the paging stream in createIntents, and loading, error and
        // empty handling is left to processUpdateOperationsState.
        return previousState.copy(
            operations = action.operations
        ) to null
    }

    override fun processUpdateOperationsState(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction.UpdateOperationsState
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        // A null or blank nextCursor marks a first-page request, which drives the full-screen
        // placeholder. A non-blank cursor means a later page, so only the list footer flags change
        // and the loaded items stay visible.
        return when {
            action.state.isError -> {
                val nextCursor = action.state.content?.nextCursor
                // For a first-page error, the error placeholder uses a retry button title. Its
                // placeholderState and list flags are otherwise left unchanged.
                if (nextCursor.isNullOrBlank()) {
                    previousState.copy(
                        placeholderState = Error(
                            title = resourceReader.getString(R.string.loading_error),
                            description = resourceReader.getString(R.string.main_transactions_history_error_description),
                            buttonTitle = resourceReader.getString(R.string.retry),
                            image = R.drawable.ic_logo_history_transactions_error
                        )
                    )
                } else {
                    previousState.copy(
                        listLoading = false,
                        listError = true
                    )
                }
            }
            // For a first-page load, only the full-screen Loading placeholder is set. For a later
            // page, listLoading is set to true and any earlier footer error is cleared.
            action.state.isLoading -> {
                val nextCursor = action.state.content?.nextCursor
                if (nextCursor.isNullOrBlank()) {
                    previousState.copy(
                        placeholderState = Loading
                    )
                } else {
                    previousState.copy(
                        listLoading = true,
                        listError = false
                    )
                }
            }
            action.state.isContent -> {
                // Only an explicit true leads to the empty placeholder. Its button is the go-shop
                // action, which processGoShopClicked handles by opening the delivery tab.
                if (action.state.content?.listIsEmpty == true) {
                    previousState.copy(
                        placeholderState = Empty(
                            title = resourceReader.getString(R.string.main_transactions_history_empty_title),
                            description = resourceReader.getString(R.string.main_transactions_history_empty_description),
                            buttonTitle = resourceReader.getString(R.string.history_go_shop_button),
                            image = R.drawable.ic_logo_bucket
                        ),
                        listLoading = false
                    )
                } else {
                    // Any other content, including content with a null value, shows the list and
                    // clears both footer flags.
                    previousState.copy(
                        placeholderState = Content,
                        listLoading = false,
                        listError = false
                    )
                }
            }
            else -> previousState
        } to null
    }

    override fun reduceViewState(
        previousState: OperationsScreen.ViewState,
        action: ScreenAction
    ): Pair<OperationsScreen.ViewState, (() -> ScreenAction?)?> {
        // actionsReducer picks the process method that matches the action's type, and the returned
        // pair is this presenter's whole reduction result.
        return actionsReducer.reduce(previousState, action)
    }
}
