/*
 * Singleton ScreenAction with no fields, so it carries no data to handlers.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object OpenShoppingCart : ScreenAction()
