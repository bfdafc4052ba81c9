/*
 * Load-error action that records whether a connection is present.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

data class ReceivedError(val isConnected: Boolean) : Action()
