/*
 * Declares the contract for a paged product list screen opened with a category id, split into
 * state and intents in model-view-intent style. Params carries the opening arguments, and
 * ViewState is the full snapshot the view receives. Renderer breaks that snapshot into one call
 * per field or field group. View extends MviView over ViewState and exposes each user action as an
 * RxJava Observable, so a presenter can subscribe to these streams and push new ViewState values
 * back. Nested state classes offer EMPTY companions as starting values.
 */
package go.productlist

import common.entities.ShippingAddressUi
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoProductListUiState

interface GoProductListScreen {
    companion object {
        /**
         * Declared const so it is a compile-time constant, usable in annotations and other
         * constant expressions.
         */
        const val SCREEN_SCOPE = "GoProductListScreenScope"
    }

    /**
     * scopeName is a constructor argument chosen by the caller, so it need not equal SCREEN_SCOPE.
     */
    data class Params(
        val categoryId: Int,
        val scopeName: String
    )

    /**
     * Fields with defaults (specifyAddressDialogText, addresses, addressSearchState,
     * skuOverspending) start as null, so a state can be built without them. incorrectAddress and
     * errorItem have no default and must be passed every time, even as null for incorrectAddress.
     */
    data class ViewState(
        val isInitialLoading: Boolean,
        val isPageLoaded: Boolean,
        val isContent: Boolean,
        val error: ErrorState,
        val newsError: Oneshot<String>?,
        val shoppingCartState: ShoppingCartState,
        val pageState: PagedListState?,
        val productListUiState: GoProductListUiState?,
        val isPermissionDialogVisible: SingleEvent<Boolean>?,
        val isCameraPermissionSettingsDialogVisible: Boolean,
        val snackbarMessage: SingleEvent<String>?,
        val specifyAddressDialogText: String? = null,
        val addresses: List<ShippingAddressUi>? = null,
        val addressSearchState: AddressSearchState? = null,
        val skuOverspending: Int? = null,
        val incorrectAddress: String?,
        val errorItem: ErrorItem
    )

    /**
     * isError and errorMessage are independent, so an error can be flagged with a null message.
     * EMPTY is the no-error value with both cleared.
     */
    data class ErrorState(
        val isError: Boolean,
        val errorMessage: String?
    ) {
        companion object {
            val EMPTY = ErrorState(
                isError = false,
                errorMessage = null
            )
        }
    }

    /**
     * totalPrice is stored as text rather than a number, so any formatting happens before it
     * reaches this state. EMPTY holds the text "0" with showPlaceholder false.
     */
    data class ShoppingCartState(
        val totalPrice: String,
        val showPlaceholder: Boolean
    ) {
        companion object {
            val EMPTY = ShoppingCartState(
                totalPrice = "0",
                showPlaceholder = false
            )
        }
    }

    /**
     * CharSequence lets the title, description and button text carry styled spans as well as plain
     * strings.
     */
    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * Each method takes one ViewState field, except renderProductListUiState, which receives
     * productListUiState and pageState together so list contents and paging status are drawn in
     * one call. renderErrorView takes errorItem while renderError takes the ErrorState.
     */
    interface Renderer {
        fun renderInitialLoading(isInitialLoading: Boolean)
        fun renderPageLoaded(isPageLoaded: Boolean)
        fun renderContent(isContent: Boolean)
        fun renderErrorView(errorItem: ErrorItem)
        fun renderNewsError(newsError: Oneshot<String>?)
        fun renderError(error: ErrorState)
        fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?)
        fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?)
        fun renderShoppingCartState(shoppingCartState: ShoppingCartState)
        fun renderProductListUiState(productListUiState: GoProductListUiState?, pageState: PagedListState?)
        fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?)
        fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean)
        fun renderSnackBarMessage(snackbarMessage: SingleEvent<String>?)
        fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?)
        fun renderSkuOverspending(skuOverspending: Int?)
        fun renderIncorrectAddressDialog(incorrectAddress: String?)
    }

    /**
     * Payload types carry what each handler needs: ProductItem for selection, increment, decrement
     * and favourite actions, the Int emitted by onNextPageScrolled, the chosen address or
     * suggestion for address picks, and Unit for plain clicks and dismissals.
     */
    interface View : MviView<ViewState> {
        fun onProductSelected(): Observable<ProductItem>
        fun onLastPageRetryClicked(): Observable<Unit>
        fun onRefreshContentClicked(): Observable<Unit>
        fun onNextPageScrolled(): Observable<Int>
        fun onShoppingCartClicked(): Observable<Unit>
        fun onChangeAddressClicked(): Observable<Unit>
        fun onAddressSelected(): Observable<ShippingAddressUi>
        fun onAddressSearchInput(): Observable<String>
        fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails>
        fun onMyAddressesClicked(): Observable<Unit>
        fun onCategoryItemClicked(): Observable<SimpleCategory>
        fun onPickAddressDialogButton(): Observable<Unit>
        fun onPickAddressDialogDismissed(): Observable<Unit>
        fun onPickAddressBackButton(): Observable<Unit>
        fun onSpecifyAddressDialogDismiss(): Observable<Unit>
        fun onIncorrectAddressDialogDismiss(): Observable<Unit>
        fun onProductDecremented(): Observable<ProductItem>
        fun onProductIncremented(): Observable<ProductItem>
        fun onProductFavoriteButtonClicked(): Observable<ProductItem>
        fun onCameraPermissionGranted(): Observable<Unit>
        fun onCameraPermissionDenied(): Observable<Unit>
        fun onCameraPermissionDialogDismissed(): Observable<Unit>
        fun onBarcodeSearchClicked(): Observable<Unit>
        fun onSearchClicked(): Observable<Unit>
        fun onBackClicked(): Observable<Unit>
        fun onToMuchProductsDialogDismissed(): Observable<Unit>
        fun onAddressSearchDialogDismissed(): Observable<Unit>
        fun onGoToSparOnline(): Observable<Unit>
    }
}
