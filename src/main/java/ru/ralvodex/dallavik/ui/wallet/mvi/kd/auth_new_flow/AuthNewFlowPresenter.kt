/*
 * Drives the phone-entry step of the wallet sign-in flow as an MVI presenter. View events and
 * model streams from createIntents become ScreenActions, reduceViewState hands each one to an
 * ActionsReducer built with this presenter as receiver, and each process method returns the next
 * ViewState plus an optional effect lambda. Every effect runs a model call or a navigation and
 * returns null, so no follow-up action is chained from an effect. Login is sent only once the
 * terms box is ticked and the phone is valid, and its outcome returns through
 * walletModel.authState.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow

import io.reactivex.Observable
import io.reactivex.functions.Function3
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.kdpay.DynamicTextIds
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.stripForPhone
import ru.ralvodex.dallavik.ui.routing.SparRoute

class AuthNewFlowPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val resourceReader: DynamicResourceReader,
    private val router: Router<Route, RouteContext>,
    private val profileModel: ProfileModel,
    private val configApp: ConfigApp,
    @param:Named("interceptor") private val walletModel: WalletModel,
    @param:Named("interceptor") private val walletSettingsModel: WalletSettingsModel
) : BaseDispatchingMviPresenter<AuthNewFlowScreen.View, AuthNewFlowScreen.ViewState, ScreenActions>(appSchedulers),
    ActionReceiver {

    /**
     * Built once with this presenter as receiver; reduceViewState delegates every action to it.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    override fun processAuthStateUpdateAction(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.AuthStateUpdateAction
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {
        // An error resets wallet errors, content moves on to the confirm screen, and any other
        // auth state (such as loading) runs no effect.
        val nextEffect: (() -> ScreenActions?)? = when {
            action.state.isError -> {
                {
                    walletModel.resetErrors()
                    null
                }
            }
            action.state.isContent -> {

                // The route is built here, with phone and userName from the state before this
                // update, but it is only invoked when the effect runs.
                val routing = router.pushOrPopTo(
                    SparRoute.KDConfirmAuth(previousState.phone, previousState.userName),
                    RouteContext("new_flow_scope_name")
                )

                val command: () -> ScreenActions? = {
                    routing.invoke()
                    null
                }
                command
            }
            else -> null
        }
        // sendState always takes the new auth state, whichever branch produced the effect.
        return previousState.copy(sendState = action.state) to nextEffect
    }

    override fun processBackPressed(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.BackPressed
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {
        // Go back to the agreement screen if it is in the stack, otherwise leave the flow
        val isKDIncluded = router.contains(SparRoute.KDAgreementNewFlow)
        // Pop returns one step to the agreement screen; popToRoot leaves the whole flow.
        val routing = if (isKDIncluded)
            router.pop()
        else
            router.popToRoot()

        // State is unchanged; only the navigation effect happens.
        return previousState to {
            routing.invoke()
            null
        }
    }

    override fun processCheckClick(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.CheckClick
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {

        // No state change here: the value goes to walletSettingsModel, and its termsIsAgreed
        // stream comes back as CheckUpdate, which is what updates isChecked.
        return previousState to {
            walletSettingsModel.setTermsIsAgreed(action.isChecked)
            null
        }
    }

    override fun processCheckUpdate(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.CheckUpdate
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {
        // The only place isChecked changes, so the checkbox always reflects the stored settings
        // value.
        return previousState.copy(isChecked = action.isChecked) to null
    }

    /**
     * Driven by walletModel.clearErrorState; dropping sendState removes the shown error.
     */
    override fun processClearError(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.ClearError
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> = previousState.copy(sendState = null) to null

    override fun processLinkClick(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.LinkClick
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {

        // Uses the same route context as the confirm navigation in processAuthStateUpdateAction.
        val routing = router.push(
            SparRoute.KDAgreementText(action.link, true),
            RouteContext("new_flow_scope_name")
        )

        return previousState to {
            routing.invoke()
            null
        }
    }

    override fun processPhoneCompletedAction(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.PhoneCompletedAction
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {
        // The view reports validity when phone entry finishes; the presenter does not check the
        // number itself.
        return previousState.copy(phoneIsValid = action.isValid) to null
    }

    override fun processPhoneConfirmedAction(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.PhoneConfirmedAction
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {

        // Confirm does nothing unless both flags hold, e.g. a valid phone with the box unticked
        // returns the same state and no effect.
        return if (
            previousState.isChecked &&
            previousState.phoneIsValid
        ) {
            previousState to {
                // The typed phone is passed through stripForPhone, while basePhone is the profile
                // phone saved in processProfileFetched.
                walletModel.login(
                    phone = previousState.phone.stripForPhone(),
                    basePhone = previousState.basePhone,
                    username = previousState.userName,
                    loyaltyId = previousState.loyaltyId
                )
                null
            }
        } else {
            previousState to null
        }
    }

    override fun processPhoneUpdatedAction(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.PhoneUpdatedAction
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {
        // Every edit replaces phone; validity arrives separately via PhoneCompletedAction.
        return previousState.copy(phone = action.newPhone) to null
    }

    override fun processProfileFetched(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions.ProfileFetched
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {

        // A wallet phone wins unless it is blank, e.g. "" or "  " falls back to the profile phone.
        var phonePrefix = if (action.walletPhone.isBlank())
            action.profile.phone else action.walletPhone

        // The profile phone may be null, so the prefill becomes an empty string instead.
        if (phonePrefix == null) {
            phonePrefix = ""
        }

        // basePhone always takes the profile phone, even when initialPhone came from the wallet.
        return previousState.copy(
            initialPhone = phonePrefix,
            basePhone = action.profile.phone,
            loyaltyId = action.loyaltyId,
            userName = action.profile.name
        ) to null
    }

    override fun createInitialState(): AuthNewFlowScreen.ViewState {
        // Texts are read once, when the initial state is created; the phone label comes from
        // DynamicTextIds, the others from DefaultDynamicTextIds.
        val texts = AuthNewFlowScreen.TextsOnScreen(
            title = resourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_TITLE),
            description = resourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_DESCRIPTION),
            phone = resourceReader.getTextById(DynamicTextIds.AUTH_BASE_PHONE),
            info = resourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_INFO),
            button = resourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_BUTTON)

        )

        return AuthNewFlowScreen.ViewState(
            textsOnScreen = texts
        )
    }

    override fun reduceViewState(
        previousState: AuthNewFlowScreen.ViewState,
        action: ScreenActions
    ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun createIntents(): List<Observable<out ScreenActions>> {

        // Profile and card streams pass through contentOnly before they are combined.
        val profileFetched = profileModel.profileState
            .contentOnly()
        val cardFetched = profileModel.cardState
            .contentOnly()

        // combineLatest emits nothing until profile, card and wallet phone have each emitted once,
        // then emits again on any later change of any of them.
        val profileFetchedIntent = Observable.combineLatest(
            profileFetched,
            cardFetched,
            walletModel.phoneNumber,
            Function3 { profile, card, phone ->
                ScreenActions.ProfileFetched(
                    profile = profile,
                    loyaltyId = card.fullNumber,
                    walletPhone = phone
                )
            }
        )
            .withBootstrap {
                // Bootstrap work: refresh the profile, then reset the wallet model before fetching
                // its phone.
                profileModel.refreshProfile()
                walletModel.reset()
                walletModel.fetchPhone()
            }

        // Both view events and model streams map to actions here; PhoneConfirmedAction,
        // BackPressed and ClearError carry no data.
        return listOf(
            intent { it.onPhoneUpdated() }.map { ScreenActions.PhoneUpdatedAction(it) },
            intent { it.onPhoneFinished() }.map { ScreenActions.PhoneCompletedAction(it) },
            intent { it.onConfirmPhone() }.map { ScreenActions.PhoneConfirmedAction },
            walletSettingsModel.termsIsAgreed.map { ScreenActions.CheckUpdate(it) },
            intent { it.onCheck() }.map { ScreenActions.CheckClick(it) },
            intent { it.onLink() }.map { ScreenActions.LinkClick(it) },
            profileFetchedIntent,
            intent { it.obBackPressed() }.map { ScreenActions.BackPressed },
            walletModel.authState.map { ScreenActions.AuthStateUpdateAction(it) },
            walletModel.clearErrorState.map { ScreenActions.ClearError }
        )
    }
}
