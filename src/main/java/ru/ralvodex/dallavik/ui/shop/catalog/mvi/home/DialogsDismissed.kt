/*
 * A singleton action with no data, so every dispatch uses the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object DialogsDismissed : ScreenAction()
