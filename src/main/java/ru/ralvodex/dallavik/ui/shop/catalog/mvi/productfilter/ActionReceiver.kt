/*
 * Declares one handler for each product filter screen action. Each handler takes the previous
 * ViewState and the action, and returns the next ViewState paired with an optional function that
 * yields another ScreenAction or null. ActionsReducer sends every action to the matching method
 * here, so an implementation holds all of the screen's state transitions.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen.ViewState

interface ActionReceiver {
    
    /**
     * The second element of the pair may be null, meaning no function is returned; a returned
     * function may also produce null.
     */
    fun processClose(previousState: ViewState, action: Close): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processFilterAndSortingUpdated(previousState: ViewState, action: FilterAndSortingUpdated): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processResetAllFilters(previousState: ViewState, action: ResetAllFilters): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processSubmit(previousState: ViewState, action: Submit): Pair<ViewState, (() -> ScreenAction?)?>
    
    /**
     * Slider, color and text actions each carry their own typed payload, so each handler reads its
     * values directly from its action type.
     */
    fun processFilterSliderValueChanged(previousState: ViewState, action: FilterSliderValueChanged): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processFilterColorValueChanged(previousState: ViewState, action: FilterColorValueChanged): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processFilterTextCleared(previousState: ViewState, action: FilterTextCleared): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processFilterTextClicked(previousState: ViewState, action: FilterTextClicked): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processMultiSelectDialogSubmitted(previousState: ViewState, action: MultiSelectDialogSubmitted): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processMultiSelectDialogDismissed(previousState: ViewState, action: MultiSelectDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processSingleSelectDialogDismissed(previousState: ViewState, action: SingleSelectDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
    
    fun processSingleSelectDialogSubmitted(previousState: ViewState, action: SingleSelectDialogSubmitted): Pair<ViewState, (() -> ScreenAction?)?>
}
