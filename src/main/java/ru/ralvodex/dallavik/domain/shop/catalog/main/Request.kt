/*
 * A closed set of commands for the catalog model. The singleton objects need no input, while the
 * data classes carry the category, page, address, ad or product id their action needs.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

sealed class Request {
    object GetServices : Request()

    object FetchService : Request()

    object FetchBanners : Request()

    object CheckService : Request()

    object GetAddresses : Request()

    data class Refresh(val categoryId: Int) : Request()

    data class LoadPageByNumber(val categoryId: Int, val pageNumber: Int) : Request()

    data class ChangeAddress(val address: ShippingAddress) : Request()

    object CheckExpressDelivery : Request()

    data class RequestAd(val id: Long) : Request()

    object FetchCategories : Request()

    data class ProductDetailsRequest(val productId: Int) : Request()
}
