/*
 * Declares the handlers ActionsReducer dispatches to, one for each of the fifteen ScreenAction
 * types it matches. Each handler takes the state before the action and the concrete action. It
 * returns a pair: the next ViewState, and an optional lambda that yields a further ScreenAction or
 * null. An implementation holds all the per-action logic, while ActionsReducer only switches on
 * type. Adding an action type therefore needs a method here and a branch in ActionsReducer.reduce.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

/**
 * The second element of each pair is nullable, so a handler can return no follow-up at all. A
 * non-null lambda may itself still return null.
 */
interface ActionReceiver {
  fun processNoAction(
    previousState: AccountSettingsScreen.ViewState,
    action: NoAction
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateAccountState(
    previousState: AccountSettingsScreen.ViewState,
    action: UpdateAccountState
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnMoreIntent(
    previousState: AccountSettingsScreen.ViewState,
    action: OnMoreIntent
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnMembersIntent(
    previousState: AccountSettingsScreen.ViewState,
    action: OnMembersIntent
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnInviteIntent(
    previousState: AccountSettingsScreen.ViewState,
    action: OnInviteIntent
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnInvitationsIntent(
    previousState: AccountSettingsScreen.ViewState,
    action: OnInvitationsIntent
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateSelfLimits(
    previousState: AccountSettingsScreen.ViewState,
    action: UpdateSelfLimits
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The handler receives the DeeplinkData unwrapped from the action's event field.
   */
  fun processDeeplinksEvent(
    previousState: AccountSettingsScreen.ViewState,
    action: DeeplinksEvent
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processGotoMoreInfo(
    previousState: AccountSettingsScreen.ViewState,
    action: GotoMoreInfo
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processChangeChecksState(
    previousState: AccountSettingsScreen.ViewState,
    action: ChangeChecksState
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processDeleteSharedAccount(
    previousState: AccountSettingsScreen.ViewState,
    action: DeleteSharedAccount
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The checkLive flag from the action is the only input besides previousState.
   */
  fun processRefreshSharedAccount(
    previousState: AccountSettingsScreen.ViewState,
    action: RefreshSharedAccount
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processShowSnack(
    previousState: AccountSettingsScreen.ViewState,
    action: ShowSnack
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processExitScreen(
    previousState: AccountSettingsScreen.ViewState,
    action: ExitScreen
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>

  fun processCreateSharedAccount(
    previousState: AccountSettingsScreen.ViewState,
    action: CreateSharedAccount
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?>
}
