/*
 * Routes each order creation screen action to the matching handler method of an ActionReceiver and
 * returns that handler's result unchanged. The reducer keeps no state of its own: the previous
 * view state arrives with every call, and the receiver computes the next state and an optional
 * follow-up. Instances come only from the nested Builder, which must be given a receiver through
 * receiver() before build(), or build() throws. The class fills the BaseActionsReducer contract of
 * the actionsdispatcher runtime, typed to OrderCreationScreen.ViewState and ScreenAction.
 */
package go.ordering

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so the nested Builder is the only way to create an instance. The
 * receiver reference is a val and stays the same for the reducer's lifetime, and all per-action
 * logic lives in it.
 */
public class ActionsReducer private constructor(
  public val actionReceiver: ActionReceiver
) : BaseActionsReducer<OrderCreationScreen.ViewState, ScreenAction> {
  /**
   * The result is the receiver's pair as is: first the next view state, then a nullable producer
   * that, when present, yields a further action or null. Nothing is added between input and
   * output, so changing how an action affects state means editing the matching process method on
   * ActionReceiver, not this one.
   */
  override fun reduce(
    previousState: OrderCreationScreen.ViewState,
    action: ScreenAction
  ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?> {
    // The when is an expression with no else branch, so it compiles only while every ScreenAction
    // subtype has a branch; adding an action type forces a new line here. Each branch passes the
    // action already smart-cast to its subtype, so a BackPressed action reaches processBackPressed
    // typed as ScreenAction.BackPressed, together with the same previousState it arrived with.
    return when (action) {
      is ScreenAction.AddressDetailsChanged -> actionReceiver.processAddressDetailsChanged(previousState, action)
      is ScreenAction.SelectRecipientClicked -> actionReceiver.processSelectRecipientClicked(previousState, action)
      is ScreenAction.ReplacementOptionsClicked -> actionReceiver.processReplacementOptionsClicked(previousState, action)
      is ScreenAction.CommentInput -> actionReceiver.processCommentInput(previousState, action)
      is ScreenAction.CheckHaveToSaveOptions -> actionReceiver.processCheckHaveToSaveOptions(previousState, action)
      is ScreenAction.BackPressed -> actionReceiver.processBackPressed(previousState, action)
      is ScreenAction.ReplacementOptionsButtonClicked -> actionReceiver.processReplacementOptionsButtonClicked(previousState, action)
      is ScreenAction.ReplacementOptionsDialogDismissed -> actionReceiver.processReplacementOptionsDialogDismissed(previousState, action)
      is ScreenAction.PaymentMethodDialogButton -> actionReceiver.processPaymentMethodDialogButton(previousState, action)
      is ScreenAction.PaymentMethodDialogDismissed -> actionReceiver.processPaymentMethodDialogDismissed(previousState, action)
      is ScreenAction.ReplacementOptionSelected -> actionReceiver.processReplacementOptionSelected(previousState, action)
      is ScreenAction.ReplacementOptionsState -> actionReceiver.processReplacementOptionsState(previousState, action)
      is ScreenAction.ShoppingCartLoadingUpdated -> actionReceiver.processShoppingCartLoadingUpdated(previousState, action)
      is ScreenAction.ShoppingCartUpdated -> actionReceiver.processShoppingCartUpdated(previousState, action)
      is ScreenAction.CustomersState -> actionReceiver.processCustomersState(previousState, action)
      is ScreenAction.CardUnboundState -> actionReceiver.processCardUnboundState(previousState, action)
      is ScreenAction.Refresh -> actionReceiver.processRefresh(previousState, action)
      is ScreenAction.CustomerNameInput -> actionReceiver.processCustomerNameInput(previousState, action)
      is ScreenAction.CustomerPhoneInput -> actionReceiver.processCustomerPhoneInput(previousState, action)
      is ScreenAction.CustomerEmailInput -> actionReceiver.processCustomerEmailInput(previousState, action)
      is ScreenAction.CustomerSelected -> actionReceiver.processCustomerSelected(previousState, action)
      is ScreenAction.DeleteBoundCardDialogConfirmed -> actionReceiver.processDeleteBoundCardDialogConfirmed(previousState, action)
      is ScreenAction.DeleteBoundCardDialogDeclined -> actionReceiver.processDeleteBoundCardDialogDeclined(previousState, action)
      is ScreenAction.CustomerDialogErrorRetry -> actionReceiver.processCustomerDialogErrorRetry(previousState, action)
      is ScreenAction.AddCustomerButton -> actionReceiver.processAddCustomerButton(previousState, action)
      is ScreenAction.CustomerDialogButton -> actionReceiver.processCustomerDialogButton(previousState, action)
      is ScreenAction.CustomerDialogDismissed -> actionReceiver.processCustomerDialogDismissed(previousState, action)
      is ScreenAction.CustomerDialogBack -> actionReceiver.processCustomerDialogBack(previousState, action)
      is ScreenAction.Checkout -> actionReceiver.processCheckout(previousState, action)
      is ScreenAction.PaymentMethodClicked -> actionReceiver.processPaymentMethodClicked(previousState, action)
      is ScreenAction.PayButtonClicked -> actionReceiver.processPayButtonClicked(previousState, action)
      is ScreenAction.PaymentMethodCheck -> actionReceiver.processPaymentMethodCheck(previousState, action)
      is ScreenAction.PaymentMethodSelected -> actionReceiver.processPaymentMethodSelected(previousState, action)
      is ScreenAction.PaymentMethodDelete -> actionReceiver.processPaymentMethodDelete(previousState, action)
      is ScreenAction.PaymentMethodsUpdated -> actionReceiver.processPaymentMethodsUpdated(previousState, action)
      is ScreenAction.PaymentMethodsStateUpdated -> actionReceiver.processPaymentMethodsStateUpdated(previousState, action)
      is ScreenAction.PaymentMethodDialogErrorRetry -> actionReceiver.processPaymentMethodDialogErrorRetry(previousState, action)
      is ScreenAction.GooglePayResult -> actionReceiver.processGooglePayResult(previousState, action)
      is ScreenAction.SbpPayResult -> actionReceiver.processSbpPayResult(previousState, action)
      is ScreenAction.WalletPay -> actionReceiver.processWalletPay(previousState, action)
      is ScreenAction.WalletState -> actionReceiver.processWalletState(previousState, action)
      is ScreenAction.PayResult -> actionReceiver.processPayResult(previousState, action)
      is ScreenAction.BiometricCheck -> actionReceiver.processBiometricCheck(previousState, action)
      is ScreenAction.ChangeReplacementOptionAndAddressState -> actionReceiver.processChangeReplacementOptionAndAddressState(previousState, action)
      is ScreenAction.CreationAndPayResult -> actionReceiver.processCreationAndPayResult(previousState, action)
      is ScreenAction.WalletDialogButton -> actionReceiver.processWalletDialogButton(previousState, action)
      is ScreenAction.WalletDialogDismissed -> actionReceiver.processWalletDialogDismissed(previousState, action)
      is ScreenAction.UpdateMinimalPackageValue -> actionReceiver.processUpdateMinimalPackageValue(previousState, action)
      is ScreenAction.ShowInfoDialog -> actionReceiver.processShowInfoDialog(previousState, action)
    }
  }

  public class Builder {
    /**
     * Null until receiver() is called; build() rejects it while it is null.
     */
    private var actionReceiver: ActionReceiver? = null

    public fun build(): ActionsReducer {
      // Throws IllegalStateException with this message when receiver() was never called, so no
      // reducer exists without a target.
      checkNotNull(actionReceiver) {
        "no target specified, use receiver Builder`s method to set it"
      }
      // checkNotNull does not smart-cast a mutable property, so the !! restates the check that
      // just passed.
      return ActionsReducer(actionReceiver!!)
    }

    /**
     * Returns this builder so calls chain, as in Builder().receiver(r).build(); calling it again
     * replaces the earlier target, and only the last one set reaches the reducer.
     */
    public fun receiver(receiver: ActionReceiver): Builder {
      this.actionReceiver = receiver
      return this
    }
  }
}
