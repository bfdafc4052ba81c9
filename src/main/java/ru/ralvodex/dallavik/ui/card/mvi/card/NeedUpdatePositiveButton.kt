/*
 * A screen action carrying one non-null link string, compared by that string.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class NeedUpdatePositiveButton(
  val link: String
) : ScreenAction()
