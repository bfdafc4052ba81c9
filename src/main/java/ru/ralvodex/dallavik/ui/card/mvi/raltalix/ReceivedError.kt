/*
 * Screen action holding the isConnected flag, dispatched to processReceivedError.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

data class ReceivedError(val isConnected: Boolean) : ScreenActions()
