/*
 * Defines the contract of a catalog screen built on an MVI pattern with RxJava. The view exposes
 * each user gesture as its own Observable, which a presenter can subscribe to, and receives one
 * immutable ViewState through MviView<ViewState>. Renderer splits that state into narrower calls,
 * most taking one ViewState field or a field paired with its loading flag, so the whole state can
 * be drawn piece by piece. The nested data classes are the building blocks of ViewState, and
 * fields wrapped in SingleEvent hold transient items such as snackbar messages, external URLs and
 * the permission dialog flag.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import common.entities.ShippingAddressUi
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.catalog.go.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.entities.WelcomeLoader
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.AdsBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.BannerUi

/**
 * Top-level compile-time constant; code that refers to it by this symbol picks up any change,
 * while copies of the literal would not.
 */
const val GO_CATALOG_SCOPE_NAME = "goCatalogScope"

interface GoCatalogScreen {

    /**
     * Methods returning Observable<Unit> report only that a gesture happened; the rest carry its
     * payload, such as the ProductItem to increment, the typed search text as a String, or a Long
     * for a banner.
     */
    interface View : MviView<ViewState> {

        fun onRefreshShippingCartClicked(): Observable<Unit>

        fun onRefreshContentClicked(): Observable<Unit>

        fun onChangeAddressClicked(): Observable<Unit>

        fun onMyAddressesClicked(): Observable<Unit>

        fun onCategoryItemClicked(): Observable<PromotionCategory>

        fun onCategoryAllClicked(): Observable<Unit>

        fun onSearchClick(): Observable<Unit>

        fun onBarcodeSearchClicked(): Observable<Unit>

        fun onCameraPermissionGranted(): Observable<Unit>

        fun onCameraPermissionDenied(): Observable<Unit>

        fun onCameraPermissionDialogDismissed(): Observable<Unit>

        fun onOrdersHistoryClicked(): Observable<Unit>

        fun onQuestionClicked(): Observable<Unit>

        fun onAdsDialogDismissed(): Observable<Unit>

        fun onAdsDialogRetryClicked(): Observable<Unit>

        fun onBannerClicked(): Observable<Long>

        fun onShoppingCartClicked(): Observable<Unit>

        fun onProductClicked(): Observable<ProductItem>

        fun onProductIncremented(): Observable<ProductItem>

        fun onProductDecremented(): Observable<ProductItem>

        fun onFavoriteClicked(): Observable<Unit>

        fun onAddressSelected(): Observable<ShippingAddressUi>

        fun onSubCategoryItemClicked(): Observable<SubCategory>

        fun onBackPressed(): Observable<Unit>

        fun onInfoClicked(): Observable<Unit>

        fun onGoToSparOnline(): Observable<Unit>

        fun onToMuchProductsDialogDismissed(): Observable<Unit>

        fun onAddressSearchDialogDismissed(): Observable<Unit>

        fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails>

        fun onAddressSearchInput(): Observable<String>

        fun onSpecifyAddressDialogDismiss(): Observable<Unit>

        fun onIncorrectAddressDialogDismiss(): Observable<Unit>

        fun onPickAddressDialogDismissed(): Observable<Unit>

        fun onPickAddressDialogButton(): Observable<Unit>

        fun onPickAddressBackButton(): Observable<Unit>
    }

    /**
     * Each method draws one slice of ViewState; renderContent and renderWelcomeLoader both take
     * isLoading and content, so feeding both from the same state keeps them in step, and
     * lastAdsRequestId has no render method here.
     */
    interface Renderer {
        fun renderContent(
            isLoading: Boolean,
            content: ListState?
        )

        fun renderWelcomeLoader(isLoading: Boolean, welcomeLoader: WelcomeLoader, content: ListState?)

        fun renderError(error: ErrorState)

        fun renderSnackBarMessage(snackbarMessage: SingleEvent<SnackBarMessage>?)

        fun renderShoppingCartState(shoppingCartState: ShoppingCartState)

        fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?)

        fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean)

        fun renderExternalUrl(externalUrl: SingleEvent<String>?)

        fun renderAdsState(adsState: AdsBottomSheetDialog.AdsState)

        fun renderBanners(isBannerLoading: Boolean, banners: List<BannerUi>?)

        fun renderShopName(shopName: String)

        fun renderShopInfoButtonTitle(shopInfoButtonTitle: String)

        fun renderAddress(address: String)

        fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?)

        fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?)

        fun renderSkuOverspending(skuOverspending: Int?)

        fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?)

        fun renderIncorrectAddressDialog(incorrectAddress: String?)
    }

    /**
     * durationMills defaults to null, so SnackBarMessage(message = text) leaves the duration
     * unset; message may be null as well.
     */
    data class SnackBarMessage(val durationMills: Int? = null, val message: String?)

    /**
     * totalPrice is already text, so any formatting happens before this state is built, and
     * showPlaceholder is a separate flag rather than derived from the price.
     */
    data class ShoppingCartState(val totalPrice: String, val showPlaceholder: Boolean)

    data class ErrorState(val isError: Boolean, val errorMessage: String?) {
        companion object {
            /**
             * Shared no-error value with isError false and no message, usable as the starting
             * error field of a ViewState.
             */
            val EMPTY = ErrorState(false, null)
        }
    }

    /**
     * Loaded catalog body: service details, a titled promotion list and the main categories, plus
     * the catalog button label; ViewState holds it as nullable content.
     */
    data class ListState(
        val serviceInfo: ServiceInfo,
        val promotionTitle: String,
        val promotions: List<GoProductItemUi>,
        val mainCategories: List<PromotionCategory>,
        val catalogButtonTitle: String
    )

    data class ServiceInfo(val time: String?, val order: String?, val mass: String?)

    /**
     * Whole screen state, changed by building a new instance. addresses, specifyAddressDialogText,
     * addressSearchState and skuOverspending default to null and can be left out, while
     * incorrectAddress is nullable without a default, so every construction must pass it.
     */
    data class ViewState(
        val shopName: String,
        val shopInfoButtonTitle: String,
        val isLoading: Boolean,
        val address: String,
        val isBannerLoading: Boolean,
        val content: ListState?,
        val banners: List<BannerUi>?,
        val error: ErrorState,
        val snackbarMessage: SingleEvent<SnackBarMessage>?,
        val shoppingCartState: ShoppingCartState,
        val isPermissionDialogVisible: SingleEvent<Boolean>?,
        val isCameraPermissionSettingsDialogVisible: Boolean,
        val externalUrl: SingleEvent<String>?,
        val adsState: AdsBottomSheetDialog.AdsState,
        val lastAdsRequestId: Long?,
        val addresses: List<ShippingAddressUi>? = null,
        val specifyAddressDialogText: String? = null,
        val addressSearchState: AddressSearchState? = null,
        val skuOverspending: Int? = null,
        val incorrectAddress: String?,
        val welcomeLoader: WelcomeLoader
    )
}
