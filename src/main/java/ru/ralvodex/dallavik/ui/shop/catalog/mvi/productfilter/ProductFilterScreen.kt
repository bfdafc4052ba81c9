/*
 * Defines the contract for the product filter screen. ViewState holds the filter components and an
 * optional state for each of the two selection dialogs. View exposes each user event as an RxJava
 * Observable. Renderer draws the content and each dialog from separate pieces of that state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterColorValue
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterSliderValue

interface ProductFilterScreen {

    /**
     * The filters list may hold null elements, so consumers must handle null entries. Each dialog
     * state is nullable on its own, and nothing here prevents both from being set at the same
     * time.
     */
    data class ViewState(
        val filters: List<FilterComponentUi<*>?>,
        val multiSelectDialogState: MultiSelectDialogState?,
        val singleSelectDialogState: SingleSelectDialogState?
    )

    /**
     * selectedItems is a Set, so each selected string appears at most once.
     */
    data class MultiSelectDialogState(
        val filterId: String,
        val label: String,
        val variants: List<SelectionItem>,
        val selectedItems: Set<String>
    )

    /**
     * Unlike the multi-select state, selectedId may be null, while SingleSelectDialogResult always
     * carries a non-null selectedItem.
     */
    data class SingleSelectDialogState(
        val filterId: String,
        val label: String,
        val variants: List<SelectionItem>,
        val selectedId: String?
    )

    /**
     * The result returns the filterId so the receiver can tell which filter the selection belongs
     * to.
     */
    data class MultiSelectDialogResult(
        val filterId: String,
        val selectedItems: Set<String>
    )

    data class SingleSelectDialogResult(
        val filterId: String,
        val selectedItem: String
    )

    /**
     * Each method returns a stream for one user event. The Unit streams only signal that the event
     * happened.
     */
    interface View : MviView<ViewState> {
        fun onResetAllFiltersClicked(): Observable<Unit>
        fun onFilterColorValueChanged(): Observable<FilterColorValue>
        fun onFilterSliderValueChanged(): Observable<FilterSliderValue>
        fun onFilterTextClicked(): Observable<String>
        fun onFilterTextCleared(): Observable<String>
        fun onSingleSelectDialogSubmitted(): Observable<SingleSelectDialogResult>
        fun onSingleSelectDialogDismissed(): Observable<Unit>
        fun onMultiSelectDialogSubmitted(): Observable<MultiSelectDialogResult>
        fun onMultiSelectDialogDismissed(): Observable<Unit>
        fun onSubmitClicked(): Observable<Unit>
        fun onCloseClicked(): Observable<Unit>
    }

    /**
     * Renderer methods take the same values that ViewState holds, including the nullable dialog
     * states.
     */
    interface Renderer {
        fun renderContent(filters: List<FilterComponentUi<*>?>)
        fun renderSingleSelectedDialog(singleSelectDialogState: SingleSelectDialogState?)
        fun renderMultipleSelectedDialog(multiSelectDialogState: MultiSelectDialogState?)
    }
}
