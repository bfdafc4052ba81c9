/*
 * Turns a list of shops into one clickable row per shop and reports taps as a stream of chosen
 * shops. Each row's listener pushes a tag-and-shop pair into a single relay, and chooseShopIntent
 * reads that same relay back through filterEvents using the same tag.
 */
package com.selsalix.ui_price_checker.shop_select

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents

class ShopsEpoxyController(
        private val resources: Resources
) : TypedEpoxyController<List<ShopUM>>() {
    /**
     * Shared by every row. PublishRelay delivers only to current subscribers, so taps made before
     * chooseShopIntent is subscribed are dropped.
     */
    private val eventRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()

    override fun buildModels(data: List<ShopUM>) {
        data.forEach { shopUM ->
            ShopModel_()
                    .id(shopUM.id)
                    .city(shopUM.cityName ?: "")
                    .distance(distanceToText(resources, shopUM.distance))
                    .address(shopUM.addressOrCity)
                    .openingTime(shopUM.openingTime)
                    .closingTime(shopUM.closingTime)
                    .chooseListener { eventRelay.accept(EVENT_SHOP_CHOOSE to shopUM) }
                    .addTo(this)
        }
    }

    fun chooseShopIntent(): Observable<ShopUM> = eventRelay
            .filterEvents<ShopUM>(EVENT_SHOP_CHOOSE)

    companion object {
        private const val EVENT_SHOP_CHOOSE = 2
    }
}
