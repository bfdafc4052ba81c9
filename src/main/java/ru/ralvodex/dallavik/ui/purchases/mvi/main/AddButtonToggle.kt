/*
 * Action carrying a single show flag, routed to processAddButtonToggle.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

data class AddButtonToggle(
  val show: Boolean
) : ScreenAction()
