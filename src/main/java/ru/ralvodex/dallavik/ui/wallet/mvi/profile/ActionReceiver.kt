/*
 * Declares one handler for each kind of screen action. Each handler takes the current view state
 * and the action and returns the next view state. It pairs that state with an optional function
 * that may produce a follow-up action or null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile

import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.ViewState

interface ActionReceiver {
    fun processBackPressed(previousState: ViewState, action: ScreenAction.BackPressed): Pair<ViewState, (() -> ScreenAction?)?>
    fun processLogout(previousState: ViewState, action: ScreenAction.Logout): Pair<ViewState, (() -> ScreenAction?)?>
    fun processRefresh(previousState: ViewState, action: ScreenAction.Refresh): Pair<ViewState, (() -> ScreenAction?)?>
    fun processLogoutDialogConfirmed(previousState: ViewState, action: ScreenAction.LogoutDialogConfirmed): Pair<ViewState, (() -> ScreenAction?)?>
    fun processLogoutDialogDismissed(previousState: ViewState, action: ScreenAction.LogoutDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
    /**
     * The action passed here carries the profile details, so the handler can read them without
     * looking them up in previousState.
     */
    fun processExpandCollapseUserInfo(previousState: ViewState, action: ScreenAction.ExpandCollapseUserInfo): Pair<ViewState, (() -> ScreenAction?)?>
    fun processFaq(previousState: ViewState, action: ScreenAction.Faq): Pair<ViewState, (() -> ScreenAction?)?>
    fun processProfileDetailsState(previousState: ViewState, action: ScreenAction.ProfileDetailsState): Pair<ViewState, (() -> ScreenAction?)?>
    fun processProfileState(previousState: ViewState, action: ScreenAction.ProfileState): Pair<ViewState, (() -> ScreenAction?)?>
}
