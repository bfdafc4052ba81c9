/*
 * Declares one handler per auth screen action. Each handler takes the current view state and that
 * action. It returns a pair of the next state and an optional deferred side effect, and that side
 * effect may yield a further action. ActionsReducer calls these handlers by action type, and
 * AuthPresenter implements them.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth

/**
 * Actions that can be processed
 */
interface ActionReceiver {
    /**
     * A null second element means no side effect; a lambda that returns null runs its effect
     * without emitting a follow-up action.
     */
    fun processAuthStateUpdateAction(
        previousState: AuthScreen.ViewState,
        action: AuthScreenAction.AuthStateUpdateAction
    ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?>

    fun processBackPressedAction(
        previousState: AuthScreen.ViewState,
        action: AuthScreenAction.BackPressedAction
    ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?>

    fun processClearError(
        previousState: AuthScreen.ViewState,
        action: AuthScreenAction.ClearError
    ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?>

    fun processNoAction(
        previousState: AuthScreen.ViewState,
        action: AuthScreenAction.NoAction
    ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?>

    fun processPhoneCompletedAction(
        previousState: AuthScreen.ViewState,
        action: AuthScreenAction.PhoneCompletedAction
    ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?>

    fun processPhoneConfirmedAction(
        previousState: AuthScreen.ViewState,
        action: AuthScreenAction.PhoneConfirmedAction
    ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?>

    fun processPhoneUpdatedAction(
        previousState: AuthScreen.ViewState,
        action: AuthScreenAction.PhoneUpdatedAction
    ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?>

    fun processProfileFetched(
        previousState: AuthScreen.ViewState,
        action: AuthScreenAction.ProfileFetched
    ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?>
}
