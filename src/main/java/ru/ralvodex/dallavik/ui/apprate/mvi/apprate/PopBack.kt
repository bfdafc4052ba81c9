/*
 * Singleton ScreenAction carrying no data, for the back event.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

object PopBack: ScreenAction()
