/*
 * Routes each incoming Action to the matching ActionReceiver method and returns that method's
 * result unchanged. The reducer therefore keeps no logic or state of its own. It implements the
 * library's BaseActionsReducer over the step-one ViewState and Action. Instances come only from
 * Builder, which must be given a receiver before build is called.
 */
package com.selsalix.ui_scan_and_go.step_one

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so Builder.build is the only way to create an instance, and a
 * receiver is always present.
 */
class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<FirstStepProductBucketScreen.ViewState, Action> {
    override fun reduce(
        previousState: FirstStepProductBucketScreen.ViewState,
        action: Action
    ): Pair<FirstStepProductBucketScreen.ViewState, (() -> Action?)?> {
        // This when is an expression over the sealed Action type with no else branch. Adding a new
        // subclass without a branch here will not compile.
        return when (action) {
            is GetProductBucketWithPackage -> actionReceiver.processGetProductBucketWithPackage(previousState, action)
            is GetPackageInfo -> actionReceiver.processGetPackageInfo(previousState, action)
            is IncrementProductQuantity -> actionReceiver.processIncrementProductQuantity(previousState, action)
            is DecrementProductQuantity -> actionReceiver.processDecrementProductQuantity(previousState, action)
            is GoToProductScreen -> actionReceiver.processGoToProductScreen(previousState,action)
            is RemoveTypeFromBucket -> actionReceiver.processRemoveTypeFromBucket(previousState, action)
            is CanceledTimer -> actionReceiver.processCanceledTimer(previousState, action)
            is ResumedTimer -> actionReceiver.processResumedTimer(previousState, action)
            is DifferentShop -> actionReceiver.processDifferentShop(previousState, action)
            is GetProductBucketInfo -> actionReceiver.processGetProductBucketInfo(previousState, action)
            is Refresh -> actionReceiver.processRefresh(previousState, action)
            is GoToSecondStep -> actionReceiver.processGoToSecondStep(previousState, action)
            is ShowClearDialog -> actionReceiver.processShowClearDialog(previousState, action)
            is CloseClearDialog -> actionReceiver.processCloseClearDialog(previousState, action)
            is ClearProductBucket -> actionReceiver.processClearProductBucket(previousState, action)
            is AddPackage -> actionReceiver.processAddPackage(previousState, action)
            is RemovePackage -> actionReceiver.processRemovePackage(previousState, action)
            is GoToProductBucket -> actionReceiver.processGoToProductBucket(previousState, action)
            is ScanAgain -> actionReceiver.processScanAgain(previousState, action)
            is DismissBucketClearDialog -> actionReceiver.processDismissBucketClearDialog(previousState, action)
           }
    }

    class Builder {
        /**
         * Stays null until receiver is called. A second call replaces the earlier receiver.
         */
        private var target: ActionReceiver? = null
        /**
         * Returns the same builder so calls chain, as in Builder().receiver(r).build().
         */
        fun receiver(receiver: ActionReceiver): Builder {
            this.target = receiver
            return this
        }
        /**
         * Throws IllegalStateException via error when receiver was never set, for example on
         * Builder().build().
         */
        fun build(): ActionsReducer {
            return ActionsReducer(
                target ?: error("no target specified, use receiver Builder`s method to set it")
            )
        }
    }
}
