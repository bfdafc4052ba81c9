/*
 * Action carrying one ticket ID string; two instances are equal when the IDs match.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

data class TicketDialogButton(
    val ticketId: String
) : ScreenAction()
