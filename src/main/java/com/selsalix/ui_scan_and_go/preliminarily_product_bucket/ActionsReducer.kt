/*
 * Routes each incoming Action to the matching ActionReceiver handler and returns that handler's
 * result unchanged, so all screen logic lives in the receiver. The reducer holds no state of its
 * own beyond the receiver. Instances come only from the nested Builder, which must be given a
 * receiver before build is called.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreen.ViewState

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, Action> {
    
    override fun reduce(
        previousState: ViewState,
        action: Action
    ): Pair<ViewState, (() -> Action?)?> {
        // The when is an expression over a sealed class, so it needs no else branch, and it stops
        // compiling if a new Action subclass has no case here.
        return when (action) {
            is GetProductBucket -> actionReceiver.processGetProductBucket(previousState, action)
            is IncrementProductQuantity -> actionReceiver.processIncrementProductQuantity(previousState, action)
            is DecrementProductQuantity -> actionReceiver.processDecrementProductQuantity(previousState, action)
            is ScanAgain -> actionReceiver.processScanAgain(previousState, action)
            is GoToProductScreen -> actionReceiver.processGoToProductScreen(previousState, action)
            is RemoveTypeFromBucket -> actionReceiver.processRemoveTypeFromBucket(previousState, action)
            is GetProductBucketInfo -> actionReceiver.processGetProductBucketInfo(previousState, action)
            is GoToScanner -> actionReceiver.processGoToScanner(previousState, action)
            is ShowClearDialog -> actionReceiver.processShowClearDialog(previousState, action)
            is CloseClearDialog -> actionReceiver.processCloseClearDialog(previousState, action)
            is ClearProductBucket -> actionReceiver.processClearProductBucket(previousState, action)
            is DismissBucketClearDialog -> actionReceiver.processDismissBucketClearDialog(previousState, action)
            is GoToNextStep -> actionReceiver.processGoToNextStep(previousState, action)
            is Refresh -> actionReceiver.processRefresh(previousState, action)
        }
    }
    
    class Builder {
        private var actionReceiver: ActionReceiver? = null
        
        fun receiver(receiver: ActionReceiver) = apply {
            this.actionReceiver = receiver
        }
        
        fun build(): ActionsReducer {
            // Throws IllegalStateException with this message when receiver was never called;
            // calling receiver again before build replaces the earlier receiver.
            return ActionsReducer(checkNotNull(actionReceiver) {
                "no target specified, use receiver Builder`s method to set it"
            })
        }
    }
}
