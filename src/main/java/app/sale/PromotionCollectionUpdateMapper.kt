/*
 * Converts the load state of a single promotion collection into an UpdatePromotionCollection
 * action, keeping the state object exactly as received.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection

object PromotionCollectionUpdateMapper : (LceStateGeneric<PromotionCollection, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<PromotionCollection, Throwable>): Any {
        return SaleModelImpl.Action.UpdatePromotionCollection(t)
    }

}
