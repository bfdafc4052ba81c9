package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * Carries nothing, so one instance serves every open.
 */
internal object OpenShoppingCart : ScreenAction()
