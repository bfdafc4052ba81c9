package com.selsalix.ui_scan_and_go.step_two

internal class GetCardBalanceCommand(
    private val result: Any?,
    private val balance: GetCardBalance,
    private val presenter: SecondStepProductBucketPresenter,
    private val state: SecondStepProductBucketScreen.ViewState
) : () -> Any? {

    override fun invoke(): Any? {
        // sessionId becomes "null" when bucketId is null; the balance request is still sent.
        presenter.manzanaController.fetchCardBalance(
            cardNumber = balance.friendCardNumber,
            sessionId = state.bucketId.toString()
        )
        return result
    }
}
