/*
 * A singleton action with no payload, and every use refers to the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

object SyncProducts : ScreenAction()
