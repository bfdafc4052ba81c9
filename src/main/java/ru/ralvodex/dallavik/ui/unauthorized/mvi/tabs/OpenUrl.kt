/*
 * Action asking to open a URL, which may be null.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

data class OpenUrl(
  val url: String?
) : ScreenAction()
