/*
 * Drives the cheque screen by turning view intents and model streams into ScreenActions, which
 * reduceViewState folds into a new ViewState through actionsReducer. Each process method returns
 * the next state paired with a command lambda that runs after it. The command starts model
 * requests or navigation and returns null, so no process method chains a follow-up action. Request
 * results come back as UpdateLceState from chequeState and as UpdateEvaluationService from
 * getEvaluationServiceStatus, which closes the loop. The rating flow shares sentRating between
 * calls: processSendRatingClicked sets it before the request, and processUpdateEvaluationService
 * reads it when the status arrives.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.history.Cheque
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.history.mvi.openSaleScreen
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Highest service rating; a lower one offers the feedback form after it is saved.
 */
private const val MAX_SERVICE_RATING = 5

/**
 * One cheque (receipt) of the purchase history: its lines and totals, the e-receipt, the
 * anniversary banner and the service rating dialog.
 */
class PurchaseChequePresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val historyModel: HistoryModel,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val params: ChequeScreen.Params,
    private val router: Router<SparRoute, RouteContext>,
    private val deeplinksModel: DeeplinksModel,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<ChequeScreen.View, ChequeScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Built with this presenter as its ActionReceiver, so the process overrides below handle the
     * actions that reduceViewState passes in.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * The rating that was sent last, read when the result arrives.
     */
    private var sentRating: Int? = null

    /**
     * The screen opens in loading with no cheque, dialog or snackbar. The error-page texts and the
     * check button text are read from dynamicResourceReader once, when this state is created.
     */
    override fun createInitialState() = ChequeScreen.ViewState(
        cheque = null,
        isLoading = true,
        error = null,
        dialogBottom = null,
        errorSnackbar = null,
        errorItem = ChequeScreen.ErrorItem(
            errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
            errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
            errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
        ),
        buttonCheckText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_BUTTON_CHECK)
    )

    /**
     * All reducing is delegated, so any new action type needs a matching process method here.
     */
    override fun reduceViewState(previousState: ChequeScreen.ViewState, action: ScreenAction) =
        actionsReducer.reduce(previousState, action)

    /**
     * Each stream maps its values to one ScreenAction. withBootstrap starts fetchCheque for
     * params.chequeId along with the cheque stream, so the first UpdateLceState follows the
     * screen's own request. Evaluation results from every source arrive only through the second
     * stream.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        historyModel.chequeState()
            .map { UpdateLceState(it.toLceStateUi(resourceReader)) }
            .withBootstrap { historyModel.fetchCheque(params.chequeId) },
        historyModel.getEvaluationServiceStatus()
            .map { UpdateEvaluationService(it.toLceStateUi(resourceReader)) },
        intent(ChequeScreen.View::refreshChequeIntent).map { RefreshCheque },
        intent(ChequeScreen.View::onBannerClick).map { BannerClick },
        intent(ChequeScreen.View::onBannerEvaluationClicked).map { BannerEvaluationClicked },
        intent(ChequeScreen.View::onEReceiptClicked).map { EReceiptClicked(it) },
        intent(ChequeScreen.View::onSendRatingClicked).map { SendRatingClicked(it) },
        intent(ChequeScreen.View::onRatingChanged).map { RatingChanged(it) },
        intent(ChequeScreen.View::onRatingDialogFeedbackClicked).map { RatingDialogFeedbackClicked },
        intent(ChequeScreen.View::onRatingDialogDismissed).map { RatingDialogDismissed },
        intent(ChequeScreen.View::onClearError).map { ClearError }
    )

    /**
     * The page goes back to loading and any old error is dropped. The fresh cheque comes back
     * later as UpdateLceState, not from this command.
     */
    override fun processRefreshCheque(
        previousState: ChequeScreen.ViewState,
        action: RefreshCheque
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(isLoading = true, error = null) to {
            // Only starts the request. Returning null means no further action is dispatched.
            historyModel.fetchCheque(params.chequeId)
            null
        }

    /**
     * On the first cheque of a screen opened to rate it (params.evaluation), the rating dialog
     * opens at once when the cheque can be rated.
     */
    override fun processUpdateLceState(
        previousState: ChequeScreen.ViewState,
        action: UpdateLceState
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> {
        // The branches are checked in order, so a state flagged as loading wins over an error and
        // an error wins over content.
        val state = action.lceState
        return when {
            state.isLoading -> previousState.copy(isLoading = true, error = null) to noCommand
            state.isError -> previousState.copy(isLoading = false, error = state.error) to noCommand
            state.content != null -> {
                val cheque = state.asContent()
                // previousState.cheque == null limits the automatic dialog to the first cheque.
                // For example, with evaluation true, the first loaded rateable cheque opens
                // DialogDefault, while the refetch after a rating is saved finds a cheque already
                // present and keeps the current dialogBottom.
                val openDialog = params.evaluation && previousState.cheque == null && cheque.canBeRated()
                // Any earlier error is cleared once content arrives.
                previousState.copy(
                    cheque = cheque,
                    isLoading = false,
                    error = null,
                    dialogBottom = if (openDialog) cheque.toDialogDefault() else previousState.dialogBottom
                ) to noCommand
            }
            else -> previousState.copy(isLoading = false) to noCommand
        }
    }

    /**
     * Maps the status of a sent rating onto the dialog, then refetches the cheque once the status
     * is final.
     */
    override fun processUpdateEvaluationService(
        previousState: ChequeScreen.ViewState,
        action: UpdateEvaluationService
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> {
        val state = action.state
        // Results only matter while the rating dialog is open.
        if (previousState.dialogBottom == null) return previousState to noCommand
        return when {
            // The dialog shows progress while the rating request runs.
            state.isLoading -> previousState.copy(dialogBottom = ChequeScreen.DialogBottom.DialogIsLoading) to noCommand
            // On failure the error goes to the snackbar, and DialogClear replaces the dialog
            // instead of closing it.
            state.isError -> previousState.copy(
                errorSnackbar = state.error,
                dialogBottom = ChequeScreen.DialogBottom.DialogClear
            ) to noCommand
            else -> {
                // The server's value is preferred and sentRating is the fallback. For example,
                // with content 3, 3 < 5 opens DialogFeedBackForm; with 5 the dialog closes (null);
                // if both are null the dialog also closes.
                val rating = state.content ?: sentRating
                previousState.copy(
                    dialogBottom = if (rating != null && rating < MAX_SERVICE_RATING) {
                        ChequeScreen.DialogBottom.DialogFeedBackForm
                    } else {
                        null
                    }
                ) to {
                    // The cheque is read again so the banner shows the saved rating.
                    historyModel.fetchCheque(params.chequeId)
                    null
                }
            }
        }
    }

    /**
     * Used both after a snackbar was shown and by the back button of the error page: a pending
     * snackbar is cleared, otherwise the screen is left.
     */
    override fun processClearError(
        previousState: ChequeScreen.ViewState,
        action: ClearError
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> {
        // A pending snackbar is handled first, so that one ClearError never both hides the
        // snackbar and leaves the screen.
        if (previousState.errorSnackbar != null) {
            return previousState.copy(errorSnackbar = null) to noCommand
        }
        // router.pop() only builds the navigation command. It runs when the returned lambda is
        // invoked, after the state is applied.
        val popCommand = router.pop()
        return previousState to { popCommand(); null }
    }

    override fun processRatingDialogFeedbackClicked(
        previousState: ChequeScreen.ViewState,
        action: RatingDialogFeedbackClicked
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> {
        // The message screen gets the cheque id as its additional comment number, and the rating
        // dialog closes in the same step.
        val pushCommand = router.push(
            SparRoute.AuthorizedSendMessage(additionalCommentNumber = params.chequeId)
        )
        return previousState.copy(dialogBottom = null) to { pushCommand(); null }
    }

    override fun processBannerEvaluationClicked(
        previousState: ChequeScreen.ViewState,
        action: BannerEvaluationClicked
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> {
        val cheque = previousState.cheque
        // With no cheque loaded yet, or a cheque that cannot be rated, the banner tap changes
        // nothing.
        if (cheque == null || !cheque.canBeRated()) return previousState to noCommand
        // The dialog reopens seeded with the cheque's current evaluation.
        return previousState.copy(dialogBottom = cheque.toDialogDefault()) to noCommand
    }

    override fun processSendRatingClicked(
        previousState: ChequeScreen.ViewState,
        action: SendRatingClicked
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> {
        analyticsService.sendEvent(Event.EVENT_SEND_RATING)
        // Stored before the request so that processUpdateEvaluationService can still find a rating
        // when the result carries none.
        sentRating = action.evaluation
        // The dialog switches to progress at once. setServiceEvaluation runs in the command, and
        // its outcome comes back as UpdateEvaluationService.
        return previousState.copy(dialogBottom = ChequeScreen.DialogBottom.DialogIsLoading) to {
            historyModel.setServiceEvaluation(params.chequeId, action.evaluation)
            null
        }
    }

    /**
     * Sending is possible once at least one star is chosen.
     */
    override fun processRatingChanged(
        previousState: ChequeScreen.ViewState,
        action: RatingChanged
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> {
        // Star changes that arrive after the dialog has closed are ignored, so they cannot reopen
        // it.
        if (previousState.dialogBottom == null) return previousState to noCommand
        return previousState.copy(
            dialogBottom = if (action.rating > 0) {
                ChequeScreen.DialogBottom.DialogEnabled
            } else {
                ChequeScreen.DialogBottom.DialogDisabled
            }
        ) to noCommand
    }

    override fun processRatingDialogDismissed(
        previousState: ChequeScreen.ViewState,
        action: RatingDialogDismissed
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> =
        previousState.copy(dialogBottom = null) to noCommand

    override fun processEReceiptClicked(
        previousState: ChequeScreen.ViewState,
        action: EReceiptClicked
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> {
        // The cheque may still be loading, so fd and date are passed as null in that case.
        val cheque = previousState.cheque
        val pushCommand = router.push(
            SparRoute.EReceipt(
                eReceiptUrl = action.eReceiptUrl,
                fd = cheque?.fd,
                date = cheque?.date
            )
        )
        return previousState to { pushCommand(); null }
    }

    override fun processBannerClick(
        previousState: ChequeScreen.ViewState,
        action: BannerClick
    ): Pair<ChequeScreen.ViewState, () -> ScreenAction?> {
        // The action that opens the sale screen is built here and invoked only inside the command.
        val openAction = openSaleScreen(router, deeplinksModel)
        return previousState to { openAction(); null }
    }

    /**
     * An indicator-only rating is already final and cannot be changed.
     */
    private fun Cheque.canBeRated(): Boolean = evaluationIsVisible && !evaluationServiceIsIndicator

    /**
     * The dialog is seeded with the cheque's id and its current evaluation, which may be null for
     * an unrated cheque.
     */
    private fun Cheque.toDialogDefault() = ChequeScreen.DialogBottom.DialogDefault(
        ChequeScreen.EvaluationDialogBottom(chequeId = id, rating = evaluation)
    )

    /**
     * Shared command for steps with no side effect, returning no follow-up action.
     */
    private val noCommand: () -> ScreenAction? = { null }
}
