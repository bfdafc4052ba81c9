package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

// Remove notification with given id from list
data class RemoveNotification(val id: String?): Action()
