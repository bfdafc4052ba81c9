/*
 * Singleton screen action with no data, so every dispatch is the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object SyncProducts: ScreenAction()
