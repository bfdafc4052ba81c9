/*
 * Carries a category id together with its CatalogScreenContext as one screen action.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext

data class OpenCategory(val id: Int, val context: CatalogScreenContext) : ScreenAction()
