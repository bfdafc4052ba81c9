/*
 * Sets out the work the product screen must supply, one method per action, in the same shape as
 * the success screen's ActionReceiver. Adding an action means adding a method here and updating
 * every implementer.
 */
package com.selsalix.ui_scan_and_go.product

import com.selsalix.ui_scan_and_go.product.ProductScreen.ViewState

/**
 * One handler per action of the product screen: the next state and an optional command, which may
 * yield a follow-up action.
 */
interface ActionReceiver {
    /**
     * The action object comes with the state, so a handler can read any data the action carries.
     */
    fun processScanAgain(previousState: ViewState, action: ScanAgain): Pair<ViewState, (() -> ScreenActions?)?>

    fun processInfoCardClick(previousState: ViewState, action: InfoCardClick): Pair<ViewState, (() -> ScreenActions?)?>

    fun processOnBackPressed(previousState: ViewState, action: OnBackPressed): Pair<ViewState, (() -> ScreenActions?)?>

    fun processIncrementProductFromBucket(previousState: ViewState, action: IncrementProductFromBucket): Pair<ViewState, (() -> ScreenActions?)?>

    fun processDecrementProductFromBucket(previousState: ViewState, action: DecrementProductFromBucket): Pair<ViewState, (() -> ScreenActions?)?>

    fun processProductInfo(previousState: ViewState, action: ProductInfo): Pair<ViewState, (() -> ScreenActions?)?>

    fun processActualSumInBucket(previousState: ViewState, action: ActualSumInBucket): Pair<ViewState, (() -> ScreenActions?)?>

    /**
     * The command's ScreenActions result lets a check like this one trigger another action instead
     * of ending with this step.
     */
    fun processCheckIsProductBucketCreated(previousState: ViewState, action: CheckIsProductBucketCreated): Pair<ViewState, (() -> ScreenActions?)?>

    fun processScanOrGoToBucket(previousState: ViewState, action: ScanOrGoToBucket): Pair<ViewState, (() -> ScreenActions?)?>

    /**
     * A null command means nothing runs after the state is replaced.
     */
    fun processAddProductToBucket(previousState: ViewState, action: AddProductToBucket): Pair<ViewState, (() -> ScreenActions?)?>
}
