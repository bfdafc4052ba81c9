/*
 * Adds the event's coupon to the shopping cart and returns result unchanged. The event's deeplink
 * must be a Coupon, or the cast throws.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.Deeplink

class ProcessDeeplinkEventCommandDefault1(private val result: Any?, private val presenter: CatalogPresenter, private val event: DeeplinkEvent) : () -> Any? {
    override fun invoke(): Any? = result.also {
        presenter.shoppingCartModel.addCoupon((event.deeplink as Deeplink.OnlineShop.Coupon).coupon)
    }
}
