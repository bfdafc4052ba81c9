/*
 * Carries a TicketUi inside a ScreenAction, so equal tickets make equal actions.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi

data class OpenSparTicket(
    val ticket: TicketUi
) : ScreenAction()
