/*
 * Declares the contract for a shop-selection screen built on an MVI base: numeric event codes, a
 * Renderer with one method per piece of screen state, an immutable ViewState, and a View that
 * exposes user and lifecycle actions as RxJava Observables. Input flows out through the View's
 * streams, and state comes back in as a ViewState through the MviView<ViewState> supertype. The
 * Renderer's methods take ViewState fields directly, pairing each popup or dialog flag with the
 * display texts it needs.
 */
package com.selsalix.ui_price_checker.shop_select

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

interface ShopSelectScreen {
    companion object {
        /**
         * Each code is a distinct Int, but the sequence skips 11, so code that reads these must
         * not assume the values are contiguous.
         */
        const val EVENT_CHANGE_SHOP_INTENT = 0
        const val EVENT_REFRESH_SHOPS_LIST = 1
        const val EVENT_VIEW_CREATED = 2
        const val EVENT_VIEW_DESTROYED = 3
        const val EVENT_GEO_PERMISSION_GRANTED = 4
        const val EVENT_GEO_PERMISSION_ASKED = 5
        const val EVENT_FIND_NEAREST_PRESSED = 6
        const val EVENT_NEAREST_SHOP_SHOWN = 7
        const val EVENT_CANT_FIND_SHOWN = 8
        const val EVENT_CONTINUE_WITH_EXIST_PRODUCT_BASKET = 9
        const val EVENT_BACKDROP_CANCEL = 10
        const val EVENT_GO_BACK = 12
        const val EVENT_BACKDROP_CLICK_CREATE_NEW = 13
        const val EVENT_BACKDROP_CLICK_CONTINUE = 14
        const val EVENT_BACKDROP_CLOSED = 15
    }

    /**
     * Each method covers one slice of ViewState, so a renderer can redraw just the parts whose
     * fields changed.
     */
    interface Renderer {
        fun renderShops(shops: List<ShopUM>)
        fun renderLoading(isLoading: Boolean)
        fun renderError(error: String?)
        fun renderGeoPermissions(askGeoPermissions: Boolean)
        /**
         * The shop parameter is nullable to match the ViewState default, where a null shop means
         * there is no nearest-shop popup to show.
         */
        fun renderNearestShopPopup(
            nearestShopFoundPopup: ShopUM?,
            shopTitle: CharSequence,
            shopButtonOther: CharSequence,
            shopButtonHere: CharSequence
        )

        fun renderCantFindGeoPopup(
            cantFindGeoPopup: Boolean,
            locationErrorTitle: CharSequence,
            locationErrorDescription: CharSequence,
            buttonLocationFindText: CharSequence,
            buttonLocationEnterText: CharSequence
        )

        fun renderIsDifferentShop(isDifferentShop: Boolean)
        fun renderProductBucketAlreadyExistDialog(isAlreadyExistBucketAvailable: Boolean)
        fun renderToolbarAndButtons(
            chooseShop: CharSequence,
            buttonScanText: CharSequence,
            buttonFindText: CharSequence
        )

        fun renderPermissionDialog(
            permissionDialogTitle: CharSequence,
            permissionDialogDescription: CharSequence,
            permissionDialogButtonText: CharSequence
        )
    }

    /**
     * The defaults describe the starting screen: loading, no shops, no error, and no popups. The
     * thirteen CharSequence texts have no defaults, so every construction must supply them all.
     * Because this is a data class, copy() can change a few fields and keep the rest.
     */
    data class ViewState(
        val shops: List<ShopUM> = emptyList(),
        val isLoading: Boolean = true,
        val error: String? = null,
        val askGeoPermissions: Boolean = false,
        val userLocation: GeoPoint? = null,
        val nearestShopFoundPopup: ShopUM? = null,
        val cantFindGeoPopup: Boolean = false,
        val isOpenProductBucketExist: Boolean = false,
        val isProductBucketEmpty: Boolean = true,
        val shopId: Long? = null,
        val bucketId: Long? = null,
        val isDifferentShop: Boolean = false,
        val isAlreadyExistBucketAvailable: Boolean = false,
        val selectedShopId: String? = null,
        val isNearestShopRequested: Boolean = false,
        val shopTitle: CharSequence,
        val shopButtonOther: CharSequence,
        val shopButtonHere: CharSequence,
        val chooseShop: CharSequence,
        val buttonScanText: CharSequence,
        val buttonFindText: CharSequence,
        val locationErrorTitle: CharSequence,
        val locationErrorDescription: CharSequence,
        val buttonLocationFindText: CharSequence,
        val buttonLocationEnterText: CharSequence,
        val permissionDialogTitle: CharSequence,
        val permissionDialogDescription: CharSequence,
        val permissionDialogButtonText: CharSequence
    )

    /**
     * Most streams only signal that something happened. shopSelected carries the chosen ShopUM,
     * and geoPermissionsGranted carries a Boolean result.
     */
    interface View : MviView<ViewState> {
        fun viewCreated(): Observable<Unit>
        fun viewDestroyed(): Observable<Unit>
        fun nearestShopPopupShown(): Observable<Unit>
        fun cantFindGeoPopupShown(): Observable<Unit>
        fun scanPressed(): Observable<Unit>
        fun shopSelected(): Observable<ShopUM>
        fun geoPermissionsGranted(): Observable<Boolean>
        fun geoPermissionsAsked(): Observable<Unit>
        fun findNearPressed(): Observable<Unit>
        fun canceledBackDrop(): Observable<Unit>
        fun goBack(): Observable<Unit>
        fun onBackdropClickCreateNew(): Observable<Unit>
        fun onBackdropClickContinue(): Observable<Unit>
        fun onBackdropDismissed(): Observable<Unit>
        fun goWithExistProductBucket(): Observable<Unit>
        fun listRefreshed(): Observable<Unit>
    }
}
