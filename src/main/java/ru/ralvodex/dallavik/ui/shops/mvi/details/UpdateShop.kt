/*
 * Screen action carrying a non-null ShopUM, unlike the nullable shop in ViewState.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM

data class UpdateShop(val shop: ShopUM) : ScreenAction()
