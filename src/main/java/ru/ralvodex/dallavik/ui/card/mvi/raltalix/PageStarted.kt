/*
 * Screen action holding a url string, dispatched to processPageStarted.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

data class PageStarted(
    val url: String,
) : ScreenActions()
