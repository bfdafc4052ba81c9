/*
 * Asks the screen model to clone the current bucket, with newBucketId passed as the shop id, then
 * returns the preset result.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class GetNewBucketCommand(
    private val result: Action?,
    private val presenter: SecondStepProductBucketPresenter,
    private val newBucketId: Long,
    private val state: SecondStepProductBucketScreen.ViewState
) : () -> Action? {

    override fun invoke(): Action? {
        // Precondition: the state must hold a bucket id, because the !! throws
        // NullPointerException on null.
        presenter.productBucketScreenModel.cloneBucket(
            shopId = newBucketId,
            oldBucketId = state.bucketId!!
        )
        return result
    }
}
