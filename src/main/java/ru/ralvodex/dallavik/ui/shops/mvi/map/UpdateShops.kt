/*
 * ScreenAction holding a list of domain Shop entities rather than ShopUM models.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

import ru.ralvodex.dallavik.domain.entities.shops.Shop

data class UpdateShops(val shops: List<Shop>) : ScreenAction()
