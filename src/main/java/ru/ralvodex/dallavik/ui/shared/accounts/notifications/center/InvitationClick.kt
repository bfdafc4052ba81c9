/*
 * Action holding an INotification rather than an InvitationModel, routed to
 * processInvitationClick.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.dallavik.domain.entities.notifications.INotification

data class InvitationClick(val model: INotification) : Action()
