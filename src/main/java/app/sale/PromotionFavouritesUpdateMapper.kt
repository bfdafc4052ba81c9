package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

/**
 * Passes any state, including errors, straight into UpdatePromotionFavourites.
 */
object PromotionFavouritesUpdateMapper : (LceStateGeneric) -> Any {
    override fun invoke(t: LceStateGeneric): Any {
        return SaleModelImpl.Action.UpdatePromotionFavourites(t)
    }

}
