/*
 * Declares one handler per order-history screen action, which ActionsReducer calls by matching the
 * action's type. Each handler gets the state before the action and the action itself, and returns
 * the next ViewState paired with an optional function. That function, when present, yields a
 * follow-up ScreenAction or null. Implementations hold the actual state transitions, while the
 * reducer only routes to them.
 */
package go.order

interface ActionReceiver {
    /**
     * The second element of the pair may be null for no follow-up work, and the function itself
     * may return null for no further action.
     */
    fun processBackPressed(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.BackPressed
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    fun processReload(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.Reload
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    fun processGoToCatalog(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.GoToCatalog
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    fun processTabSelected(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.TabSelected
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    fun processOrderClicked(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.OrderClicked
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    fun processRateClicked(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.RateClicked
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    fun processOrderPayClicked(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.OrderPayClicked
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    fun processLoadPage(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.LoadPage
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    fun processNextPageLoadingState(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.NextPageLoadingState
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    fun processLastPageRetryClicked(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.LastPageRetryClicked
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Adding a handler here is not enough on its own: ActionsReducer must also route the matching
     * action to it.
     */
    fun processOrdersUpdated(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.OrdersUpdated
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?>
}
