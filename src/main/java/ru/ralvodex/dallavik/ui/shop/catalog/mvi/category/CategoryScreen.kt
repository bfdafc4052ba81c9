/*
 * Declares the category screen's MVI contract. The View side exposes each user intent as an
 * Observable stream and takes a single immutable ViewState. Renderer breaks that state into
 * per-field render calls. The nested data classes are the pieces of state those calls receive.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState

interface CategoryScreen {
    /**
     * Loading, content and error are separate flags, so the type itself does not make them
     * mutually exclusive. ageValidationState is the only field with a default, so constructors may
     * omit it and get Minor.
     */
    data class ViewState(
        val isLoading: Boolean,
        val isContent: Boolean,
        val error: ErrorState,
        val newsError: Oneshot<String>?,
        val shoppingCartState: ShoppingCartState,
        val isGridCategoryListView: Boolean,
        val categoryHeaderState: CategoryHeaderState,
        val categoryState: CategoryState?,
        val alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState,
        val ageValidationState: UserAgeValidationState = UserAgeValidationState.Minor,
        val isPermissionDialogVisible: SingleEvent<Boolean>?,
        val isCameraPermissionSettingsDialogVisible: Boolean
    )

    /**
     * Almost every method takes one ViewState field. renderContent takes both isContent and
     * isGridCategoryListView, so content visibility and the grid-or-list choice are rendered in
     * one call.
     */
    interface Renderer {
        fun renderLoading(isLoading: Boolean)
        fun renderContent(isContent: Boolean, isGridCategoryListView: Boolean)
        fun renderError(error: ErrorState)
        fun renderNewsError(newsError: Oneshot<String>?)
        fun renderShoppingCartState(shoppingCartState: ShoppingCartState)
        fun renderCategoryHeaderState(categoryHeaderState: CategoryHeaderState)
        fun renderAgeRestrictionDialogState(alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState)
        fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?)
        fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean)
        fun renderCategoryList(categoryState: CategoryState?)
    }

    /**
     * Unit streams only signal that an event happened. onCategoryItemClicked is the only one that
     * carries data, the tapped MainCategory.
     */
    interface View : MviView<ViewState> {
        fun onCategoryItemClicked(): Observable<MainCategory>
        fun onNewsErrorShown(): Observable<Unit>
        fun onBackClicked(): Observable<Unit>
        fun onRefreshContentClicked(): Observable<Unit>
        fun onSearchClicked(): Observable<Unit>
        fun onCategoryViewTypeClicked(): Observable<Unit>
        fun onSectionUnavailablePositiveButtonClicked(): Observable<Unit>
        fun onAgeVerificationPositiveButtonClicked(): Observable<Unit>
        fun onAgeVerificationNegativeButtonClicked(): Observable<Unit>
        fun onBarcodeSearchClicked(): Observable<Unit>
        fun onCameraPermissionGranted(): Observable<Unit>
        fun onCameraPermissionDenied(): Observable<Unit>
        fun onCameraPermissionDialogDismissed(): Observable<Unit>
        fun onShoppingCartClicked(): Observable<Unit>
        fun onDialogsDismissed(): Observable<Unit>
    }

    /**
     * Holds the regular category list plus one separate promo category. ViewState stores it as
     * nullable, and renderCategoryList accepts null too.
     */
    data class CategoryState(
        val categoryList: List<MainCategory>,
        val categoryPromo: MainCategory
    )

    /**
     * totalPrice is already text, so rendering it needs no number formatting.
     */
    data class ShoppingCartState(
        val totalPrice: String,
        val showPlaceholder: Boolean
    )

    data class CategoryHeaderState(
        val isSwitcherVisible: Boolean,
        val title: String?
    )

    data class ErrorState(val isError: Boolean, val errorMessage: String?) {
        companion object {
            /**
             * Shared no-error value: isError false and no message, usable wherever ErrorState
             * needs a neutral default.
             */
            val EMPTY = ErrorState(false, null)
        }
    }
}
