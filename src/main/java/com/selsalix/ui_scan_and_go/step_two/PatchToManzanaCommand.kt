/*
 * When invoked, replays the bucketId, friendCard, price and coupons fixed at construction to
 * fetchSoldPriceForBucket, then returns the preset result action; coupons may be null and are
 * passed through as is.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class PatchToManzanaCommand(
        private val result: Action?,
        private val presenter: SecondStepProductBucketPresenter,
        private val bucketId: Long,
        private val friendCard: String,
        private val price: Double,
        private val coupons: List<String>?,
) : () -> Action? {
    override fun invoke(): Action? {
        presenter.manzanaModel.fetchSoldPriceForBucket(
                bucketId,
                friendCard,
                price,
                coupons
        )
        return result
    }
}
