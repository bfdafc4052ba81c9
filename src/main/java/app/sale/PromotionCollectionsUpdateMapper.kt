package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

/**
 * Emits the plural UpdatePromotionCollections. The singular action comes from
 * PromotionCollectionUpdateMapper.
 */
object PromotionCollectionsUpdateMapper : (LceStateGeneric) -> Any {
    override fun invoke(t: LceStateGeneric): Any {
        return SaleModelImpl.Action.UpdatePromotionCollections(t)
    }
}
