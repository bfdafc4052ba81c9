/*
 * Declares one handler per concrete Action subclass. Each handler takes the current ViewState and
 * the already typed action. ActionsReducer chooses the handler by the action's runtime type, so
 * adding an action needs a method here and a matching branch there.
 */
package com.selsalix.ui_scan_and_go.coupons

import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen.ViewState
import kotlin.Pair

/**
 * Handles every coupon screen action, returning the new state together with
 * a producer of the next action.
 */
interface ActionReceiver {
    /**
     * HideCouponError is an object with no fields, so only previousState can shape the result.
     */
    fun processHideCouponError(previousState: ViewState, action: HideCouponError):ReducedState<ViewState>
    fun processUpdateCouponError(previousState: ViewState, action: UpdateCouponError):ReducedState<ViewState>
    fun processRemoveNotApplicableCouponsError(previousState: ViewState, action: RemoveNotApplicableCouponsError):ReducedState<ViewState>
    fun processOnCouponContainerClick(previousState: ViewState, action: OnCouponContainerClick):ReducedState<ViewState>
    fun processOnCouponButtonClick(previousState: ViewState, action: OnCouponButtonClick):ReducedState<ViewState>
    /**
     * The action wraps the balance fetch as LceStateGeneric of ManzanaBalance or Throwable, so
     * this handler receives both successful and failed outcomes.
     */
    fun processOnFetchCardBalance(previousState: ViewState, action: OnFetchCardBalance):ReducedState<ViewState>
    fun processOnFetchProductBucket(previousState: ViewState, action: OnFetchProductBucket):ReducedState<ViewState>
    /**
     * Receives the fetched FriendCard wrapper, unlike processFetchFriendCardNumber, whose action
     * carries no data.
     */
    fun processOnFetchFriendCardNumber(previousState: ViewState, action: OnFetchFriendCardNumber):ReducedState<ViewState>
    /**
     * FetchFriendCardNumber is a data-free singleton, so every call gets the same action instance.
     */
    fun processFetchFriendCardNumber(previousState: ViewState, action: FetchFriendCardNumber):ReducedState<ViewState>
    fun processGoToSecondStep(previousState: ViewState, action: GoToSecondStep):ReducedState<ViewState>
    fun processRefreshScreen(previousState: ViewState, action: RefreshScreen):ReducedState<ViewState>
    fun processClearCouponState(previousState: ViewState, action: ClearCouponState):ReducedState<ViewState>
    /**
     * UpdateCoupons has no payload, so coupon data must come from previousState or from other
     * sources.
     */
    fun processUpdateCoupons(previousState: ViewState, action: UpdateCoupons):ReducedState<ViewState>
    fun processCheckCoupons(previousState: ViewState, action: CheckCoupons):ReducedState<ViewState>
    /**
     * Gets the applicability result wrapped as LceStateGeneric of ManzanaRes or Throwable.
     */
    fun processOnFetchCouponApplicability(previousState: ViewState, action: OnFetchCouponApplicability):ReducedState<ViewState>
    fun processRemoveNotApplicableCoupons(previousState: ViewState, action: RemoveNotApplicableCoupons):ReducedState<ViewState>
}
