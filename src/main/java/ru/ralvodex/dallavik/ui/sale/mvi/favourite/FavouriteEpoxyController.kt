/*
 * Turns the sales list in SaleListEpoxy into one Epoxy row per promotion. Row clicks and favourite
 * clicks are forwarded into one shared relay as coded pairs.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.sale.mvi.items.PromotionItemModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy

/**
 * Sends events as (code, payload) pairs: code 2 carries the promotion id and code 3 the
 * promotion data.
 */
class FavouriteEpoxyController(
  private val eventsRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<SaleListEpoxy>() {

  /**
   * When sales is null no models are added, so the list renders empty.
   */
  override fun buildModels(data: SaleListEpoxy) {
    data.sales?.getPromotionItemModels()
  }

  private fun List<PromotionItem>.getPromotionItemModels() {
    forEach { promotionItem ->
      PromotionItemModelViewModel_()
          .id("favourites_promo_item_${promotionItem.id}")
          .model(promotionItem)

          .clickListener { adapterPos ->
            eventsRelay.accept(2 to promotionItem.id)
          }
          .favoriteClickListener { promotionData ->
            eventsRelay.accept(3 to promotionData)
          }
          .also { add(it) }
    }
  }
}
