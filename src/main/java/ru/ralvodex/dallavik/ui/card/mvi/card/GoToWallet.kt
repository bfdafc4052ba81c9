/*
 * A screen action whose only payload is a pinState number, compared by value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class GoToWallet(
  val pinState: Int
) : ScreenAction()
