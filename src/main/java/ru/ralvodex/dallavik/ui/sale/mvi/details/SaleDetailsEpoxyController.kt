/*
 * Builds the Epoxy models for the details list: one PromotionDetailsModeViewModel_ for a non-null
 * promotion, and nothing for null.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import com.airbnb.epoxy.TypedEpoxyController
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.sale.mvi.items.PromotionDetailsModeViewModel_

class SaleDetailsEpoxyController : TypedEpoxyController<PromotionItem>() {
    override fun buildModels(promotion: PromotionItem?) {
        if (promotion != null) {
            PromotionDetailsModeViewModel_()
                .id("details_promo_item_${promotion.id}")
                .model(promotion)
                .addTo(this)
        }
    }
}
