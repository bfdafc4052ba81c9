/*
 * A screen action whose only payload is the kdAgreementToShow number, compared by value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class FromAuthorizedDeeplink(
  val kdAgreementToShow: Int
) : ScreenAction()
