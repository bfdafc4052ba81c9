/*
 * Adapts ActionReceiver to BaseActionsReducer. It switches on the runtime type of each
 * ScreenAction and calls the single receiver method for that type, passing the previous state
 * through unchanged. The receiver reference is the only state kept here. The Builder must be given
 * a receiver before build, and the reducer it returns delegates every call to that receiver.
 */
package go.orderdetail

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.NoWhenBranchMatchedException

/**
 * The constructor is private, so instances come only from Builder.build, which refuses to build
 * without a receiver.
 */
internal class ActionsReducer private constructor(private val actionReceiver: ActionReceiver) :
    BaseActionsReducer<GoOrderDetailScreen.ViewState, ScreenAction> {

    /**
     * The return type is inferred from the branches, and each branch yields the receiver's Pair of
     * new state and optional follow-up function. with(actionReceiver) only scopes the call and
     * adds nothing else. The branches are is-checks, so an action takes the first listed type it
     * is an instance of. A subtype with no branch reaches else and throws
     * NoWhenBranchMatchedException at runtime, so each new action needs a branch here and a method
     * in ActionReceiver.
     */
    override fun reduce(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction
    ) = when (action) {
        is ScreenAction.BackPressed -> with(actionReceiver) { processBackPressed(previousState, action) }
        is ScreenAction.ExpandProductsClicked -> with(actionReceiver) { processExpandProductsClicked(previousState, action) }
        is ScreenAction.OrderRepeat -> with(actionReceiver) { processOrderRepeat(previousState, action) }
        is ScreenAction.Refresh -> with(actionReceiver) { processRefresh(previousState, action) }
        is ScreenAction.OrderCancel -> with(actionReceiver) { processOrderCancel(previousState, action) }
        is ScreenAction.CancelOrderState -> with(actionReceiver) { processCancelOrderState(previousState, action) }
        is ScreenAction.GetOrderState -> with(actionReceiver) { processGetOrderState(previousState, action) }
        is ScreenAction.CloneOrderState -> with(actionReceiver) { processCloneOrderState(previousState, action) }
        is ScreenAction.PaymentMethodDelete -> with(actionReceiver) { processPaymentMethodDelete(previousState, action) }
        is ScreenAction.PaymentMethodClicked -> with(actionReceiver) { processPaymentMethodClicked(previousState, action) }
        is ScreenAction.PayButtonClicked -> with(actionReceiver) { processPayButtonClicked(previousState, action) }
        is ScreenAction.PaymentMethodCheck -> with(actionReceiver) { processPaymentMethodCheck(previousState, action) }
        is ScreenAction.PaymentMethodSelected -> with(actionReceiver) { processPaymentMethodSelected(previousState, action) }
        is ScreenAction.PaymentMethodsUpdated -> with(actionReceiver) { processPaymentMethodsUpdated(previousState, action) }
        is ScreenAction.PaymentMethodsStateUpdated -> with(actionReceiver) { processPaymentMethodsStateUpdated(previousState, action) }
        is ScreenAction.PaymentMethodDialogErrorRetry -> with(actionReceiver) { processPaymentMethodDialogErrorRetry(previousState, action) }
        is ScreenAction.GooglePayResult -> with(actionReceiver) { processGooglePayResult(previousState, action) }
        is ScreenAction.SbpPayResult -> with(actionReceiver) { processSbpPayResult(previousState, action) }
        is ScreenAction.WalletPay -> with(actionReceiver) { processWalletPay(previousState, action) }
        is ScreenAction.WalletState -> with(actionReceiver) { processWalletState(previousState, action) }
        is ScreenAction.PayResult -> with(actionReceiver) { processPayResult(previousState, action) }
        is ScreenAction.PayOnlyResult -> with(actionReceiver) { processPayOnlyResult(previousState, action) }
        is ScreenAction.BiometricCheck -> with(actionReceiver) { processBiometricCheck(previousState, action) }
        is ScreenAction.PaymentMethodDialogButton -> with(actionReceiver) { processPaymentMethodDialogButton(previousState, action) }
        is ScreenAction.PaymentMethodDialogDismissed -> with(actionReceiver) { processPaymentMethodDialogDismissed(previousState, action) }
        is ScreenAction.DeleteBoundCardDialogConfirmed -> with(actionReceiver) { processDeleteBoundCardDialogConfirmed(previousState, action) }
        is ScreenAction.DeleteBoundCardDialogDeclined -> with(actionReceiver) { processDeleteBoundCardDialogDeclined(previousState, action) }
        is ScreenAction.CardUnboundState -> with(actionReceiver) { processCardUnboundState(previousState, action) }
        is ScreenAction.OrderEvaluationState -> with(actionReceiver) { processOrderEvaluationState(previousState, action) }
        is ScreenAction.WalletDialogButton -> with(actionReceiver) { processWalletDialogButton(previousState, action) }
        is ScreenAction.WalletDialogDismissed -> with(actionReceiver) { processWalletDialogDismissed(previousState, action) }
        is ScreenAction.RatingDialogDismiss -> with(actionReceiver) { processRatingDialogDismiss(previousState, action) }
        is ScreenAction.RatingBannerClicked -> with(actionReceiver) { processRatingBannerClicked(previousState, action) }
        is ScreenAction.CancelOrderDialogPositiveButton -> with(actionReceiver) { processCancelOrderDialogPositiveButton(previousState, action) }
        is ScreenAction.CancelOrderDialogDismissed -> with(actionReceiver) { processCancelOrderDialogDismissed(previousState, action) }
        is ScreenAction.RatingChanged -> with(actionReceiver) { processRatingChanged(previousState, action) }
        is ScreenAction.SendRatingClicked -> with(actionReceiver) { processSendRatingClicked(previousState, action) }
        is ScreenAction.RatingDialogFeedbackClicked -> with(actionReceiver) { processRatingDialogFeedbackClicked(previousState, action) }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Collects the receiver before the reducer is created. receiver may be called more than once,
     * and the last call wins.
     */
    class Builder {

        private var target: ActionReceiver? = null

        /**
         * apply returns this Builder so the calls chain, as in Builder().receiver(r).build().
         */
        fun receiver(receiver: ActionReceiver) = apply { this.target = receiver }

        /**
         * Fails with IllegalStateException from error() if receiver was never called. Each call
         * creates a new reducer around the same receiver object.
         */
        fun build(): ActionsReducer {
            return ActionsReducer(
                target ?: error("no target specified, use receiver Builder`s method to set it")
            )
        }
    }

}
