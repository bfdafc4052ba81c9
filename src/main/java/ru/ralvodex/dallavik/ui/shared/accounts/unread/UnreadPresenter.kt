/*
 * Drives the unread-invitations screen as an MVI presenter. View clicks and the shared-account
 * model's pending invitations become Actions, and each action is reduced into a new ViewState plus
 * an optional deferred effect. Navigation happens only inside those effects, through the router,
 * so the reducers themselves change no screen. When the fetched invitation list is empty, the
 * reducer chains a NewInvitationIntent, which leads to the new-invitation route.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.unread

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class UnreadPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val sharedAccountModel: ModelSharedAccount,
    private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<UnreadScreen.View, UnreadScreen.ViewState, Action>(appSchedulers),
  ActionReceiver {
  /**
   * The three texts are read once, when the initial state is built. The state field stays null
   * until the first UpdateState arrives.
   */
  override fun createInitialState() = UnreadScreen.ViewState(
      state = null,
      title = dynamicResourceReader.getTextById(
          DefaultDynamicTextIds.FA_BASE_UNACCEPTED_INVITATIONS_TITLE
      ),
      description = dynamicResourceReader.getTextById(
          DefaultDynamicTextIds.FA_BASE_UNACCEPTED_INVITATIONS_DESCRIPTION
      ),
      button = dynamicResourceReader.getTextById(
          DefaultDynamicTextIds.FA_BASE_BUTTON_SEND_NEW
      )
  )
  private val actionsReducer = ActionsReducer.Builder()
      .receiver(this)
      .build()

  /**
   * Hands every action to actionsReducer, which was built with this presenter as its receiver. The
   * pair holds the next state and an optional effect that may return a follow-up Action.
   */
  override fun reduceViewState(
      previousState: UnreadScreen.ViewState,
      action: Action
  ): Pair<UnreadScreen.ViewState, (() -> Action?)?> = actionsReducer.reduce(previousState, action)

  /**
   * There are three action sources: the two view intents, and the model's pending-invitations
   * stream converted to UI state with resourceReader.
   */
  override fun createIntents(): List<Observable<out Action>> = listOf(
      intent(UnreadScreen.View::newInvitationIntent).map { NewInvitationIntent },
      intent(UnreadScreen.View::openInvitationIntent).map { OpenInvitationIntent(it) },
      sharedAccountModel
          .pendingInvitations
          .map { it.toLceStateUi(resourceReader) }
          .map { UpdateState(it) }
          // Requests the pending invitations once the stream is subscribed
          .withBootstrap {
            sharedAccountModel.fetchPendingInvitations()
          }
  )

  override fun processNewInvitationIntent(
      previousState: UnreadScreen.ViewState,
      action: NewInvitationIntent
  ): Pair<UnreadScreen.ViewState, (() -> Action?)?> {
    // The route command is created while reducing but runs only inside the effect. The state is
    // unchanged, and the effect returns null, so no follow-up action comes from it.
    val command = router.pushReplacement(SparRoute.Invitation)
    return previousState to { command(); null }
  }

  override fun processOpenInvitationIntent(
      previousState: UnreadScreen.ViewState,
      action: OpenInvitationIntent
  ): Pair<UnreadScreen.ViewState, (() -> Action?)?> {
    // Pushes the accept route with the chosen invitation's id and target, leaving the state as it
    // was.
    val command = router.push(SparRoute.AcceptInvitation(
        action.model.id,
        action.model.target
    ))
    return previousState to { command(); null }
  }

  override fun processUpdateState(
      previousState: UnreadScreen.ViewState,
      action: UpdateState
  ): Pair<UnreadScreen.ViewState, (() -> Action?)?> = previousState.copy(
      state = action.state
  ) to
      run {
        // No pending invitations left: go straight to sending a new one
        if (action.state.isContent) {
          // For example, content with zero invitations yields the NewInvitationIntent command.
          // Content with one or more invitations, or any non-content state, yields null, so only
          // the stored state changes.
          if (action.state.asContent().isEmpty()) {
            actionCommand(NewInvitationIntent)
          } else {
            null
          }
        } else {
          null
        }
      }

  /**
   * Keeps the previous state and produces no effect.
   */
  override fun processNoAction(
      previousState: UnreadScreen.ViewState,
      action: NoAction
  ): Pair<UnreadScreen.ViewState, (() -> Action?)?> = previousState to null
}
