/*
 * Carries a GoCatalogScreen.ListState value as the payload of a ScreenAction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

data class ServiceContentUpdated(val state: GoCatalogScreen.ListState) : ScreenAction()
