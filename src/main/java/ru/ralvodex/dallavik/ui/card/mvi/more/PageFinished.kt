/*
 * Screen action carrying the url of a page that finished loading.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

data class PageFinished(val url: String) : ScreenAction()
