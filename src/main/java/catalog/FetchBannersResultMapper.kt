/*
 * Takes the same banner list state as BannersUpdatedMapper but wraps it in
 * CatalogAction.FetchBannersResult instead of Action.BannersUpdated; the state itself is not
 * changed.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogAction

object FetchBannersResultMapper : (LceStateGeneric<List<WestpowerBanner>, Throwable>) -> CatalogAction.FetchBannersResult {
    override fun invoke(it: LceStateGeneric<List<WestpowerBanner>, Throwable>): CatalogAction.FetchBannersResult {
        return CatalogAction.FetchBannersResult(it)
    }
}
