package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogAction

/**
 * Content may hold a null Ad, and the state is passed on unchanged.
 */
object AdResultMapper : (LceStateGeneric<Ad?>) -> CatalogAction.AdResult {
    override fun invoke(it: LceStateGeneric<Ad?>) : CatalogAction.AdResult {
        return CatalogAction.AdResult(it)
    }
}
