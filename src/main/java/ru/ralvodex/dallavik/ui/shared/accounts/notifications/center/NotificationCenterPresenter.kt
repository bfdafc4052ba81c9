/*
 * Drives the notification center screen as an MVI loop. View intents and model streams become
 * actions, and the reducer sends each action to the matching process method. That method returns
 * the next view state plus an optional command. Commands call the model, navigate through the
 * router or schedule deeplinks, and may yield a further action, such as MarkNotificationRead after
 * navigation. The contentState relay links the state-update path to the deeplink stream, so
 * incoming deeplinks wait until the list has loaded as content. Clicks branch by notification
 * kind: invitation, message, information, transactional or shop.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import app.routing.predicates.IsNotificationCenterPath
import app.routing.predicates.IsNotificationCenterRoute
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.Command
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.toLinkMapper
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.notifications.MessageAction
import ru.ralvodex.dallavik.domain.entities.notifications.NotificationType
import ru.ralvodex.dallavik.domain.entities.notifications.ShopActionType
import ru.ralvodex.dallavik.domain.entities.notifications.toInformationNotification
import ru.ralvodex.dallavik.domain.entities.notifications.toInvitationNotification
import ru.ralvodex.dallavik.domain.entities.notifications.toMessageNotification
import ru.ralvodex.dallavik.domain.entities.notifications.toShopNotification
import ru.ralvodex.dallavik.domain.entities.notifications.toTransactionalNotification
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView.View
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView.ViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

/**
 * Implements ActionReceiver so that the reducer built below can call back into the process methods
 * declared here.
 */
class NotificationCenterPresenter @Inject constructor(
  appSchedulers: AppSchedulers,
  private val resourceReader: ResourceReader,
  private val router: Router<SparRoute, RouteContext>,
  private val model: ModelSharedAccount,
  private val dynamicResourceReader: DynamicResourceReader,
  private val deeplinksModel: DeeplinksModel,
  private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<View, ViewState, Action>(schedulers = appSchedulers), ActionReceiver {

  /**
   * Built with this presenter as its receiver, so reduceViewState hands each Action to the process
   * method for that action's type.
   */
  private val reducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * Starts as false. processUpdateState pushes whether the latest notifications state is content,
   * and the deeplink stream waits for the first true value.
   */
  private val contentState = BehaviorRelay.createDefault(false)

  /**
   * Each source is mapped to exactly one Action type. Invitation check states arrive as
   * OpenInvitationState from the model, independently of any click in the view.
   */
  override fun createIntents(): List<Observable<out Action>> = listOf(
    model.notifications
      .map { UpdateState(it.toLceStateUi(resourceReader)) }
      .withBootstrap(model::fetchNotifications),
    intent { it.onRefreshIntent }.map { Refresh },
    intent { it.onInvitationActionIntent }.map(::InvitationClick),
    intent { it.onInvitationMarkIntent }.map(::InvitationMarkClick),
    intent { it.onMessageAction }.map(::MessageActionClick),
    intent { it.onUpdateRequiredAction }.map { UpdateRequiredClick },
    model.invitationCheckState
      .map { it.toLceStateUi(resourceReader) }
      .map(::OpenInvitationState),
    intent { it.onMarkAllRead }.map { MarkNotificationsRead },
    intent { it.onMarkNotificationRead }.map(::MarkNotificationRead),
    intent { it.onRemoveNotification }.map(::RemoveNotification),
    intent { it.cancelNotificationRemoval }.map { CancelRemoval },
    deeplinksModel.deeplinkEvent()
      // hold deeplinks back until the notifications have been loaded as content
      .delay { contentState.filter { it }.take(1) }
      .map(::DeeplinkEvent)
  )

  /**
   * These texts are read once, when the initial state is built. The four dialog texts belong to
   * the expired-invitation dialog.
   */
  override fun createInitialState(): ViewState = ViewState(
    toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_NC_TITLE),
    dialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_EXPIRED_TITLE),
    dialogDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_EXPIRED_DESCRIPTION),
    dialogButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_EXPIRED_BUTTON),
    nothingPlaceholder = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_NC_DESCRIPTION)
  )

  override fun reduceViewState(
    previousState: ViewState,
    action: Action
  ): Pair<ViewState, Command<Action>?> = reducer.reduce(previousState, action)

  /**
   * initialLoadComplete latches. Once any content state has arrived it stays true, even if a later
   * refresh reports loading or error. For example, Content followed by Loading gives true || false
   * = true.
   */
  override fun processUpdateState(
    previousState: ViewState,
    action: UpdateState
  ): Pair<ViewState, Command<Action>?> = previousState.copy(
    state = action.state,
    initialLoadComplete = previousState.initialLoadComplete || action.state.isContent
  ) to {
    // The relay is updated inside the command, after the new state has been produced. So a
    // deeplink held by the delay is released only after the state holding the list exists.
    contentState.accept(action.state.isContent)
    null
  }

  /**
   * Produces OpenUrl with inChrome set to false. The URL then stays in state until a ClearUrl
   * action.
   */
  override fun processUpdateRequiredClick(
    previousState: ViewState,
    action: UpdateRequiredClick
  ): Pair<ViewState, Command<Action>?> = previousState to actionCommand(
    OpenUrl("market://details?id=com.example.app", false)
  )

  /**
   * url stays set until a ClearUrl action resets it.
   */
  override fun processOpenUrl(previousState: ViewState, action: OpenUrl) = previousState.copy(
    url = action.url,
    inChrome = action.inChrome
  ) to null

  /**
   * Sets dialogModel and queues ClearDialog straight away. The dialog value therefore appears in
   * only one emitted state, and the view must react to that state.
   */
  override fun processInvitationMarkClick(
    previousState: ViewState,
    action: InvitationMarkClick
  ): Pair<ViewState, Command<Action>?> = previousState.copy(
    dialogModel = action.model
  ) to actionCommand(ClearDialog)

  /**
   * The state never changes here; only the command depends on the invitation status. EXPIRED and
   * BURNED both lead to ResendInvitation, AWAITING_CODE leads to EnterCode, and ACCEPTED, REJECTED
   * or UNKNOWN give no command.
   */
  override fun processInvitationClick(
    previousState: ViewState,
    action: InvitationClick
  ): Pair<ViewState, Command<Action>?> {
    val invitation = action.model.toInvitationNotification().invitation
    return previousState to when (invitation.status) {
      InvitationStatus.AWAITING_TARGET -> actionCommand(OpenInvitation(action.model))
      InvitationStatus.EXPIRED,
      InvitationStatus.BURNED -> actionCommand(ResendInvitation(invitation))
      InvitationStatus.AWAITING_CODE -> actionCommand(EnterCode(invitation))
      InvitationStatus.ACCEPTED,
      InvitationStatus.REJECTED,
      InvitationStatus.UNKNOWN -> null
    }
  }

  /**
   * Only MESSAGE, INFORMATION, TRANSACTIONAL and SHOP notifications produce a command; every other
   * type returns null. The view state is passed through unchanged in all branches.
   */
  override fun processMessageActionClick(
    previousState: ViewState,
    action: MessageActionClick
  ): Pair<ViewState, Command<Action>?> {
    val model = action.model
    val cmd: Command<Action>? = when (model.type) {
      NotificationType.MESSAGE -> {
        val message = model.toMessageNotification()
        when (message.action) {
          MessageAction.URL -> {
            // A missing URL becomes an empty string, and it is still opened.
            val url = message.url.orEmpty()
            val id = message.id
            // Marks the notification read by calling the model directly, then returns OpenUrl as
            // the follow-up action. OpenUrl opens the link with inChrome set to true.
            val openUrlCommand: Command<Action> = {
              this@NotificationCenterPresenter.model.markNotificationRead(id)
              OpenUrl(url, inChrome = true)
            }
            openUrlCommand
          }
          MessageAction.NONE -> null
          MessageAction.DEEPLINK -> {
            // The analytics event is sent during reduction, not inside the command. It fires on
            // every click whose link maps to the wallet root, before any navigation happens.
            if (message.url
                .toLinkMapper() is Deeplink.CardLink.Wallet.Root
            ) {
              analyticsService.sendEvent(Event.EVENT_TRANSITION_DEEPLINK_WALLET_FC_NOTIFICATION_CENTER)
            }
            val url = message.url.orEmpty()
            val id = message.id
            val readCmd = MarkNotificationRead(id)
            // Order inside the command: first the deeplink is scheduled with a 100 ms delay, then
            // the pop command is built and invoked immediately, then MarkNotificationRead is
            // returned as the next action.
            val pendingCommand: Command<Action> = {
              deeplinksModel.startPendingDelayed(url, TimeUnit.MILLISECONDS, time = 100)
              router.pop()()
              readCmd
            }
            pendingCommand
          }
        }
      }
      NotificationType.INFORMATION -> {
        // The navigation command is only built during reduction. It runs later, when the returned
        // command executes, and the notification is then marked read.
        val navCommand = router.pushAndRemoveUntil(
          SparRoute.InformationMessage(model.toInformationNotification()),
          predicate = IsNotificationCenterPath
        )
        val readCmd = MarkNotificationRead(model.id)
        val routeCommand: Command<Action> = {
          navCommand()
          readCmd
        }
        routeCommand
      }
      NotificationType.TRANSACTIONAL -> {
        // Mirrors the INFORMATION branch, but pushes the transactional message route and passes
        // IsNotificationCenterRoute as the predicate.
        val navCommand =
          router.pushAndRemoveUntil(
            SparRoute.TransactionalMessage(model.toTransactionalNotification()),
            predicate = IsNotificationCenterRoute
          )
        val readCmd = MarkNotificationRead(model.id)
        val routeCommand: Command<Action> = {
          navCommand()
          readCmd
        }
        routeCommand
      }
      NotificationType.SHOP -> {
        // Handled like MESSAGE, but the URL and action type come from the shop action. No
        // analytics event is sent in this branch.
        val message = model.toShopNotification()
        when (message.action.type) {
          ShopActionType.URL -> {
            val url = message.action.url.orEmpty()
            val id = message.id
            val openUrlCommand: Command<Action> = {
              this@NotificationCenterPresenter.model.markNotificationRead(id)
              OpenUrl(url, inChrome = true)
            }
            openUrlCommand
          }
          ShopActionType.NONE -> null
          ShopActionType.DEEPLINK -> {
            val url = message.action.url.orEmpty()
            val id = message.id
            val readCmd = MarkNotificationRead(id)
            val pendingCommand: Command<Action> = {
              deeplinksModel.startPendingDelayed(url, TimeUnit.MILLISECONDS, time = 100)
              router.pop()()
              readCmd
            }
            pendingCommand
          }
        }
      }
      else -> null
    }
    return previousState to cmd
  }

  override fun processNoAction(
    previousState: ViewState,
    action: NoAction
  ): Pair<ViewState, Command<Action>?> = (previousState to null)

  override fun processMarkNotificationsRead(
    previousState: ViewState,
    action: MarkNotificationsRead
  ): Pair<ViewState, Command<Action>?> = (previousState to {
    model.setNotificationsRead()
    null
  })

  override fun processMarkNotificationRead(
    previousState: ViewState,
    action: MarkNotificationRead
  ): Pair<ViewState, Command<Action>?> = (previousState to {
    model.markNotificationRead(action.id)
    null
  })

  /**
   * Removes the matching items from the current list and forces the state to Content. If there is
   * no state, an empty list is used. For example, removing a from [a, b] gives [b] with
   * deletedNotification a. The command then calls removeNotification(a) and chains
   * RemoveNotification(null). That second pass clears deletedNotification and drops any items
   * whose id is null.
   */
  override fun processRemoveNotification(
    previousState: ViewState,
    action: RemoveNotification
  ): Pair<ViewState, Command<Action>?> {
    val state = previousState.state
    val updated = state?.content?.toMutableList() ?: mutableListOf()
    updated.removeAll { notification -> notification.id == action.id }
    val nextAction = when {
      action.id != null -> RemoveNotification(null)
      else -> null
    }
    return previousState.copy(
      state = LceStateGeneric.Content(updated),
      deletedNotification = action.id
    ) to {
      action.id?.let { model.removeNotification(it) }
      nextAction
    }
  }


  /**
   * The deeplinks model is cleared during reduction, whatever the link type. Only a
   * NotificationLink whose id is found in the current list is turned into a MessageActionClick;
   * every other deeplink is dropped.
   */
  override fun processDeeplinkEvent(
    previousState: ViewState,
    action: DeeplinkEvent
  ): Pair<ViewState, Command<Action>?> {
    deeplinksModel.clear()
    val command = when (val deeplink = action.deeplinkData.deeplink) {
      is Deeplink.NotificationCenterLink.NotificationLink -> {
        val notification = previousState.state?.findNotificationById(deeplink.id)
        when {
          notification != null -> actionCommand(MessageActionClick(notification))
          else -> null
        }
      }
      else -> null
    }
    return previousState to command
  }

  /**
   * Stores the clicked notification as checkingInvitation. processOpenInvitationState reads its id
   * and target when the check result arrives.
   */
  override fun processOpenInvitation(
    previousState: ViewState,
    action: OpenInvitation
  ): Pair<ViewState, Command<Action>?> {
    return previousState.copy(checkingInvitation = action.model) to {
      model.checkInvitation(action.model.toInvitationNotification().invitation.id)
      null
    }
  }

  /**
   * Navigates to the accept screen only when the check result is content and its status counts as
   * awaiting. Loading, error and non-awaiting results produce no command.
   */
  override fun processOpenInvitationState(
    previousState: ViewState,
    action: OpenInvitationState
  ): Pair<ViewState, Command<Action>?> {
    val invitationModel = previousState.checkingInvitation?.toInvitationNotification()?.invitation
    val cmd: Command<Action>? = if (action.state.isContent && action.state.asContent().status.isAwaitingStatus) {
      val navCommand = router.push(SparRoute.AcceptInvitation(invitationModel!!.id, invitationModel.target))
      val acceptCommand: Command<Action> = {
        navCommand()
        null
      }
      acceptCommand
    } else {
      null
    }
    // invitationCheckState is updated for every check state, including loading and error.
    return previousState.copy(invitationCheckState = action.state) to cmd
  }

  /**
   * Clears the dialog that processInvitationMarkClick set.
   */
  override fun processClearDialog(
    previousState: ViewState,
    action: ClearDialog
  ): Pair<ViewState, Command<Action>?> = previousState.copy(dialogModel = null) to null

  override fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, Command<Action>?> = previousState to {
    // Only reloads the list; read flags stay as they are.
    model.fetchNotifications()
    null
  }

  /**
   * The invitation carried by the action is not used; the command always opens the unread
   * invitations screen.
   */
  override fun processResendInvitation(
    previousState: ViewState,
    action: ResendInvitation
  ): Pair<ViewState, Command<Action>?> {
    val navCommand = router.push(SparRoute.UnreadInvitations)
    return previousState to {
      navCommand()
      null
    }
  }

  /**
   * Opens the SMS invite screen, using the invitation's target as invitee together with its id.
   */
  override fun processEnterCode(
    previousState: ViewState,
    action: EnterCode
  ): Pair<ViewState, Command<Action>?> {
    val navCommand = router.push(
      SparRoute.InviteSms(
        invitee = action.model.target,
        id = action.model.id
      )
    )
    return previousState to {
      navCommand()
      null
    }
  }

  /**
   * Resets the URL set by processOpenUrl, so the same link is not opened again from a later state.
   */
  override fun processClearUrl(previousState: ViewState, action: ClearUrl): Pair<ViewState, Command<Action>?> = previousState.copy(url = null) to null

  /**
   * Clears deletedNotification and asks the model to cancel the removal. The list in state is not
   * restored here; it changes again only through UpdateState or RemoveNotification.
   */
  override fun processCancelRemoval(
    previousState: ViewState,
    action: CancelRemoval
  ): Pair<ViewState, Command<Action>?> = previousState.copy(
    deletedNotification = null
  ) to {
    model.cancelNotificationRemoval()
    null
  }

  /**
   * The opened event is sent each time a view attaches, after the base class has attached it.
   */
  override fun attachView(view: NotificationCenterView.View) {
    super.attachView(view)
    analyticsService.sendEvent(Event.EVENT_NOTIFICATIO_CENTER_OPENED)
  }
}

/**
 * Returns null when the state holds no content or no item matches the id. A null id matches only
 * items whose own id is null.
 */
private fun LceStateGeneric<List<INotification>, String>.findNotificationById(id: String?): INotification? =
  content?.find { it.id == id }
