/*
 * Lists one handler per profile input action, and ActionsReducer calls the matching handler for
 * each incoming action. Every handler takes the previous ViewState and the action, already cast to
 * its concrete type. It returns a pair: the next state, and an optional lambda. When the lambda is
 * present and called, it yields a follow-up ScreenAction or null.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputScreen.ViewState

/**
 * An implementation must be given to ActionsReducer.Builder.receiver before build is called.
 */
interface ActionReceiver {

  /**
   * DismissError is an object, so action carries no data; the handler decides from previousState
   * alone.
   */
  fun processDismissError(
          previousState: ViewState,
          action: DismissError
  ): Pair<ViewState, (() -> ScreenAction?)?>

  /**
   * ClearFocus is also a data-free object, so only previousState drives the result.
   */
  fun processClearFocus(
          previousState: ViewState,
          action: ClearFocus
  ): Pair<ViewState, (() -> ScreenAction?)?>

  /**
   * The action carries fieldId, hasSuggestion and isFocused, so one handler covers focus gain and
   * loss for every field.
   */
  fun processFocusChanged(
          previousState: ViewState,
          action: FocusChanged
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processTextChanged(
          previousState: ViewState,
          action: TextChanged
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateFirstName(
          previousState: ViewState,
          action: UpdateFirstName
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateSecondName(
          previousState: ViewState,
          action: UpdateSecondName
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateGender(
          previousState: ViewState,
          action: UpdateGender
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateBirthday(
          previousState: ViewState,
          action: UpdateBirthday
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateListState(
          previousState: ViewState,
          action: UpdateListState
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateForm(
          previousState: ViewState,
          action: UpdateForm
  ): Pair<ViewState, (() -> ScreenAction?)?>

  /**
   * InitDataRequest is a data-free object; the handler gets all it needs from previousState.
   */
  fun processInitDataRequest(
          previousState: ViewState,
          action: InitDataRequest
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateProfile(
          previousState: ViewState,
          action: UpdateProfile
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateOnboardingState(
          previousState: ViewState,
          action: UpdateOnboardingState
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processSaveProfile(
          previousState: ViewState,
          action: SaveProfile
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processValidateProfile(
          previousState: ViewState,
          action: ValidateProfile
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateSaveLceState(
          previousState: ViewState,
          action: UpdateSaveLceState
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processProfileInputSkip(
          previousState: ViewState,
          action: ProfileInputSkip
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateInitLceState(
          previousState: ViewState,
          action: UpdateInitLceState
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
