package com.selsalix.ui_scan_and_go.step_two

internal class GetNewBucketCommand(
    private val result: Any?,
    private val presenter: SecondStepProductBucketPresenter,
    private val newBucketId: Long,
    private val state: SecondStepProductBucketScreen.ViewState
) : () -> Any? {

    override fun invoke(): Any? {
        // Requires a current bucketId; null throws NullPointerException and no clone is requested.
        presenter.productBucketScreenModel.cloneBucket(
            newBucket = newBucketId,
            currentBucket = state.bucketId!!
        )
        return result
    }
}
