/*
 * Singleton ScreenActions case for an SSL error while loading the page.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

object ReceivedSslError : ScreenActions()
