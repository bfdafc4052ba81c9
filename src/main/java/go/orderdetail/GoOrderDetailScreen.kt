/*
 * Defines the contract of an MVI order-detail screen. The View turns each user action into an
 * RxJava Observable stream, and one immutable ViewState describes everything shown. The Renderer
 * splits that state into one draw method per field. Nested data classes model the order list, its
 * progress, its items and the rating section.
 */
package go.orderdetail

import go.common.CartInfoState
import go.common.GooglePayDialogState
import go.common.GooglePayResult
import go.common.PaymentMethodDialogState
import go.common.PaymentMethodState
import go.common.PaymentMethodUi
import go.ordering.OrderCreationScreen
import io.reactivex.Observable
import orderdetail.entity.EvaluationDialogState
import org.json.JSONException
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import utils.GooglePayStatus
import utils.SbpPayState
import utils.WalletResponseState

interface GoOrderDetailScreen {
    /**
     * Carries showEvaluation and screenScope alongside the order id. As a data class it compares
     * by value.
     */
    data class Params(val orderId: Int, val showEvaluation: Boolean, val screenScope: String)

    /**
     * Fields with defaults (wallet dialog Gone, pay button disabled, payment states null, no
     * progress) may be omitted when building an initial state. Every other field must be passed
     * explicitly. The next state is usually made with copy(), which keeps unchanged fields.
     */
    data class ViewState(
        val orderNumber: String?,
        val creationDate: String?,
        val isLoading: Boolean,
        val isError: Boolean,
        val listState: ListState?,
        val isButtonsVisible: Boolean,
        val snackBarError: SingleEvent<String>?,
        val paymentMethodDialogState: PaymentMethodDialogState,
        val walletDialogState: OrderCreationScreen.WalletDialogState = OrderCreationScreen.WalletDialogState.Gone,
        val googlePayDialogState: GooglePayDialogState?,
        val isPayButtonEnabled: Boolean = false,
        val walletState: WalletResponseState? = null,
        val sbpPayState: SbpPayState? = null,
        val isPayProgress : Boolean = false,
        val bindedCardDeletionDialogState: OrderDetailScreen.BindedCardDeletionDialogState? = null,
        val evaluationDialogState: EvaluationDialogState? = null,
        val isCancelOrderDialogVisible: Boolean,
        val errorItem: ErrorItem,
    )

    /**
     * CharSequence lets styled text, such as spans, be passed as well as plain strings.
     */
    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * The whole ListState is nullable in ViewState, and renderContent accepts null, so content
     * that is not there is modelled as null. Inside it, only orderProgress and evaluationState may
     * be null, which lets those sections be missing on their own.
     */
    data class ListState(
        val orderProgress: OrderProgress?,
        val paymentMethod: PaymentMethodState,
        val orderDetails: OrderDetails,
        val replacementOption: String,
        val orderItems: OrderItems,
        val orderInfoState: CartInfoState,
        val isCloneInProgress: Boolean,
        val paymentSelectionVisible: Boolean,
        val evaluationState: OrderEvaluationState?
    )

    /**
     * Only status is required, so a progress display must handle null description and null
     * progress.
     */
    data class OrderProgress(
        val status: String,
        val description: String?,
        val progress: Int?
    )

    data class OrderDetails(
        val title: String,
        val recipient: String,
        val address: String,
        val date: String,
        val comment: String
    )

    data class OrderItems(
        val title: String,
        val expanded: Boolean,
        val items: List<SimpleItem>
    )

    /**
     * quantity and total are already strings, so formatting is done before an item reaches this
     * class and the Renderer shows them as given.
     */
    data class SimpleItem(
        val id: Int,
        val image: String?,
        val name: String,
        val quantity: String,
        val total: String
    )

    /**
     * The rating section is either a banner with a title or a pair of ratings. Because the class
     * is sealed, a when over it can be exhaustive without an else branch.
     */
    sealed class OrderEvaluationState {
        data class BannerState(
            val title: String
        ) : OrderEvaluationState()

        data class Evaluation(
            val assemblyRating: Float,
            val deliveryRating: Float,
        ) : OrderEvaluationState()
    }

    /**
     * Streams typed Unit signal only that an event happened. The others carry a payload:
     * PaymentMethodUi, GooglePayResult, GooglePayStatus, a String, or OrderEvaluation.
     */
    interface View : MviView<ViewState> {
        fun onRefresh(): Observable<Unit>
        fun onBackPressed(): Observable<Unit>

        fun onOrderPay(): Observable<Unit>
        fun onOrderCancel(): Observable<Unit>
        fun onOrderRepeat(): Observable<Unit>

        fun onPaymentMethodClicked(): Observable<Unit>
        fun onPaymentMethodSelected(): Observable<PaymentMethodUi>
        fun onPaymentMethodDelete(): Observable<PaymentMethodUi>
        fun onPaymentMethodDialogDismissed(): Observable<Unit>
        fun onPaymentMethodDialogButton(): Observable<Unit>
        fun onPaymentMethodDialogErrorRetry(): Observable<Unit>
        fun onWalletDialogStateDismissed(): Observable<Unit>
        fun onWalletDialogStateButtonClicked(): Observable<Unit>
        fun onGooglePayResult(): Observable<GooglePayResult>

        fun onGooglePayStatus(): Observable<GooglePayStatus>
        fun onSbpPayResult(): Observable<Unit>

        fun onExpandProductsClicked(): Observable<Unit>

        /**
         * Confirming emits a String payload, while declining emits only Unit.
         */
        fun onDeleteBoundCardDialogConfirmed(): Observable<String>
        fun onDeleteBoundCardDialogDeclined(): Observable<Unit>

        fun onRatingBannerClicked(): Observable<Unit>
        fun onCancelOrderDialogDismissed(): Observable<Unit>
        fun onCancelOrderDialogPositiveButton(): Observable<Unit>
        fun onRatingDialogDismiss(): Observable<Unit>
        fun onRatingDialogFeedbackClicked(): Observable<Unit>
        /**
         * Both rating streams emit OrderEvaluation, so a consumer can tell sending apart from an
         * interim change only by which stream the value arrives on.
         */
        fun onSendRatingClicked(): Observable<OrderEvaluation>
        fun onRatingChanged(): Observable<OrderEvaluation>
    }

    /**
     * Each method maps to one ViewState field, or two for the toolbar. Adding a state field
     * therefore usually means adding a matching render method here.
     */
    interface Renderer {
        fun renderToolbarInfo(orderNumber: String?, creationDate: String?)
        fun renderLoading(isLoading: Boolean)
        fun renderError(isError: Boolean)
        fun renderContent(listState: ListState?)
        fun renderButtons(isButtonsVisible: Boolean)
        fun renderSnackbar(snackBarError: SingleEvent<String>?)
        fun renderPaymentMethodDialogState(paymentMethodDialogState: PaymentMethodDialogState)
        fun renderWalletDialogState(walletDialogState: OrderCreationScreen.WalletDialogState)
        @Throws(JSONException::class)
        fun renderGooglePayDialogState(googlePayDialogState: GooglePayDialogState?)
        fun renderPayButtonEnabled(isPayButtonEnabled: Boolean)
        fun renderSbpPayState(sbpPayState: SbpPayState?)
        fun renderPayProgress(isPayProgress: Boolean)
        fun renderBindedCardDeletionDialog(bindedCardDeletionDialogState: OrderDetailScreen.BindedCardDeletionDialogState?)
        fun renderEvaluationDialogState(evaluationDialogState: EvaluationDialogState?)
        fun renderCancelOrderDialogVisible(isCancelOrderDialogVisible: Boolean)
        fun renderErrorView(errorItem: ErrorItem)
    }
}
