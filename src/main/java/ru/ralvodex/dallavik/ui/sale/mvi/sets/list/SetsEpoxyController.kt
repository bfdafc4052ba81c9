/*
 * Builds the model list for a sets screen from two inputs: a banner first, then one promotion card
 * for each item in data.sales. Taps on a card and taps on its favorite control are pushed into the
 * shared eventsRelay as pairs, tagged 5 and 6, so one subscriber can tell them apart.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.sale.mvi.items.PromotionItemModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy
import ru.ralvodex.dallavik.ui.sale.mvi.sets.SetsScreen
import ru.ralvodex.dallavik.ui.sale.mvi.sets.list.models.SaleSetBannerModelViewModel_

class SetsEpoxyController(
    val eventsRelay: PublishRelay<Pair<Int, Any>>
) : Typed2EpoxyController<SaleListEpoxy, SetsScreen.BannerInfo>() {

    /**
     * Adds models straight to the controller rather than returning them. Each id embeds
     * promotion.id so Epoxy can diff cards across rebuilds, which means two promotions with the
     * same id would collide.
     */
    private fun List<PromotionItem>.getPromotionItemModels() {
        forEach { promotion ->
            PromotionItemModelViewModel_()
                .id("collection_promo_item_${promotion.id}")
                .model(promotion)
                .clickListener { eventsRelay.accept(5 to it) }
                .favoriteClickListener { eventsRelay.accept(6 to it) }
                .addTo(this@SetsEpoxyController)
        }
    }

    override fun buildModels(data: SaleListEpoxy, bannerInfo: SetsScreen.BannerInfo) {
        // The banner is always added first, even when sales is null, so the list never comes out
        // empty.
        SaleSetBannerModelViewModel_()
            .id("banner")
            .title(bannerInfo.bannerTitle)
            .imageUrl(bannerInfo.bannerImage)
            .addTo(this)

        // When sales is null, no cards are added and only the banner is shown.
        data.sales?.getPromotionItemModels()
    }
}
