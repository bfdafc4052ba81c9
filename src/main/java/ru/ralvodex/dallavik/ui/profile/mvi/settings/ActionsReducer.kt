/*
 * Routes every screen action to its own handler on an ActionReceiver. reduce takes the previous
 * ViewState and an action, picks the handler by the action's runtime type and returns that
 * handler's result untouched: the next ViewState paired with an optional function that may yield a
 * follow-up action. The reducer keeps no state of its own besides the receiver, so every state
 * change is made inside the receiver's methods. Instances can only come from Builder, which must
 * be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so creation has to go through Builder, which guarantees that
 * actionReceiver is never null here.
 */
class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ProfileSettingsScreen.ViewState, ScreenAction> {
  /**
   * The second element of the returned Pair is nullable, and so is the ScreenAction its function
   * returns; this method forwards both exactly as the receiver produced them and adds no logic of
   * its own.
   */
  override fun
      reduce(previousState: ProfileSettingsScreen.ViewState, action: ScreenAction): Pair<ProfileSettingsScreen.ViewState,
      (() -> ScreenAction?)?> {
    // This when is an expression with no else branch, so the compiler demands a branch for each
    // ScreenAction subtype; adding a new action without a matching process call here stops the
    // build. Example: the object ClearFocus matches is ClearFocus and goes to processClearFocus
    // together with previousState.
    return when(action) {
      is UpdateFirstName -> actionReceiver.processUpdateFirstName(previousState,
          action)
      is UpdateSecondName -> actionReceiver.processUpdateSecondName(previousState,
          action)
      is UpdateBirthday -> actionReceiver.processUpdateBirthday(previousState, action)
      is UpdateGender -> actionReceiver.processUpdateGender(previousState, action)
      is UpdateEmail -> actionReceiver.processUpdateEmail(previousState, action)
      is UpdateProfile -> actionReceiver.processUpdateProfile(previousState, action)
      is UpdateListState -> actionReceiver.processUpdateListState(previousState, action)
      is UpdateForm -> actionReceiver.processUpdateForm(previousState, action)
      is DeleteAccountStatusReceived -> actionReceiver.processDeleteAccountStatusReceived(
          previousState, action)
      is InitDataRequest -> actionReceiver.processInitDataRequest(previousState, action)
      is FocusChanged -> actionReceiver.processFocusChanged(previousState, action)
      is TextChanged -> actionReceiver.processTextChanged(previousState, action)
      is SaveProfile -> actionReceiver.processSaveProfile(previousState, action)
      is ToolbarBackButtonPressed -> actionReceiver.processToolbarBackButtonPressed(previousState,
          action)
      is OpenNotificationsSettings -> actionReceiver.processOpenNotificationsSettings(previousState,
          action)
      is UpdateLceState -> actionReceiver.processUpdateLceState(previousState, action)
      is ResetSaveAvailable -> actionReceiver.processResetSaveAvailable(previousState, action)
      is DeeplinksEvent -> actionReceiver.processDeeplinksEvent(previousState, action)
      is GotSleepTime -> actionReceiver.processGotSleepTime(previousState, action)
      is UpdateSleepTime -> actionReceiver.processUpdateSleepTime(previousState, action)
      is UpdateSleepStartTime -> actionReceiver.processUpdateSleepStartTime(previousState, action)
      is UpdateSleepEndTime -> actionReceiver.processUpdateSleepEndTime(previousState, action)
      is PickTimeClicked -> actionReceiver.processPickTimeClicked(previousState, action)
      is EReceiptToggleChanged -> actionReceiver.processEReceiptToggleChanged(previousState, action)
      is SnackbarErrorShown -> actionReceiver.processSnackbarErrorShown(previousState, action)
      is EReceiptAlertDialogDismissed -> actionReceiver.processEReceiptAlertDialogDismissed(previousState, action)
      is EReceiptAlertDialogPositiveButton -> actionReceiver.processEReceiptAlertDialogPositiveButton(previousState, action)
      is RefreshListState -> actionReceiver.processRefreshListState(previousState, action)
      is EReceiptAlertDialogNegativeButton -> actionReceiver.processEReceiptAlertDialogNegativeButton(previousState, action)
      is ExitConfirmationAlertDialogDismissed -> actionReceiver.processExitConfirmationAlertDialogDismissed(previousState, action)
      is ExitConfirmationAlertDialogPositiveButton -> actionReceiver.processExitConfirmationAlertDialogPositiveButton(previousState, action)
      is ExitConfirmationAlertDialogNegativeButton -> actionReceiver.processExitConfirmationAlertDialogNegativeButton(previousState, action)
      is NotificationScheduleClicked -> actionReceiver.processNotificationScheduleClicked(previousState, action)
      is DeleteAccountClicked -> actionReceiver.processDeleteAccountClicked(previousState, action)
      is TimePickerDismissed -> actionReceiver.processTimePickerDismissed(previousState, action)
      is NotificationScheduleDialogDismissed -> actionReceiver.processNotificationScheduleDialogDismissed(previousState, action)
      is DeleteAccountDialogDismissed -> actionReceiver.processDeleteAccountDialogDismissed(previousState, action)
      is ConfirmDeleteAccountClicked -> actionReceiver.processConfirmDeleteAccountClicked(previousState, action)
      is ConfirmDeleteAccount -> actionReceiver.processConfirmDeleteAccount(previousState, action)
      is ConfirmDeleteAccountDialogDismissed -> actionReceiver.processConfirmDeleteAccountDialogDismissed(previousState, action)
      is DeleteAccountSucceedDialogDismissed -> actionReceiver.processDeleteAccountSucceedDialogDismissed(previousState, action)
      is DeleteAccountErrorDialogDismissed -> actionReceiver.processDeleteAccountErrorDialogDismissed(previousState, action)
      is RetryClicked -> actionReceiver.processRetryClicked(previousState, action)
      is ClearFocus -> actionReceiver.processClearFocus(previousState, action)
      is OpenNotificationsDialog -> actionReceiver.processOpenNotificationsDialog(previousState, action)
      is CloseNotificationsDialog -> actionReceiver.processCloseNotificationsDialog(previousState, action)
    }
  }

  /**
   * Fluent builder; receiver may be called more than once, and the last call wins.
   */
  class Builder {
    /**
     * Stays null until receiver is called.
     */
    private var actionReceiver: ActionReceiver? = null

    /**
     * Throws IllegalStateException through error when receiver was never set, so a missing
     * receiver fails at build time rather than on the first reduce call; each build returns a new
     * reducer sharing the same receiver.
     */
    fun build(): ActionsReducer = ActionsReducer(actionReceiver ?: error("no target specified, use receiver Builder`s method to set it"))

    /**
     * Returns this builder so calls can chain, as in Builder().receiver(r).build().
     */
    fun receiver(receiver: ActionReceiver): Builder {
      actionReceiver = receiver
      return this
    }
  }
}
