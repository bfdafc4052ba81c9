/*
 * Data-class ScreenAction holding one ShopUM, so equal shops give equal actions.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM

data class ShowShopCard(val shop: ShopUM) : ScreenAction()
