/*
 * Wraps the load state of the main category and promo data in a
 * CatalogAction.MainCategoryAndPromoUpdated and passes loading, content and error alike without
 * looking inside them.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.MainCategoryAndPromo
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogAction

object MainCategoryAndPromoUpdatedMapper : (LceStateGeneric<MainCategoryAndPromo, Throwable>) -> CatalogAction.MainCategoryAndPromoUpdated {
    override fun invoke(it: LceStateGeneric<MainCategoryAndPromo, Throwable>): CatalogAction.MainCategoryAndPromoUpdated {
        return CatalogAction.MainCategoryAndPromoUpdated(it)
    }
}
