package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist


/**
 * Implements a two-Int function type so it can be passed wherever such a callback is expected.
 */
class ProductListEventSender(
    private val controller: ProductListController
) : (Int, Int) -> Unit {
    // Sends the first value with code 1005 to the controller's events relay; the second value is ignored.
    override fun invoke(value: Int, unused: Int) {
        controller.eventsRelay.accept(1005 to value)
    }
}
