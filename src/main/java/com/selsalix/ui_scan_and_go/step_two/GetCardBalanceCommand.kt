package com.selsalix.ui_scan_and_go.step_two

internal class GetCardBalanceCommand(
    private val result: Action?,
    private val balance: GetCardBalance,
    private val presenter: SecondStepProductBucketPresenter,
    private val state: SecondStepProductBucketScreen.ViewState
) : () -> Action? {

    override fun invoke(): Action? {
        // sessionId becomes "null" when bucketId is null; the balance request is still sent.
        presenter.manzanaModel.fetchCardBalance(
            cardNum = balance.friendCardNumber,
            bucketId = state.bucketId.toString()
        )
        return result
    }
}
