/*
 * Declares the cheque screen contract: an immutable ViewState, six bottom-dialog variants, error
 * content and launch params. The View exposes user actions as streams, and the Renderer gets one
 * slice of ViewState per method.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.history.Cheque

interface ChequeScreen {
    /**
     * cheque, error, dialogBottom and errorSnackbar may be null; errorItem and buttonCheckText are
     * always present.
     */
    data class ViewState(
        val cheque: Cheque?,
        val isLoading: Boolean,
        val error: String?,
        val dialogBottom: DialogBottom?,
        val errorSnackbar: String?,
        val errorItem: ErrorItem,
        val buttonCheckText: CharSequence
    )

    /**
     * Sealed, so a `when` over it must cover all six cases; only DialogDefault carries data.
     */
    sealed class DialogBottom {
        object DialogClear : DialogBottom()
        object DialogEnabled : DialogBottom()
        object DialogDisabled : DialogBottom()
        object DialogIsLoading : DialogBottom()
        data class DialogDefault(val evaluationDialogBottom: EvaluationDialogBottom) : DialogBottom()
        object DialogFeedBackForm: DialogBottom()
    }

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )
    /**
     * Holds the same two values as ChequeKey.
     */
    data class Params(val chequeId: String, val evaluation: Boolean)

    data class EvaluationDialogBottom(
        val chequeId: String,
        val rating: Int?
    )

    /**
     * onEReceiptClicked emits a String, the two rating streams emit Int, and every other stream
     * emits Unit.
     */
    interface View: MviView<ViewState>{
        fun onBannerClick(): Observable<Unit>
        fun onBannerEvaluationClicked(): Observable<Unit>
        fun onEReceiptClicked(): Observable<String>
        fun refreshChequeIntent(): Observable<Unit>
        fun onSendRatingClicked(): Observable<Int>
        fun onRatingChanged(): Observable<Int>
        fun onRatingDialogFeedbackClicked(): Observable<Unit>
        fun onRatingDialogDismissed(): Observable<Unit>
        fun onClearError(): Observable<Unit>
    }
    /**
     * renderCheque takes cheque together with buttonCheckText; each other method takes one
     * ViewState field.
     */
    interface Renderer{
        fun renderCheque(cheque: Cheque?, buttonCheckText: CharSequence)
        fun renderIsLoading(isLoading: Boolean)
        fun renderError(error: String?)
        fun renderDialogBottom(dialogBottom: DialogBottom?)
        fun renderErrorView(errorItem: ErrorItem)
        fun renderShowErrorSnackbar(errorSnackbar: String?)
    }
}
