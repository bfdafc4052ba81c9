/*
 * Single stateless screen action, with no payload, named ClearDeeplinks.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object ClearDeeplinks : ScreenAction()
