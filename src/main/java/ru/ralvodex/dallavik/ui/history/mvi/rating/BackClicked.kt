/*
 * A back-press action carries no data, so one shared object suffices.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

object BackClicked : ScreenAction()
