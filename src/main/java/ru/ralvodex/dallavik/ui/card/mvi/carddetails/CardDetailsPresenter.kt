/*
 * Drives the card details screen: view intents and the combined card and profile streams become
 * screen actions, the ActionsReducer routes each action to the matching process method, and each
 * method returns the next ViewState plus an optional deferred command. The card state stream
 * drives the list, loading and error flags, and keeps the stored cardStatusCode current. That
 * stored status picks the block or restore dialog. Dialog button presses then either navigate or
 * chain a StartBlockCard action. Navigation calls router.push or pop while reducing, and the
 * returned function runs only when the wrapping command is executed.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.kdpay.DynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.mapper.StatusMapper
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Implements ActionReceiver so that the reducer built below can call back into the process methods
 * for each action type.
 */
class CardDetailsPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val params: CardDetailsScreen.Params,
    private val router: Router<Route, RouteContext>,
    private val profileModel: ProfileModel,
    private val profileUpdateModel: ProfileUpdateModel,
    private val resourceReader: ResourceReader,
    private val analyticsService: AnalyticsService,
    private val dynamicResourceReader: DynamicResourceReader,
    private val statusMapper: StatusMapper
) : BaseDispatchingMviPresenter<CardDetailsScreen.View, CardDetailsScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Registers this presenter as the receiver, so every reduceViewState call is delegated to the
     * process method for the action's type.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * combineLatest emits only after both sources have emitted, so no CardState action is produced
     * until the profile has delivered content at least once. After that, each new card state is
     * paired with the latest profile.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        intent { it.refresh() }.map { Refresh },
        Observable.combineLatest(
            profileModel.cardState
                // Idle: neither loading nor error nor content yet.
                .filter { it.isLoading || it.isError || it.content != null }
                .map { state -> state.toLceStateUi(resourceReader).mapContent { card -> card.cardStatusCode } },
            profileUpdateModel.profileState
                .filter { it.isContent }
                .map { it.asContent() },
            BiFunction { state, profile -> CardState(state, profile) }
        ).withBootstrap {
            // Both loads are started by the bootstrap block, so the combined stream gets its first
            // values without any view intent.
            profileModel.getCard()
            profileUpdateModel.fetchProfileInfo()
        },
        intent { it.cardAction() }.map { CardAction },
        intent { it.attachCardIntent() }.map { AttachCard },
        intent { it.cardClicked() }.map { CardClicked },
        intent { it.onSharedAccountsIntent() }.map { GotoSharedAccount },
        intent { it.onSharedAccountMoreIntent() }.map { GotoSharedAccountMore },
        intent { it.dialogButtonClicked() }.map { DialogButton },
        intent { it.dialogDismissed() }.map { DialogDismissed },
        intent { it.gotoGames() }.map { GotoGames }
    )

    /**
     * The list stays null until the first content CardState arrives; the card's status is the one
     * it was opened with until then.
     */
    override fun createInitialState() =
        CardDetailsScreen.ViewState(listState = null, cardStatusCode = params.cardStatusCode)

    /**
     * Pure delegation: the reducer's dispatch decides which process method handles the action.
     */
    override fun reduceViewState(previousState: CardDetailsScreen.ViewState, action: ScreenAction) =
        actionsReducer.reduce(previousState, action)

    override fun processAttachCard(
        previousState: CardDetailsScreen.ViewState,
        action: AttachCard
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // The route function is obtained during reduction but only invoked inside the command,
        // keeping navigation out of the state computation.
        val pushCommand = router.push(SparRoute.AddLoyaltyCard(false))
        return previousState to command { pushCommand() }
    }

    override fun processGotoGames(
        previousState: CardDetailsScreen.ViewState,
        action: GotoGames
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Opens the games screen and leaves the state unchanged.
        val pushCommand = router.push(SparRoute.Games)
        return previousState to command { pushCommand() }
    }

    override fun processCardClicked(
        previousState: CardDetailsScreen.ViewState,
        action: CardClicked
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Clicking the card closes this screen rather than opening anything.
        val popCommand = router.pop()
        return previousState to command { popCommand() }
    }

    override fun processGotoSharedAccountMore(
        previousState: CardDetailsScreen.ViewState,
        action: GotoSharedAccountMore
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // The analytics event is sent as soon as the action is reduced, before the navigation
        // command runs.
        analyticsService.sendEvent(Event.EVENT_MASTER_ACCOUNT_MORE)
        val pushCommand = router.push(SparRoute.AccountMore)
        return previousState to command { pushCommand() }
    }

    override fun processCardAction(
        previousState: CardDetailsScreen.ViewState,
        action: CardAction
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Uses the status from the latest content state, or from the screen params if no content
        // has arrived yet.
        val cardState = previousState.cardStatusCode
        val newState = when (cardState) {
            // An active or new card offers blocking. For example, ACTIVE gives a Block dialog
            // whose button later leads to StartBlockCard.
            Profile.CardStatusCode.ACTIVE, Profile.CardStatusCode.NEW -> previousState.copy(
                dialogState = CardDetailsScreen.DialogState.Block(
                    title = resourceReader.getString(R.string.card_block_message),
                    description = resourceReader.getString(R.string.card_details_card_block_description),
                    buttonTitle = resourceReader.getString(R.string.card_details_card_block_button)
                )
            )
            // Blocked, expired or closed cards offer restoring via a message instead. Any other
            // status leaves the state unchanged and shows no dialog.
            Profile.CardStatusCode.BLOCK,
            Profile.CardStatusCode.OVER,
            Profile.CardStatusCode.CLOSE -> previousState.copy(
                dialogState = CardDetailsScreen.DialogState.Restore(
                    title = resourceReader.getString(R.string.card_restore_message),
                    description = resourceReader.getString(R.string.card_details_card_restore_description),
                    buttonTitle = resourceReader.getString(R.string.action_write_us)
                )
            )
            else -> previousState
        }
        // No command: the dialog is only opened here, and acting on it happens in
        // processDialogButton.
        return newState to null
    }

    override fun processCardState(
        previousState: CardDetailsScreen.ViewState,
        action: CardState
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // The card's status comes from the card's state, so a blocked card reads blocked. Every
        // other displayed card value comes from the screen params, so a refresh redraws with the
        // same numbers.
        val cardInfo = action.state
        // Only content rebuilds the whole list, while loading and error just toggle the flags and
        // keep the previous list visible.
        val newState = if (cardInfo.isContent) {
            val cardStatusCode = cardInfo.asContent()
            // The same three statuses that trigger the restore dialog also disable the card and
            // its actions. For example, CLOSE gives withBarcode false, so cardEnabled and isActive
            // are both false.
            val withBarcode = cardStatusCode !in arrayOf(
                Profile.CardStatusCode.BLOCK,
                Profile.CardStatusCode.CLOSE,
                Profile.CardStatusCode.OVER
            )
            // True only for SINGLE. It shows the shared account info block and picks the title for
            // the shared account row.
            val isAlone = params.sharedAccountState == SharedAccountState.SINGLE
            val cardState = CardDetailsScreen.CardState(
                cardEnabled = withBarcode,
                cardBonusesHint = if (params.isSharedAccountReady) {
                    resourceReader.getString(R.string.card_layout_balance_title_ours)
                } else {
                    dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_BONUS).toString()
                },
                cardNumber = params.shortCardNumber,
                cardBalance = params.balance.toString(),
                clientStatus = params.status ?: "",
                isKdPremium = params.levelExternal == ProfileInfo.LevelExternal.PREMIUM && !action.profile.VIP
            )
            // When the mapper has no text for a status it returns null, and the unknown-status
            // strings are used instead.
            val cardActionsState = CardDetailsScreen.CardActionsState(
                isActive = withBarcode,
                title = statusMapper.statusAction(cardStatusCode)
                    ?: resourceReader.getString(R.string.unknown_status_title),
                status = statusMapper.nameStatus(cardStatusCode)
                    ?: resourceReader.getString(R.string.unknown_status)
            )
            val sharedAccountInfoState = CardDetailsScreen.SharedAccountInfoState(
                isVisible = isAlone,
                title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_FAMILY_ACCOUNT_ABOUT).toString()
            )
            // The plastic card binding row is shown only for a virtual card.
            val bindPlasticCardState = CardDetailsScreen.BindPlasticCardState(
                isVisible = params.isVirtual,
                title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_LINK).toString()
            )
            // Clears both loading and error together, so a content state after an error hides the
            // error view.
            previousState.copy(
                listState = CardDetailsScreen.EpoxyListState(
                    cardState = cardState,
                    cardActions = cardActionsState,
                    sharedAccountTitle = if (isAlone) {
                        // A single-account user sees the base family account title, and every
                        // other state sees the created-account title from a separate id set.
                        dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_FAMILY_ACCOUNT).toString()
                    } else {
                        dynamicResourceReader.getTextById(DynamicTextIds.STATUS_BASE_FAMILY_ACCOUNT_CREATED).toString()
                    },
                    sharedAccountInfoState = sharedAccountInfoState,
                    gamesTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_GAMES).toString(),
                    bindPlasticCardState = bindPlasticCardState
                ),
                isLoading = false,
                isErrorVisible = false,
                cardStatusCode = cardStatusCode
            )
        } else {
            // Error is checked before loading, so a state flagged as both is shown as an error.
            when {
                cardInfo.isError -> previousState.copy(isLoading = false, isErrorVisible = true)
                cardInfo.isLoading -> previousState.copy(isLoading = true, isErrorVisible = false)
                else -> previousState
            }
        }
        return newState to null
    }

    override fun processGotoSharedAccount(
        previousState: CardDetailsScreen.ViewState,
        action: GotoSharedAccount
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Any state other than SINGLE goes to account settings. A single user instead logs an
        // invitation event with source "create" and is sent to invitations.
        val pushCommand = if (params.sharedAccountState !in listOf(SharedAccountState.SINGLE)) {
            router.push(SparRoute.AccountSettings)
        } else {
            analyticsService.sendEvent(
                Event.EVENT_INVITATION_CREATE,
                mapOf("source" to
                        "create"
                )
            )
            router.push(SparRoute.UnreadInvitations)
        }
        return previousState to command { pushCommand() }
    }

    override fun processDialogButton(
        previousState: CardDetailsScreen.ViewState,
        action: DialogButton
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the Restore dialog navigates to the message screen. Any other dialog state,
        // including none, chains StartBlockCard as the next action.
        val screenAction: (() -> ScreenAction?)? =
            if (previousState.dialogState is CardDetailsScreen.DialogState.Restore) {
                val pushCommand = router.push(SparRoute.AuthorizedSendMessage())
                command { pushCommand() }
            } else {
                actionCommand(StartBlockCard)
            }
        // The dialog is cleared whichever button path was taken, so it does not reappear on the
        // next render.
        return previousState.copy(dialogState = null) to screenAction
    }

    override fun processStartBlockCard(
        previousState: CardDetailsScreen.ViewState,
        action: StartBlockCard
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Blocks the card with the id from the params. The updated status then comes back through
        // profileModel.cardState and processCardState.
        return previousState to command { profileModel.blockCard(params.cardId) }
    }

    override fun processDialogDismissed(
        previousState: CardDetailsScreen.ViewState,
        action: DialogDismissed
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Dismissing only hides the dialog, with no command.
        return previousState.copy(dialogState = null) to null
    }

    override fun processRefresh(
        previousState: CardDetailsScreen.ViewState,
        action: Refresh
    ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Refresh reloads only the card. The profile is fetched just once at bootstrap, and
        // combineLatest reuses the last profile it received.
        return previousState to command { profileModel.getCard() }
    }
}
