/*
 * Action for a load error, holding the connectivity read when it occurred.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

data class ReceivedError(val isConnected: Boolean): Action()
