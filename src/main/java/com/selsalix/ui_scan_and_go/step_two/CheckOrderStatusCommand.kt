/*
 * Requests the order status for the current bucket, skips the request when the view state has no
 * bucket id, and returns the preset result action.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class CheckOrderStatusCommand(
    private val result: Action?,
    private val state: SecondStepProductBucketScreen.ViewState,
    private val presenter: SecondStepProductBucketPresenter
) : () -> Action? {

    override fun invoke(): Action? {
        state.bucketId?.let { bucketId -> presenter.productBucketScreenModel.requestOrderStatus(bucketId) }
        return result
    }
}
