/*
 * A singleton more-screen action with no payload, handled by processCloseClicked.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

object CloseClicked : ScreenAction()
