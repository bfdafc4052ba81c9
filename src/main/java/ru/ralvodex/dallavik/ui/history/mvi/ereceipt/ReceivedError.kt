/*
 * A ScreenActions case whose only value is the isConnected flag.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

data class ReceivedError(val isConnected: Boolean) : ScreenActions()
