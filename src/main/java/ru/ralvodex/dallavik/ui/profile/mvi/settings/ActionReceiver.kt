/*
 * Declares the reducer contract for the profile settings screen. There is one process method per
 * action type, and each takes the previous ViewState and that action and returns a pair. The first
 * element of the pair is the next ViewState. The second is a nullable function that, when present,
 * may produce a further ScreenAction or null. Callers must handle two levels of absence: no
 * function at all, and a function that yields nothing. Because each action has its own typed
 * method, adding an action means adding a method here and implementing it in every implementer.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

/**
 * Each method is named process followed by its action's type name, so the handler for any action
 * can be found by name.
 */
interface ActionReceiver {

    /**
     * The returned ViewState is non-null, so a handler that changes nothing still returns a state,
     * such as previousState. The follow-up is a function rather than an action, so its body does
     * no work until a caller invokes it.
     */
    fun processInitDataRequest(
        previousState: ProfileSettingsScreen.ViewState,
        action: InitDataRequest
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * UpdateForm sits beside the per-field update handlers below, so a form-wide change and a
     * single-field change reach different methods.
     */
    fun processUpdateForm(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateForm
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * UpdateLceState resolves within the settings package. The scanner loyalty class of the same
     * name is not imported, so it cannot be passed here.
     */
    fun processUpdateLceState(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateLceState
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * RefreshListState and UpdateListState are distinct types, so a handler for one never receives
     * the other.
     */
    fun processRefreshListState(
        previousState: ProfileSettingsScreen.ViewState,
        action: RefreshListState
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateListState(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateListState
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Email, first name, second name, birthday and gender each have their own action and handler.
     * A new profile field therefore needs a new action type and a new method here.
     */
    fun processUpdateEmail(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateEmail
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateFirstName(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateFirstName
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateSecondName(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateSecondName
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateBirthday(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateBirthday
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateGender(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateGender
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processRetryClicked(
        previousState: ProfileSettingsScreen.ViewState,
        action: RetryClicked
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The exit confirmation dialog reports dismissal, the negative button and the positive button
     * as three separate actions, and an implementer must supply a handler for each one.
     */
    fun processExitConfirmationAlertDialogDismissed(
        previousState: ProfileSettingsScreen.ViewState,
        action: ExitConfirmationAlertDialogDismissed
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processExitConfirmationAlertDialogNegativeButton(
        previousState: ProfileSettingsScreen.ViewState,
        action: ExitConfirmationAlertDialogNegativeButton
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processExitConfirmationAlertDialogPositiveButton(
        previousState: ProfileSettingsScreen.ViewState,
        action: ExitConfirmationAlertDialogPositiveButton
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The e-receipt toggle and the three outcomes of its alert dialog further down are distinct
     * actions, so a toggle change and the dialog's answer reach separate methods.
     */
    fun processEReceiptToggleChanged(
        previousState: ProfileSettingsScreen.ViewState,
        action: EReceiptToggleChanged
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Text changes, focus changes and ClearFocus each pass through their own handler, and each one
     * yields a full new ViewState pair.
     */
    fun processTextChanged(
        previousState: ProfileSettingsScreen.ViewState,
        action: TextChanged
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processFocusChanged(
        previousState: ProfileSettingsScreen.ViewState,
        action: FocusChanged
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processClearFocus(
        previousState: ProfileSettingsScreen.ViewState,
        action: ClearFocus
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * SaveProfile and UpdateProfile are distinct actions, and ResetSaveAvailable follows as a
     * third action with its own handler.
     */
    fun processSaveProfile(
        previousState: ProfileSettingsScreen.ViewState,
        action: SaveProfile
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateProfile(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateProfile
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processResetSaveAvailable(
        previousState: ProfileSettingsScreen.ViewState,
        action: ResetSaveAvailable
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The delete-account actions are separate types for the clicks, the confirmation, the received
     * status and each dialog's dismissal. This interface fixes no order between them, so any
     * ordering rule belongs to the implementation.
     */
    fun processDeleteAccountClicked(
        previousState: ProfileSettingsScreen.ViewState,
        action: DeleteAccountClicked
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processConfirmDeleteAccountDialogDismissed(
        previousState: ProfileSettingsScreen.ViewState,
        action: ConfirmDeleteAccountDialogDismissed
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeleteAccountDialogDismissed(
        previousState: ProfileSettingsScreen.ViewState,
        action: DeleteAccountDialogDismissed
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processConfirmDeleteAccount(
        previousState: ProfileSettingsScreen.ViewState,
        action: ConfirmDeleteAccount
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeleteAccountStatusReceived(
        previousState: ProfileSettingsScreen.ViewState,
        action: DeleteAccountStatusReceived
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processConfirmDeleteAccountClicked(
        previousState: ProfileSettingsScreen.ViewState,
        action: ConfirmDeleteAccountClicked
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Opening the notifications dialog, closing it and opening notification settings are three
     * separate actions.
     */
    fun processOpenNotificationsDialog(
        previousState: ProfileSettingsScreen.ViewState,
        action: OpenNotificationsDialog
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processCloseNotificationsDialog(
        previousState: ProfileSettingsScreen.ViewState,
        action: CloseNotificationsDialog
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processOpenNotificationsSettings(
        previousState: ProfileSettingsScreen.ViewState,
        action: OpenNotificationsSettings
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Sleep time has several entry points: GotSleepTime, UpdateSleepTime, and further down
     * UpdateSleepStartTime and UpdateSleepEndTime. Because each is its own type, the start and end
     * can be handled independently.
     */
    fun processNotificationScheduleClicked(
        previousState: ProfileSettingsScreen.ViewState,
        action: NotificationScheduleClicked
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processNotificationScheduleDialogDismissed(
        previousState: ProfileSettingsScreen.ViewState,
        action: NotificationScheduleDialogDismissed
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processPickTimeClicked(
        previousState: ProfileSettingsScreen.ViewState,
        action: PickTimeClicked
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processGotSleepTime(
        previousState: ProfileSettingsScreen.ViewState,
        action: GotSleepTime
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateSleepTime(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateSleepTime
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processTimePickerDismissed(
        previousState: ProfileSettingsScreen.ViewState,
        action: TimePickerDismissed
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The success and error dialogs for account deletion each report their dismissal through a
     * separate action.
     */
    fun processDeleteAccountSucceedDialogDismissed(
        previousState: ProfileSettingsScreen.ViewState,
        action: DeleteAccountSucceedDialogDismissed
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeleteAccountErrorDialogDismissed(
        previousState: ProfileSettingsScreen.ViewState,
        action: DeleteAccountErrorDialogDismissed
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processSnackbarErrorShown(
        previousState: ProfileSettingsScreen.ViewState,
        action: SnackbarErrorShown
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processToolbarBackButtonPressed(
        previousState: ProfileSettingsScreen.ViewState,
        action: ToolbarBackButtonPressed
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateSleepStartTime(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateSleepStartTime
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateSleepEndTime(
        previousState: ProfileSettingsScreen.ViewState,
        action: UpdateSleepEndTime
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processEReceiptAlertDialogNegativeButton(
        previousState: ProfileSettingsScreen.ViewState,
        action: EReceiptAlertDialogNegativeButton
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processEReceiptAlertDialogPositiveButton(
        previousState: ProfileSettingsScreen.ViewState,
        action: EReceiptAlertDialogPositiveButton
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    fun processEReceiptAlertDialogDismissed(
        previousState: ProfileSettingsScreen.ViewState,
        action: EReceiptAlertDialogDismissed
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * DeeplinksEvent has the same signature as the UI actions, so deep-link input is reduced into
     * a ViewState through the same contract.
     */
    fun processDeeplinksEvent(
        previousState: ProfileSettingsScreen.ViewState,
        action: DeeplinksEvent
    ): Pair<ProfileSettingsScreen.ViewState, (() -> ScreenAction?)?>
}
