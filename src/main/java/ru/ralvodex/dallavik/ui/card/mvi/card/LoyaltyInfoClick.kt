/*
 * A screen action wrapping one CardScreen.LoyaltyProgressButtonAction value, compared by that
 * value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class LoyaltyInfoClick(
  val action: CardScreen.LoyaltyProgressButtonAction
) : ScreenAction()
