/*
 * Stateless singleton action routed to processCancelRemoval, carrying no data.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

object CancelRemoval : Action()
