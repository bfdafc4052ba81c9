package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

/**
 * Emits the singular UpdatePromotionItem. PromotionItemsUpdateMapper emits the plural action.
 */
object PromotionItemUpdateMapper : (LceStateGeneric) -> Any {
    override fun invoke(t: LceStateGeneric): Any {
        return SaleModelImpl.Action.UpdatePromotionItem(t)
    }
}
