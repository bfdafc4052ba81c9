/*
 * A data-class screen action carrying a story id and a nullable deeplinkExit string.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class ForcedStory(
  val id: Int,
  val deeplinkExit: String?
) : ScreenAction()
