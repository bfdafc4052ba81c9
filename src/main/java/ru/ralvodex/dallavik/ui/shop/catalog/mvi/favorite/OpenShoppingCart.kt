/*
 * Singleton ScreenAction with no payload, named for opening the shopping cart.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

object OpenShoppingCart : ScreenAction()
