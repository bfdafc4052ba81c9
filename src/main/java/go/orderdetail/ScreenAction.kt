/*
 * Defines the closed set of events the order-detail screen can raise: user taps, dialog outcomes,
 * and results of asynchronous work wrapped in LceStateGeneric. Because the class is sealed, a
 * Kotlin when over ScreenAction can be exhaustive, so adding a subclass makes every such when
 * without an else branch fail to compile until it handles the new case.
 */
package go.orderdetail

import go.common.PaymentMethodUi
import java.math.BigDecimal
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import utils.WalletResponseState

sealed class ScreenAction{
    /**
     * Actions without data are singleton objects, so every dispatch of them is the same instance;
     * actions with data are data classes and compare by their field values.
     */
    object BackPressed : ScreenAction()
    object ExpandProductsClicked : ScreenAction()
    /**
     * The first type argument is the loaded content (here GoOrder), and the second is fixed to
     * String in every LceStateGeneric action below.
     */
    data class GetOrderState(val state : LceStateGeneric<GoOrder, String>) : ScreenAction()
    data class PaymentMethodSelected(val paymentMethod: PaymentMethodUi) : ScreenAction()
    data class PaymentMethodDelete(val paymentMethod: PaymentMethodUi) : ScreenAction()
    object PaymentMethodClicked : ScreenAction()
    data class PayButtonClicked(val total: BigDecimal) : ScreenAction()
    /**
     * Shares its field types with BiometricCheck, so it is the subclass, not the payload, that
     * tells the two apart.
     */
    data class PaymentMethodCheck(val order: GoOrder, val pinState: Int) : ScreenAction()
    data class CancelOrderState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
    object OrderCancel : ScreenAction()
    object Refresh : ScreenAction()
    /**
     * The fully qualified type is needed because, inside this class, the bare name GooglePayResult
     * resolves to this nested class itself.
     */
    data class GooglePayResult(val googlePayResult: go.common.GooglePayResult) : ScreenAction()
    object SbpPayResult : ScreenAction()
    /**
     * Both values are nullable, so handlers must accept a missing encrypted payload or signature.
     */
    data class WalletPay(val encrypted: String?, val sign: String?) : ScreenAction()
    data class PaymentMethodsUpdated(val paymentMethods: List<PaymentMethodUi>) : ScreenAction()
    data class PaymentMethodsStateUpdated(val state: LceStateGeneric<Unit, String>) : ScreenAction()
    object PaymentMethodDialogErrorRetry : ScreenAction()
    data class WalletState(val state: WalletResponseState) : ScreenAction()
    data class PayResult(val state: LceStateGeneric<OrderPaymentState, String>) : ScreenAction()
    /**
     * Typed to OrderPaymentState.PayOnlySuccess, so only that state can be carried.
     */
    data class PayOnlyResult(val result: OrderPaymentState.PayOnlySuccess) : ScreenAction()
    data class CloneOrderState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
    object OrderRepeat : ScreenAction()
    data class BiometricCheck(val order: GoOrder, val pinState: Int) : ScreenAction()
    /**
     * Payment method dialog
     */
    object PaymentMethodDialogButton : ScreenAction()
    object PaymentMethodDialogDismissed : ScreenAction()
    /**
     * Delete bound card dialog
     */
    data class DeleteBoundCardDialogConfirmed(val id: String) : ScreenAction()
    object DeleteBoundCardDialogDeclined : ScreenAction()
    data class CardUnboundState(val state: LceStateGeneric<String, String>): ScreenAction()
    data class OrderEvaluationState(val state: LceStateGeneric<OrderEvaluation, String>): ScreenAction()
    object WalletDialogButton : ScreenAction()
    object WalletDialogDismissed : ScreenAction()
    object RatingDialogDismiss : ScreenAction()
    object RatingBannerClicked: ScreenAction()
    object CancelOrderDialogPositiveButton : ScreenAction()
    object CancelOrderDialogDismissed : ScreenAction()
    data class RatingChanged(val orderEvaluation: OrderEvaluation) : ScreenAction()
    data class SendRatingClicked(val orderEvaluation: OrderEvaluation) : ScreenAction()
    /**
     * orderNumber may be null while orderId is always present.
     */
    data class RatingDialogFeedbackClicked(val orderId: Int, val orderNumber: String?) : ScreenAction()
}
