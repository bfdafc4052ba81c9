/*
 * Runs a wallet profile screen as an MVI loop: view events and two profile data streams become
 * ScreenAction values, and each action is reduced into a new immutable ViewState plus an optional
 * effect lambda. createIntents gathers the sources. reduceViewState passes every action to an
 * ActionsReducer that was built with this presenter as its receiver, and the reducer calls back
 * into the matching process method. Each process method copies the previous state, changes only
 * the part it owns, and returns null when no effect is needed. Every effect here fetches data,
 * navigates, starts a deeplink or logs out, and then returns null instead of a follow-up
 * ScreenAction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.BackPressed
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.ExpandCollapseUserInfo
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.Faq
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.Logout
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.LogoutDialogConfirmed
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.LogoutDialogDismissed
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.ProfileDetailsState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.ProfileState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.Refresh
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.UserDataState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.UserProfileState

class WalletProfilePresenter @Inject constructor(
        schedulers: AppSchedulers,
        private val router: Router<Route, RouteContext>,
        @Named("interceptor")
        private val walletSettingsModel: WalletSettingsModel,
        @Named("wallet")
        private val walletModel: WalletModel,
        private val dynamicResourceReader: DynamicResourceReader,
        private val biometricModel: BiometricModel,
        private val deeplinksModel: DeeplinksModel
) : BaseDispatchingMviPresenter<WalletProfileScreen.View, WalletProfileScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Dispatches each ScreenAction to the process method for its type on this presenter.
     * reduceViewState is the only place it is used.
     */
    private val reducer: ActionsReducer = ActionsReducer.Builder()
            .receiver(this)
            .build()


    /**
     * Most view events map straight to parameterless actions. The expand/collapse click is paired
     * with the latest profile details through withLatestFrom. Any click that arrives before the
     * details stream has emitted through contentOnly is dropped, and each later click carries the
     * newest details. The two model streams become state actions, and withBootstrap is given the
     * matching fetch call.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
                intent { it.onBackPressed() }.map { BackPressed },
                intent { it.onRefresh() }.map { Refresh },
                intent { it.onExpandCollapseUserInfoClicked() }.withLatestFrom(
                        walletSettingsModel.kdPayProfileDetails.contentOnly(),
                        BiFunction<Any, KdPayProfileDetails, ScreenAction> { _, details -> ExpandCollapseUserInfo(details) }),
                intent { it.onFaqClicked() }.map { Faq },
                intent { it.onLogoutClicked() }.map { Logout },
                intent { it.onLogoutDialogConfirmed() }.map { LogoutDialogConfirmed },
                intent { it.onLogoutDialogDismissed() }.map { LogoutDialogDismissed },
                walletSettingsModel.kdPayProfileDetails.map { ProfileDetailsState(it) }
                        .withBootstrap { walletSettingsModel.fetchProfileDetails() },
                walletSettingsModel.kdPayProfile.map { ProfileState(it) }
                        .withBootstrap { walletSettingsModel.fetchProfile() }
        )
    }

    /**
     * Back press leaves the state unchanged and does not pop a route here. Its effect only asks
     * deeplinksModel to start the pending "wallet_fc" deeplink.
     */
    override fun processBackPressed(previousState: WalletProfileScreen.ViewState, action: BackPressed): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
            return previousState to {
                deeplinksModel.startPending("wallet_fc")
                null
            }
    }

    /**
     * router.push is called during the reduce, but it returns a function. Navigation happens only
     * when the effect invokes that function later.
     */
    override fun processFaq(previousState: WalletProfileScreen.ViewState, action: Faq): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
        val effect = router.push(SparRoute.KDAccountInformation(null))
        return previousState to {
            effect()
            null
        }
    }

    /**
     * Toggles the user-data block. Loading, Error and Empty stay as they are, so a click with no
     * data does nothing. Collapsed becomes Expanded, holding the title and one label/value pair
     * per detail carried by the action; for example, two details give two rows. Expanded goes back
     * to Collapsed and drops those pairs.
     */
    override fun processExpandCollapseUserInfo(previousState: WalletProfileScreen.ViewState, action: ExpandCollapseUserInfo): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
        val state = when (previousState.walletProfileState.userData) {
            UserDataState.Loading, UserDataState.Error, UserDataState.Empty -> previousState
            is UserDataState.Collapsed -> {
                previousState.copy(
                        walletProfileState = previousState.walletProfileState.copy(
                                userData = UserDataState.Expanded(
                                        dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROFILE_BASE_DATA),
                                        action.userDetails.details.map { it.label to it.value }
                                )
                        )
                )
            }
            is UserDataState.Expanded -> {
                previousState.copy(
                        walletProfileState = previousState.walletProfileState.copy(
                                userData = UserDataState.Collapsed(
                                        dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROFILE_BASE_DATA)
                                )
                        )
                )
            }
        }
        return state to null
    }

    /**
     * Branch order matters. Loading is checked first. Content with at least one detail becomes
     * Collapsed; a state that was Expanded also resets to Collapsed on each new emission. Error is
     * checked next. Anything else becomes Empty, including content whose details are null or an
     * empty list.
     */
    override fun processProfileDetailsState(previousState: WalletProfileScreen.ViewState, action: ProfileDetailsState): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
        val state = when {
            action.state.isLoading ->
                previousState.copy(
                        walletProfileState = previousState.walletProfileState.copy(
                                userData = UserDataState.Loading
                        )
                )
            // The early return gives the same result as falling through to the final return.
            action.state.isContent && action.state.content?.details?.isNotEmpty() == true -> {
                return previousState.copy(
                        walletProfileState = previousState.walletProfileState.copy(
                                userData = UserDataState.Collapsed(
                                        dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROFILE_BASE_DATA)
                                )
                        )
                ) to null
            }
            action.state.isError -> previousState.copy(
                        walletProfileState = previousState.walletProfileState.copy(
                                userData = UserDataState.Error
                        )
                    )
            else -> previousState.copy(
                        walletProfileState = previousState.walletProfileState.copy(
                                userData = UserDataState.Empty
                        )
                    )
        }
        return state to null
    }

    /**
     * Maps the profile stream onto the phone and banner parts of the state. A loading or error
     * emission only changes userProfile and keeps the existing banners.
     */
    override fun processProfileState(previousState: WalletProfileScreen.ViewState, action: ProfileState): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
        val state = when {
            action.state.isLoading ->
                previousState.copy(
                        walletProfileState = previousState.walletProfileState.copy(
                                userProfile = UserProfileState.Loading
                        )
                )
            // Content replaces both the phone and the banners. It also sets a new SingleEvent, so
            // the view can scroll to the top once per loaded profile. Content flagged with a null
            // value falls to the else branch and keeps the previous state.
            action.state.isContent && action.state.content != null ->
                previousState.copy(
                        walletProfileState = previousState.walletProfileState.copy(
                                userProfile = UserProfileState.Content(action.state.content?.phone),
                                banners = action.state.content?.banners
                        ),
                        scrollToTop = SingleEvent(Unit)
                )
            action.state.isError ->
                previousState.copy(
                        walletProfileState = previousState.walletProfileState.copy(
                                userProfile = UserProfileState.Error
                        )
                )
            else -> previousState
        }
        return state to null
    }

    /**
     * Logout only shows the confirmation dialog. The actual logout happens in
     * processLogoutDialogConfirmed.
     */
    override fun processLogout(previousState: WalletProfileScreen.ViewState, action: Logout): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                logoutConfirmDialog = previousState.logoutConfirmDialog.copy(
                        isVisible = true
                )
        ) to null
    }

    /**
     * Puts both blocks into Loading at once, so the view shows progress before any fetch returns.
     * The effect starts both fetches. Their results come back through the two model streams
     * subscribed in createIntents, not through this method.
     */
    override fun processRefresh(previousState: WalletProfileScreen.ViewState, action: Refresh): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                walletProfileState = previousState.walletProfileState.copy(
                        userProfile = UserProfileState.Loading,
                        userData = UserDataState.Loading
                )
        ) to {
            walletSettingsModel.fetchProfile()
            walletSettingsModel.fetchProfileDetails()
            null
        }
    }

    /**
     * Hides the dialog in the new state. The effect then runs in order: wallet logout, clearing
     * biometry settings, and popping back to AuthorizedTabs.
     */
    override fun processLogoutDialogConfirmed(previousState: WalletProfileScreen.ViewState, action: LogoutDialogConfirmed): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                logoutConfirmDialog = previousState.logoutConfirmDialog.copy(
                        isVisible = false
                )
        ) to {
            walletModel.logout()
            biometricModel.clearBiometrySettings()
            // popTo returns a navigation function, so it has to be invoked here inside the effect.
            router.popTo(SparRoute.AuthorizedTabs).invoke()
            null
        }
    }

    /**
     * Only hides the dialog, with no effect, so the screen stays as it was.
     */
    override fun processLogoutDialogDismissed(previousState: WalletProfileScreen.ViewState, action: LogoutDialogDismissed): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                logoutConfirmDialog = previousState.logoutConfirmDialog.copy(
                        isVisible = false
                )
        ) to null
    }

    /**
     * Both blocks start as Loading and the banners start as null, until the bootstrapped fetches
     * emit. All texts are read once here from dynamicResourceReader. Because scrollToTop starts as
     * null, no scroll is requested on first render.
     */
    override fun createInitialState(): WalletProfileScreen.ViewState {
        val walletProfileState = WalletProfileScreen.WalletProfileState(
                phoneHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROFILE_BASE_PHONE),
                userProfile = UserProfileState.Loading,
                banners = null,
                userData = UserDataState.Loading,
                exitTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROFILE_BASE_EXIT),
                faqTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROFILE_BASE_FAQ)
        )
        return WalletProfileScreen.ViewState(
                walletProfileState = walletProfileState,
                logoutConfirmDialog = WalletProfileScreen.LogoutConfirmDialog(
                        isVisible = false,
                        title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_EXIT_TITLE),
                        description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_EXIT_DESCRIPTION),
                        positiveButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_EXIT_APPROVE_BUTTON),
                        negativeButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_EXIT_CANCEL_BUTTON)
                ),
                toolbar = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROFILE_BASE_TITLE),
                scrollToTop = null
        )
    }

    /**
     * The reducer chooses the process method by the action's type. Its result pair is returned
     * unchanged.
     */
    override fun reduceViewState(previousState: WalletProfileScreen.ViewState, action: ScreenAction): Pair<WalletProfileScreen.ViewState, (() -> ScreenAction?)?> {
        return reducer.reduce(previousState, action)
    }
}
