/*
 * Declares one handler for each action of the authorized tabs screen, and ActionsReducer picks the
 * handler by action type. Each handler takes the previous ViewState and its action. It returns the
 * next ViewState paired with an optional deferred function, which, when called, may yield a
 * follow-up ScreenAction or null.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

interface ActionReceiver {
    /**
     * A handler must always return a state, even when nothing changes, by passing previousState
     * back. A null second element means no deferred work.
     */
    fun processOpenTab(
        previousState: AuthorizedTabsScreen.ViewState,
        action: OpenTab,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * This follows the same contract as every other handler. The deferred function itself may be
     * non-null but still yield null, meaning it ran without producing a follow-up action.
     */
    fun processSelectTabFromLink(
        previousState: AuthorizedTabsScreen.ViewState,
        action: SelectTabFromLink,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdatePopup(
        previousState: AuthorizedTabsScreen.ViewState,
        action: UpdatePopup,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processPopupActionClick(
        previousState: AuthorizedTabsScreen.ViewState,
        action: PopupActionClick,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processPopupCloseClick(
        previousState: AuthorizedTabsScreen.ViewState,
        action: PopupCloseClick,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processOnActivityResumed(
        previousState: AuthorizedTabsScreen.ViewState,
        action: OnActivityResumed,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateKeyboardStatus(
        previousState: AuthorizedTabsScreen.ViewState,
        action: UpdateKeyboardStatus,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processOpenUrl(
        previousState: AuthorizedTabsScreen.ViewState,
        action: OpenUrl,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUrlOpened(
        previousState: AuthorizedTabsScreen.ViewState,
        action: UrlOpened,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Adding a new action type means adding a handler here and a matching case in
     * ActionsReducer.reduce.
     */
    fun processCheckUpdateResult(
        previousState: AuthorizedTabsScreen.ViewState,
        action: CheckUpdateResult,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>

    fun processShopTabRouteChanged(
        previousState: AuthorizedTabsScreen.ViewState,
        action: ShopTabRouteChanged,
    ): Pair<AuthorizedTabsScreen.ViewState, (() -> ScreenAction?)?>
}
