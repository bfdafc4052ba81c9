/*
 * Drives an SMS code entry screen in MVI style: digit and delete intents from the view and the
 * model's SMS request state become ScreenAction values, each reduced into a new ViewState plus an
 * optional follow-up command. Filling the last digit schedules TryConfirmCode, whose command calls
 * confirmSms. The result returns through smsState as UpdateSmsState, which stores it, logs an
 * analytics event and, on success, moves to the invitations route.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsScreen.ViewState
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class InviteSmsPresenter @Inject constructor(
        appSchedulers: AppSchedulers,
        private val resourceReader: ResourceReader,
        private val modelSharedAccount: ModelSharedAccount,
        private val params: InviteSmsKey,
        private val router: Router<SparRoute, RouteContext>,
        private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<InviteSmsScreen.View, InviteSmsScreen.ViewState, ScreenAction>(appSchedulers),
        ActionReceiver {

    /**
     * reduceViewState passes each action here; the process methods below return the new state with
     * a command that may yield a further action, or null for none.
     */
    private val reducer = ActionsReducer.Builder()
            .receiver(this)
            .build()

    override fun createIntents(): List<Observable<out ScreenAction>> {
        val addDigitIntent = intent { it.addDigitIntent() }.map { it.addDigit() }
        val removeDigit = intent { it.removeDigitIntent() }.map { RemoveDigit }
        // Confirmation results come back through this model stream, not from the command that
        // started the request.
        val smsState = modelSharedAccount.smsState.map { it.toLceStateUi(resourceReader).updateSmsState() }
        return listOf(addDigitIntent, removeDigit, smsState)
    }

    private fun Char.addDigit(): ScreenAction = AddDigit(this)

    private fun LceStateGeneric<Unit, String>.updateSmsState() = UpdateSmsState(this)

    override fun createInitialState(): ViewState {
        return ViewState(
                mode = InviteMode.ID,
                id = params.id,
                invitee = params.invitee,
                shackResId = params.snackResId,
                shack = params.snack
        )
    }

    override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {
        return reducer.reduce(previousState, action)
    }

    override fun processAddDigit(previousState: ViewState, action: AddDigit): Pair<ViewState, (() -> ScreenAction?)?> {
        // take caps the code at MAX_LENGTH. With code "123", '4' gives "1234" and schedules
        // TryConfirmCode; another digit on "1234" is dropped, and since the old length was already
        // 4, confirmation is not requested a second time.
        val newCode = (previousState.code + action.digit).take(InviteSmsScreen.MAX_LENGTH)
        val command = if (newCode.length == InviteSmsScreen.MAX_LENGTH && previousState.code.length < InviteSmsScreen.MAX_LENGTH) actionCommand(TryConfirmCode) else null
        return previousState.copy(
                code = newCode
        ) to command
    }

    override fun processRemoveDigit(previousState: ViewState, action: RemoveDigit): Pair<ViewState, (() -> ScreenAction?)?> {
        // A blank code stays empty instead of failing in substring; "12" becomes "1".
        val newCode = if (!previousState.code.isBlank()) previousState.code.substring(0, previousState.code.length - 1) else ""
        return previousState.copy(
                code = newCode
        ) to null
    }

    override fun processTryConfirmCode(previousState: ViewState, action: TryConfirmCode): Pair<ViewState, (() -> ScreenAction?)?> {
        // State is unchanged; the command sends the id, invitee and full code to confirmSms and
        // returns null, because the outcome arrives later through smsState.
        return previousState to {
            modelSharedAccount.confirmSms(
                    previousState.id,
                    previousState.invitee,
                    previousState.code
            )
            null
        }
    }

    override fun processUpdateSmsState(previousState: ViewState, action: UpdateSmsState): Pair<ViewState, (() -> ScreenAction?)?> {
        // Loading states are not reported; any finished state that is not content counts as
        // failed.
        if (!action.state.isLoading) {
            analyticsService.sendEvent(Event.EVENT_INVITATION_ENTER_CODE, mapOf(
                    "result" to if (action.state.isContent) "success" else "failed"
            ))
        }

        // An error clears the code so the user types it again; content also routes to the
        // invitations screen for the same invitee.
        val code = if (action.state.isError) "" else previousState.code
        return previousState.copy(
                code = code,
                requestState = action.state
        ) to if (action.state.isContent) actionCommand(GotoInvitations(previousState.invitee)) else null
    }

    override fun processGotoInvitations(previousState: ViewState, action: GotoInvitations): Pair<ViewState, (() -> ScreenAction?)?> {
        // The route command is built now but runs only inside the returned command, which replaces
        // this screen and yields no further action.
        val routeCommand = router.pushReplacement(
                SparRoute.AccountInvitations(action.invitee, R.string.invitation_success)
        )
        return previousState to {
            routeCommand()
            null
        }
    }

    override fun processNoAction(previousState: ViewState, action: NoAction): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState to null
    }
}
