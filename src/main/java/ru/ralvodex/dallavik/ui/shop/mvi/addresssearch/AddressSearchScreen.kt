/*
 * Defines the contract of the address search screen. View exposes each user input as an Observable
 * stream. ViewRenderer takes one render call per piece of state, and ViewState holds the whole
 * screen as one immutable data class. AddressSuggest keeps the suggestion list together with its
 * own error flag, apart from the screen-wide error fields, and AddressSuggestUi holds one
 * suggestion ready for display.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

interface AddressSearchScreen {
    interface View : MviView<ViewState> {
        fun onAddressChanged(): Observable<String>
        fun onRefreshClicked(): Observable<Unit>
        fun onSaveClicked(): Observable<Unit>
        fun onNewsErrorShown(): Observable<Unit>
        fun onBackClicked(): Observable<Unit>
        fun onAddressSuggestSelected(): Observable<AddressSuggestUi>
    }

    interface ViewRenderer {
        fun renderLoading(isLoading: Boolean)
        fun renderAddress(address: String?)
        fun renderSaveAddressEnable(isSaveAddressEnable: Boolean)
        /**
         * This overload takes the newsError field as wrapped in Oneshot, while the next one takes
         * the isError and error pair from ViewState.
         */
        fun renderError(newsError: Oneshot<String>?)
        fun renderError(isError: Boolean, error: String?)
        fun renderEmptyVisible(isEmptyVisible: Boolean)
        fun renderContentVisible(isContentVisible: Boolean)
        fun renderAddressSuggests(addressSuggest: AddressSuggest)
    }

    /**
     * With every default, the state has no address, no suggestions, no errors, no loading, nothing
     * visible and saving disabled.
     */
    data class ViewState(
        val addressSuggest: AddressSuggest = AddressSuggest(),
        val address: String? = null,
        val newsError: Oneshot<String>? = null,
        val isError: Boolean = false,
        val error: String? = null,
        val isLoading: Boolean = false,
        val isEmptyVisible: Boolean = false,
        val isContentVisible: Boolean = false,
        val isSaveAddressEnable: Boolean = false
    )

    data class AddressSuggest(
        val suggests: List<AddressSuggestUi> = emptyList(),
        val suggestIsError: Boolean = false
    )

    data class AddressSuggestUi(
        val addressLine1: String,
        val city: String?,
        val fullAddress: String,
        val isVisibleCity: Boolean
    )
}
