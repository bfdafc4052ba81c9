/*
 * Action carrying search text, passed to processOnSearch by the reducer.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

data class OnSearch(
  val text: String
) : ScreenAction()
