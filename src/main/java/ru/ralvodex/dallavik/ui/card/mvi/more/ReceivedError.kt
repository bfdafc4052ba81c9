/*
 * Screen action for a load error, recording whether a connection was present.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

data class ReceivedError(val isConnected: Boolean) : ScreenAction()
