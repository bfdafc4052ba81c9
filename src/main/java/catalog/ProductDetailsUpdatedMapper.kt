/*
 * Wraps a product detail load state in an Action.ProductDetailsUpdated without changing it, so
 * loading, content and error states of a product card pass straight through.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object ProductDetailsUpdatedMapper : (LceStateGeneric<ProductDetail, Throwable>) -> Action.ProductDetailsUpdated {
    override fun invoke(it: LceStateGeneric<ProductDetail, Throwable>): Action.ProductDetailsUpdated {
        return Action.ProductDetailsUpdated(it)
    }
}
