/*
 * Runs the invitation screen as an MVI loop. View intents and the model's inviteeLimits stream
 * become ScreenAction values. The ActionsReducer hands each action to one of this presenter's
 * process methods. Each of those returns the next ViewState and an optional side-effect lambda.
 * The next button asks the model to check the invitee, and a content submit state replaces the
 * current route with the invitee-found screen.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class InvitationPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val modelSharedAccount: ModelSharedAccount,
    private val router: Router<SparRoute, RouteContext>,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<InvitationScreen.View, InvitationScreen.ViewState, ScreenAction>(appSchedulers), ActionReceiver {

    /**
     * reduceViewState delegates every action here; this presenter, as the ActionReceiver, supplies
     * the process methods it calls.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            intent(InvitationScreen.View::onPageSelectedIntent).map { TabChangeIntent(it) },
            intent(InvitationScreen.View::onNextIntent).map { OnNextIntent },
            intent(InvitationScreen.View::onInputChangedIntent).map(::OnInputChanged),
            // the model checks the member limits of the master account
            modelSharedAccount.inviteeLimits.map { limits ->
                OnInviteStateChanged(limits.toLceStateUi(resourceReader))
            }
        )
    }

    override fun createInitialState(): InvitationScreen.ViewState {
        val title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_TITLE)
        val description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_DESCRIPTION)
        val phone = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_PHONE)
        val card = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_CARD)
        val next = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_BUTTON_NEXT)

        return InvitationScreen.ViewState(
            title = title,
            description = description,
            phoneText = phone,
            cardText = card,
            buttonNext = next
        )
    }

    /**
     * The returned lambda, when not null, runs after the state is applied, and a non-null result
     * is treated as the next action.
     */
    override fun reduceViewState(previousState: InvitationScreen.ViewState, action: ScreenAction): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processOnInviteStateChanged(
        previousState: InvitationScreen.ViewState,
        action: OnInviteStateChanged
    ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?> {
        // submitState is stored before the lambda runs, so the view renders loading, error or
        // content first. The lambda always returns null, so no follow-up action is queued.
        return previousState.copy(submitState = action.state) to {
            if (action.state.isContent) {
                // pushReplacement returns a function that must be invoked to navigate. The mask
                // and phone come from the state before this action, and a null phone is sent as an
                // empty string.
                router.pushReplacement(SparRoute.InviteeFound(previousState.mask, previousState.phone ?: "")).invoke()
            }
            null
        }
    }

    override fun processOnNextIntent(
        previousState: InvitationScreen.ViewState,
        action: OnNextIntent
    ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?> {
        // The state is returned unchanged; only the check is fired, with the current mode and
        // input.
        return previousState to {
            modelSharedAccount.checkInvitee(previousState.mask, previousState.phone ?: "")
            null
        }
    }

    override fun processTabChangeIntent(
        previousState: InvitationScreen.ViewState,
        action: TabChangeIntent
    ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?> {
        // Only index 1 selects CARD. Index 0, or any other value such as 2 or -1, falls back to
        // PHONE.
        val newMask = if (action.newTabIdx == 1) InviteMode.CARD else InviteMode.PHONE
        return previousState.copy(mask = newMask) to null
    }

    override fun processOnInputChanged(
        previousState: InvitationScreen.ViewState,
        action: OnInputChanged
    ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?> {
        // The first element of the pair is the entered text and the second is whether the mask is
        // fully filled.
        return previousState.copy(phone = action.data.first, maskFilled = action.data.second) to null
    }

    override fun processNoAction(
        previousState: InvitationScreen.ViewState,
        action: NoAction
    ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to null
    }

    override fun attachView(view: InvitationScreen.View) {
        // The base attach runs first; the analytics event is then sent on every attach, not only
        // the first.
        super.attachView(view)
        analyticsService.sendEvent(Event.EVENT_MASTER_INVITATION)
    }
}
