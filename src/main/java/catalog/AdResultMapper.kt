/*
 * Wraps each loading, content or error state of an ad in a CatalogAction.AdResult, so a stream of
 * ad states becomes catalog actions.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogAction

/**
 * The state is passed on unchanged.
 */
object AdResultMapper : (LceStateGeneric<Ad, Throwable>) -> CatalogAction.AdResult {
    override fun invoke(it: LceStateGeneric<Ad, Throwable>) : CatalogAction.AdResult {
        return CatalogAction.AdResult(it)
    }
}
