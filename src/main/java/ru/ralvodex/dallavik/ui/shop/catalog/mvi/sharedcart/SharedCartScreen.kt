/*
 * Defines the contract of a shared-cart screen built on the MVI pattern. The View emits each user
 * action as its own RxJava Observable and takes a single immutable ViewState, while Renderer
 * splits that state into one call per concern. Dialog visibility lives in the ViewState rather
 * than in the view, so it is drawn from each new state. Two dialog kinds share one
 * InformationDialogState through its Type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

import io.reactivex.Observable
import kotlin.Pair
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiState

interface SharedCartScreen {

    /**
     * Both fields are nullable, so the screen can be opened with an id, a list of items, both or
     * neither; this interface does not say which combinations are valid.
     */
    data class Params(
        val sharedCartId: Int?,
        val items: List<CartItem>?
    )

    interface View : MviView<ViewState> {
        fun onCloseButtonClicked(): Observable<Unit>
        fun onSelectAllCheckboxChanged(): Observable<Boolean>
        /**
         * Each emission pairs an Int with the new checked value of one product checkbox.
         */
        fun onProductCheckboxChanged(): Observable<Pair<Int, Boolean>>
        fun onConfirmButtonClicked(): Observable<Unit>

        fun onAgeRestrictionDialogPositiveButton(): Observable<Unit>
        fun onAgeRestrictionDialogNegativeButton(): Observable<Unit>
        fun onAgeRestrictionDialogDismissed(): Observable<Unit>

        fun onSharedCartOptionDialogPositiveButton(): Observable<Unit>
        fun onSharedCartOptionDialogNegativeButton(): Observable<Unit>

        fun onDeliveryRestrictionDialogPositiveButton(): Observable<Unit>
        fun onDeliveryRestrictionDialogNegativeButton(): Observable<Unit>
        fun onInformationDialogDismissed(): Observable<Unit>
    }

    /**
     * Holds two loading flags: isLoading is rendered together with sharedCartUiState, while
     * isShoppingCartLoading drives only the main button's progress, as the Renderer signatures
     * show.
     */
    data class ViewState(
        val isLoading: Boolean,
        val isError: Boolean,
        val isShoppingCartLoading: Boolean,
        val snackbarError: SingleEvent<String>?,
        val sharedCartUiState: SharedCartUiState,
        val isSelectAllCheckboxChecked: Boolean,
        val userAgeValidationState: UserAgeValidationState?,
        val isUserAgeValidationDialogVisible: Boolean,
        val informationDialogState: InformationDialogState,
        val isMainButtonEnabled: Boolean,
        val overloadItems: List<OverloadItem>?
    )

    data class InformationDialogState(
        val isVisible: Boolean,
        val title: String,
        val description: String,
        val positiveButtonText: String,
        val negativeButtonText: String,
        val type: Type
    ) {
        /**
         * Sealed with exactly two object cases, so a when over Type needs only two branches to be
         * exhaustive.
         */
        sealed class Type {
            object DeliveryRestriction : Type()
            object AddToCartOption : Type()
        }

        companion object {
            /**
             * Hidden state with empty texts; DeliveryRestriction is set only because the
             * constructor requires a type.
             */
            val EMPTY = InformationDialogState(
                isVisible = false,
                title = "",
                description = "",
                positiveButtonText = "",
                negativeButtonText = "",
                type = Type.DeliveryRestriction
            )
        }
    }

    /**
     * Each method gets only the ViewState fields it draws, except renderSharedCartUiState, which
     * also takes isLoading.
     */
    interface Renderer {
        fun renderError(isError: Boolean)
        fun renderInformationDialog(informationDialogState: InformationDialogState)
        fun renderSnackbarError(snackbarError: SingleEvent<String>?)
        fun renderMainButtonState(isMainButtonEnabled: Boolean)
        fun renderMainButtonProgress(isShoppingCartLoading: Boolean)
        fun renderSharedCartUiState(sharedCartUiState: SharedCartUiState, isLoading: Boolean)
        fun renderSelectAllCheckboxChecked(isSelectAllCheckboxChecked: Boolean)
        fun renderUserAgeValidationDialog(isUserAgeValidationDialogVisible: Boolean)
    }
}
