package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * A singleton screen action that holds no state, so every sender shares one instance.
 */
object OpenShoppingCart : ScreenAction()
