/*
 * A closed set of requests for the catalog screen: refresh, fetching banners, opening the delivery
 * address, toggling promotions, and asking for an ad by id.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main

sealed class CatalogRequest {
    object Refresh : CatalogRequest()

    object FetchBanners : CatalogRequest()

    object DeliveryAddressOpened : CatalogRequest()

    data class PromotionsExpandedStateChanged(val isExpanded: Boolean) : CatalogRequest()

    data class RequestAd(val id: Long) : CatalogRequest()
}
