package ru.ralvodex.dallavik.ui.shared.accounts.unread

import ru.ralvodex.dallavik.ui.shared.accounts.unread.UnreadScreen.ViewState

/**
 * One handler per Action subtype. Each returns the next state plus a deferred producer of a
 * follow-up action, which may yield null.
 */
interface ActionReceiver {
    fun processNewInvitationIntent(previousState: ViewState, action: NewInvitationIntent): Pair<ViewState, (() -> Action?)?>

    fun processOpenInvitationIntent(previousState: ViewState, action: OpenInvitationIntent): Pair<ViewState, (() -> Action?)?>

    fun processUpdateState(previousState: ViewState, action: UpdateState): Pair<ViewState, (() -> Action?)?>

    fun processNoAction(previousState: ViewState, action: NoAction): Pair<ViewState, (() -> Action?)?>
}
