/*
 * Action carrying a display-ready error message into the screen's reducer.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

data class Error(
  val error: String
) : ScreenActions()
