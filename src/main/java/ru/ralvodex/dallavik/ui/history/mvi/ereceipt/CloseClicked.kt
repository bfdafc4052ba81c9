/*
 * Stateless action for a close request, handled by processCloseClicked.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

object CloseClicked : ScreenActions()
