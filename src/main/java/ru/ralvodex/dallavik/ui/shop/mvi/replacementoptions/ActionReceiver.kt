/*
 * Declares one handler for each replacement options action, and ActionsReducer calls the handler
 * that matches the action's type and returns its result as is. Each handler takes the previous
 * ViewState and its action. It returns the next ViewState paired with an optional function that,
 * when present, yields a follow-up Action or null.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

interface ActionReceiver {
    /**
     * The returned ViewState is non-null, and only the follow-up function slot and that function's
     * result are nullable.
     */
    fun processSubmitted(
            previousState: ReplacementOptionsScreen.ViewState,
            action: Submitted
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    fun processShoppingCartUpdated(
            previousState: ReplacementOptionsScreen.ViewState,
            action: ShoppingCartUpdated
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    fun processUpdateMinimalPackageValue(
            previousState: ReplacementOptionsScreen.ViewState,
            action: UpdateMinimalPackageValue
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    /**
     * The description carried by DescriptionChanged can be null, so implementations must handle a
     * cleared value.
     */
    fun processDescriptionChanged(
            previousState: ReplacementOptionsScreen.ViewState,
            action: DescriptionChanged
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    /**
     * OnErrorRetry, OpenNextScreen, NextClicked and NewsErrorClear are objects without fields, so
     * their handlers can only draw on previousState.
     */
    fun processOnErrorRetry(
            previousState: ReplacementOptionsScreen.ViewState,
            action: OnErrorRetry
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    fun processReplacementOptionsSelected(
            previousState: ReplacementOptionsScreen.ViewState,
            action: ReplacementOptionsSelected
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    fun processReplacementOptionsUpdated(
            previousState: ReplacementOptionsScreen.ViewState,
            action: ReplacementOptionsUpdated
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    fun processNewsErrorClear(
            previousState: ReplacementOptionsScreen.ViewState,
            action: NewsErrorClear
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    fun processShowInfoDialog(
            previousState: ReplacementOptionsScreen.ViewState,
            action: ShowInfoDialog
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    fun processOpenNextScreen(
            previousState: ReplacementOptionsScreen.ViewState,
            action: OpenNextScreen
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    fun processNextClicked(
            previousState: ReplacementOptionsScreen.ViewState,
            action: NextClicked
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
    fun processValidateForm(
            previousState: ReplacementOptionsScreen.ViewState,
            action: ValidateForm
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?>
}
