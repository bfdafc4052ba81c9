/*
 * Reloads the wallet only when the view state already holds card state. It then syncs active
 * tickets whether or not card state exists, and returns the stored value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.ViewState

class ProcessAttachCommand(
        val value: Any?, val state: ViewState, val presenter: QrCodePresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (state.cardState.isNotNull()) {
            presenter.walletModel.getWallet()
        }
        presenter.modelTickets.syncTickets(TicketType.Active)
        return value
    }
}
