package com.selsalix.ui_scan_and_go.step_two

internal class CardBalanceFetchedCommand(
        private val result: Any?,
        private val presenter: SecondStepProductBucketPresenter,
        private val state: SecondStepProductBucketScreen.ViewState
) : () -> Any? {
    override fun invoke(): Any? {
        // A null bucket id is sent as 0L and a null friend card as an empty string.
        presenter.manzanaController.fetchSoldPriceForBucket(
                state.bucketId ?: 0L,
                state.friendCard ?: "",
                presenter.countBonuses(state),
                state.coupons
        )


        // The fetch is a side effect; result is returned unchanged.
        return result
    }
}
