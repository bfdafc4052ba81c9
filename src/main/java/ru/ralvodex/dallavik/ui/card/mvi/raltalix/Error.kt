/*
 * Screen action holding an error message, dispatched to processError.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

data class Error(
    val error: String,
) : ScreenActions()
