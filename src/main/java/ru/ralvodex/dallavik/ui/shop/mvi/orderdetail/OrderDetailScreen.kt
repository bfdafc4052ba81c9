/*
 * Describes an order detail screen in MVI style as one interface of nested types. ViewState is a
 * single immutable snapshot of everything the screen shows. Renderer splits that snapshot into
 * per-field or per-group render calls, and View extends MviView over ViewState and exposes every
 * user action as an RxJava Observable. Dialogs are modelled either as sealed Gone/Visible
 * hierarchies or as nullable or flagged data classes, so hiding a dialog means replacing its state
 * value rather than mutating it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import go.common.PaymentMethodUi
import io.reactivex.Observable
import orderdetail.entity.EvaluationDialogState
import org.json.JSONException
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi
import utils.GooglePayStatus
import utils.SbpPayState
import utils.WalletResponseState

interface OrderDetailScreen {

    data class Params(val scopeName: String, val showEvaluationDialog: Boolean)

    /**
     * Gone is a singleton meaning no dialog; only Visible carries the total text and merchant id,
     * so the data exists only while the dialog is shown.
     */
    sealed class GooglePayDialogState {
        object Gone : GooglePayDialogState()

        data class Visible(val total: String, val merchantId: String) : GooglePayDialogState()
    }

    /**
     * Only Success carries a token; Error and Canceled are singleton objects, so callers tell the
     * outcomes apart with `is` checks or identity.
     */
    sealed class GooglePayResult {
        data class Success(val token: String) : GooglePayResult()
        object Error : GooglePayResult()
        object Canceled : GooglePayResult()
    }

    sealed class WalletDialogState {
        object Gone : WalletDialogState()

        data class Visible(
            val title: String,
            val description: String,
            val buttonTitle: String
        ) : WalletDialogState()
    }

    /**
     * Unlike the sealed dialog states, visibility here is a flag, and every field has a default,
     * so the no-argument instance is the hidden dialog with empty texts.
     */
    data class ShippingMethodErrorDialogState(
        val isVisible: Boolean = false,
        val title: String = "",
        val description: String = "",
        val positiveButtonTitle: String = "",
        val negativeButtonTitle: String = ""
    )

    /**
     * A non-null ErrorState may still hold a null message, which is a different case from
     * ViewState.errorState itself being null.
     */
    data class ErrorState(
        val errorMessage: String?
    )

    /**
     * Most fields have no default and must be supplied on construction. newsError and sbpPayState
     * default to null, and both dialog states default to Gone, so a state built without them shows
     * none of those. As a data class, single fields are changed with copy().
     */
    data class ViewState(
        val components: List<OrderComponentUi>,
        val total: String,
        val paymentMethod: PaymentMethodUi?,
        val isPaymentMethodsDialogVisible: Boolean,
        val paymentMethodList: List<PaymentMethodUi>,
        val isPayProgress: Boolean,
        val isPayAvailable: Boolean,
        val isPayEnabled: Boolean,
        val isCancelProgress: Boolean,
        val isCancelAvailable: Boolean,
        val isCancelEnabled: Boolean,
        val isValidForm: Boolean,
        val isLoading: Boolean,
        val isContent: Boolean,
        val errorState: ErrorState?,
        val walletState: WalletResponseState,
        val newsError: Oneshot<String>? = null,
        val googlePayDialogState: GooglePayDialogState = GooglePayDialogState.Gone,
        val sbpPayState: SbpPayState? = null,
        val walletDialogState: WalletDialogState = WalletDialogState.Gone,
        val bindedCardDeletionDialogState: BindedCardDeletionDialogState?,
        val isCancelOrderDialogVisible: Boolean,
        val shippingMethodErrorDialog: ShippingMethodErrorDialogState,
        val evaluationDialogBottom: EvaluationDialogState?,
        val bannerTitle: CharSequence
    )

    /**
     * Some calls take several ViewState fields together: components with bannerTitle, the three
     * payment-method-dialog fields, and the cancel and pay availability flags in renderActions.
     * ViewState.total and walletState have no render call here.
     */
    interface Renderer {
        fun renderComponents(components: List<OrderComponentUi>, bannerTitle: CharSequence)
        fun renderSelectedPaymentMethod(paymentMethod: PaymentMethodUi?)
        fun renderPaymentMethodDialog(
            paymentMethod: PaymentMethodUi?,
            isPaymentMethodsDialogVisible: Boolean,
            paymentMethodList: List<PaymentMethodUi>
        )
        fun renderPayProgress(isPayProgress: Boolean)
        fun renderPayEnabled(isPayEnabled: Boolean)
        fun renderActions(isCancelAvailable: Boolean, isPayAvailable: Boolean)
        fun renderSubmitButton(isValidForm: Boolean)
        fun renderLoading(isLoading: Boolean)
        fun renderContent(isContent: Boolean)
        fun renderError(errorState: ErrorState?)
        fun renderNewsError(newsError: Oneshot<String>?)
        // The @Throws annotation only informs Java callers, who must then catch JSONException;
        // Kotlin callers are not forced to handle it.
        @Throws(JSONException::class)
        fun renderGooglePayDialog(googlePayDialogState: GooglePayDialogState)
        fun renderSbpPayState(sbpPayState: SbpPayState?)
        fun renderWalletDialogState(walletDialogState: WalletDialogState)
        fun renderBindedCardDeletionDialog(bindedCardDeletionDialogState: BindedCardDeletionDialogState?)
        fun renderCancelOrderDialogVisible(isCancelOrderDialogVisible: Boolean)
        fun renderShippingMethodErrorDialog(shippingMethodErrorDialog: ShippingMethodErrorDialogState)
        fun renderCancelProgress(isCancelProgress: Boolean)
        fun renderCancelEnabled(isCancelEnabled: Boolean)
        fun renderEvaluationDialogButton(evaluationDialogBottom: EvaluationDialogState?)
    }

    /**
     * Payload types follow the action: Unit for plain clicks and dismissals, PaymentMethodUi for
     * selecting or removing a method, and OrderEvaluation for rating changes and sending a rating.
     */
    interface View : MviView<ViewState> {
        val onBackClicked: Observable<Unit>
        val onRefreshClicked: Observable<Unit>
        val onShoppingCartChangeClicked: Observable<Unit>
        val onRepeatOrderClicked: Observable<Unit>
        val onPaymentMethodChooserClicked: Observable<PaymentMethodModelUi>
        val onRatingChanged: Observable<OrderEvaluation>
        val onRatingDialogDismiss: Observable<Unit>
        val onProductListExpandedChanged: Observable<Unit>
        val onPayClicked: Observable<Unit>
        val onBannerEvaluationClicked: Observable<Unit>
        val onSendRatingClicked: Observable<OrderEvaluation>
        val onRatingDialogFeedbackClicked: Observable<Unit>
        val onGooglePayStatus: Observable<GooglePayStatus>
        val onGooglePayResult: Observable<GooglePayResult>
        val onSbpPayResult: Observable<Unit>
        val onCancelOrderClicked: Observable<Unit>
        val onPaymentMethodSelected: Observable<PaymentMethodUi>
        val onPaymentMethodRemoved: Observable<PaymentMethodUi>
        val onPaymentMethodsDialogDismissed: Observable<Unit>
        val onWalletDialogStateDismissed: Observable<Unit>
        val onWalletDialogStateButtonClicked: Observable<Unit>
        val onNewsErrorShown: Observable<Unit>
        /**
         * Emits a String, the same type as BindedCardDeletionDialogState.bindingId.
         */
        val onBindedCardDeletionDialogAccepted: Observable<String>
        val onBindedCardDeletionDialogDeclined: Observable<Unit>
        val onCancelOrderDialogPositiveButton: Observable<Unit>
        val onCancelOrderDialogDismissed: Observable<Unit>
        val onShippingMethodErrorDialogPositiveButton: Observable<Unit>
        val onShippingMethodErrorDialogNegativeButton: Observable<Unit>
        val onShippingMethodErrorDialogDismissed: Observable<Unit>
    }

    /**
     * The card deletion dialog carries only the binding id. ViewState and Renderer both hold it as
     * nullable.
     */
    data class BindedCardDeletionDialogState(
        val bindingId: String
    )
}
