package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

/**
 * Переход по внешней ссылке
 */
data class OpenUrl(
    val url: String,
    val inChrome: Boolean = false
) : Action()
