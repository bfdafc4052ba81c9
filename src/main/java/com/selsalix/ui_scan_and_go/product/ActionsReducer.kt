/*
 * Passes each product-screen action to the matching process method of an ActionReceiver and
 * returns that method's result unchanged: the next ViewState plus an optional deferred step that
 * may yield one more action. The receiver is fixed once, when Builder.build creates the reducer,
 * and is not replaced afterwards.
 */
package com.selsalix.ui_scan_and_go.product

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import com.selsalix.ui_scan_and_go.product.ProductScreen.ViewState

/**
 * Routes each action to its receiver method; built only through Builder, which needs a receiver.
 */
class ActionsReducer private constructor(
    private val receiver: ActionReceiver
): BaseActionsReducer<ViewState, ScreenActions> {

    /**
     * This when is used as an expression and has no else branch, so it compiles only while it
     * covers every ScreenActions subtype; a new action type fails the build here until it gets its
     * own branch and receiver method.
     */
    override fun reduce(previousState: ViewState, action: ScreenActions): Pair<ViewState, (() -> ScreenActions?)?> =
        when (action) {
            is ScanAgain -> receiver.processScanAgain(previousState, action)
            is InfoCardClick -> receiver.processInfoCardClick(previousState, action)
            is OnBackPressed -> receiver.processOnBackPressed(previousState, action)
            is IncrementProductFromBucket -> receiver.processIncrementProductFromBucket(previousState, action)
            is DecrementProductFromBucket -> receiver.processDecrementProductFromBucket(previousState, action)
            is ProductInfo -> receiver.processProductInfo(previousState, action)
            is ActualSumInBucket -> receiver.processActualSumInBucket(previousState, action)
            is CheckIsProductBucketCreated -> receiver.processCheckIsProductBucketCreated(previousState, action)
            is ScanOrGoToBucket -> receiver.processScanOrGoToBucket(previousState, action)
            is AddProductToBucket -> receiver.processAddProductToBucket(previousState, action)
        }

    class Builder {
        private var receiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.receiver = receiver
            return this
        }

        /**
         * Throws IllegalStateException when receiver was never called, so no reducer exists
         * without a target; calling receiver twice keeps the last value.
         */
        fun build(): ActionsReducer = ActionsReducer(
            receiver ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
        )
    }
}
