/*
 * Retries linking by passing the retry event's bank id and link type to the bank binding model's
 * addBank, then returns the stored value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessRetryLinkBankCommand(
        val value: Any?, val presenter: QrCodePresenter, val retryLinkBank: RetryLinkBank
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.bankBindingModel.addBank(
                retryLinkBank.bank.id, retryLinkBank.bank.linkType
        )
        return value
    }
}
