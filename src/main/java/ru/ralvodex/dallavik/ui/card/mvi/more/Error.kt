/*
 * A more-screen action carrying an error message string and routed to processError; in this
 * package its name shadows Kotlin's Error.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

data class Error(val error: String) : ScreenAction()
