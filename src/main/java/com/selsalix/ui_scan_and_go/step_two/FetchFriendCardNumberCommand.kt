package com.selsalix.ui_scan_and_go.step_two

internal class FetchFriendCardNumberCommand(
    private val result: Any?,
    private val presenter: SecondStepProductBucketPresenter,
    private val state: SecondStepProductBucketScreen.ViewState
) : () -> Any? {

    override fun invoke(): Any? {
        // A null bucketId is sent as the text "null"; the call is never skipped.
        presenter.manzanaController.fetchCardNumber(sessionId = state.bucketId.toString())
        return result
    }
}
