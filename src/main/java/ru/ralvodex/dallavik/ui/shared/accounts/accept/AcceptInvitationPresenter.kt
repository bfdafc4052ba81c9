/*
 * Runs the accept-invitation flow for one AcceptInvitationKey. The initial state takes the id and
 * sender from the key and its texts from dynamic resources. Two intents feed the reducer: model
 * state changes become UpdateAcceptState, and accept clicks become OnAccept. Each process method
 * returns the next state with an optional deferred step. OnAccept's step calls the model, and the
 * state the model reports comes back as UpdateAcceptState. Once that state holds content, this
 * screen is replaced with the success route.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shared.accounts.accept.AcceptInvitationScreen.View
import ru.ralvodex.dallavik.ui.shared.accounts.accept.AcceptInvitationScreen.ViewState
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class AcceptInvitationPresenter @Inject constructor(
  appSchedulers: AppSchedulers,
  private val key: AcceptInvitationKey,
  private val resourceReader: ResourceReader,
  private val dynamicResourceReader: DynamicResourceReader,
  private val model: ModelSharedAccount,
  private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<
  View,
  ViewState,
  Action>(appSchedulers),
  ActionReceiver {

  override fun createInitialState(): ViewState = ViewState(
    id = key.id,
    name = key.sender,
    title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_INVITED_TITLE),
    description = dynamicResourceReader.getTextById(
      DefaultDynamicTextIds.FA_INVITE_INVITED_DESCRIPTION,
      "%s",
      key.sender
    ),
    button = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_BUTTON_INVATED_ACCEPT),
    acceptState = null
  )

  override fun createIntents(): List<Observable<out Action>> = listOf(

    model.acceptInvitationState.map { UpdateAcceptState(it.toLceStateUi(resourceReader)) },

    intent { it.onAcceptIntent }.map { OnAccept }
  )

  /**
   * Hands each action to the matching process method of this presenter.
   */
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  override fun reduceViewState(previousState: ViewState, action: Action): Pair<ViewState, (() -> Action?)?> {
    return actionsReducer.reduce(previousState, action)
  }

    override fun processNoAction(previousState: ViewState, action: NoAction): Pair<ViewState, (() -> Action?)?> =
    previousState to null

  /**
   * The state is left unchanged and the accept request runs in the deferred step. Progress appears
   * only once the model reports loading.
   */
  override fun processOnAccept(previousState: ViewState, action: OnAccept): Pair<ViewState, (() -> Action?)?> =
    previousState to {
      model.acceptInvitation(previousState.id)
      null
    }

  override fun processUpdateAcceptState(
    previousState: ViewState,
    action: UpdateAcceptState
  ): Pair<ViewState, (() -> Action?)?> = previousState.copy(acceptState = action.state) to {
    // On content, the trailing () invokes what pushReplacement returns, moving to
    // SuccessInvitation with this state's id and name. Loading and error only update acceptState
    // for the controller to render.
    if (action.state.isContent) {
      router.pushReplacement(SparRoute.SuccessInvitation(previousState.id, previousState.name))()
    }
    null
  }
}
