package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * A singleton screen action with no data, separate from the plain Refresh object.
 */
object RefreshShippingCart : ScreenAction()
