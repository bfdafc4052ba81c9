package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

/**
 * Emits the same action as PromotionFavouritesUpdateMapper; nothing marks a refresh.
 */
object PromotionFavouritesRefreshMapper : (LceStateGeneric) -> Any {
    override fun invoke(t: LceStateGeneric): Any {
        return SaleModelImpl.Action.UpdatePromotionFavourites(t)
    }
}
