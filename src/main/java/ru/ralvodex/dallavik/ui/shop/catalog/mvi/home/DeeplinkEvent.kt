/*
 * Carries one Deeplink.OnlineShop as a screen action, and equal deeplinks make equal events.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.Deeplink

data class DeeplinkEvent(val deeplink: Deeplink.OnlineShop) : ScreenAction()
