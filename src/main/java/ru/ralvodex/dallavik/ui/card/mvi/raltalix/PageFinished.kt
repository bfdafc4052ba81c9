/*
 * Screen action holding a url string, dispatched to processPageFinished.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

data class PageFinished(
  val url: String,
) : ScreenActions()
