/*
 * Declares the closed set of actions for the go-search screen's MVI flow. Some actions carry
 * inputs, such as query text, a page number, a clicked product or category, or a chosen address.
 * Others carry results, such as loading flags, search content, error text or LceStateGeneric
 * states for the cart, categories, addresses and address suggestions. Actions without data are
 * singleton objects, compared by identity. Actions with data are data classes, compared by their
 * properties.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import common.entities.ShippingAddressUi
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.entities.GoSearchResponseListUiState

/**
 * Because the class is sealed, a when over ScreenAction can be exhaustive, so adding a subtype
 * makes every such when handle it.
 */
sealed class ScreenAction {
    object NavigateBack : ScreenAction()

    /**
     * The hand-written toString matches the form a data class would generate, so renaming a
     * property means updating the string by hand. The same holds for every toString override
     * below.
     */
    data class SearchInput(val input: String, val showKeyboard: Boolean) : ScreenAction() {
        override fun toString(): String {
            return "SearchInput(input=$input, showKeyboard=$showKeyboard)"
        }
    }

    /**
     * The page number travels with its query, so a handler can tell which query a page belongs to.
     * Nothing here checks that page is positive.
     */
    data class SearchNextPage(val query: String, val page: Int) : ScreenAction() {
        override fun toString(): String {
            return "SearchNextPage(query=$query, page=$page)"
        }
    }

    object SearchInputCleared : ScreenAction()

    /**
     * This flag is a separate type from NextPageLoading, so a when must handle each of the two
     * loading flags on its own.
     */
    data class SearchResultLoading(val isLoading: Boolean) : ScreenAction() {
        override fun toString(): String {
            return "SearchResultLoading(isLoading=$isLoading)"
        }
    }

    data class SearchResultContent(val content: GoSearchResponseListUiState): ScreenAction() {
        override fun toString(): String {
            return "SearchResultContent(content=$content)"
        }
    }

    /**
     * The message may be null, and toString then prints the text "null".
     */
    data class SearchResultError(val message: String?) : ScreenAction() {
        override fun toString(): String {
            return "SearchResultError(message=$message)"
        }
    }

    object SearchResultNothingFound : ScreenAction()

    /**
     * Only a Boolean is carried, so this action does not say which query or page is loading.
     */
    data class NextPageLoading(val isLoading: Boolean) : ScreenAction() {
        override fun toString(): String {
            return "NextPageLoading(isLoading=$isLoading)"
        }
    }

    /**
     * The error text is nullable, like SearchResultError's message, but the property is named
     * error.
     */
    data class NextPageError(val error: String?) : ScreenAction() {
        override fun toString(): String {
            return "NextPageError(error=$error)"
        }
    }

    data class SearchEmptyState(val isEmpty: Boolean) : ScreenAction() {
        override fun toString(): String {
            return "SearchEmptyState(isEmpty=$isEmpty)"
        }
    }

    object DoNothing : ScreenAction()

    object NavigateToShoppingCart : ScreenAction()

    object ExpandCategoriesClicked : ScreenAction()

    /**
     * The new cart always comes with the shouldShowOverload flag, so every sender must decide that
     * flag.
     */
    data class ShoppingCartUpdated(val shoppingCart: ShoppingCart, val shouldShowOverload: Boolean) : ScreenAction() {
        override fun toString(): String {
            return "ShoppingCartUpdated(shoppingCart=$shoppingCart, shouldShowOverload=$shouldShowOverload)"
        }
    }

    data class ShoppingCartLiveUpdated(val shoppingCart: ShoppingCartLive) : ScreenAction() {
        override fun toString(): String {
            return "ShoppingCartLiveUpdated(shoppingCart=$shoppingCart)"
        }
    }

    data class ProductItemClicked(val productItem: ProductItem) : ScreenAction() {
        override fun toString(): String {
            return "ProductItemClicked(productItem=$productItem)"
        }
    }

    data class CategoryClicked(val simpleCategory: SimpleCategory) : ScreenAction() {
        override fun toString(): String {
            return "CategoryClicked(simpleCategory=$simpleCategory)"
        }
    }

    /**
     * With Unit as the content type, this state carries no payload when it succeeds, only String
     * text when it fails.
     */
    data class ShoppingCartLoadingState(val lce: LceStateGeneric<Unit, String>) : ScreenAction() {
        override fun toString(): String {
            return "ShoppingCartLoadingState(lce=$lce)"
        }
    }

    /**
     * This action has the same LceStateGeneric<Unit, String> shape as ShoppingCartLoadingState. It
     * is still a separate type, so the two are told apart by type and not by their contents.
     */
    data class ShoppingCartItemsUpdateState(val lce: LceStateGeneric<Unit, String>) : ScreenAction() {
        override fun toString(): String {
            return "ShoppingCartItemsUpdateState(lce=$lce)"
        }
    }

    /**
     * The increment action carries the current cart, but the decrement action below does not, so a
     * decrement handler must get the cart some other way.
     */
    data class ProductIncrementEvent(val product: ProductItem, val cart: ShoppingCart) : ScreenAction() {
        override fun toString(): String {
            return "ProductIncrementEvent(product=$product, cart=$cart)"
        }
    }

    data class ProductDecrementEvent(val product: ProductItem) : ScreenAction() {
        override fun toString(): String {
            return "ProductDecrementEvent(product=$product)"
        }
    }

    object SyncProducts : ScreenAction()

    object UserScroll : ScreenAction()

    /**
     * The category list comes wrapped in an LCE state with String errors, not as a plain list.
     */
    data class CategoryState(val state: LceStateGeneric<List<SimpleCategory>, String>) : ScreenAction() {
        override fun toString(): String {
            return "CategoryState(state=$state)"
        }
    }

    object ChangeAddress : ScreenAction()

    data class AddressSelected(val address: ShippingAddressUi) : ScreenAction() {
        override fun toString(): String {
            return "AddressSelected(address=$address)"
        }
    }

    /**
     * This action holds domain ShippingAddress values inside an LCE state, while ShippingAddresses
     * below holds an unwrapped list of ShippingAddressUi.
     */
    data class ShippingAddressesState(
        val state: LceStateGeneric<List<ShippingAddress>, String>
    ) : ScreenAction() {
        override fun toString(): String {
            return "ShippingAddressesState(state=$state)"
        }
    }

    data class ShippingAddresses(val addresses: List<ShippingAddressUi>) : ScreenAction() {
        override fun toString(): String {
            return "ShippingAddresses(addresses=$addresses)"
        }
    }

    /**
     * This state carries a single ShippingAddress, not a list.
     */
    data class ShippingAddressUpdatedState(
        val state: LceStateGeneric<ShippingAddress, String>
    ) : ScreenAction() {
        override fun toString(): String {
            return "ShippingAddressUpdatedState(state=$state)"
        }
    }

    /**
     * This query is separate from SearchInput and has no keyboard flag.
     */
    data class AddressSearchInput(val input: String) : ScreenAction() {
        override fun toString(): String {
            return "AddressSearchInput(input=$input)"
        }
    }

    data class AddressSearchItemSelected(
        val addressSuggestDetails: AddressSuggestDetails
    ) : ScreenAction() {
        override fun toString(): String {
            return "AddressSearchItemSelected(addressSuggestDetails=$addressSuggestDetails)"
        }
    }

    /**
     * The suggestions arrive as one AddressSuggest value wrapped in an LCE state.
     */
    data class AddressSuggestUpdatedState(
        val suggests: LceStateGeneric<AddressSuggest, String>
    ) : ScreenAction() {
        override fun toString(): String {
            return "AddressSuggestUpdatedState(suggests=$suggests)"
        }
    }

    /**
     * The objects from here on carry no data, so handlers react to their type alone.
     */
    object AddressSearchDialogDismissed : ScreenAction()

    object PickAddressDialogDismissed : ScreenAction()

    object PickAddressDialogButton : ScreenAction()

    object PickAddressBackButton : ScreenAction()

    object MyAddressesClicked : ScreenAction()

    object SpecifyAddressDialogDismiss : ScreenAction()

    /**
     * The cart items travel inside the action, so its handler does not need to read the cart
     * separately.
     */
    data class GoToSparOnline(val items: List<CartItem>) : ScreenAction() {
        override fun toString(): String {
            return "GoToSparOnline(items=$items)"
        }
    }

    object ToMuchProductsDialogDismissed : ScreenAction()

    object IncorrectAddressDialogDismiss : ScreenAction()
}
