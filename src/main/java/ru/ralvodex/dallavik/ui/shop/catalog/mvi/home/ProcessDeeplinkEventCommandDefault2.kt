/*
 * Requests the ad whose id the event's deeplink carries and returns result unchanged. The deeplink
 * must be an Ad, or the cast throws.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.Deeplink

class ProcessDeeplinkEventCommandDefault2(private val result: Any?, private val presenter: CatalogPresenter, private val event: DeeplinkEvent) : () -> Any? {
    override fun invoke(): Any? = result.also {
        presenter.catalogMainModel.requestAd((event.deeplink as Deeplink.OnlineShop.Ad).id)
    }
}
