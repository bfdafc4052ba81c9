package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

/**
 * Emits the singular UpdatePromotionCollection. The plural action comes from
 * PromotionCollectionsUpdateMapper.
 */
object PromotionCollectionUpdateMapper : (LceStateGeneric) -> Any {
    override fun invoke(t: LceStateGeneric): Any {
        return SaleModelImpl.Action.UpdatePromotionCollection(t)
    }

}
