/*
 * Turns a coupon list into Epoxy item models and turns taps on them into two event streams.
 * buildModels gives each item a listener that pushes a keyed pair into one shared relay.
 * couponButtonClick and getItemPosition each read that relay, filtered by their own key.
 */
package com.selsalix.ui_scan_and_go.coupons.list

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import com.selsalix.ui_scan_and_go.coupons.list.item_view.CouponItemListener
import com.selsalix.ui_scan_and_go.coupons.list.item_view.itemViewCoupon
import com.selsalix.ui_scan_and_go.coupons.models.CouponUM
import io.reactivex.Observable
import kotlin.Pair
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.localDateToCouponEndDate
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener

class ProductBucketCouponsEpoxyController: TypedEpoxyController<List<CouponUM>>() {

    // Pairs of event key and payload: 11035 is a coupon button click, 11036 a container click
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    /**
     * Emits the number of the coupon whose button was tapped.
     */
    fun couponButtonClick(): Observable<String> = eventRelay.filterEvents(11035)
    /**
     * Emits the whole CouponUM whose container was tapped.
     */
    fun getItemPosition(): Observable<CouponUM> = eventRelay.filterEvents(11036)

    override fun buildModels(coupons: List<CouponUM>?) {
        // A null or empty list builds no models, so the list shows nothing.
        if (coupons.isNullOrEmpty()) return
        coupons.forEachIndexed {i, it->
            itemViewCoupon {
                id(i)
                couponLabel(it.broadcastName)
                url(it.logoUrl)
                click(it.isSelected)
                couponDateToEndPay(it.actualEnd.localDateToCouponEndDate())
                listener(
                    KeyedAddCouponItemListener(
                        i,
                        object : CouponItemListener {
                            override fun onCouponButtonClick() {
                                eventRelay.accept(11035 to it.number)
                            }

                            override fun onCouponContainerClick() {
                                eventRelay.accept(11036 to it)
                            }

                        })
                )


            }

        }
    }
    /**
     * Forwards both callbacks to the wrapped listener; this is the type that ItemViewCoupon's
     * listener attribute expects.
     */
    class KeyedAddCouponItemListener(key: Any, listener: CouponItemListener) :
        KeyedListener<CouponItemListener>(key, listener),
        CouponItemListener {
        private val couponItemListener: CouponItemListener = listener

        override fun onCouponButtonClick() {
            couponItemListener.onCouponButtonClick()
        }

        override fun onCouponContainerClick() {
            couponItemListener.onCouponContainerClick()
        }

    }
}
