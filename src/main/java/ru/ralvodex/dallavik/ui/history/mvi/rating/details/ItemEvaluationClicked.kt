/*
 * Action carrying the id of the list item whose evaluation button was clicked.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

public data class ItemEvaluationClicked(
  public val id: String
) : ScreenAction()
