/*
 * Declares one handler for each ScreenAction subtype of the order detail screen. Each handler
 * takes the previous ViewState and one action, and returns a new ViewState paired with an optional
 * follow-up. ActionsReducer holds one implementation and passes each action it gets to the
 * matching method here, chosen by the action's runtime type. The second element of the Pair is
 * either null or a function that returns another ScreenAction or null. When that function runs is
 * decided by the reducer runtime, not by this interface.
 */
package go.orderdetail

import kotlin.Pair

/**
 * Every method has the same shape. The action parameter is the concrete subtype, so a handler
 * reads that subtype's own fields without casting. Handlers differ only in which action type they
 * accept.
 */
internal interface ActionReceiver {
    /**
     * Reached for ScreenAction.BackPressed. Under this signature, returning previousState
     * unchanged with null as the second element is a valid result that changes nothing.
     */
    fun processBackPressed(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.BackPressed
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processRefresh(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.Refresh
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processExpandProductsClicked(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.ExpandProductsClicked
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processOrderRepeat(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.OrderRepeat
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processOrderCancel(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.OrderCancel
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processCancelOrderState(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.CancelOrderState
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processGetOrderState(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.GetOrderState
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processCloneOrderState(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.CloneOrderState
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The payment-method handlers from here to processPaymentMethodDialogErrorRetry each take
     * their own action type. Deleting, clicking, checking, selecting and the two update kinds
     * never share a handler and never need to tell each other apart.
     */
    fun processPaymentMethodDelete(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PaymentMethodDelete
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodClicked(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PaymentMethodClicked
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPayButtonClicked(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PayButtonClicked
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodCheck(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PaymentMethodCheck
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodSelected(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PaymentMethodSelected
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodsUpdated(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PaymentMethodsUpdated
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodsStateUpdated(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PaymentMethodsStateUpdated
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodDialogErrorRetry(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PaymentMethodDialogErrorRetry
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The result handlers for GooglePayResult, SbpPayResult, PayResult and PayOnlyResult take
     * separate action types, so the reducer sends each kind of result to its own method.
     */
    fun processGooglePayResult(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.GooglePayResult
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processSbpPayResult(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.SbpPayResult
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processWalletPay(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.WalletPay
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processWalletState(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.WalletState
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPayResult(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PayResult
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPayOnlyResult(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PayOnlyResult
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processBiometricCheck(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.BiometricCheck
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodDialogButton(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PaymentMethodDialogButton
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodDialogDismissed(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PaymentMethodDialogDismissed
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Confirmed and declined are separate actions with separate handlers, so neither handler has
     * to check which choice was made.
     */
    fun processDeleteBoundCardDialogConfirmed(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.DeleteBoundCardDialogConfirmed
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeleteBoundCardDialogDeclined(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.DeleteBoundCardDialogDeclined
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processCardUnboundState(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.CardUnboundState
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processOrderEvaluationState(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.OrderEvaluationState
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processWalletDialogButton(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.WalletDialogButton
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processWalletDialogDismissed(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.WalletDialogDismissed
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processRatingDialogDismiss(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.RatingDialogDismiss
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processRatingBannerClicked(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.RatingBannerClicked
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processCancelOrderDialogPositiveButton(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.CancelOrderDialogPositiveButton
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processCancelOrderDialogDismissed(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.CancelOrderDialogDismissed
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processRatingChanged(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.RatingChanged
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    fun processSendRatingClicked(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.SendRatingClicked
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * ActionsReducer.reduce has one branch per method in this interface. The two lists must stay
     * in step, because reduce throws for any ScreenAction subtype that has no branch.
     */
    fun processRatingDialogFeedbackClicked(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.RatingDialogFeedbackClicked
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?>

}
