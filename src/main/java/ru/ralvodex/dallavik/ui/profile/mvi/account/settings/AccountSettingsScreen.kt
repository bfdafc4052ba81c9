/*
 * Declares the contract of the account settings screen, with no logic of its own. The View is an
 * MviView fed ViewState values and exposes the user's intents as RxJava Observables. The Renderer
 * draws pieces of that state: its four methods take parameters that match the ViewState fields one
 * for one, apart from the load state. A field added to the screen therefore has to be added both
 * to ViewState and to the matching Renderer method. The companion holds a scope name and the
 * numeric action codes.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState

interface AccountSettingsScreen {

    companion object {
        const val SCOPE = "AccountSettings"

        /**
         * The action codes run in sequence from 2101 to 2108 and are all distinct, so each code
         * names exactly one action.
         */
        const val ACTION_DELETE_SHARED_ACCOUNT = 2101
        const val ACTION_SHOW_MEMBERS = 2102
        const val ACTION_SHOW_INVITES = 2103
        const val ACTION_INVITE = 2104
        const val ACTION_CHANGE_CHECK = 2105
        const val ACTION_MORE = 2106
        const val ACTION_REFRESH = 2107
        const val ACTION_EXIT_SCREEN = 2108
    }

    interface View : MviView<ViewState> {
        /**
         * Only onChangeCheck and onRefresh carry a Boolean with each event; every other intent is
         * a bare Unit signal.
         */
        val onCreateAccount: Observable<Unit>
        val onInviteIntent: Observable<Unit>
        val onInvitationsIntent: Observable<Unit>
        val onMembersIntent: Observable<Unit>
        val onChangeCheck: Observable<Boolean>
        val onDeleteAccount: Observable<Unit>
        val onMoreIntent: Observable<Unit>
        val onRefresh: Observable<Boolean>
        val onExitScreen: Observable<Unit>
    }

    interface Renderer {
        fun renderToolbar(toolbarTitle: CharSequence)
        fun renderAccountState(
            accountState: SharedAccountState,
            isSharingCheques: Boolean?,
            numberOfParticipants: Int,
            addMembersText: String?,
            mainCard: CharSequence,
            deleteCard: CharSequence,
            membersText: CharSequence,
            invitationsText: CharSequence,
            inviteText: CharSequence,
            accessOperationsText: CharSequence,
            aboutText: CharSequence,
            familyAccount: CharSequence
        )

        fun renderDialog(
            dialogTitle: CharSequence,
            dialogDescription: CharSequence,
            dialogButtonDelete: CharSequence,
            dialogButtonNo: CharSequence
        )

        fun renderSnack(snackError: String?)
    }

    data class ViewState(
        val viewState: LceStateGeneric<Unit, String> = LceStateGeneric.Loading(),
        val accountState: SharedAccountState = SharedAccountState.SINGLE,
        val isSharingCheques: Boolean? = null,
        val numberOfParticipants: Int = 0,
        val addMembersText: String? = null,
        val snackError: String? = null,
        val toolbarTitle: CharSequence = "",
        val mainCard: CharSequence = "",
        val deleteCard: CharSequence = "",
        val membersText: CharSequence = "",
        val invitationsText: CharSequence = "",
        val inviteText: CharSequence = "",
        val accessOperationsText: CharSequence = "",
        val aboutText: CharSequence = "",
        val familyAccount: CharSequence = "",
        val dialogTitle: CharSequence = "",
        val dialogDescription: CharSequence = "",
        val dialogButtonDelete: CharSequence = "",
        val dialogButtonNo: CharSequence = ""
    )
}
