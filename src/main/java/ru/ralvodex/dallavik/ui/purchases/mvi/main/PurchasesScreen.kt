/*
 * Declares the contract for an MVI purchases screen: the data a screen state carries, a renderer
 * that draws that state piece by piece, and a view that turns user actions into intent streams.
 * The View extends MviView typed on ViewState, so the state flows toward the view while each
 * intent method hands back an Observable flowing the other way. KeyboardToggleData, RenameData and
 * MovementData are the payloads of the intents that need more than a bare event.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

interface PurchasesScreen {

    /**
     * Pairs the displayable PurchaseUM items with the two labels that the list renderState
     * overload also takes.
     */
    data class PurchasesListState(
        val purchases: List<PurchaseUM>,
        val hiddenGoodsText: CharSequence,
        val buttonText: CharSequence
    )

    /**
     * Every menu label, hiddenGoodsText and buttonText have no default, so each ViewState must be
     * built with them. All other fields start null, empty or false, except isAddNew,
     * which starts true.
     */
    data class ViewState(
        val title: String? = null,
        val templateSearch: String = "",
        val lceState: LceStateGeneric<Unit, String> = LceStateGeneric(true, null, null),
        val purchaseList: FuturePurchaseList? = null,
        val filteredTemplates: List<FuturePurshase>? = null,
        val isHiddenOpened: Boolean = false,
        val isSearching: Boolean = false,
        val isMenuOpened: Boolean = false,
        val popupError: CharSequence? = null,
        val keyboardFocus: KeyboardToggleData? = null,
        val isAddNew: Boolean = true,
        val contextMenuText: CharSequence,
        val contextMenuHiddenText: CharSequence,
        val contextMenuDeleteText: CharSequence,
        val buttonCloseText: CharSequence,
        val hiddenItemsText: CharSequence,
        val buttonHiddenCloseText: CharSequence
    )

    interface Renderer {
        /**
         * Kotlin resolves this overload against the LceStateGeneric one below by argument count
         * and types, so a call must pass all seven values.
         */
        fun renderState(
            purchaseList: FuturePurchaseList?,
            isHiddenListVisible: Boolean,
            templateSearch: String,
            templates: List<FuturePurshase>?,
            isAdding: Boolean,
            hiddenGoodsText: CharSequence,
            buttonText: CharSequence
        )

        fun renderState(state: LceStateGeneric<Unit, String>)
        fun renderName(name: String?)
        fun renderKeyboardFocus(keyboardFocus: KeyboardToggleData?)
        fun renderAddButton(isAddButtonVisible: Boolean)
        /**
         * Visibility and all four labels travel together, so each menu render call must supply
         * every label.
         */
        fun renderIsMenuVisible(isMenuVisible: Boolean, menuHide: CharSequence, menuShowHidden: CharSequence, menuDeleteHidden: CharSequence, closeMenu: CharSequence)
        fun renderErrorView(errorMessage: CharSequence?)
    }

    /**
     * The view is nullable, so a toggle can carry only the open flag.
     */
    data class KeyboardToggleData(val view: android.view.View?, val open: Boolean)

    data class RenameData(val purchaseUM: PurchaseUM, val newName: String)

    /**
     * Holds the moved item with two Int positions; no range check happens here.
     */
    data class MovementData(val purchaseUM: PurchaseUM, val from: Int, val to: Int)

    /**
     * Intents returning Observable<Unit> carry only the fact that the event happened; the others
     * carry the text, item or payload it concerns.
     */
    interface View: MviView<ViewState> {

        fun onNameEdited(): Observable<String>

        fun onSave(): Observable<Unit>

        fun onMarkPurchased(): Observable<PurchaseUM>

        fun refreshIntent(): Observable<Unit>

        fun onOpenMenuClicked(): Observable<Unit>

        fun onCloseMenuClicked(): Observable<Unit>

        fun onSearchChanged(): Observable<String>

        fun onSearchSelected(): Observable<PurchaseUM>

        fun onAddPosition(): Observable<Unit>

        fun onPurchaseNameChanged(): Observable<RenameData>

        fun onKeyboardShown(): Observable<KeyboardToggleData>

        fun onFocusChanged(): Observable<KeyboardToggleData>

        fun onDeletePurchase(): Observable<PurchaseUM>

        fun onShowPurchasedItems(): Observable<Unit>

        fun onClosePurchasedList(): Observable<Unit>

        fun onPurchaseMoved(): Observable<MovementData>

        fun onHidePurchased(): Observable<Unit>

        fun onClearPurchases(): Observable<Unit>

    }

}
