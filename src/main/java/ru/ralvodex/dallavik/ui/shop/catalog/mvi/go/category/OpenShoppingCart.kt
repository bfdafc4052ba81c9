/*
 * Stateless screen action that asks to open the shopping cart.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

object OpenShoppingCart : ScreenAction()
