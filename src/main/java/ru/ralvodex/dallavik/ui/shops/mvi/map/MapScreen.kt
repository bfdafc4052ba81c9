/*
 * Defines the map screen's MVI contract. The View exposes each user gesture as an RxJava
 * Observable stream and, through MviView, receives ViewState. The Renderer breaks drawing into one
 * call per part of that state. ViewState is the whole screen snapshot in one immutable value.
 * ShopUi carries a shop's fields already formatted as text for the selected-shop card.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM

interface MapScreen {

    /**
     * Each method returns a stream to subscribe to; Unit streams mark an event that carries no
     * data.
     */
    interface View : MviView<ViewState> {
        fun locationChangedIntent(): Observable<GeoPoint>
        fun onMyLocationClick(): Observable<Unit>
        fun shopSelectedIntent(): Observable<ShopUM>
        fun shopSelectionDismissed(): Observable<Unit>
        fun myLocationOnMapChanged(): Observable<Unit>
        fun openSelectedShopDetailsIntent(): Observable<Unit>
        fun saveSelectedShopDetailsIntent(): Observable<Unit>
        fun mapPermissionAskedIntent(): Observable<Unit>
    }

    /**
     * Most methods take a nullable value, so each implementation must handle null, for example by
     * clearing that part of the screen.
     */
    interface Renderer {
        fun renderInitLocation(initLocation: GeoPoint?)
        fun renderLoading(isLoading: Boolean)
        fun renderError(error: SingleEvent<String>?)
        fun renderShops(shops: List<ShopUM>?)
        fun renderMyLocation(myLocation: GeoPoint?)
        /**
         * The selected-shop card is rendered together with the delivery flag, so both must come
         * from the same state.
         */
        fun renderSelectedShop(isDelivery: Boolean, selectedShop: ShopUi?)
        fun renderNeedAskForMapPermission(needAskForMapPermission: Boolean)
    }

    /**
     * Being a data class, two states with equal fields compare equal, and copy() yields the next
     * state.
     */
    data class ViewState(
        val shops: List<ShopUM>?,
        val selectedShop: ShopUi?,
        val location: GeoPoint?,
        val needAskForMapPermission: Boolean,
        val isDelivery: Boolean,
        val moveToMyLocation: Boolean,
        val myLocation: GeoPoint?,
        val error: SingleEvent<String>?,
        val isLoading: Boolean,
        val initLocation: GeoPoint?
    )

    data class ShopUi(
        val id: String,
        val openingHours: String?,
        val shopName: String,
        val cityName: String?,
        val address: String?,
        val statusColor: StatusColor,
        val timeStatus: String,
        val distanceToText: String?
    ) {
        /**
         * Constants are lowercase, so their names are part of any code that matches on them.
         */
        enum class StatusColor {
            action,
            primary,
            warning
        }
    }
}
