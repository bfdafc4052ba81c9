/*
 * Screen action carrying the url of a page that started loading.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

data class PageStarted(val url: String) : ScreenAction()
