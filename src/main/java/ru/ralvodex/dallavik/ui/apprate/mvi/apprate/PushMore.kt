/*
 * Singleton ScreenAction carrying no data, for the more event.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

object PushMore: ScreenAction()
