/*
 * A singleton ScreenAction with no payload; it has only one instance, so equality means identity.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

object RefreshIntent : ScreenAction()
