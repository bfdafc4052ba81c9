/*
 * Predicate that is true only when a route string exactly equals the GoShop catalog path.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.ui.routing.SparRoute

object GoShopCatalogPathFilter : (String) -> Boolean {
    override fun invoke(route: String): Boolean {
        return route == SparRoute.GoShopCatalog.path
    }
}
