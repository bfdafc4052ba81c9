/*
 * Declares one handler for each Action subtype. ActionsReducer picks the handler that matches the
 * action's runtime type and returns its result unchanged. Each handler gets the state from before
 * the action and returns a Pair: the next ViewState, plus an optional function that, when called,
 * may produce a further Action. Null as the function, or null returned by it, means there is no
 * follow-up.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen.ViewState

interface ActionReceiver {
    /**
     * The reducer adds no fallback of its own, so the Pair a handler returns becomes the reduced
     * result as it is.
     */
    fun processAnalyticsScroll(
            previousState: ViewState,
            action: AnalyticsScroll
    ): Pair<ViewState, (() -> Action?)?>

    fun processAuthorizedClicked(
            previousState: ViewState,
            action: AuthorizedClicked
    ): Pair<ViewState, (() -> Action?)?>

    fun processBannerClicked(
            previousState: ViewState,
            action: BannerClicked
    ): Pair<ViewState, (() -> Action?)?>

    fun processDeeplinkEvent(
            previousState: ViewState,
            action: DeeplinkEvent
    ): Pair<ViewState, (() -> Action?)?>

    fun processFavAction(
            previousState: ViewState,
            action: FavAction
    ): Pair<ViewState, (() -> Action?)?>

    /**
     * This still has to return a Pair; returning previousState with a null second element keeps
     * the state as it was.
     */
    fun processNoAction(
            previousState: ViewState,
            action: NoAction
    ): Pair<ViewState, (() -> Action?)?>

    fun processOpenDetailsAction(
            previousState: ViewState,
            action: OpenDetailsAction
    ): Pair<ViewState, (() -> Action?)?>

    fun processPromotionBackdropClicked(
            previousState: ViewState,
            action: PromotionBackdropClicked
    ): Pair<ViewState, (() -> Action?)?>

    fun processPromotionBackdropDismissed(
            previousState: ViewState,
            action: PromotionBackdropDismissed
    ): Pair<ViewState, (() -> Action?)?>

    fun processRefreshAction(
            previousState: ViewState,
            action: RefreshAction
    ): Pair<ViewState, (() -> Action?)?>

    fun processSendEvent(
            previousState: ViewState,
            action: SendEvent
    ): Pair<ViewState, (() -> Action?)?>

    fun processUpdateIsAuthorized(
            previousState: ViewState,
            action: UpdateIsAuthorized
    ): Pair<ViewState, (() -> Action?)?>

    fun processUpdatePersonalPromotion(
            previousState: ViewState,
            action: UpdatePersonalPromotion
    ): Pair<ViewState, (() -> Action?)?>

    fun processUpdateStateAction(
            previousState: ViewState,
            action: UpdateStateAction
    ): Pair<ViewState, (() -> Action?)?>
}
