/*
 * List-screen action carrying the id of a shop to show details for.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

data class ShowShopDetails(
  val shopId: String
): ScreenAction()
