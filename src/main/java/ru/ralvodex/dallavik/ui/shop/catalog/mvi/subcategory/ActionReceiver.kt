/*
 * Declares the handler contract for the subcategory screen: one method per ScreenAction type, each
 * taking the state before the action and the action itself. Each method returns the next ViewState
 * paired with an optional deferred step. A null second value means no follow-up, and the step
 * itself may yield null instead of a further ScreenAction. ActionsReducer calls these methods and
 * picks one by the action's runtime type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

interface ActionReceiver {
    /**
     * The signatures differ only in the action parameter type, so an implementation needs a body
     * for every action kind. This holds even for an action that just returns the previous state
     * with no follow-up.
     */
    fun processAgeVerificationDialogDismissed(previousState: SubCategoryScreen.ViewState, action: AgeVerificationDialogDismissed):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processAgeVerificationDialogNegativeButton(previousState: SubCategoryScreen.ViewState, action: AgeVerificationDialogNegativeButton):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processAgeVerificationDialogPositiveButton(previousState: SubCategoryScreen.ViewState, action: AgeVerificationDialogPositiveButton):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processBack(previousState: SubCategoryScreen.ViewState, action: Back):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processBarcodeSearchClicked(previousState: SubCategoryScreen.ViewState, action: BarcodeSearchClicked):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processCameraPermissionDenied(previousState: SubCategoryScreen.ViewState, action: CameraPermissionDenied):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processCameraPermissionDialogDismissed(previousState: SubCategoryScreen.ViewState, action: CameraPermissionDialogDismissed):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processCameraPermissionGranted(previousState: SubCategoryScreen.ViewState, action: CameraPermissionGranted):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processDeeplinkEvent(previousState: SubCategoryScreen.ViewState, action: DeeplinkEvent):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processNewsErrorClear(previousState: SubCategoryScreen.ViewState, action: NewsErrorClear):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processOpenCategory(previousState: SubCategoryScreen.ViewState, action: OpenCategory):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processOpenShoppingCart(previousState: SubCategoryScreen.ViewState, action: OpenShoppingCart):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processRefresh(previousState: SubCategoryScreen.ViewState, action: Refresh):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processSearchClicked(previousState: SubCategoryScreen.ViewState, action: SearchClicked):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processSectionUnavailablePositiveButton(previousState: SubCategoryScreen.ViewState, action: SectionUnavailablePositiveButton):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * Live and regular cart updates arrive as separate action types and so get separate handlers;
     * ActionsReducer does not merge them.
     */
    fun processShoppingCartLiveUpdated(previousState: SubCategoryScreen.ViewState, action: ShoppingCartLiveUpdated):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processShoppingCartUpdated(previousState: SubCategoryScreen.ViewState, action: ShoppingCartUpdated):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processSubCategoryListState(previousState: SubCategoryScreen.ViewState, action: SubCategoryListState):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
    fun processUserAgeValidationStateChanged(previousState: SubCategoryScreen.ViewState, action: UserAgeValidationStateChanged):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?>
}
