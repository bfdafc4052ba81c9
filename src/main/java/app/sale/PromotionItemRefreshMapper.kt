/*
 * Wraps a single promotion item's load state in UpdatePromotionItem, the same action
 * PromotionItemUpdateMapper produces, without altering the state.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

object PromotionItemRefreshMapper : (LceStateGeneric<PromotionItem, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<PromotionItem, Throwable>): Any {
        return SaleModelImpl.Action.UpdatePromotionItem(t)
    }
}
