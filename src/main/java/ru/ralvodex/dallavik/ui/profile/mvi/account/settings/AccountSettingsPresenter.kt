/*
 * Drives the shared-account settings screen with a Model-View-Intent loop: account and limit
 * streams from the shared-account model, the view's user intents and a pending deeplink are each
 * mapped to a ScreenAction. The reducer routes every action to the matching process method. Each
 * method returns the next view state and an optional command. The commands run navigation,
 * analytics and model calls, and may return a follow-up action. Deeplinks and the loss of owner
 * status are turned into ordinary actions, such as OnMembersIntent or ExitScreen, so they reuse
 * the same handlers as taps.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class AccountSettingsPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val modelSharedAccount: ModelSharedAccount,
    private val router: Router<Route, RouteContext>,
    private val deeplinksModel: DeeplinksModel,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<AccountSettingsScreen.View, AccountSettingsScreen.ViewState, ScreenAction>(appSchedulers),
    ActionReceiver {

    /**
     * Built with this presenter as the ActionReceiver, so each ScreenAction type is dispatched to
     * the process method named after it.
     */
    private val reducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Merged inputs of the screen. The selfLimits stream is wrapped with a bootstrap that calls
     * checkSelf, and the deeplink source is turned into an Observable so it merges like the
     * others.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        modelSharedAccount.accountState
            .map { UpdateAccountState(it.toLceStateUi(resourceReader)) },
        modelSharedAccount.selfLimits
            .map { UpdateSelfLimits(it.toLceStateUi(resourceReader)) }
            .withBootstrap { modelSharedAccount.checkSelf() },
        intent(AccountSettingsScreen.View::onMoreIntent).map { OnMoreIntent },
        intent(AccountSettingsScreen.View::onMembersIntent).map { OnMembersIntent },
        intent(AccountSettingsScreen.View::onInviteIntent).map { OnInviteIntent },
        intent(AccountSettingsScreen.View::onInvitationsIntent).map { OnInvitationsIntent },
        deeplinksModel.lastDeeplink().toObservable().map { DeeplinksEvent(it) },
        intent(AccountSettingsScreen.View::onChangeCheck).map { ChangeChecksState(it) },
        intent(AccountSettingsScreen.View::onDeleteAccount).map { DeleteSharedAccount },
        intent(AccountSettingsScreen.View::onRefresh).map { RefreshSharedAccount(it) },
        intent(AccountSettingsScreen.View::onCreateAccount).map { CreateSharedAccount },
        intent(AccountSettingsScreen.View::onExitScreen).map { ExitScreen }
    )

    /**
     * Only the static texts are filled here, from dynamic text ids. The account fields keep their
     * ViewState defaults until the first UpdateAccountState arrives.
     */
    override fun createInitialState(): AccountSettingsScreen.ViewState {
        return AccountSettingsScreen.ViewState(
            toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_BASE_TITLE),
            mainCard = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_BASE_TO_CARD),
            deleteCard = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_BASE_DELETE),
            membersText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_BASE_MEMBERS),
            invitationsText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_BASE_INVITATIONS),
            inviteText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_BASE_INVITE),
            accessOperationsText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_BASE_ACCESS_OPERATIONS),
            aboutText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_BASE_ABOUT),
            familyAccount = dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_FAMILY_ACCOUNT),

            dialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_DELETE_TITLE),
            dialogDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_DELETE_DESCRIPTION),
            dialogButtonDelete = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_DELETE_BUTTON_DELETE),
            dialogButtonNo = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_DELETE_BUTTON_NO)
        )
    }

    override fun attachView(view: AccountSettingsScreen.View) {
        super.attachView(view)
        // Sent after the base attach, once per attachView call, so reattaching the same screen
        // logs the event again.
        analyticsService.sendEvent(Event.EVENT_MASTER_DETAILS)
    }

    /**
     * Returns the new state plus an optional command. When a command runs it may yield a further
     * ScreenAction, which is dispatched in turn, or null to stop.
     */
    override fun reduceViewState(
        previousState: AccountSettingsScreen.ViewState,
        action: ScreenAction
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> = reducer.reduce(previousState, action)

    override fun processUpdateAccountState(
        previousState: AccountSettingsScreen.ViewState,
        action: UpdateAccountState
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // Read from the state before this update, so the change from owner to non-owner can be
        // detected in the same reduction.
        val fakeIsOwner = previousState.accountState == SharedAccountState.OWNER
        // Without content, for example while loading or on error, accountState keeps its previous
        // value and numberOfParticipants falls back to 0. A loading emission alone therefore never
        // triggers the exit below.
        return previousState.copy(
            viewState = LceStateGeneric(action.state.isLoading, action.state.content?.let {}, action.state.error),
            accountState = action.state.content?.let { it.state } ?: previousState.accountState,
            isSharingCheques = action.state.content?.let { it.shareCheckDetails },
            numberOfParticipants = action.state.content?.let { it.members } ?: 0
        ) to
                // Leave the screen once the user is no longer the owner of the shared account
                when {
                    // Example: previous accountState is OWNER and the new emission is content
                    // whose state is anything else; the command then yields ExitScreen, which pops
                    // the route. If the previous state was not OWNER, or the emission is not
                    // content, no command is returned.
                    fakeIsOwner && action.state.isContent && action.state.asContent().state != SharedAccountState.OWNER -> ExitScreen
                    else -> null
                }?.let { actionCommand(it) }
    }

    override fun processUpdateSelfLimits(
        previousState: AccountSettingsScreen.ViewState,
        action: UpdateSelfLimits
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // Error puts the error value into addMembersText, loading puts an empty string there, and
        // content or any other case clears it to null.
        return previousState.copy(
            addMembersText = when {
                action.state.isError -> action.state.asError()
                action.state.isLoading -> ""
                else -> null
            }
        ) to null
    }

    /**
     * NoAction leaves the state unchanged and issues no command.
     */
    override fun processNoAction(
        previousState: AccountSettingsScreen.ViewState,
        action: NoAction
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> = previousState to null

    override fun processOnMoreIntent(
        previousState: AccountSettingsScreen.ViewState,
        action: OnMoreIntent
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // The analytics event is sent while reducing. The route is only prepared here, and the
        // push itself runs when the returned command is invoked.
        analyticsService.sendEvent(Event.EVENT_MASTER_ACCOUNT_MORE)
        val route = router.push(SparRoute.AccountMore)

        return previousState to { route(); null }
    }

    override fun processDeleteSharedAccount(
        previousState: AccountSettingsScreen.ViewState,
        action: DeleteSharedAccount
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // The state is untouched; removal is requested only when the command runs, and the command
        // yields no follow-up action.
        return previousState to {
            modelSharedAccount.removeAccount()
            null
        }
    }

    override fun processRefreshSharedAccount(
        previousState: AccountSettingsScreen.ViewState,
        action: RefreshSharedAccount
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // Passes the inverted checkLive flag to getAccount, then calls checkSelf, so both the
            // account stream and the limits stream are asked to refresh.
            modelSharedAccount.getAccount(!action.checkLive)
            modelSharedAccount.checkSelf()
            null
        }
    }

    override fun processOnMembersIntent(
        previousState: AccountSettingsScreen.ViewState,
        action: OnMembersIntent
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_MASTER_ACCOUNT_MEMBERS)
        // The RouteContext tags the pushed screen with this screen as its origin.
        val route = router.push(SparRoute.AccountMembers, RouteContext("AccountSettings"))

        return previousState to { route(); null }
    }

    override fun processCreateSharedAccount(
        previousState: AccountSettingsScreen.ViewState,
        action: CreateSharedAccount
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // Unlike OnInviteIntent, both the analytics event (source create) and the push happen
        // inside the command rather than during reduction.
        return previousState to {
            analyticsService.sendEvent(Event.EVENT_INVITATION_CREATE, mapOf("source" to "create"))
            router.push(SparRoute.UnreadInvitations).invoke()
            null
        }
    }

    override fun processOnInviteIntent(
        previousState: AccountSettingsScreen.ViewState,
        action: OnInviteIntent
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // Same destination as CreateSharedAccount, but tagged with source add and given a
        // RouteContext.
        analyticsService.sendEvent(Event.EVENT_INVITATION_CREATE, mapOf("source" to "add"))

        val route = router.push(SparRoute.UnreadInvitations, RouteContext("AccountSettings"))
        return previousState to { route(); null }
    }

    override fun processOnInvitationsIntent(
        previousState: AccountSettingsScreen.ViewState,
        action: OnInvitationsIntent
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_MASTER_ACCOUNT_SENT_INVITATIONS)

        val route = router.push(SparRoute.AccountInvitations())
        return previousState to { route(); null }
    }

    override fun processDeeplinksEvent(
        previousState: AccountSettingsScreen.ViewState,
        action: DeeplinksEvent
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // The stored deeplink is cleared before it is handled, so the model drops it once this
        // screen has taken it.
        deeplinksModel.clear()
        // Each deeplink is mapped to the same action a tap would produce, so analytics and routing
        // stay identical.
        // a link from outside the app is still pending, so it is parsed first
        val route = when (action.event.morphToReal().deeplink) {
            is Deeplink.ProfileLink.MasterAccount.Members -> OnMembersIntent
            is Deeplink.ProfileLink.MasterAccount.More -> OnMoreIntent
            is Deeplink.ProfileLink.MasterAccount.Invite -> OnInviteIntent
            is Deeplink.ProfileLink.MasterAccount.Invitations -> OnInvitationsIntent
            else -> null
        }
        // A matching deeplink is returned as a command yielding the tap action, so the matching
        // process method runs next; any other deeplink gives no command.
        return previousState to route?.let { actionCommand(it) }
    }

    override fun processExitScreen(
        previousState: AccountSettingsScreen.ViewState,
        action: ExitScreen
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // Used both for the view's exit intent and for the automatic exit when owner status is
        // lost.
        val route = router.pop()
        return previousState to { route(); null }
    }

    override fun processGotoMoreInfo(
        previousState: AccountSettingsScreen.ViewState,
        action: GotoMoreInfo
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // Same route as OnMoreIntent but without the analytics event.
        val route = router.push(SparRoute.AccountMore)
        return previousState to { route(); null }
    }

    override fun processShowSnack(
        previousState: AccountSettingsScreen.ViewState,
        action: ShowSnack
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the snack text changes; no command follows.
        return previousState.copy(snackError = action.text) to null
    }

    override fun processChangeChecksState(
        previousState: AccountSettingsScreen.ViewState,
        action: ChangeChecksState
    ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // The state is not changed here. isSharingCheques is only set from account content in
        // processUpdateAccountState. The analytics event records on or off for the requested value
        // before the model is told to change it.
        return previousState to {
            analyticsService.sendEvent(
                Event.EVENT_MASTER_ACCOUNT_SHOW_CHECK_DETAILS,
                mapOf(
                    "check_details" to if (action.check) "on" else "off",
                    "screen" to "master_account"
                )
            )
            modelSharedAccount.setChequesView(action.check)
            null
        }
    }
}
