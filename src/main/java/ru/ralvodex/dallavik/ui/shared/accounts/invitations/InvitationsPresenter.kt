/*
 * Drives a screen that lists shared-account invitations, using an MVI dispatching presenter.
 * Invitation updates from the model and clicks and refreshes from the view become Action objects.
 * reduceViewState hands each action to ActionsReducer, which is built with this presenter as its
 * receiver, and the process overrides here return the next state with an optional command. A
 * command is a lambda that is run later. It either triggers a model reload, navigates through the
 * router, or issues a follow-up action through actionCommand, such as OpenInvitation, which is
 * then reduced in turn.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class InvitationsPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val modelSharedAccount: ModelSharedAccount,
    private val router: Router<SparRoute, RouteContext>,
    private val params: InvitationsKey
) : BaseDispatchingMviPresenter<InvitationsScreen.View, InvitationsScreen.ViewState, Action>(appSchedulers), ActionReceiver {

    /**
     * Registers this presenter as the receiver, so reduction calls back into the process overrides
     * below; it is created at construction, before any action is reduced.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Snack values come from the navigation key, while the toolbar and expired-dialog texts are
     * read once here from the dynamic resource reader.
     */
    override fun createInitialState(): InvitationsScreen.ViewState {
        val invitee = params.invitee
        val snackResId = params.snackResId
        val snack = params.snack
        val title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_BASE_INVITATIONS_TITLE)
        val dialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_EXPIRED_TITLE)
        val dialogDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_EXPIRED_DESCRIPTION)
        val dialogButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_EXPIRED_BUTTON)

        return InvitationsScreen.ViewState(
                invitee = invitee,
                snackResId = snackResId,
                snack = snack,
                toolbarTitle = title,
                dialogTitle = dialogTitle,
                dialogDescription = dialogDescription,
                dialogButton = dialogButton
        )
    }

    override fun reduceViewState(
        previousState: InvitationsScreen.ViewState,
        action: Action
    ): Pair<InvitationsScreen.ViewState, (() -> Action?)?> =
        actionsReducer.reduce(previousState, action)

    /**
     * Invitation data enters the state only through the first stream: each emission is converted
     * to an LCE UI state with resourceReader and wrapped in UpdateInvitations.
     */
    override fun createIntents(): List<Observable<out Action>> = listOf(
        modelSharedAccount.invitationsState
            .map { it.toLceStateUi(resourceReader) }
            .map { UpdateInvitations(it) },
        intent { it.onInvitationActionIntent }.map { InvitationClick(it) },
        intent { it.onInvitationMarkIntent }.map { InvitationMarkClick(it) },
        intent { it.onRefresh }.map { Refresh })

    override fun processRefresh(
        previousState: InvitationsScreen.ViewState,
        action: Refresh
    ) = previousState to {
        // The reload's result is ignored here; fresh data reaches the state only through the
        // invitationsState intent.
        modelSharedAccount.getInvitations()
        null
    }

    override fun processInvitationClick(
        previousState: InvitationsScreen.ViewState,
        action: InvitationClick
    ) = previousState to when (action.model.status) {
        InvitationStatus.AWAITING_TARGET -> actionCommand(OpenInvitation(action.model))
        InvitationStatus.AWAITING_CODE -> actionCommand(EnterCode(action.model))
        InvitationStatus.EXPIRED, InvitationStatus.BURNED -> actionCommand(ResendInvitation(action.model))
        InvitationStatus.REJECTED, InvitationStatus.ACCEPTED, InvitationStatus.UNKNOWN -> null
    }

    override fun processInvitationMarkClick(
        previousState: InvitationsScreen.ViewState,
        action: InvitationMarkClick
    ) = previousState.copy(dialogModel = action.model) to actionCommand(ClearDialog)

    override fun processUpdateInvitations(
        previousState: InvitationsScreen.ViewState,
        action: UpdateInvitations
    ) = previousState.copy(state = action.state) to null

    override fun processClearDialog(
        previousState: InvitationsScreen.ViewState,
        action: ClearDialog
    ) = previousState.copy(dialogModel = null) to null

    override fun processResendInvitation(
        previousState: InvitationsScreen.ViewState,
        action: ResendInvitation
    ): Pair<InvitationsScreen.ViewState, (() -> Action?)?> {
        // The invitation model is not passed on; this route takes no arguments.
        val navigation = router.push(SparRoute.UnreadInvitations)
        // navigation runs when the command is executed, no follow-up action
        return previousState to { navigation(); null }
    }

    override fun processEnterCode(
        previousState: InvitationsScreen.ViewState,
        action: EnterCode
    ): Pair<InvitationsScreen.ViewState, (() -> Action?)?> {
        // InviteSms takes target before id, while AcceptInvitation below takes id first; argument
        // order must follow each route.
        val navigation = router.push(SparRoute.InviteSms(action.model.target, action.model.id))
        return previousState to { navigation(); null }
    }

    override fun processOpenInvitation(
        previousState: InvitationsScreen.ViewState,
        action: OpenInvitation
    ): Pair<InvitationsScreen.ViewState, (() -> Action?)?> {
        val navigation = router.push(SparRoute.AcceptInvitation(
            action.model.id,
            action.model.target
        ))
        return previousState to { navigation(); null }
    }

    /**
     * Leaves the state untouched and schedules no command.
     */
    override fun processNoAction(
        previousState: InvitationsScreen.ViewState,
        action: NoAction
    ) = previousState to null

}
