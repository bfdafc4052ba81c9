/*
 * Action carrying a name string, passed to processNameChanged.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

data class NameChanged(
  val name: String
) : ScreenAction()
