/*
 * A singleton action with no payload, so handlers can match it by identity or an is check.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

object Refresh : ScreenAction()
