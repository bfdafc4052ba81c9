/*
 * Returns true only for a route equal to SparRoute.GoShopCatalog.path, compared as exact strings.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.ui.routing.SparRoute

object GoShopCatalogPathMatcher : (String) -> Boolean {
    override fun invoke(route: String): Boolean =
        route == SparRoute.GoShopCatalog.path
}
