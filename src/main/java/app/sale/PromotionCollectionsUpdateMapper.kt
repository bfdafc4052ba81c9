/*
 * Wraps a load state holding a list of promotion collections into the plural
 * UpdatePromotionCollections action, leaving the state and its list untouched.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection

object PromotionCollectionsUpdateMapper : (LceStateGeneric<List<PromotionCollection>, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<List<PromotionCollection>, Throwable>): Any {
        return SaleModelImpl.Action.UpdatePromotionCollections(t)
    }
}
