/*
 * Reloads payment methods for the current bucket and returns the preset result action; nothing is
 * requested when the view state holds no bucket id.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class GetAvailableMethodsCommand(
    private val result: Action?,
    private val state: SecondStepProductBucketScreen.ViewState,
    private val presenter: SecondStepProductBucketPresenter
) : () -> Action? {

    override fun invoke(): Action? {
        state.bucketId?.let { bucketId ->
            presenter.productBucketScreenModel.fetchPaymentMethods(bucketId)
        }
        return result
    }
}
