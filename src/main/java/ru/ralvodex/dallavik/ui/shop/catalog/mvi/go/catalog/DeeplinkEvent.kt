/*
 * Screen action that wraps a Deeplink.GoShop value for the catalog screen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.Deeplink

data class DeeplinkEvent(val deeplink: Deeplink.GoShop) : ScreenAction()
