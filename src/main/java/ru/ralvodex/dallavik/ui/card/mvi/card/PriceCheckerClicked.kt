package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * A screen action carrying one Boolean flag named isSAG, compared by that flag.
 */
data class PriceCheckerClicked(
  val isSAG: Boolean
) : ScreenAction()
