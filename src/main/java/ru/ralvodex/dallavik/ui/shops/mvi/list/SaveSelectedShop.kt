/*
 * List action carrying the id of the shop chosen through a row's choose button.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

data class SaveSelectedShop(
  val shopId: String
) : ScreenAction()
