/*
 * Requests the ad whose id a deeplink event carries, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.Deeplink

class DeeplinkEventAdCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
    private val event: DeeplinkEvent
) : () -> Any? {
    override fun invoke(): Any? {
        // The event's deeplink must be a Deeplink.GoShop.Ad, or this cast throws.
        presenter.catalogOnlineModel.requestAd((event.deeplink as Deeplink.GoShop.Ad).id)
        return result
    }
}
