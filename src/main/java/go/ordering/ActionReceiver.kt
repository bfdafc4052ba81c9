/*
 * Declares one handler for each ScreenAction subtype of the order creation screen, all with the
 * same shape. Each takes the previous OrderCreationScreen.ViewState and an action, and returns the
 * next state paired with an optional deferred step. A null second element means nothing follows.
 * Otherwise it is a function that may yield a follow-up ScreenAction or null. The function is only
 * returned, never invoked here, so the caller of a handler decides when the follow-up runs and
 * what to do with its action. The interface holds no state and fixes no order between handlers.
 */
package go.ordering

/**
 * Every method is typed to one ScreenAction subtype, so dispatching an action means picking the
 * method whose parameter matches the action's type.
 */
interface ActionReceiver {

    // region ShoppingCart

    fun processShoppingCartLoadingUpdated(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.ShoppingCartLoadingUpdated,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Cart content and cart loading arrive as two separate actions, so each is applied on its own,
     * in whatever order the actions are dispatched.
     */
    fun processShoppingCartUpdated(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.ShoppingCartUpdated,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    // region Associates
    fun processSelectRecipientClicked(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.SelectRecipientClicked,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Checkout

    fun processCheckout(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.Checkout,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Opening the replacement options and selecting one are separate actions, so choosing an
     * option takes two handler calls, each returning its own state.
     */
    fun processReplacementOptionsClicked(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.ReplacementOptionsClicked,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processReplacementOptionSelected(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.ReplacementOptionSelected,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The new value reaches the state only through the returned ViewState; the signature has no
     * other output.
     */
    fun processUpdateMinimalPackageValue(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.UpdateMinimalPackageValue,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * A handler that needs an outcome not already in the state can report it only through the
     * returned function's ScreenAction.
     */
    fun processBiometricCheck(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.BiometricCheck,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>


    // endregion

    // region Payment and Delivery

    fun processCheckHaveToSaveOptions(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CheckHaveToSaveOptions,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Each text field, this comment and the customer name, email and phone, has its own input
     * action, so every keystroke-level update is a separate handler call.
     */
    fun processCommentInput(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CommentInput,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * One action covers both the replacement option and the address state, so a single call must
     * return a state consistent for both.
     */
    fun processChangeReplacementOptionAndAddressState(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.ChangeReplacementOptionAndAddressState,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processCustomersState(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CustomersState,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Refresh receives the same previous state as any other action, so whatever it reloads must be
     * requested through the returned function.
     */
    fun processRefresh(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.Refresh,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The button, the dialog dismissal and the options-state update are three separate
     * replacement-option actions, each handled on its own.
     */
    fun processReplacementOptionsButtonClicked(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.ReplacementOptionsButtonClicked,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processReplacementOptionsDialogDismissed(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.ReplacementOptionsDialogDismissed,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processReplacementOptionsState(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.ReplacementOptionsState,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The customer flow spans several actions: adding, dismissing, the three inputs, selection,
     * the dialog button, error retry and back. Each of them yields its own state.
     */
    fun processAddCustomerButton(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.AddCustomerButton,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processCustomerDialogDismissed(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CustomerDialogDismissed,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processCustomerNameInput(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CustomerNameInput,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processCustomerEmailInput(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CustomerEmailInput,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processCustomerPhoneInput(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CustomerPhoneInput,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processCustomerSelected(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CustomerSelected,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processCustomerDialogButton(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CustomerDialogButton,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Retry is separate from the dialog button and from dismissal, so an error state can be left
     * by more than one action.
     */
    fun processCustomerDialogErrorRetry(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CustomerDialogErrorRetry,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processCustomerDialogBack(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CustomerDialogBack,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processAddressDetailsChanged(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.AddressDetailsChanged,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Payment
    fun processPaymentMethodCheck(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PaymentMethodCheck,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The payment methods themselves and their loading state arrive as separate actions, handled
     * by this method and the next.
     */
    fun processPaymentMethodsUpdated(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PaymentMethodsUpdated,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodsStateUpdated(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PaymentMethodsStateUpdated,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    fun processPaymentMethodClicked(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PaymentMethodClicked,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Results from the different payment routes each have their own action type: Google Pay,
     * wallet, SBP and the general pay result.
     */
    fun processGooglePayResult(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.GooglePayResult,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    fun processWalletPay(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.WalletPay,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    fun processWalletState(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.WalletState,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The wallet dialog has its own dismissal and button actions, apart from the payment-method
     * and customer dialogs.
     */
    fun processWalletDialogDismissed(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.WalletDialogDismissed,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processWalletDialogButton(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.WalletDialogButton,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    // endregion

    // region PayButton

    fun processCreationAndPayResult(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CreationAndPayResult,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>


    /**
     * Pressing the pay button and receiving the create-and-pay result are separate actions, so the
     * result is applied in a later call than the press.
     */
    fun processPayButtonClicked(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PayButtonClicked,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    // endregion

    // region Payment
    fun processPaymentMethodSelected(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PaymentMethodSelected,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Showing an information dialog is an action of its own, so the dialog is reflected in the
     * returned state like any other change.
     */
    fun processShowInfoDialog(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.ShowInfoDialog,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    // endregion


    // region PaymentResult

    fun processSbpPayResult(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.SbpPayResult,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The general pay result is handled apart from the SBP result above, each by its own method.
     */
    fun processPayResult(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PayResult,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    // endregion

    // region Payment Method Management

    fun processPaymentMethodDialogDismissed(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PaymentMethodDialogDismissed,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processPaymentMethodDialogButton(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PaymentMethodDialogButton,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Confirming and declining card deletion are two distinct actions, so each answer produces its
     * own next state.
     */
    fun processDeleteBoundCardDialogConfirmed(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.DeleteBoundCardDialogConfirmed,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeleteBoundCardDialogDeclined(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.DeleteBoundCardDialogDeclined,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The payment-method dialog, like the customer dialog, has a separate retry action for its
     * error state.
     */
    fun processPaymentMethodDialogErrorRetry(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PaymentMethodDialogErrorRetry,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The card-unbound state update is separate from the delete request below, so a request and
     * its outcome are applied in different handler calls.
     */
    fun processCardUnboundState(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.CardUnboundState,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * Deleting a payment method is its own action, apart from the confirmation and decline actions
     * of the delete dialog.
     */
    fun processPaymentMethodDelete(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.PaymentMethodDelete,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Back
    fun processBackPressed(
        previousState: OrderCreationScreen.ViewState,
        action: ScreenAction.BackPressed,
    ): Pair<OrderCreationScreen.ViewState, (() -> ScreenAction?)?>
    // endregion
}
