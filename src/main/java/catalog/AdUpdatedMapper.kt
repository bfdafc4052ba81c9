/*
 * Turns each ad state into an Action.AdUpdated; AdResultMapper takes the same input but produces a
 * CatalogAction instead of an Action.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

/**
 * The state is passed through unchanged.
 */
object AdUpdatedMapper : (LceStateGeneric<Ad, Throwable>) -> Action.AdUpdated {
    override fun invoke(it: LceStateGeneric<Ad, Throwable>): Action.AdUpdated {
        return Action.AdUpdated(it)
    }
}
