package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

// Show given url
data class OpenUrl(val url: String, val inChrome: Boolean = false): Action()
