/*
 * Turns each favourite-status LCE state into an update action keyed by the promotion id of the
 * request given at construction, so each mapper instance serves one promotion's request.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

class PromotionFavouriteMapper(
    private val promotionStatus: SaleModelImpl.Request.SetPromotionFavouriteStatus
) : Function1<LceStateGeneric<Boolean, Throwable>, SaleModelImpl.Action.UpdatePromotionFavouriteStatus> {
    override fun invoke(lceState: LceStateGeneric<Boolean, Throwable>) =
        SaleModelImpl.Action.UpdatePromotionFavouriteStatus(Pair(promotionStatus.promotionId, lceState))
}
