/*
 * Payload-free ScreenAction singleton asking for the shopping cart to be opened.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

object OpenShoppingCart : ScreenAction()
