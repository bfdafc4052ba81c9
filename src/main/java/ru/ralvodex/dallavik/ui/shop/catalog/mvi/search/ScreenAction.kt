/*
 * Defines the closed set of actions for the catalog search screen's MVI flow: typed input and
 * navigation, search and next-page loading results, shopping-cart updates, product quantity
 * changes and answers to age and delivery dialogs. Because the class is sealed, a `when`
 * expression over ScreenAction can be exhaustive, so adding a subtype forces every such expression
 * to handle it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import search.entities.SearchResponseListUiState

sealed class ScreenAction {
    /**
     * Pairs the typed text with a flag for whether the keyboard should be shown, so one action
     * carries both the query and the keyboard state.
     */
    data class SearchInput(val input: String, val showKeyboard: Boolean) : ScreenAction()

    object NavigateBack : ScreenAction()
    object SearchInputCleared : ScreenAction()
    
    /**
     * Carries the query together with the page number, so a next-page request does not depend on
     * the current input text.
     */
    data class SearchNextPage(val query: String, val page: Int) : ScreenAction()
    
    // Результат
    data class SearchResultLoading(val isLoading: Boolean) : ScreenAction()
    data class SearchResultContent(val content: SearchResponseListUiState) : ScreenAction()
    object SearchResultNothingFound : ScreenAction()
    /**
     * The message is nullable, so an error can arrive without text; NextPageError follows the same
     * rule.
     */
    data class SearchResultError(val message: String?) : ScreenAction()
    data class SearchEmptyState(val isEmpty: Boolean) : ScreenAction()

    // Пагинация
    data class NextPageLoading(val isLoading: Boolean) : ScreenAction()
    data class NextPageError(val error: String?) : ScreenAction()

    object DoNothing : ScreenAction()
    object NavigateToShoppingCart : ScreenAction()
    data class ShoppingCartUpdated(val shoppingCart: ShoppingCart) : ScreenAction()
    data class ShoppingCartLiveUpdated(val shoppingCart: ShoppingCartLive) : ScreenAction()

    data class ProductItemClicked(val productItem: ProductItem) : ScreenAction()
    data class CategoryClicked(val simpleCategory: SimpleCategory) : ScreenAction()

    /**
     * Both cart LCE actions fix the content type to Unit and the error type to String, so any
     * content they hold carries no data.
     */
    data class ShoppingCartLoadingState(val lce: LceStateGeneric<Unit, String>) : ScreenAction()

    data class ShoppingCartItemsUpdateState(val lce: LceStateGeneric<Unit, String>) : ScreenAction()

    /**
     * Unlike ProductDecrementEvent, this carries a nullable shipping method alongside the product.
     */
    data class ProductIncrementEvent(val product: ProductItem, val shippingMethod: ShippingMethodType?) : ScreenAction()

    data class ProductDecrementEvent(val product: ProductItem) : ScreenAction()

    data class AgeVerificationDialogPositiveButton(val shippingMethod: ShippingMethodType?) : ScreenAction()

    object AgeVerificationDialogNegativeButton : ScreenAction()

    object SectionUnavailablePositiveButton : ScreenAction()

    data class UserAgeValidationStateChanged(val userAgeValidationState: UserAgeValidationState) : ScreenAction()

    object SyncProducts : ScreenAction()

    object UserScroll : ScreenAction()

    object DeliveryChangePositiveButton : ScreenAction()

    object DeliveryChangeNegativeButton : ScreenAction()

    object AgeRestrictionDialogDismissed : ScreenAction()

    object DeliveryRestrictionDialogDismissed : ScreenAction()
}
