/*
 * Payload-free screen action object for opening the shopping cart.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object OpenShoppingCart : ScreenAction()
