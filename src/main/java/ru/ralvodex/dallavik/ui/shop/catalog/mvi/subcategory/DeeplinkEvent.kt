/*
 * ScreenAction wrapping a Deeplink.OnlineShop.Promo; other deeplink kinds cannot be carried here.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import ru.ralvodex.dallavik.domain.entities.Deeplink

data class DeeplinkEvent(val deeplink: Deeplink.OnlineShop.Promo) : ScreenAction()
