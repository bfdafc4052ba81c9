/*
 * Wraps each state of the banner list load in an Action.BannersUpdated, so loading, content and
 * error of banners all travel as actions.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object BannersUpdatedMapper : (LceStateGeneric<List<WestpowerBanner>, Throwable>) -> Action.BannersUpdated {
    override fun invoke(it: LceStateGeneric<List<WestpowerBanner>, Throwable>): Action.BannersUpdated {
        return Action.BannersUpdated(it)
    }
}
