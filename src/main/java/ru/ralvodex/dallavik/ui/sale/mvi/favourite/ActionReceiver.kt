/*
 * Declares one handler for each screen action of the favourites screen, and ActionsReducer picks
 * the handler by action type. Each handler takes the previous ViewState and its action and returns
 * a pair: the next state and an optional deferred function. When that function is present, it may
 * produce a follow-up ScreenAction or null, so one handler can both update state and schedule
 * further work.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

interface ActionReceiver {

    /**
     * Both the function and its result are nullable: a null function means there is no follow-up
     * step, and a function that returns null yields no further action.
     */
    fun processOnAttached(
        previousState: FavouriteSalesScreen.ViewState,
        action: OnAttached
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    fun processShowFavouritesIntent(
        previousState: FavouriteSalesScreen.ViewState,
        action: ShowFavouritesIntent
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    fun processLoginIntent(
        previousState: FavouriteSalesScreen.ViewState,
        action: LoginIntent
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdatePromotionFavoriteStatus(
        previousState: FavouriteSalesScreen.ViewState,
        action: UpdatePromotionFavoriteStatus
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateIsLoggedIn(
        previousState: FavouriteSalesScreen.ViewState,
        action: UpdateIsLoggedIn
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    fun processShowDetails(
        previousState: FavouriteSalesScreen.ViewState,
        action: ShowDetails
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    fun processFavouriteAction(
        previousState: FavouriteSalesScreen.ViewState,
        action: FavouriteAction
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    fun processBackClicked(
        previousState: FavouriteSalesScreen.ViewState,
        action: BackClicked
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    fun processRefresh(
        previousState: FavouriteSalesScreen.ViewState,
        action: Refresh
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    fun processClearRefresh(
        previousState: FavouriteSalesScreen.ViewState,
        action: ClearRefresh
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Handles the AnalyticsScroll singleton, which carries no data beyond its type.
     */
    fun processAnalyticsScroll(
        previousState: FavouriteSalesScreen.ViewState,
        action: AnalyticsScroll
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?>

}
