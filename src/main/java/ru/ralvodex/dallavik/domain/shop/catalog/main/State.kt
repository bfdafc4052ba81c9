/*
 * Groups one LceStateGeneric per separately loaded piece of a catalog screen into a single value:
 * services, banners, ads, categories, products, addresses and others. Each piece is typed by its
 * payload, with Throwable as the error type.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.go.Service
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * Every field defaults to null, so State() holds no piece's state at all. Nine fields are var and
 * can be reassigned in place, while productDetails, shippingAddressesState and changeAddressState
 * are val and change only through copy. Generated equals and hashCode cover all twelve fields, so
 * reassigning a var also changes how the instance compares.
 */
data class State(
    var servicesState: LceStateGeneric<MarketPlace, Throwable>? = null,
    var serviceState: LceStateGeneric<Service, Throwable>? = null,
    var bannersState: LceStateGeneric<List<WestpowerBanner>, Throwable>? = null,
    var serviceAvailableState: LceStateGeneric<Unit, Throwable>? = null,
    var expressDeliveryAvailableState: LceStateGeneric<Unit, Throwable>? = null,
    var adState: LceStateGeneric<Ad, Throwable>? = null,
    var categoriesState: LceStateGeneric<List<SimpleCategory>, Throwable>? = null,
    val productDetails: LceStateGeneric<ProductDetail, Throwable>? = null,
    val shippingAddressesState: LceStateGeneric<List<ShippingAddress>, Throwable>? = null,
    val changeAddressState: LceStateGeneric<ShippingAddress, Throwable>? = null,
    var products: LceStateGeneric<ProductListWithCategories, Throwable>? = null,
    var nextPageLoadingState: LceStateGeneric<Unit, Throwable>? = null
)
