/*
 * Passes the selected bank's id and link type to the bank binding model to set the default bank,
 * then returns the stored value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessBankSelectedCommand(
        val value: Any?, val presenter: QrCodePresenter, val bankSelected: BankSelected
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.bankBindingModel.setDefaultBank(
                bankSelected.bankId,
                bankSelected.bankLinkType
        )
        return value
    }
}
