/*
 * A screen action whose only payload is an onboardingState number, compared by value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class NewAuthFlow(
  val onboardingState: Int
) : ScreenAction()
