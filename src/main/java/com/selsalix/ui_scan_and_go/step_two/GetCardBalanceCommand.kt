package com.selsalix.ui_scan_and_go.step_two

internal class GetCardBalanceCommand(
    private val result: Action?,
    private val balance: GetCardBalance,
    private val presenter: SecondStepProductBucketPresenter,
    private val state: SecondStepProductBucketScreen.ViewState
) : () -> Action? {

    override fun invoke(): Action? {
        // The balance request uses the bucket id carried by the action.
        presenter.manzanaModel.fetchCardBalance(
            cardNum = balance.friendCardNumber,
            bucketId = balance.bucketId.toString()
        )
        return result
    }
}
