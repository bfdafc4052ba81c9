/*
 * Bundles a category id, a screen context and an alcohol flag into one screen action that is
 * compared by value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext

data class OpenCategory(val id: Int, val context: CatalogScreenContext, val isAlcohol: Boolean) : ScreenAction()
