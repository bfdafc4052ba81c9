/*
 * Screen action carrying a ticket id string and a notifyAction flag.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

data class PurchaseCouponResultDialogButton(
    val ticketId: String,
    val notifyAction: Boolean
) : ScreenAction()
