/*
 * Routes each action to the matching handler on an ActionReceiver and returns that handler's
 * result unchanged. The reducer keeps no state of its own. The previous view state and the action
 * go straight to one process method, chosen by the action's runtime type. Instances can only be
 * made through the nested Builder, which must be given a receiver before build is called.
 */
package com.selsalix.ui_scan_and_go.step_two

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so the Builder is the only way to create a reducer, and the receiver
 * it holds stays fixed for the reducer's whole life.
 */
class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
): BaseActionsReducer<SecondStepProductBucketScreen.ViewState, Action> {
  /**
   * Does no work itself. The returned pair, a new view state plus an optional deferred producer of
   * a nullable follow-up Action, comes straight from the chosen receiver method, so every state
   * rule lives in ActionReceiver.
   */
  override fun reduce(
    previousState: SecondStepProductBucketScreen.ViewState,
    action: Action
  ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
    // This when is used as an expression with no else branch, so it compiles only while every
    // Action subtype has a branch. A new Action subclass needs a branch here and a matching
    // process method on ActionReceiver. Each branch checks the runtime type with is, and the first
    // match wins.
    return when(action) {
      is TimeToTransaction -> actionReceiver.processTimeToTransaction(previousState, action)
      is GoToFirstStep -> actionReceiver.processGoToFirstStep(previousState, action)
      is GoToWebPage -> actionReceiver.processGoToWebPage(previousState, action)
      is GoToProductBucket -> actionReceiver.processGoToProductBucket(previousState, action)
      is GetAllPaymentMethods -> actionReceiver.processGetAllPaymentMethods(previousState, action)
      is PaymentMethodChooserClicked -> actionReceiver.processPaymentMethodChooserClicked(previousState, action)
      is PaymentMethodsDialogDismissed -> actionReceiver.processPaymentMethodsDialogDismissed(previousState, action)
      is PaymentsMethodsChanged -> actionReceiver.processPaymentsMethodsChanged(previousState, action)
      is PaymentMethodSelected -> actionReceiver.processPaymentMethodSelected(previousState, action)
      is PaymentMethodApproved -> actionReceiver.processPaymentMethodApproved(previousState, action)
      is PaymentMethodRemoved -> actionReceiver.processPaymentMethodRemoved(previousState, action)
      is GetUserInfo -> actionReceiver.processGetUserInfo(previousState, action)
      is GetBindedCards -> actionReceiver.processGetBindedCards(previousState, action)
      is PurchaseClick -> actionReceiver.processPurchaseClick(previousState, action)
      is FetchPaymentUrl -> actionReceiver.processFetchPaymentUrl(previousState, action)
      is GoToCouponScreen -> actionReceiver.processGoToCouponScreen(previousState, action)
      is CardDeletionDialogAccept -> actionReceiver.processCardDeletionDialogAccept(previousState, action)
      is CardDeletionDialogDecline -> actionReceiver.processCardDeletionDialogDecline(previousState, action)
      is ChangePaymentButtonState -> actionReceiver.processChangePaymentButtonState(previousState, action)
      is UpdateEmail -> actionReceiver.processUpdateEmail(previousState, action)
      is CheckOrderStatus -> actionReceiver.processCheckOrderStatus(previousState, action)
      is FetchOrderStatus -> actionReceiver.processFetchOrderStatus(previousState, action)
      is GoBackToPaymentMethods -> actionReceiver.processGoBackToPaymentMethods(previousState, action)
      is GetNewBucket -> actionReceiver.processGetNewBucket(previousState, action)
      is OnFetchCardBalance -> actionReceiver.processOnFetchCardBalance(previousState, action)
      is OnCardBalanceFetched -> actionReceiver.processOnCardBalanceFetched(previousState, action)
      is OnBonusesEntered -> actionReceiver.processOnBonusesEntered(previousState, action)
      is OnBonusesActivated -> actionReceiver.processOnBonusesActivated(previousState, action)
      is CheckIsBonusValid -> actionReceiver.processCheckIsBonusValid(previousState, action)
      is PatchToManzana -> actionReceiver.processPatchToManzana(previousState, action)
      is OnFetchSoldPrice -> actionReceiver.processOnFetchSoldPrice(previousState, action)
      is DisplayPrices -> actionReceiver.processDisplayPrices(previousState, action)
      is OnFetchFriendCardNumber -> actionReceiver.processOnFetchFriendCardNumber(previousState, action)
      is FetchFriendCardNumber -> actionReceiver.processFetchFriendCardNumber(previousState, action)
      is GetCardBalance -> actionReceiver.processGetCardBalance(previousState, action)
      is FetchClonedBucket -> actionReceiver.processFetchClonedBucket(previousState, action)
      is GetBonusesAtStart -> actionReceiver.processGetBonusesAtStart(previousState, action)
      is GetAvailableMethods -> actionReceiver.processGetAvailableMethods(previousState, action)
      is HideWaitOrderSnackbar -> actionReceiver.processHideWaitOrderSnackbar(previousState, action)
      is ShowSaveNewEmailDialog -> actionReceiver.processShowSaveNewEmailDialog(previousState, action)
      is SaveNewEmail -> actionReceiver.processSaveNewEmail(previousState, action)
      is LeaveOldEmail -> actionReceiver.processLeaveOldEmail(previousState, action)
      is GetToken -> actionReceiver.processGetToken(previousState, action)
      is ResumedTimer -> actionReceiver.processResumedTimer(previousState, action)
      is CheckPatch -> actionReceiver.processCheckPatch(previousState, action)
      is RewriteEnteredBonuses -> actionReceiver.processRewriteEnteredBonuses(previousState, action)
    }
  }

  class Builder {
    /**
     * Public and mutable, so it can be set directly or through receiver. A later assignment
     * overwrites an earlier one.
     */
    var actionReceiver: ActionReceiver? = null

    fun build(): ActionsReducer {
      // Fails with IllegalStateException when no receiver was set, so a missing setup shows up at
      // build time, not on the first dispatched action.
      val target = actionReceiver ?: error("no target specified, use receiver Builder`s method to set it")
      return ActionsReducer(target)
    }

    /**
     * Returns the same Builder so calls can chain, for example Builder().receiver(r).build().
     */
    fun receiver(receiver: ActionReceiver) = this.apply { this.actionReceiver = receiver }
  }
}
