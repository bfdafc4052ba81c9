/*
 * Defines the closed set of actions for the main shop catalog, each carrying a load state for one
 * kind of data such as services, banners, categories, products or shipping addresses. Every data
 * class here uses Throwable as its error type, so any failure can be carried.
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
 * Being sealed, all subclasses are declared here, so a when over an Action can be exhaustive
 * without an else branch, and adding one forces such branches to change.
 */
sealed class Action {

    data class ServicesUpdated(
            val state: LceStateGeneric<MarketPlace, Throwable>
    ) : Action()

    data class ServiceUpdated(
            val state: LceStateGeneric<Service, Throwable>
    ) : Action()

    data class BannersUpdated(
            val state: LceStateGeneric<List<WestpowerBanner>, Throwable>
    ) : Action()

    data class AdUpdated(
            val state: LceStateGeneric<Ad, Throwable>
    ) : Action()

    /**
     * A Unit payload means only the load phase matters, with no data attached;
     * ExpressDeliveryAvailableState and NextPageLoadingStateUpdate work the same way.
     */
    data class ServiceAvailableState(
            val state: LceStateGeneric<Unit, Throwable>
    ) : Action()

    data class ExpressDeliveryAvailableState(
            val state: LceStateGeneric<Unit, Throwable>
    ) : Action()

    data class UpdateCategories(
            val state: LceStateGeneric<List<SimpleCategory>, Throwable>
    ) : Action()

    data class ProductDetailsUpdated(
            val state: LceStateGeneric<ProductDetail, Throwable>
    ) : Action()

    data class ShippingAddressesUpdate(
            val state: LceStateGeneric<List<ShippingAddress>, Throwable>
    ) : Action()

    data class AddressUpdated(
            val state: LceStateGeneric<ShippingAddress, Throwable>
    ) : Action()

    data class ProductListUpdate(
            val state: LceStateGeneric<ProductListWithCategories, Throwable>
    ) : Action()

    data class NextPageLoadingStateUpdate(
            val state: LceStateGeneric<Unit, Throwable>
    ) : Action()

    /**
     * Carries no state; as an object, every use shares one instance and compares equal.
     */
    object DoNothing : Action()
}
