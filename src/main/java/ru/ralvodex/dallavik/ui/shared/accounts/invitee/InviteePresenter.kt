/*
 * Drives an invitation screen that sends an invite for a preset mode and invitee, then leaves the
 * screen based on the result. View taps become OnNextIntent, and each emission of the model's
 * inviteState becomes UpdateState. Both actions pass through the reducer, built with this
 * presenter as its receiver, into processOnNextIntent and processUpdateState. Each handler returns
 * the next view state paired with a deferred effect that sends analytics, starts the invite or
 * navigates, and yields no follow-up action.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.account.AppPresence
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class InviteePresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val params: InviteeKey,
    private val modelSharedAccount: ModelSharedAccount,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<InviteeScreen.View, InviteeScreen.ViewState, ScreenAction>(appSchedulers),
    ActionReceiver {

    /**
     * The starting state takes mode and invitee straight from the screen key, leaves inviteState
     * null, and loads the header and button texts by dynamic text id.
     */
    override fun createInitialState(): InviteeScreen.ViewState = InviteeScreen.ViewState(
        mode = params.mode,
        invitee = params.invitee,
        header = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_MEMBER_CARD_FOUND),
        button = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_BUTTON_SEND)
    )

    override fun reduceViewState(
        previousState: InviteeScreen.ViewState,
        action: ScreenAction
    ): Pair<InviteeScreen.ViewState, (() -> ScreenAction?)?> = reducer.reduce(previousState, action)

    /**
     * Two intent sources: continue taps from the view, and the model's invite state converted by
     * toLceStateUi with resourceReader.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        intent { it.onNextIntent }
            .map { OnNextIntent },

        modelSharedAccount.inviteState
            .map { state -> UpdateState(state = state.toLceStateUi(resourceReader)) }
    )

    private val reducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * The state is returned unchanged and all work happens in the effect, which first logs the
     * send event and then asks the model to send an invite for the state's mode and invitee.
     */
    override fun processOnNextIntent(
        previousState: InviteeScreen.ViewState,
        action: OnNextIntent
    ): Pair<InviteeScreen.ViewState, (() -> ScreenAction?)?> = previousState to {
        // This local map shadows the constructor's params; any mode other than CARD is reported as
        // phone, so CARD gives type=card.
        val params = mapOf(
            "type" to if (previousState.mode == InviteMode.CARD) {
                "card"
            } else {
                "phone"
            }
        )
        analyticsService.sendEvent(Event.EVENT_MASTER_INVITATION_SEND, params)

        modelSharedAccount.sendInvite(
            mode = previousState.mode,
            invitee = previousState.invitee
        )
        null
    }

    override fun processUpdateState(
        previousState: InviteeScreen.ViewState,
        action: UpdateState
    ): Pair<InviteeScreen.ViewState, (() -> ScreenAction?)?> {
        // Loading updates send nothing; every other update sends the same event with result
        // success for content and failed otherwise, so an error state gives result=failed.
        if (!action.state.isLoading) {
            val params = mapOf(
                "result" to if (action.state.isContent) {
                    "success"
                } else {
                    "failed"
                }
            )
            analyticsService.sendEvent(Event.EVENT_MASTER_INVITATION_SEND, params)
        }

        // The received state is always stored for rendering, but navigation happens only in the
        // effect and only for content.
        return previousState.copy(
            inviteState = action.state
        ) to {
            if (action.state.isContent) {
                val result = action.state.asContent()
                // pushReplacement returns the navigation command, which is run right away
                when (result.appPresence) {
                    // An invitee already present in the app leads to the account invitations
                    // screen, replacing this one.
                    AppPresence.PRESENT -> {
                        router.pushReplacement(
                            SparRoute.AccountInvitations(
                                invitee = result.name,
                                shack = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_FA_SUCCESS)
                            )
                        )
                    }
                    // An absent invitee goes to the SMS invite screen, which also receives the
                    // result id.
                    AppPresence.ABSENT -> {
                        router.pushReplacement(
                            SparRoute.InviteSms(
                                invitee = result.name,
                                id = result.id,
                                shack = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_FA_SUCCESS)
                            )
                        )
                    }
                }.invoke()
            }
            // There is no follow-up action in either case.
            null
        }
    }
}
