/*
 * Declares the contract for an MVI notifications screen built on RxJava. The View publishes each
 * user gesture as its own Observable stream and receives a single immutable ViewState to draw.
 * That state bundles several things: the notification list's load state, the invitation dialog and
 * invitation check, a URL to open, a deleted entry, and the screen's display texts. Renderer
 * breaks the drawing into one method per slice of that state.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.notifications.INotification

interface NotificationCenterView {
    interface View : MviView<ViewState> {
        val onRefreshIntent: Observable<Unit>

        val onMarkAllRead: Observable<Unit>
        val onMarkNotificationRead: Observable<String>
        val onUpdateRequiredAction: Observable<Unit>

        val onRemoveNotification: Observable<String>
        val onMessageAction: Observable<INotification>
        val onInvitationMarkIntent: Observable<InvitationModel>
        val onInvitationActionIntent: Observable<INotification>

        val cancelNotificationRemoval: Observable<Unit>
    }

    /**
     * Only the five CharSequence fields lack defaults, so every construction, including the
     * initial one, must supply all display texts.
     */
    data class ViewState(
        val initialLoadComplete: Boolean = false,
        val state: LceStateGeneric<List<INotification>, String>? = null,

        val dialogModel: InvitationModel? = null,

        val url: String? = null,
        val inChrome: Boolean = false,

        val invitationCheckState: LceStateGeneric<InvitationModel, String>? = null,
        val checkingInvitation: INotification? = null,

        val deletedNotification: String? = null,

        val toolbarTitle: CharSequence,
        val dialogTitle: CharSequence,
        val dialogDescription: CharSequence,
        val dialogButton: CharSequence,
        val nothingPlaceholder: CharSequence
    )

    interface Renderer {
        fun renderState(state: LceStateGeneric<List<INotification>, String>?)
        /**
         * The dialog texts travel with the model, so the dialog can be drawn from one call.
         */
        fun renderDialogModel(
            dialogModel: InvitationModel?,
            dialogTitle: CharSequence,
            dialogDescription: CharSequence,
            dialogButton: CharSequence
        )

        fun renderInvitationState(invitationCheckState: LceStateGeneric<InvitationModel, String>?)

        fun renderUrl(url: String?, inChrome: Boolean)

        fun renderDeletedNotification(deletedNotification: String?)

        fun renderNothingPlaceholder(nothingPlaceholder: CharSequence)

        fun renderToolbar(toolbarTitle: CharSequence)
    }

    /**
     * Integer event codes shared with code outside this interface.
     */
    companion object {
        const val EVENT_REFRESH = 3000
        const val EVENT_MARK_ALL_READ = 3002
        const val EVENT_DELETE = 3003
        const val EVENT_CANCEL_DELETE = 3004
    }
}
