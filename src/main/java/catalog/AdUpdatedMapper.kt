package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

/**
 * Content may hold null when there is no Ad, and it is passed through unchanged.
 */
object AdUpdatedMapper : (LceStateGeneric<Ad?>) -> Action.AdUpdated {
    override fun invoke(it: LceStateGeneric<Ad?>): Action.AdUpdated {
        return Action.AdUpdated(it)
    }
}
