/*
 * Wraps each personal-promotion load state, unchanged, in an UpdatePersonalPromotions action so a
 * stream of states becomes a stream of actions.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion

object PersonalPromotionsUpdateMapper : (LceStateGeneric<PersonalPromotion, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<PersonalPromotion, Throwable>): Any {
        return SaleModelImpl.Action.UpdatePersonalPromotions(t)
    }

}
