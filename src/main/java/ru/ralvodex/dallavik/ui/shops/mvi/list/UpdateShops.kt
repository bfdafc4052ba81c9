/*
 * List-screen action carrying domain Shop entities, not the ShopUM models that ViewState holds.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

import ru.ralvodex.dallavik.domain.entities.shops.Shop

data class UpdateShops(
  val shops: List<Shop>
): ScreenAction()
