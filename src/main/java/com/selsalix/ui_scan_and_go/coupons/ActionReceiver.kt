package com.selsalix.ui_scan_and_go.coupons

import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen.ViewState
import kotlin.Pair

/**
 * Handles every coupon screen action, returning the new state together with
 * a producer of the next action.
 */
interface ActionReceiver {
    /**
     * Every handler returns the new state paired with a lambda that produces the follow-up action.
     */
    fun processHideCouponError(previousState: ViewState, action: HideCouponError):Pair<ViewState, () -> Action>
    fun processUpdateCouponError(previousState: ViewState, action: UpdateCouponError):Pair<ViewState, () -> Action>
    /**
     * Error actions are data-less objects, so these handlers depend only on previousState.
     */
    fun processRemoveNotApplicableCouponsError(previousState: ViewState, action: RemoveNotApplicableCouponsError):Pair<ViewState, () -> Action>
    /**
     * The handlers promise a non-null Action, while the reducer's signature also allows a null
     * next action.
     */
    fun processOnCouponContainerClick(previousState: ViewState, action: OnCouponContainerClick):Pair< ViewState, () -> Action>
    fun processOnCouponButtonClick(previousState: ViewState, action: OnCouponButtonClick):Pair< ViewState, () -> Action>
    fun processOnFetchCardBalance(previousState: ViewState, action: OnFetchCardBalance):Pair< ViewState, () -> Action>
    fun processOnFetchProductBucket(previousState: ViewState, action: OnFetchProductBucket):Pair< ViewState, () -> Action>
    fun processOnFetchFriendCardNumber(previousState: ViewState, action: OnFetchFriendCardNumber):Pair< ViewState, () -> Action>
    fun processFetchFriendCardNumber(previousState: ViewState, action: FetchFriendCardNumber):Pair< ViewState, () -> Action>
    fun processGoToSecondStep(previousState: ViewState, action: GoToSecondStep):Pair< ViewState, () -> Action>
    fun processRefreshScreen(previousState: ViewState, action: RefreshScreen):Pair< ViewState, () -> Action>
    fun processClearCouponState(previousState: ViewState, action: ClearCouponState):Pair< ViewState, () -> Action>
    fun processUpdateCoupons(previousState: ViewState, action: UpdateCoupons):Pair< ViewState, () -> Action>
    fun processCheckCoupons(previousState: ViewState, action: CheckCoupons):Pair< ViewState, () -> Action>
    /**
     * Receives the applicability result as a value wrapped with a Throwable error type, not as a
     * thrown exception.
     */
    fun processOnFetchCouponApplicability(previousState: ViewState, action: OnFetchCouponApplicability):Pair< ViewState, () -> Action>
    fun processRemoveNotApplicableCoupons(previousState: ViewState, action: RemoveNotApplicableCoupons):Pair< ViewState, () -> Action>
}
