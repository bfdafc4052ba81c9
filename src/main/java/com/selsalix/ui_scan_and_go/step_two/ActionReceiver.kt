/*
 * Declares one handler for each step-two action type, each shaped as a reducer. A handler receives
 * the current SecondStepProductBucketScreen.ViewState and one concrete action. It returns a Pair
 * of the next ViewState and an optional function, which can hand back a follow-up Action alongside
 * the new state. The parameter is named previousState, so each call is expected to get the state
 * that came before the action. The interface fixes no order among handlers, and whatever
 * dispatches actions has to route each action type to its matching method.
 */
package com.selsalix.ui_scan_and_go.step_two

/**
 * No method has a default body, so every implementation must supply every handler. Adding an
 * action type here forces all implementations to add it as well.
 */
interface ActionReceiver {

    /**
     * Handles FetchClonedBucket. As with every handler here, a null second element means there is
     * no follow-up function. A non-null function may still return null when it is called.
     */
    fun processFetchClonedBucket(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: FetchClonedBucket
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handles action from [HideWaitOrderSnackbar]
     * and give [ViewState]
     */
    fun processHideWaitOrderSnackbar(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: HideWaitOrderSnackbar,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles GetNewBucket, a separate action type from FetchClonedBucket, so each needs its own
     * branch wherever actions are routed.
     */
    fun processGetNewBucket(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetNewBucket
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handle action from [FetchOrderStatus]
     * and give [ViewState]
     */
    fun processFetchOrderStatus(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: FetchOrderStatus
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handle action from [ChangePaymentButtonState]
     * and give [ViewState]
     */
    fun processChangePaymentButtonState(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: ChangePaymentButtonState,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>


    /**
     * This method handles action from [GoToCouponScreen]
     * and give [ViewState]
     */
    fun processGoToCouponScreen(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoToCouponScreen,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handles action from [GoToProductBucket]
     * and give [ViewState]
     */
    fun processGoToProductBucket(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoToProductBucket,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handles action from [GoToWebPage]
     * and give [ViewState]
     */
    fun processGoToWebPage(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoToWebPage,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handles action from [PurchaseClick]
     * and give [ViewState]
     */
    fun processPurchaseClick(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PurchaseClick,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>


    /**
     * This method handles action from [GetBonusesAtStart]
     * and give [ViewState]
     */
    fun processGetBonusesAtStart(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetBonusesAtStart,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handles action from [CheckIsBonusValid]
     * and give [ViewState]
     */
    fun processCheckIsBonusValid(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CheckIsBonusValid,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>


    /**
     *This method handles action from [GoToFirstStep]
     * and give [ViewState]
     */
    fun processGoToFirstStep(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoToFirstStep,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handle action from [FetchPaymentUrl]
     * and give [ViewState]
     */
    fun processFetchPaymentUrl(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: FetchPaymentUrl,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handle action from [CheckPatch]
     * and give [ViewState]
     */
    fun processCheckPatch(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CheckPatch,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handle action from [CheckOrderStatus]
     * and give [ViewState]
     */
    fun processCheckOrderStatus(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CheckOrderStatus,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * This method handle action from [PaymentMethodsDialogDismissed]
     * and give [ViewState]
     */
    fun processPaymentMethodsDialogDismissed(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodsDialogDismissed,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles PaymentMethodChooserClicked. Together with PaymentMethodsDialogDismissed,
     * GoBackToPaymentMethods and PaymentMethodSelected, it makes up the payment-method choice
     * handlers, and each takes its own action type.
     */
    fun processPaymentMethodChooserClicked(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodChooserClicked,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processGoBackToPaymentMethods(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoBackToPaymentMethods,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles PaymentMethodSelected. PaymentMethodApproved and PaymentMethodRemoved are distinct
     * action types with their own handlers further down.
     */
    fun processPaymentMethodSelected(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodSelected,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles GetAllPaymentMethods. GetAvailableMethods and PaymentsMethodsChanged are separate
     * action types, each with its own handler.
     */
    fun processGetAllPaymentMethods(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetAllPaymentMethods,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles UpdateEmail, one of four email actions alongside ShowSaveNewEmailDialog,
     * SaveNewEmail and LeaveOldEmail.
     */
    fun processUpdateEmail(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: UpdateEmail,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * ResumedTimer and TimeToTransaction, the next handler, are separate action types, each routed
     * on its own.
     */
    fun processResumedTimer(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: ResumedTimer,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processTimeToTransaction(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: TimeToTransaction,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processPaymentsMethodsChanged(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentsMethodsChanged,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles RewriteEnteredBonuses. Bonus input also has OnBonusesEntered and OnBonusesActivated,
     * each a separate action type with its own handler, alongside GetBonusesAtStart and
     * CheckIsBonusValid above.
     */
    fun processRewriteEnteredBonuses(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: RewriteEnteredBonuses,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processOnBonusesActivated(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnBonusesActivated,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles CardDeletionDialogAccept. The decline path is the separate
     * processCardDeletionDialogDecline, which takes its own action type.
     */
    fun processCardDeletionDialogAccept(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CardDeletionDialogAccept,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles OnCardBalanceFetched, which is a different type from both OnFetchCardBalance and
     * GetCardBalance. All three have handlers here.
     */
    fun processOnCardBalanceFetched(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnCardBalanceFetched,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processDisplayPrices(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: DisplayPrices,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles CardDeletionDialogDecline, the counterpart of processCardDeletionDialogAccept above.
     */
    fun processCardDeletionDialogDecline(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CardDeletionDialogDecline,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processPaymentMethodApproved(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodApproved,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles ShowSaveNewEmailDialog. SaveNewEmail and LeaveOldEmail each have their own handler
     * below.
     */
    fun processShowSaveNewEmailDialog(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: ShowSaveNewEmailDialog,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processPaymentMethodRemoved(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodRemoved,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processSaveNewEmail(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: SaveNewEmail,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles LeaveOldEmail, the action paired with SaveNewEmail in the handler just above.
     */
    fun processLeaveOldEmail(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: LeaveOldEmail,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processGetCardBalance(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetCardBalance,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles PatchToManzana. CheckPatch is a distinct action type with its own handler above.
     */
    fun processPatchToManzana(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PatchToManzana,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processGetUserInfo(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetUserInfo,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * GetToken and GetUserInfo, just above, are separate action types with separate handlers.
     */
    fun processGetToken(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetToken,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processOnBonusesEntered(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnBonusesEntered,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles OnFetchFriendCardNumber, a different action type from FetchFriendCardNumber, which
     * is handled at the end of this interface.
     */
    fun processOnFetchFriendCardNumber(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnFetchFriendCardNumber,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processOnFetchSoldPrice(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnFetchSoldPrice,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles OnFetchCardBalance, which is not the same type as OnCardBalanceFetched above.
     */
    fun processOnFetchCardBalance(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnFetchCardBalance,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processGetAvailableMethods(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetAvailableMethods,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles GetBindedCards. PaymentMethodRemoved and the card-deletion dialog actions have their
     * own handlers above.
     */
    fun processGetBindedCards(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetBindedCards,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * Handles FetchFriendCardNumber. It and OnFetchFriendCardNumber must each be routed to their
     * own method.
     */
    fun processFetchFriendCardNumber(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: FetchFriendCardNumber,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?>

}
