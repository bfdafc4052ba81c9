/*
 * Defines the contract for the favorites screen in an MVI setup. The View exposes each user intent
 * as an RxJava Observable and receives one immutable ViewState. The Renderer splits that state
 * into one call per field, except that the product list and its paging state are passed together.
 * ViewState carries loading flags, errors, cart totals, paging data and the address dialog data,
 * using the nested value types ErrorState, ErrorItem and ShoppingCartState. ErrorState and
 * ShoppingCartState each provide an EMPTY constant as a ready-made neutral value.
 */
package go.favorites

import common.entities.ShippingAddressUi
import go.favorites.list.entities.GoPagedFavoritesListUi
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface GoFavoritesScreen {

    /**
     * Each method returns a stream of one kind of user action; most emit Unit because only the
     * occurrence matters, while the others carry the product, address, search text or number
     * involved.
     */
    interface View : MviView<ViewState> {

        fun onNextPageScrolled(): Observable<Int>
        fun onLastPageRetryClicked(): Observable<Unit>
        fun onRefreshContentClicked(): Observable<Unit>

        fun onProductSelected(): Observable<ProductItem>
        fun onProductFavoriteButtonClicked(): Observable<ProductItem>
        fun onProductIncremented(): Observable<ProductItem>
        fun onProductDecremented(): Observable<ProductItem>
        fun onShoppingCartClicked(): Observable<Unit>
        fun onGoToSparOnline(): Observable<Unit>
        fun onMyAddressesClicked(): Observable<Unit>
        fun onChangeAddressClicked(): Observable<Unit>

        fun onToMuchProductsDialogDismissed(): Observable<Unit>
        fun onSpecifyAddressDialogDismiss(): Observable<Unit>
        fun onPickAddressDialogButton(): Observable<Unit>
        fun onPickAddressDialogDismissed(): Observable<Unit>
        fun onAddressSelected(): Observable<ShippingAddressUi>
        fun onPickAddressBackButton(): Observable<Unit>
        fun onAddressSearchInput(): Observable<String>
        fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails>
        fun onAddressSearchDialogDismissed(): Observable<Unit>

        fun onIncorrectAddressDialogDismiss(): Observable<Unit>
        fun onBackClicked(): Observable<Unit>
    }

    /**
     * Dialog-related fields default to null, so a state can be built without naming them. The
     * remaining fields, including the nullable incorrectAddress, must be passed explicitly.
     */
    data class ViewState(
        val isInitialLoading: Boolean,
        val isPageLoaded: Boolean,
        val isContent: Boolean,
        val error: ErrorState,
        val newsError: Oneshot<String>?,
        val shoppingCartState: ShoppingCartState,
        val pageState: PagedListState?,
        val productListUiState: GoPagedFavoritesListUi?,
        val snackbarMessage: SingleEvent<String>?,
        val specifyAddressDialogText: String? = null,
        val addresses: List<ShippingAddressUi>? = null,
        val addressSearchState: AddressSearchState? = null,
        val skuOverspending: Int? = null,
        val incorrectAddress: String?,
        val errorItem: ErrorItem
    )

    /**
     * Covers all fifteen ViewState fields with fourteen methods, so a full render calls each
     * method once.
     */
    interface Renderer {
        fun renderInitialLoading(isInitialLoading: Boolean)
        fun renderPageLoaded(isPageLoaded: Boolean)
        fun renderContent(isContent: Boolean)
        fun renderError(error: ErrorState)
        fun renderNewsError(newsError: Oneshot<String>?)
        fun renderShoppingCartState(shoppingCartState: ShoppingCartState)
        /**
         * Takes both values together so the list and its paging state are rendered as one unit.
         */
        fun renderProductListUiState(
            productListUiState: GoPagedFavoritesListUi?,
            pageState: PagedListState?
        )
        fun renderSnackBarMessage(snackbarMessage: SingleEvent<String>?)
        fun renderErrorView(errorItem: ErrorItem)
        fun renderIncorrectAddressDialog(incorrectAddress: String?)
        fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?)
        fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?)
        fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?)
        fun renderSkuOverspending(skuOverspending: Int?)
    }

    data class ErrorState(val isError: Boolean, val errorMessage: String?) {
        companion object {
            /**
             * No error flag and no message.
             */
            val EMPTY = ErrorState(false, null)
        }
    }

    /**
     * CharSequence fields accept styled text as well as plain String values.
     */
    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    data class ShoppingCartState(
        val totalPrice: String,
        val showPlaceholder: Boolean
    ) {
        companion object {
            /**
             * Total price is kept as the text "0" and the placeholder is hidden.
             */
            val EMPTY = ShoppingCartState("0", false)
        }
    }

    companion object {
        /**
         * A constant string exposed so other code can refer to this screen's scope by the same
         * name.
         */
        const val SCREEN_SCOPE = "go_favorites_screen_scope"
    }
}
