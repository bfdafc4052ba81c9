/*
 * Turns each incoming action into the next screen state by handing it to an ActionReceiver,
 * fulfilling the library's BaseActionsReducer contract for this screen's ViewState and Action
 * types. Construction goes through Builder: set the receiver with receiver(), then call build().
 * The reducer holds no state beyond the receiver. It picks the handler by the action's runtime
 * type and returns that handler's pair as is.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so instances come only from Builder.build, which guarantees a
 * non-null receiver.
 */
class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<OrderDetailScreen.ViewState, Action> {
  /**
   * The builder stays mutable after build, so each build call creates a new reducer around
   * whichever receiver was set last.
   */
  class Builder {
    /**
     * This stays null until receiver() is called, and build refuses to run while it is null.
     */
    private var target: ActionReceiver? = null

    fun build(): ActionsReducer {
      // Throws IllegalStateException with this message when receiver() was never called; for
      // example, ActionsReducer.Builder().build() fails here.
      check(target != null) { "no target specified, use receiver Builder`s method to set it" }
      // Because target is a mutable property, Kotlin does not smart-cast it after check, so !!
      // restates the non-null guarantee.
      return ActionsReducer(target!!)
    }

    /**
     * Returns this Builder so calls can chain, as in Builder().receiver(r).build(). A second call
     * replaces the earlier receiver.
     */
    fun receiver(receiver: ActionReceiver) = apply { this@Builder.target = receiver }
  }

  /**
   * Dispatches by runtime type. For a BindedCardDeletionDialogAccepted action, the matching branch
   * calls processBindedCardDeletionDialogAccepted with previousState untouched and the action
   * smart-cast, so the handler can read bindingId without a cast.
   */
  override fun reduce(
    previousState: OrderDetailScreen.ViewState,
    action: Action
  ): Pair<OrderDetailScreen.ViewState, (() -> Action?)?> {
    // This when is used as an expression over the sealed Action with no else branch, so it must be
    // exhaustive. Adding an Action subclass breaks compilation here until it gets its own branch
    // and receiver method.
    return when (action) {
      is LoadingState -> actionReceiver.processLoadingState(previousState, action)
      is PaymentMethodsUpdated -> actionReceiver.processPaymentMethodsUpdated(previousState, action)
      is OrderInfoUpdated -> actionReceiver.processOrderInfoUpdated(previousState, action)
      is PayClicked -> actionReceiver.processPayClicked(previousState, action)
      is PaymentMethodSelected -> actionReceiver.processPaymentMethodSelected(previousState, action)
      is PaymentMethodRemoved -> actionReceiver.processPaymentMethodRemoved(previousState, action)
      is ShoppingCartChangeClicked -> actionReceiver.processShoppingCartChangeClicked(previousState, action)
      is RefreshState -> actionReceiver.processRefreshState(previousState, action)
      is PaymentMethodsDialogDismissed -> actionReceiver.processPaymentMethodsDialogDismissed(previousState, action)
      is PaymentMethodChooserClicked -> actionReceiver.processPaymentMethodChooserClicked(previousState, action)
      is NewsErrorClear -> actionReceiver.processNewsErrorClear(previousState, action)
      is PayResult -> actionReceiver.processPayResult(previousState, action)
      is CloneToCartResult -> actionReceiver.processCloneToCartResult(previousState, action)
      is CancelOrderResult -> actionReceiver.processCancelOrderResult(previousState, action)
      is CreationAndPayResult -> actionReceiver.processCreationAndPayResult(previousState, action)
      is PayOnlyResult -> actionReceiver.processPayOnlyResult(previousState, action)
      is UnbindCard -> actionReceiver.processUnbindCard(previousState, action)
      is GooglePayResult -> actionReceiver.processGooglePayResult(previousState, action)
      is ValidateForm -> actionReceiver.processValidateForm(previousState, action)
      is SbpPayResult -> actionReceiver.processSbpPayResult(previousState, action)
      is ProductListExpandedChanged -> actionReceiver.processProductListExpandedChanged(previousState, action)
      is RepeatOrderClicked -> actionReceiver.processRepeatOrderClicked(previousState, action)
      is CancelOrderClicked -> actionReceiver.processCancelOrderClicked(previousState, action)
      is OpenShoppingCartScreen -> actionReceiver.processOpenShoppingCartScreen(previousState, action)
      is Back -> actionReceiver.processBack(previousState, action)
      is CancelDialogPositiveButton -> actionReceiver.processCancelDialogPositiveButton(previousState, action)
      is CancelDialogDismissed -> actionReceiver.processCancelDialogDismissed(previousState, action)
      is ShippingMethodErrorDialogPositiveButton -> actionReceiver.processShippingMethodErrorDialogPositiveButton(previousState, action)
      is ShippingMethodErrorDialogNegativeButton -> actionReceiver.processShippingMethodErrorDialogNegativeButton(previousState, action)
      is ShippingMethodErrorDialogDismissed -> actionReceiver.processShippingMethodErrorDialogDismissed(previousState, action)
      is BindedCardDeletionDialogDeclined -> actionReceiver.processBindedCardDeletionDialogDeclined(previousState, action)
      is BindedCardDeletionDialogAccepted -> actionReceiver.processBindedCardDeletionDialogAccepted(previousState, action)
      is WalletState -> actionReceiver.processWalletState(previousState, action)
      is WalletDialogButton -> actionReceiver.processWalletDialogButton(previousState, action)
      is WalletDialogDismissed -> actionReceiver.processWalletDialogDismissed(previousState, action)
      is PaymentMethodCheck -> actionReceiver.processPaymentMethodCheck(previousState, action)
      is BiometricCheck -> actionReceiver.processBiometricCheck(previousState, action)
      is WalletPay -> actionReceiver.processWalletPay(previousState, action)
      is BannerEvaluationClicked -> actionReceiver.processBannerEvaluationClicked(previousState, action)
      is RatingDialogDismiss -> actionReceiver.processRatingDialogDismiss(previousState, action)
      is RatingChanged -> actionReceiver.processRatingChanged(previousState, action)
      is SendRatingClicked -> actionReceiver.processSendRatingClicked(previousState, action)
      is RatingDialogFeedbackClicked -> actionReceiver.processRatingDialogFeedbackClicked(previousState, action)
      is UpdateEvaluationState -> actionReceiver.processUpdateEvaluationState(previousState, action)
    }
  }
}
