/*
 * Contract with one handler per card-info screen action. Each handler takes the previous ViewState
 * and its own action, and returns the next ViewState paired with an optional lambda.
 * ActionsReducer picks the handler by the action's runtime type, so an implementation supplies
 * every state transition of the screen.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

/**
 * All methods share one shape. Adding an action type therefore means adding a method here and a
 * matching branch in ActionsReducer.reduce.
 */
interface ActionReceiver {
    /**
     * The second element of each returned pair may be null. When a lambda is present, calling it
     * may also return null instead of a ScreenAction.
     */
    fun processNoAction(
        previousState: CardInfoScreen.ViewState,
        action: NoAction
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateProfile(
        previousState: CardInfoScreen.ViewState,
        action: UpdateProfile
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processLoadingErrorState(
        previousState: CardInfoScreen.ViewState,
        action: LoadingErrorState
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processProfileState(
        previousState: CardInfoScreen.ViewState,
        action: ProfileState
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processBenefitsState(
        previousState: CardInfoScreen.ViewState,
        action: BenefitsState
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateSyncState(
        previousState: CardInfoScreen.ViewState,
        action: UpdateSyncState
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processHideFillProfile(
        previousState: CardInfoScreen.ViewState,
        action: HideFillProfile
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processGotoHistory(
        previousState: CardInfoScreen.ViewState,
        action: GotoHistory
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processGotoMore(
        previousState: CardInfoScreen.ViewState,
        action: GotoMore
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processRefresh(
        previousState: CardInfoScreen.ViewState,
        action: Refresh
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processFillProfile(
        previousState: CardInfoScreen.ViewState,
        action: FillProfile
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeeplinkEvent(
        previousState: CardInfoScreen.ViewState,
        action: DeeplinkEvent
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>

    fun processExpandedClicked(
        previousState: CardInfoScreen.ViewState,
        action: ExpandedClicked
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?>
}
