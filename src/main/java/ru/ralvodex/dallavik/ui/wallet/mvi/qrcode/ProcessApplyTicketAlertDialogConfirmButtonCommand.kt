/*
 * Asks the presenter's ticket model to apply the given ticket code, then returns the stored value
 * unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessApplyTicketAlertDialogConfirmButtonCommand(
        val value: Any?, val presenter: QrCodePresenter, val ticketCode: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.modelTickets.applyTicket(ticketCode)
        return value
    }
}
