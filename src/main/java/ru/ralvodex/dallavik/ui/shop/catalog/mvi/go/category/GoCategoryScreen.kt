/*
 * Declares the contract for a category-browsing screen built on an MVI view. View exposes each
 * user intent as an Observable stream. ViewState is one snapshot of everything shown. Renderer has
 * one render method for each of the eight ViewState fields, so each part of a new state can be
 * drawn on its own. ErrorState, ErrorItem and ShoppingCartState are value types nested inside that
 * state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface GoCategoryScreen {

    /**
     * Intents with no payload are Observable<Unit>, so only the moment they fire matters; a
     * category click carries the chosen SimpleCategory.
     */
    interface View : MviView<ViewState> {
        fun onBackClicked(): Observable<Unit>
        fun onShoppingCartClicked(): Observable<Unit>
        fun onSearchClicked(): Observable<Unit>
        fun onCategoryItemClicked(): Observable<SimpleCategory>
        fun onNewsErrorShown(): Observable<Unit>
        fun onRefreshContentClicked(): Observable<Unit>
        fun onBarcodeSearchClicked(): Observable<Unit>
        fun onCameraPermissionGranted(): Observable<Unit>
        fun onCameraPermissionDenied(): Observable<Unit>
        fun onCameraPermissionDialogDismissed(): Observable<Unit>
    } 

    /**
     * categories is nullable, so renderers must handle null as well as an empty list; the
     * permission dialog flag is a nullable SingleEvent, not a plain Boolean.
     */
    data class ViewState(
            val isLoading: Boolean,
            val isContent: Boolean,
            val error: ErrorState,
            val shoppingCartState: ShoppingCartState,
            val categories: List<SimpleCategory>?,
            val isPermissionDialogVisible: SingleEvent<Boolean>?,
            val isCameraPermissionSettingsDialogVisible: Boolean,
            val errorItem: ErrorItem
    )

    data class ErrorState(
            val isError: Boolean,
            val errorMessage: String?
    ) {
        companion object {
            /**
             * Shared no-error value: isError is false and there is no message.
             */
            val EMPTY = ErrorState(false, null)
        }
    }

    /**
     * CharSequence lets the error title, description and button text carry styled text.
     */
    data class ErrorItem(
            val errorTitle: CharSequence,
            val errorDescription: CharSequence,
            val errorButtonText: CharSequence
    )

    interface Renderer {
        fun renderLoading(isLoading: Boolean)
        fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean)
        fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?)
        fun renderContent(isContent: Boolean)
        fun renderError(error: ErrorState)
        fun renderCategoryList(categories : List<SimpleCategory>?)
        fun renderShoppingCartState(shoppingCartState: ShoppingCartState)
        fun renderErrorView(errorItem: ErrorItem)
    }

    /**
     * totalPrice is already formatted for display, and showPlaceholder is an independent flag.
     */
    data class ShoppingCartState(
        val totalPrice: String,
        val showPlaceholder: Boolean
    )
}
