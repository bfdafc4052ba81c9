package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogAction

/**
 * Wraps the banner load state unchanged, so Loading and Error states pass through as well.
 */
object FetchBannersResultMapper : (LceStateGeneric<List<Banner>>) -> CatalogAction.FetchBannersResult {
    override fun invoke(it: LceStateGeneric<List<Banner>>): CatalogAction.FetchBannersResult {
        return CatalogAction.FetchBannersResult(it)
    }
}
