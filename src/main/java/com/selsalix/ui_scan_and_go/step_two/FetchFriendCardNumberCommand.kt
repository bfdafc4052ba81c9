/*
 * Requests a card number from manzanaModel keyed by the bucket id as text, then returns the preset
 * result action.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class FetchFriendCardNumberCommand(
    private val result: Action?,
    private val presenter: SecondStepProductBucketPresenter,
    private val state: SecondStepProductBucketScreen.ViewState
) : () -> Action? {

    override fun invoke(): Action? {
        // No null check is made here, so a missing id reaches the model as the text "null".
        presenter.manzanaModel.fetchCardNumber(bucketId = state.bucketId.toString())
        return result
    }
}
