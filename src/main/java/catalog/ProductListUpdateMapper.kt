/*
 * Wraps any product list state in an Action.ProductListUpdate without changing it;
 * NextPageResultMapper builds the same action itself for merged pages.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object ProductListUpdateMapper : (LceStateGeneric<ProductListWithCategories, Throwable>) -> Action.ProductListUpdate {
    override fun invoke(productListUpdate: LceStateGeneric<ProductListWithCategories, Throwable>): Action.ProductListUpdate {
        return Action.ProductListUpdate(productListUpdate)
    }
}
