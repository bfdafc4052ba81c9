/*
 * Declares the handler contract that ActionsReducer forwards every action to, with one method per
 * Action subtype. Each method receives the state before the action and the action already narrowed
 * to its concrete type. It returns the next state paired with an optional follow-up, which is
 * either null or a function whose call yields another Action or null. An implementation must be
 * handed to ActionsReducer.Builder.receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

/**
 * Each of the 44 methods matches one branch of ActionsReducer.reduce. A method added here is only
 * reached once reduce gets a branch for its Action subtype, and every implementation must then
 * provide it.
 */
interface ActionReceiver {

    /**
     * All methods share this result shape. A handler that only changes state returns the new state
     * with null as the second element. Returning a function instead supplies a follow-up whose
     * call may produce another Action, or null for none.
     */
    fun processLoadingState(
        previousState: OrderDetailScreen.ViewState,
        action: LoadingState
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processPaymentMethodsUpdated(
        previousState: OrderDetailScreen.ViewState,
        action: PaymentMethodsUpdated
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processOrderInfoUpdated(
        previousState: OrderDetailScreen.ViewState,
        action: OrderInfoUpdated
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processPayClicked(
        previousState: OrderDetailScreen.ViewState,
        action: PayClicked
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processPaymentMethodSelected(
        previousState: OrderDetailScreen.ViewState,
        action: PaymentMethodSelected
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processPaymentMethodRemoved(
        previousState: OrderDetailScreen.ViewState,
        action: PaymentMethodRemoved
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processShoppingCartChangeClicked(
        previousState: OrderDetailScreen.ViewState,
        action: ShoppingCartChangeClicked
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processRefreshState(
        previousState: OrderDetailScreen.ViewState,
        action: RefreshState
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processPaymentMethodsDialogDismissed(
        previousState: OrderDetailScreen.ViewState,
        action: PaymentMethodsDialogDismissed
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processPaymentMethodChooserClicked(
        previousState: OrderDetailScreen.ViewState,
        action: PaymentMethodChooserClicked
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processNewsErrorClear(
        previousState: OrderDetailScreen.ViewState,
        action: NewsErrorClear
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processPayResult(
        previousState: OrderDetailScreen.ViewState,
        action: PayResult
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processCloneToCartResult(
        previousState: OrderDetailScreen.ViewState,
        action: CloneToCartResult
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processCancelOrderResult(
        previousState: OrderDetailScreen.ViewState,
        action: CancelOrderResult
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processCreationAndPayResult(
        previousState: OrderDetailScreen.ViewState,
        action: CreationAndPayResult
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processPayOnlyResult(
        previousState: OrderDetailScreen.ViewState,
        action: PayOnlyResult
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processUnbindCard(
        previousState: OrderDetailScreen.ViewState,
        action: UnbindCard
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processGooglePayResult(
        previousState: OrderDetailScreen.ViewState,
        action: GooglePayResult
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processValidateForm(
        previousState: OrderDetailScreen.ViewState,
        action: ValidateForm
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processSbpPayResult(
        previousState: OrderDetailScreen.ViewState,
        action: SbpPayResult
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processProductListExpandedChanged(
        previousState: OrderDetailScreen.ViewState,
        action: ProductListExpandedChanged
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processRepeatOrderClicked(
        previousState: OrderDetailScreen.ViewState,
        action: RepeatOrderClicked
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processCancelOrderClicked(
        previousState: OrderDetailScreen.ViewState,
        action: CancelOrderClicked
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processOpenShoppingCartScreen(
        previousState: OrderDetailScreen.ViewState,
        action: OpenShoppingCartScreen
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    /**
     * Back is an object with no fields, so the action argument carries no data and the result can
     * depend only on previousState.
     */
    fun processBack(
        previousState: OrderDetailScreen.ViewState,
        action: Back
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processCancelDialogPositiveButton(
        previousState: OrderDetailScreen.ViewState,
        action: CancelDialogPositiveButton
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processCancelDialogDismissed(
        previousState: OrderDetailScreen.ViewState,
        action: CancelDialogDismissed
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processShippingMethodErrorDialogPositiveButton(
        previousState: OrderDetailScreen.ViewState,
        action: ShippingMethodErrorDialogPositiveButton
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processShippingMethodErrorDialogNegativeButton(
        previousState: OrderDetailScreen.ViewState,
        action: ShippingMethodErrorDialogNegativeButton
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processShippingMethodErrorDialogDismissed(
        previousState: OrderDetailScreen.ViewState,
        action: ShippingMethodErrorDialogDismissed
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    /**
     * BindedCardDeletionDialogDeclined is a field-less object, so previousState is the only real
     * input here.
     */
    fun processBindedCardDeletionDialogDeclined(
        previousState: OrderDetailScreen.ViewState,
        action: BindedCardDeletionDialogDeclined
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    /**
     * The action carries a single bindingId string, which is the only input besides previousState.
     * Because the action is a data class, two actions with equal bindingId values compare equal.
     */
    fun processBindedCardDeletionDialogAccepted(
        previousState: OrderDetailScreen.ViewState,
        action: BindedCardDeletionDialogAccepted
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processWalletState(
        previousState: OrderDetailScreen.ViewState,
        action: WalletState
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processWalletDialogButton(
        previousState: OrderDetailScreen.ViewState,
        action: WalletDialogButton
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processWalletDialogDismissed(
        previousState: OrderDetailScreen.ViewState,
        action: WalletDialogDismissed
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processPaymentMethodCheck(
        previousState: OrderDetailScreen.ViewState,
        action: PaymentMethodCheck
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    /**
     * The action carries a BigDecimal total and an Int pinState. The data class equals uses
     * BigDecimal.equals, which is scale-sensitive, so totals of 10.0 and 10.00 make unequal
     * actions.
     */
    fun processBiometricCheck(
        previousState: OrderDetailScreen.ViewState,
        action: BiometricCheck
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processWalletPay(
        previousState: OrderDetailScreen.ViewState,
        action: WalletPay
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    /**
     * BannerEvaluationClicked is a field-less object, so the action adds nothing beyond its type
     * and the handler works from previousState alone.
     */
    fun processBannerEvaluationClicked(
        previousState: OrderDetailScreen.ViewState,
        action: BannerEvaluationClicked
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processRatingDialogDismiss(
        previousState: OrderDetailScreen.ViewState,
        action: RatingDialogDismiss
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processRatingChanged(
        previousState: OrderDetailScreen.ViewState,
        action: RatingChanged
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processSendRatingClicked(
        previousState: OrderDetailScreen.ViewState,
        action: SendRatingClicked
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processRatingDialogFeedbackClicked(
        previousState: OrderDetailScreen.ViewState,
        action: RatingDialogFeedbackClicked
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

    fun processUpdateEvaluationState(
        previousState: OrderDetailScreen.ViewState,
        action: UpdateEvaluationState
    ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?>

}
