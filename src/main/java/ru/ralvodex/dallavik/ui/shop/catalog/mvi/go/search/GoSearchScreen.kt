/*
 * Defines the contract for a catalog search screen. View exposes each user action as an RxJava
 * Observable, and ViewState holds everything the screen shows in one immutable snapshot. Renderer
 * has one method per part of that snapshot. Most Renderer methods take one ViewState field of the
 * same type, while the search results and the paging state go to a single method together.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import common.entities.ShippingAddressUi
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.entities.GoSearchResponseListUiState

interface GoSearchScreen {
    /**
     * Binds MviView to this screen's ViewState. Each method returns a stream for one kind of user
     * action, and actions with no payload emit Unit.
     */
    interface View : MviView<ViewState> {
        fun onAddressSearchInput(): Observable<String>
        fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails>
        fun onSearchButton(): Observable<Unit>
        fun onSearchInput(): Observable<String>
        fun onCategoryClick(): Observable<SimpleCategory>
        fun onExpandCategoriesClicked(): Observable<Unit>
        fun onProductClick(): Observable<ProductItem>
        fun onProductIncremented(): Observable<ProductItem>
        fun onProductDecremented(): Observable<ProductItem>
        fun onShoppingCartClicked(): Observable<Unit>
        fun onGoToSparOnline(): Observable<Unit>
        fun onAddressSelected(): Observable<ShippingAddressUi>
        fun onToMuchProductsDialogDismissed(): Observable<Unit>
        fun onSpecifyAddressDialogDismiss(): Observable<Unit>
        fun onPickAddressDialogDismissed(): Observable<Unit>
        fun onPickAddressDialogButton(): Observable<Unit>
        fun onPickAddressBackButton(): Observable<Unit>
        fun onAddressSearchDialogDismissed(): Observable<Unit>
        fun onChangeAddressClicked(): Observable<Unit>
        fun onMyAddressesClicked(): Observable<Unit>
        fun onIncorrectAddressDialogDismiss(): Observable<Unit>
        fun onUserScroll(): Observable<Unit>
        /**
         * Each next-page request carries an Int, while onRetryLastPageClick carries no value.
         */
        fun onNextPage(): Observable<Int>
        fun onRetryLastPageClick(): Observable<Unit>
        fun onNavigateBack(): Observable<Unit>
    }

    /**
     * Because query is nullable, Params can be built without any starting search text.
     */
    data class Params(val query: String?)

    /**
     * The dialog fields, skuOverspending and shouldShowOverloadWarning have defaults, so a
     * constructor call can leave them out, and shouldShowOverloadWarning is true unless it is set.
     * Although incorrectAddress is nullable, it has no default, so every constructor call must
     * pass it, along with errorItem.
     */
    data class ViewState(
        val isEmpty: Boolean,
        val isNothingFound: Boolean,
        val isLoading: Boolean,
        val categories: List<SimpleCategory>?,
        val shoppingCartState: ShoppingCartState,
        val isKeyboardVisible: Boolean,
        val error: ErrorState,
        val pageState: PagedListState?,
        val isPageLoaded: Boolean,
        val searchResponseListUiState: GoSearchResponseListUiState?,
        val snackbarMessage: SingleEvent<String>?,
        val specifyAddressDialogText: String? = null,
        val addresses: List<ShippingAddressUi>? = null,
        val addressSearchState: AddressSearchState? = null,
        val skuOverspending: Int? = null,
        val shouldShowOverloadWarning: Boolean = true,
        val incorrectAddress: String?,
        val errorItem: ErrorItem
    )

    /**
     * totalPrice is a String, so the price reaches ViewState already formatted as text.
     */
    data class ShoppingCartState(
        val totalPrice: String,
        val isLoading: Boolean,
        val isOnlyIcon: Boolean
    )

    /**
     * isError and errorMessage are independent fields, so the type allows a null message while
     * isError is true.
     */
    data class ErrorState(
        val isError: Boolean,
        val errorMessage: String?
    )

    /**
     * Its fields are CharSequence rather than String, so they can hold styled text as well as
     * plain strings.
     */
    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * Each method mirrors one ViewState field or group of fields, so a new field in ViewState
     * needs its own method here to be shown.
     */
    interface Renderer {
        fun renderEmpty(isEmpty: Boolean)
        fun renderLoading(isLoading: Boolean)
        fun renderCategories(categories: List<SimpleCategory>?)
        fun renderShoppingCartState(shoppingCartState: ShoppingCartState)
        fun renderPageLoaded(isPageLoaded: Boolean)
        fun renderIsKeyboardVisible(isKeyboardVisible: Boolean)
        fun renderError(error: ErrorState)
        fun renderNothingFound(isNothingFound: Boolean)
        /**
         * Takes the result list state and pageState in one call, so the list and its paging status
         * are rendered together.
         */
        fun renderSearchResponseListUiState(
            searchResponseListUiState: GoSearchResponseListUiState?,
            pageState: PagedListState?
        )

        /**
         * Gets the SingleEvent wrapper itself, not the message string, and the value may be null.
         */
        fun renderSnackBarMessage(snackbarMessage: SingleEvent<String>?)
        fun renderErrorView(errorItem: ErrorItem)
        fun renderSkuOverspending(skuOverspending: Int?)
        fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?)
        fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?)
        fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?)
        fun renderIncorrectAddressDialog(incorrectAddress: String?)
    }
}
