/*
 * Turns a flag and a list of shops into list rows: one shop row per entry, with a thin divider
 * between neighbours. Every row tap goes into one shared relay as a pair of an integer tag and the
 * shop id, with tag 1 for the row itself and tag 2 for its choose button. The two intent methods
 * split that single stream back apart by tag, so a presenter can subscribe to each kind of tap
 * separately.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.ui.core.items.ThinDividerModel_
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM
import ru.ralvodex.dallavik.ui.shops.mvi.items.ShopModelModel_
import android.view.View

class ShopsListEpoxyController : Typed2EpoxyController<Boolean, List<ShopUM>>() {
    /**
     * Shared by both click listeners and both intent methods. As a publish relay, it never
     * terminates and does not replay taps made before a subscriber attaches.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    override fun buildModels(showChooseButton: Boolean, data: List<ShopUM>) {
        data.forEachIndexed { index, shop ->
            ShopModelModel_()
                .id(index)
                .name(shop.name)
                .distance(shop.distance)
                .address(shop.address)
                .apply {
                    when {
                        // Only the first entry of the day schedule is used. If that list is empty,
                        // both times come out as null.
                        shop.daySchedule.isNotNull() ->
                            workHours(shop.daySchedule?.firstOrNull()?.openTime to shop.daySchedule?.firstOrNull()?.closeTime)
                        // A week schedule (or none) gives no hours: the row keeps their space empty,
                        // and the model requires the property to be set
                        else -> workHours("" to "")
                    }
                }
                .chooseButtonVisibility(showChooseButton)
                .clickListener(View.OnClickListener {
                    eventRelay.accept(1 to shop.id)
                })
                .chooseListener(View.OnClickListener {
                    eventRelay.accept(2 to shop.id)
                })
                .addTo(this@ShopsListEpoxyController)

            // No divider follows the last row, and an empty list adds nothing. Example: three
            // shops give dividers divider_0 and divider_1. Their string ids keep them apart from
            // the integer ids of the shop rows.
            if (index < data.lastIndex) {
                ThinDividerModel_()
                    .id("divider_$index")
                    .addTo(this@ShopsListEpoxyController)
            }
        }
    }

    /**
     * Picks the events with tag 2, which come from choose-button taps.
     */
    fun chooseShopIntent(): Observable<String> =
        eventRelay.filterEvents(2)

    /**
     * Passes tag 1 (row taps) and 2000L to filterThrottleFirst.
     */
    fun showShopDetailsIntent(): Observable<String> =
        eventRelay.filterThrottleFirst(1, 2000L)
}
