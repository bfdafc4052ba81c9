/*
 * Singleton ScreenAction carrying no data; all references point to one instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object Refresh : ScreenAction()
