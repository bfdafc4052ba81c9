package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogAction

/**
 * Takes the same banner state type as FetchBannersResultMapper but produces a different catalog
 * action.
 */
object MainCategoryAndPromoUpdatedMapper : (LceStateGeneric<List<Banner>>) -> CatalogAction.MainCategoryAndPromoUpdated {
    override fun invoke(it: LceStateGeneric<List<Banner>>): CatalogAction.MainCategoryAndPromoUpdated {
        return CatalogAction.MainCategoryAndPromoUpdated(it)
    }
}
