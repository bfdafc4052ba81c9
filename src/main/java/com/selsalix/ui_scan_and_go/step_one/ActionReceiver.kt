/*
 * Defines the handler contract that ActionsReducer calls, with one method per action type its when
 * matches. Each method takes the previous ViewState and its action, and returns the next ViewState
 * paired with a nullable lambda. When that lambda is present, it yields another Action or null. A
 * handler can therefore update state and name follow-up work in one return value.
 */
package com.selsalix.ui_scan_and_go.step_one

/**
 * Implementations must provide all twenty methods. Adding an Action subclass means adding a method
 * here and a branch in ActionsReducer.reduce, because the when expression there must stay
 * exhaustive.
 */
interface ActionReceiver {
    /**
     * Called by ActionsReducer only for GetProductBucketWithPackage. A handler that changes
     * nothing returns previousState with a null lambda.
     */
    fun processGetProductBucketWithPackage(previousState: FirstStepProductBucketScreen.ViewState, action: GetProductBucketWithPackage): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processGetPackageInfo(previousState: FirstStepProductBucketScreen.ViewState, action: GetPackageInfo): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processIncrementProductQuantity(previousState: FirstStepProductBucketScreen.ViewState, action: IncrementProductQuantity): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processDecrementProductQuantity(previousState: FirstStepProductBucketScreen.ViewState, action: DecrementProductQuantity): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processGoToProductScreen(previousState: FirstStepProductBucketScreen.ViewState, action: GoToProductScreen): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processRemoveTypeFromBucket(previousState: FirstStepProductBucketScreen.ViewState, action: RemoveTypeFromBucket): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * CanceledTimer carries a nullable time, so this handler must cope with a null value.
     */
    fun processCanceledTimer(previousState: FirstStepProductBucketScreen.ViewState, action: CanceledTimer): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processResumedTimer(previousState: FirstStepProductBucketScreen.ViewState, action: ResumedTimer): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processDifferentShop(previousState: FirstStepProductBucketScreen.ViewState, action: DifferentShop): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processGetProductBucketInfo(previousState: FirstStepProductBucketScreen.ViewState, action: GetProductBucketInfo): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processRefresh(previousState: FirstStepProductBucketScreen.ViewState, action: Refresh): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processGoToSecondStep(previousState: FirstStepProductBucketScreen.ViewState, action: GoToSecondStep): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processShowClearDialog(previousState: FirstStepProductBucketScreen.ViewState, action: ShowClearDialog): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * CloseClearDialog is a singleton with no payload. Any input comes from previousState.
     */
    fun processCloseClearDialog(previousState: FirstStepProductBucketScreen.ViewState, action: CloseClearDialog): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processClearProductBucket(previousState: FirstStepProductBucketScreen.ViewState, action: ClearProductBucket): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    /**
     * AddPackage has no fields, so the package to add can only be derived from previousState.
     */
    fun processAddPackage(previousState: FirstStepProductBucketScreen.ViewState, action: AddPackage): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processRemovePackage(previousState: FirstStepProductBucketScreen.ViewState, action: RemovePackage): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processGoToProductBucket(previousState: FirstStepProductBucketScreen.ViewState, action: GoToProductBucket): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processScanAgain(previousState: FirstStepProductBucketScreen.ViewState, action: ScanAgain): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>

    fun processDismissBucketClearDialog(previousState: FirstStepProductBucketScreen.ViewState, action: DismissBucketClearDialog): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?>
}
