package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import android.support.v4.media.p_2

/**
 * Implements a two-Int function type so it can be passed wherever such a callback is expected.
 */
class ProductListEventSender(
    private val controller: ProductListController
) : (Int, Int) -> Unit {
    // Sends the first value with code 1005 to the controller's events relay; the second value is ignored.
    override fun invoke(value: Int, unused: Int) {
        p_2.d(value, 1005, controller.eventsRelay)
    }
}
