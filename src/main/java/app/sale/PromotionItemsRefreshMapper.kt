/*
 * Wraps a list-of-promotion-items load state in UpdatePromotionItems, the same action
 * PromotionItemsUpdateMapper yields, passing the state through as given.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

object PromotionItemsRefreshMapper : (LceStateGeneric<List<PromotionItem>, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<List<PromotionItem>, Throwable>): Any {
        return SaleModelImpl.Action.UpdatePromotionItems(t)
    }
}
