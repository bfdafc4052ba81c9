/*
 * Screen action with no data, dispatched to processCloseClicked.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

object CloseClicked : ScreenActions()
