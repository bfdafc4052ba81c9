/*
 * Defines the MVI contract for a shared-cart screen: its launch parameters, one immutable view
 * state, a dialog sub-state, the user-intent streams a view exposes, and rendering callbacks. The
 * View is an MviView typed with ViewState and emits each user action as an RxJava Observable,
 * while each Renderer method receives one slice of that state.
 */
package go.sharedcart

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem

interface GoSharedCartScreen {

    data class Params(
        val sharedCartId: Int
    )

    /**
     * isShoppingCartLoading is kept apart from isLoading and drives only the main button's
     * progress, while overloadItems has no matching Renderer method.
     */
    data class ViewState(
        val isLoading: Boolean,
        val isError: Boolean,
        val isShoppingCartLoading: Boolean,
        val snackbarError: SingleEvent<String>?,
        val list: List<SharedCartUiItem>,
        val isSelectAllCheckboxChecked: Boolean,
        val informationDialogState: InformationDialogState,
        val isMainButtonEnabled: Boolean,
        val overloadItems: List<OverloadItem>?
    )

    data class InformationDialogState(
        val isVisible: Boolean,
        val title: String,
        val description: String,
        val positiveButtonText: String,
        val negativeButtonText: String
    ) {
        companion object {
            /**
             * Hidden dialog with blank texts, usable as the state when no dialog is shown.
             */
            val EMPTY = InformationDialogState(false, "", "", "", "")
        }
    }

    interface View : MviView<ViewState> {

        fun onSelectAllCheckboxChanged(): Observable<Boolean>
        /**
         * Emits an Int for one product together with its new checked value.
         */
        fun onProductCheckboxChanged(): Observable<Pair<Int, Boolean>>
        fun onCloseButtonClicked(): Observable<Unit>
        fun onConfirmButtonClicked(): Observable<Unit>
        fun onInformationDialogDismissed(): Observable<Unit>
        fun onSharedCartOptionDialogPositiveButton(): Observable<Unit>
        fun onSharedCartOptionDialogNegativeButton(): Observable<Unit>
    }

    interface Renderer {
        fun renderError(isError: Boolean)
        fun renderSnackbarError(snackbarError: SingleEvent<String>?)
        fun renderInformationDialog(informationDialogState: InformationDialogState)
        fun renderSharedCartUiState(list: List<SharedCartUiItem>, isLoading: Boolean)
        fun renderSelectAllCheckboxChecked(isSelectAllCheckboxChecked: Boolean)
        fun renderMainButtonState(isMainButtonEnabled: Boolean)
        fun renderMainButtonProgress(isShoppingCartLoading: Boolean)
    }
}
