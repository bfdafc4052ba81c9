/*
 * Single object, since this SSL error action carries no data.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

object ReceivedSslError : ScreenAction()
