/*
 * ScreenAction data class carrying one ticket identifier as a String.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

data class TicketDialogButton(val ticketId: String) : ScreenAction()
