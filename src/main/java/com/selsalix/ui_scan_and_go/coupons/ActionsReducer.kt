/*
 * Routes each coupon screen action to its ActionReceiver handler and returns that handler's result
 * unchanged. The constructor is private, so reducers can only be made through the nested Builder,
 * which refuses to build until a receiver is set.
 */
package com.selsalix.ui_scan_and_go.coupons

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen.ViewState
import kotlin.Pair

/**
 * Only Builder can call this constructor, so every instance holds a receiver that is not null.
 */
class ActionsReducer private constructor(
    val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, Action> {

    override fun reduce(previousState: ViewState, action: Action): ReducedState<ViewState> {
        // This when is used as an expression over a sealed class and has no else branch. A new
        // Action subclass without a branch here therefore fails to compile.
        return when (action) {
            is OnCouponContainerClick -> actionReceiver.processOnCouponContainerClick(previousState, action)
            is OnCouponButtonClick -> actionReceiver.processOnCouponButtonClick(previousState, action)
            is OnFetchCardBalance -> actionReceiver.processOnFetchCardBalance(previousState, action)
            is OnFetchProductBucket -> actionReceiver.processOnFetchProductBucket(previousState, action)
            is OnFetchFriendCardNumber -> actionReceiver.processOnFetchFriendCardNumber(previousState, action)
            is FetchFriendCardNumber -> actionReceiver.processFetchFriendCardNumber(previousState, action)
            is GoToSecondStep -> actionReceiver.processGoToSecondStep(previousState, action)
            is RefreshScreen -> actionReceiver.processRefreshScreen(previousState, action)
            is ClearCouponState -> actionReceiver.processClearCouponState(previousState, action)
            is UpdateCoupons -> actionReceiver.processUpdateCoupons(previousState, action)
            is CheckCoupons -> actionReceiver.processCheckCoupons(previousState, action)
            is OnFetchCouponApplicability -> actionReceiver.processOnFetchCouponApplicability(previousState, action)
            is RemoveNotApplicableCoupons -> actionReceiver.processRemoveNotApplicableCoupons(previousState, action)
            is HideCouponError -> actionReceiver.processHideCouponError(previousState, action)
            is UpdateCouponError -> actionReceiver.processUpdateCouponError(previousState, action)
            is RemoveNotApplicableCouponsError -> actionReceiver.processRemoveNotApplicableCouponsError(previousState, action)
        }
    }

    class Builder {
        /**
         * This field is public, so it can be set directly as well as through receiver(). It stays
         * null until one of those is done.
         */
        var target: ActionReceiver? = null

        fun build(): ActionsReducer {
            // With no target, check throws IllegalStateException with this message, which keeps
            // the !! on the next line from being reached with a null.
            check(target != null) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(target!!)
        }

        /**
         * Returns the builder itself so calls can chain, as in Builder().receiver(r).build().
         * Calling it again replaces the earlier receiver.
         */
        fun receiver(receiver: ActionReceiver): Builder {
            this.target = receiver
            return this
        }
    }
}
