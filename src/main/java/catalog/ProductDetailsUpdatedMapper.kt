package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

/**
 * Wraps the product details state for one item without changing it.
 */
object ProductDetailsUpdatedMapper : (LceStateGeneric<ProductItem>) -> Action.ProductDetailsUpdated {
    override fun invoke(it: LceStateGeneric<ProductItem>): Action.ProductDetailsUpdated {
        return Action.ProductDetailsUpdated(it)
    }
}
