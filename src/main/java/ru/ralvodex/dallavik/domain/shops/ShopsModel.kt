/*
 * Reactive contract for shops and partners: callers submit requests as Wish values through
 * scheduleWish and read state from the Observable properties. Partner, shop and loading results
 * come wrapped in LceStateGeneric, with Throwable as the error type.
 */
package ru.ralvodex.dallavik.domain.shops

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.domain.entities.shops.Shop

interface ShopsModel {

    /**
     * Stream of shops
     */
    val shops: Observable<List<Shop>>

    /**
     * Loading state of all partners
     */
    val allPartnersState: Observable<LceStateGeneric<Set<Shop.Partner>, Throwable>>

    /**
     * Changes of the set of checked partners
     */
    val checkedPartnersChanges: Observable<Set<Shop.Partner>>

    val loadingState: Observable<LceStateGeneric<Unit, Throwable>>

    val shopsSavedState: Observable<Boolean>

    val locationChanges: Observable<GeoPoint>

    /**
     * Nullable snapshot of the location, kept alongside the locationChanges stream.
     */
    val location: GeoPoint?

    val shopById: Observable<LceStateGeneric<Shop, Throwable>>

    /**
     * Returns Unit, so a caller reads any results from the stream properties.
     */
    fun scheduleWish(wish: Wish)

    sealed class Wish {
        data class UpdateLocation(val location: GeoPoint) : Wish()
        // Both fetch wishes default skipCache to false, so it must be passed explicitly to set it.
        data class GetShopsByPartners(val skipCache: Boolean = false) : Wish()
        data class GetAllPartners(val skipCache: Boolean = false) : Wish()

        data class UpdateCheckedPartners(val checkedPartners: Set<Shop.Partner>) : Wish()
        data class SaveSelectedShop(val shopId: String) : Wish()
        data class GetShopById(val shopId: String) : Wish()
    }
}
