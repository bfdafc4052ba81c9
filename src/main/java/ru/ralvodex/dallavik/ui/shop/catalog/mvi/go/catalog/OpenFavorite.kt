/*
 * Singleton ScreenAction with no payload, so one shared instance is used.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object OpenFavorite : ScreenAction()
