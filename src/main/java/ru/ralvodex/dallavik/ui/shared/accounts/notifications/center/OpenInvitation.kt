package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.dallavik.domain.entities.notifications.INotification

// Click on invitation message
data class OpenInvitation(val model: INotification) : Action()
