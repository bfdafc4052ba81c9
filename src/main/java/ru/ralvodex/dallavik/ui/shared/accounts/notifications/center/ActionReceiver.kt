/*
 * Declares one handler per Action subtype. Each handler takes the previous ViewState and the
 * concrete action, and returns the next ViewState paired with an optional lambda. ActionsReducer
 * invokes exactly one of these per reduce call, picked by the action's runtime type, and returns
 * the pair unchanged. The lambda, when present, produces a further Action or null, and this
 * interface never runs it.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView.ViewState

/**
 * An implementation supplies every transition. Since the second element is nullable, a handler can
 * return only the new state with no follow-up lambda.
 */
interface ActionReceiver {
    fun processNoAction(
        previousState: ViewState,
        action: NoAction
    ): Pair<ViewState, (() -> Action?)?>

    fun processUpdateState(
        previousState: ViewState,
        action: UpdateState
    ): Pair<ViewState, (() -> Action?)?>

    fun processRefresh(
        previousState: ViewState,
        action: Refresh
    ): Pair<ViewState, (() -> Action?)?>

    fun processClearDialog(
        previousState: ViewState,
        action: ClearDialog
    ): Pair<ViewState, (() -> Action?)?>

    fun processInvitationClick(
        previousState: ViewState,
        action: InvitationClick
    ): Pair<ViewState, (() -> Action?)?>

    fun processInvitationMarkClick(
        previousState: ViewState,
        action: InvitationMarkClick
    ): Pair<ViewState, (() -> Action?)?>

    fun processResendInvitation(
        previousState: ViewState,
        action: ResendInvitation
    ): Pair<ViewState, (() -> Action?)?>

    /**
     * EnterCode carries an InvitationModel, so this handler receives the invitation itself rather
     * than a notification.
     */
    fun processEnterCode(
        previousState: ViewState,
        action: EnterCode
    ): Pair<ViewState, (() -> Action?)?>

    fun processOpenInvitation(
        previousState: ViewState,
        action: OpenInvitation
    ): Pair<ViewState, (() -> Action?)?>

    fun processMessageActionClick(
        previousState: ViewState,
        action: MessageActionClick
    ): Pair<ViewState, (() -> Action?)?>

    fun processUpdateRequiredClick(
        previousState: ViewState,
        action: UpdateRequiredClick
    ): Pair<ViewState, (() -> Action?)?>

    fun processOpenUrl(
        previousState: ViewState,
        action: OpenUrl
    ): Pair<ViewState, (() -> Action?)?>

    fun processClearUrl(
        previousState: ViewState,
        action: ClearUrl
    ): Pair<ViewState, (() -> Action?)?>

    fun processOpenInvitationState(
        previousState: ViewState,
        action: OpenInvitationState
    ): Pair<ViewState, (() -> Action?)?>

    fun processMarkNotificationsRead(
        previousState: ViewState,
        action: MarkNotificationsRead
    ): Pair<ViewState, (() -> Action?)?>

    fun processRemoveNotification(
        previousState: ViewState,
        action: RemoveNotification
    ): Pair<ViewState, (() -> Action?)?>

    /**
     * Receives an action holding a single notification id string, while
     * processMarkNotificationsRead above gets an action with no data.
     */
    fun processMarkNotificationRead(
        previousState: ViewState,
        action: MarkNotificationRead
    ): Pair<ViewState, (() -> Action?)?>

    /**
     * The action wraps DeeplinkData, which the reducer passes through without inspecting it.
     */
    fun processDeeplinkEvent(
        previousState: ViewState,
        action: DeeplinkEvent
    ): Pair<ViewState, (() -> Action?)?>

    fun processCancelRemoval(
        previousState: ViewState,
        action: CancelRemoval
    ): Pair<ViewState, (() -> Action?)?>

}
