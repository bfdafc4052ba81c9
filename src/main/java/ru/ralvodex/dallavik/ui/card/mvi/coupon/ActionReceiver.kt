/*
 * Contract for the coupon screen logic, with one handler per coupon action. Each handler takes the
 * previous view state and the action. It returns the next state paired with an optional deferred
 * function that may produce a follow-up action. ActionsReducer routes every action to these
 * handlers.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

interface ActionReceiver {
    fun processUpdateCouponInfo(
            previousState: CouponScreen.ViewState,
            action: UpdateCouponInfo
    ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateCoupon(
            previousState: CouponScreen.ViewState,
            action: UpdateCoupon
    ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?>

    fun processNextButtonClicked(
            previousState: CouponScreen.ViewState,
            action: NextButtonClicked
    ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?>

    fun processCloseButtonClicked(
            previousState: CouponScreen.ViewState,
            action: CloseButtonClicked
    ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?>


    fun processClearErrorSnackbar(
            previousState: CouponScreen.ViewState,
            action: ClearErrorSnackbar
    ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?>
}
