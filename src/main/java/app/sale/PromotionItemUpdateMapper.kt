/*
 * Turns a single promotion item's load state into an UpdatePromotionItem action, matching
 * PromotionItemRefreshMapper's output for the same state.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

object PromotionItemUpdateMapper : (LceStateGeneric<PromotionItem, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<PromotionItem, Throwable>): Any {
        return SaleModelImpl.Action.UpdatePromotionItem(t)
    }
}
