/*
 * When invoked, starts a sold-price fetch through the presenter's manzanaModel for the bucket in
 * the captured view state, then returns the preset result action.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class CardBalanceFetchedCommand(
        private val result: Action?,
        private val presenter: SecondStepProductBucketPresenter,
        private val state: SecondStepProductBucketScreen.ViewState
) : () -> Action? {
    override fun invoke(): Action? {
        presenter.manzanaModel.fetchSoldPriceForBucket(
                state.bucketId ?: 0L,
                state.friendCard ?: "",
                with(SecondStepProductBucketPresenter) { state.countBonuses() },
                state.coupons
        )


        return result
    }
}
