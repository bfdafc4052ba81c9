/*
 * Turns the purchases list state into Epoxy models, one per item, picking the model class by the
 * item's type. Every view callback is pushed into one relay as a (code, payload) pair. Each public
 * stream is built from that relay with filterEvents and the same code its callbacks attach, so a
 * new callback needs one new code used in both places. TypedEpoxyController calls buildModels with
 * the data given to setData.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main.lists

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import main.views.PurchaseHiddenHeaderItemModel_
import main.views.PurchaseItemModel_
import main.views.SearchHeaderModel_
import main.views.SearchItemModel_

import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

class PurchasesEpoxyController : TypedEpoxyController<PurchasesScreen.PurchasesListState>() {

    /**
     * PublishRelay keeps no history and never terminates, so events raised before a stream is
     * subscribed are lost, and no error can end the streams.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    val checkEvents: Observable<PurchaseUM>  = eventRelay.filterEvents(1000)
    val deleteEvents: Observable<PurchaseUM>  = eventRelay.filterEvents(1001)
    val closeEvents: Observable<PurchaseUM>  = eventRelay.filterEvents(1002)
    val nameChangedEvents: Observable<PurchasesScreen.RenameData> = eventRelay.filterEvents(1003)
    val focusChangedEvents: Observable<PurchasesScreen.KeyboardToggleData> = eventRelay.filterEvents(1004)
    val onSearchEvent: Observable<String> = eventRelay.filterEvents(1005)
    /**
     * Both the search header and each search item emit code 1006, so selections from either one
     * arrive on this single stream.
     */
    val onSearchSelected: Observable<PurchaseUM> = eventRelay.filterEvents(1006)
    val onKeyboardEvent: Observable<PurchasesScreen.KeyboardToggleData> = eventRelay.filterEvents(1007)

    /**
     * A null state or a null purchases list builds no models, and an item whose type is not 1 to 4
     * adds nothing.
     */
    override fun buildModels(data: PurchasesScreen.PurchasesListState?) {
        data?.purchases?.forEach { itemUM ->
            when (itemUM.type) {
                1 -> PurchaseItemModel_().apply {
                    model(itemUM)
                    id("$itemUM.id${itemUM.saleInfo?.saleId}")
                    onCheckedCallback { item -> eventRelay.accept(1000 to item) }
                    onDeleteCallback { item -> eventRelay.accept(1001 to item) }
                    // Inside this lambda, data is the callback's argument, which shadows the
                    // buildModels parameter.
                    onNameChangedCallback { data -> eventRelay.accept(1003 to data) }
                    onFocusChangedCallback { data -> eventRelay.accept(1004 to data) }
                }.also { add(it) }

                2 -> PurchaseHiddenHeaderItemModel_().apply {
                    model(itemUM)
                    id(itemUM.id)
                    // Both texts come from the list state, not from the item, so every hidden
                    // header shows the same strings.
                    hiddenGoodsText(data.hiddenGoodsText)
                    buttonText(data.buttonText)
                    onCloseCallback { item -> eventRelay.accept(1002 to item) }
                }.also { add(it) }

                3 -> SearchHeaderModel_().apply {
                    model(itemUM)
                    id(itemUM.id)
                    onNameChangedCallback { name -> eventRelay.accept(1005 to name) }
                    onSelectedCallback { item -> eventRelay.accept(1006 to item) }
                    onKeyboardToggleCallback { item -> eventRelay.accept(1007 to item) }
                }.also { add(it) }

                4 -> SearchItemModel_().apply {
                    model(itemUM)
                    id("$itemUM.id${itemUM.saleInfo?.saleId}")
                    onSelectedCallback { item -> eventRelay.accept(1006 to item) }
                }.also { add(it) }
            }
        }
    }
}
