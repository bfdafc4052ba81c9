/*
 * Wraps a PartnerTicketUi in a ScreenAction, and data class equality compares the tickets.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi

data class OpenPartnerTicket(
    val ticket: PartnerTicketUi
) : ScreenAction()
