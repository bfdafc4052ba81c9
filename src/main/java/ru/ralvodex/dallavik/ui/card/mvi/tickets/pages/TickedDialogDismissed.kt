/*
 * Singleton screen action with no payload marking dismissal of a ticket dialog.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object TickedDialogDismissed : ScreenAction()
