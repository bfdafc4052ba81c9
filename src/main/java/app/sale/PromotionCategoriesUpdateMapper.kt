/*
 * Wraps a load state holding the list of promotion categories into an UpdatePromotionCategories
 * action, with no filtering or conversion of the list.
 */
package app.sale

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl

object PromotionCategoriesUpdateMapper : (LceStateGeneric<List<PromotionCategory>, Throwable>) -> Any {
    override fun invoke(t: LceStateGeneric<List<PromotionCategory>, Throwable>): Any {
        return SaleModelImpl.Action.UpdatePromotionCategories(t)
    }

}
