/*
 * A data-free singleton screen action, so every Refresh is the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object Refresh : ScreenAction()
