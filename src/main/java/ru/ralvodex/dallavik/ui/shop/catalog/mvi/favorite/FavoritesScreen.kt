/*
 * Describes the favourites screen as an MVI contract. View is typed to ViewState through MviView
 * and exposes each user intent as an RxJava Observable, while Renderer gives separate draw methods
 * for parts of ViewState. ViewState is one immutable snapshot that combines loading flags, errors,
 * the paged favourites list, the cart summary and two restriction dialog states. Renderer covers
 * most fields one to one, but it draws the list and page state in a single call and has no method
 * for ageValidationState.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi

interface FavoritesScreen {
    interface Renderer {
        fun renderPageLoaded(isPageLoaded: Boolean)
        /**
         * The message sits inside a nullable Oneshot wrapper, and the message itself may also be
         * null.
         */
        fun renderNewsError(newsError: Oneshot<String?>?)
        fun renderContent(isContent: Boolean)
        fun renderError(error: ErrorState)
        fun renderInitialLoading(isInitialLoading: Boolean)
        /**
         * Both arguments are nullable, matching the ViewState fields, so implementations must cope
         * with either one missing.
         */
        fun renderFavoritesListState(favoritesListState: FavoritesListState?, pageState: PagedListState?)
        fun renderShoppingCartState(shoppingCartState: ShoppingCartState)
        fun renderNothingFound(isNothingFound: Boolean)
        fun renderDeliveryRestrictionDialogState(deliveryRestrictionDialogState: DeliveryRestrictionDialogState)
        fun renderAlcoholAgeRestrictionDialogState(alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState)
    }

    interface View : MviView<ViewState> {

        /**
         * Unlike the click streams, this emits an Int with each event rather than Unit.
         */
        fun onNextPageScrolled(): Observable<Int>
        fun onNewsErrorShown(): Observable<Unit>

        fun onShoppingCartClicked(): Observable<Unit>
        fun onRefreshContentClicked(): Observable<Unit>
        fun onLastPageRetryClicked(): Observable<Unit>

        fun onProductSelected(): Observable<ProductItem>

        fun onProductIncremented(): Observable<ProductItem>
        fun onProductDecremented(): Observable<ProductItem>

        fun onFavoriteClicked(): Observable<ProductItem>
        fun onBackClicked(): Observable<Unit>

        fun onChangeDeliveryDialogPositiveButton(): Observable<Unit>
        fun onChangeDeliveryDialogNegativeButton(): Observable<Unit>
        fun onDeliveryRestrictionDialogDismissed(): Observable<Unit>
        fun onAgeVerificationPositiveButtonClicked(): Observable<Unit>
        fun onAgeVerificationNegativeButtonClicked(): Observable<Unit>
        fun onAgeRestrictionDialogDismissed(): Observable<Unit>
    }

    /**
     * As a data class, copy() yields new snapshots and equality compares every field; only
     * ageValidationState has a default, so all other fields must be passed.
     */
    data class ViewState(
            val isInitialLoading: Boolean,
            val isPageLoaded: Boolean,
            val isContent: Boolean,
            val error: ErrorState,
            val newsError: Oneshot<String?>?,
            val shoppingCartState: ShoppingCartState,
            val pageState: PagedListState?,
            val favoritesListState: FavoritesListState?,
            val ageValidationState: UserAgeValidationState = UserAgeValidationState.Minor,
            val isNothingFound: Boolean,
            val deliveryRestrictionDialogState: DeliveryRestrictionDialogState,
            val alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState
    )

    data class FavoritesListState(
            val items: List<ShoppingCartProductWrapperUi>,
            val pageable: Pageable
    )

    data class ShoppingCartState(
            val totalPrice: String,
            val showPlaceholder: Boolean
    ) {
        companion object {
            /**
             * Neutral cart summary, with the total as the text "0" and no placeholder shown.
             */
            val EMPTY = ShoppingCartState("0", showPlaceholder = false)
        }
    }

    data class ErrorState(val isError: Boolean, val errorMessage: String?) {
        companion object {
            /**
             * No-error value, with isError false and a null message.
             */
            val EMPTY = ErrorState(false, null)
        }
    }
}
