/*
 * Turns a promotion-catalog load state into an UpdatePromotionCatalog action, passing the state
 * through unchanged as the action's payload.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCatalog

object PromotionCatalogUpdateMapper : (LceStateGeneric<PromotionCatalog, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<PromotionCatalog, Throwable>): Any {
        return SaleModelImpl.Action.UpdatePromotionCatalog(t)
    }

}
