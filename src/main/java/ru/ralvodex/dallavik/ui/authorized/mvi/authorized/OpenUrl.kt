/*
 * Screen action carrying a URL to open, which may be null.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

data class OpenUrl(val url: String?) : ScreenAction()
