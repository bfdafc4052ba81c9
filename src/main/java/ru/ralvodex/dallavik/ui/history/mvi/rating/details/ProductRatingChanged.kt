/*
 * Action carrying a product id with its new whole-number rating.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

public data class ProductRatingChanged(
  public val productId: String,
  public val rating: Int
) : ScreenAction()
