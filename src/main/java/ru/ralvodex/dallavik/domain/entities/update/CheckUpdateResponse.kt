package ru.ralvodex.dallavik.domain.entities.update

/**
 * Result of the update check with the server's optional message; a null [text] means the default
 * message is shown.
 */
data class CheckUpdateResponse(
    val state: CheckUpdateState,
    val text: String?
)
