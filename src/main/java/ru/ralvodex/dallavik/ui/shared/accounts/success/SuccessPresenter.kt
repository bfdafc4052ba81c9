/*
 * Drives the success screen of a shared-account invitation as an MVI presenter. Three streams
 * become actions: checkbox toggles, completion taps and the model's pending registration state.
 * Each action is reduced through actionsReducer into a new ViewState plus an optional side-effect
 * lambda. Completion calls registerSuccess on the model, and the outcome comes back later through
 * pendingSuccessState as UpdateRegisterState. A content state then pops navigation to the
 * authorized tabs. The initial state is built from the screen key and dynamic text lookups.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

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
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class SuccessPresenter @Inject constructor(
  appSchedulers: AppSchedulers,
  private val router: Router<SparRoute, RouteContext>,
  internal val resourceReader: ResourceReader,
  private val dynamicResourceReader: DynamicResourceReader,
  private val modelSharedAccount: ModelSharedAccount,
  private val key: SuccessKey,
  private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<SuccessView.View, SuccessView.ViewState, Action>(appSchedulers), ActionReceiver {

  /**
   * Built with this presenter as its receiver, so the process overrides below are what
   * reduceViewState reaches for each action type.
   */
  private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

  override fun createIntents(): List<Observable<out Action>> {
    // The third stream comes from the model, not the view, so registration progress reaches the
    // state without the completion handler waiting on registerSuccess; each emission is converted
    // to a UI LCE state with resourceReader.
    return listOf(
      intent(SuccessView.View::onCheckChange)
        .map { CheckChange(it) },
      intent(SuccessView.View::onComplete)
        .map { CompleteRegistration },
      modelSharedAccount.pendingSuccessState.map { UpdateRegisterState(it.toLceStateUi(resourceReader)) }
    )
  }

  override fun processCheckChange(
    previousState: SuccessView.ViewState,
    action: CheckChange
  ): Pair<SuccessView.ViewState, (() -> Action?)?> {
    // Reports the new checkbox value as "on" or "off" for screen "invitation" before the state
    // changes.
    analyticsService.sendEvent(
      Event.EVENT_MASTER_ACCOUNT_SHOW_CHECK_DETAILS,
      mapOf("check_details" to if (action.check) "on" else "off", "screen" to "invitation")
    )
    // Only enableChecks changes and no side effect runs; toggling on yields enableChecks = true
    // with every other field kept.
    return previousState.copy(enableChecks = action.check) to null
  }

  override fun processCompleteRegistration(
    previousState: SuccessView.ViewState,
    action: CompleteRegistration
  ): Pair<SuccessView.ViewState, (() -> Action?)?> {
    analyticsService.sendEvent(Event.EVENT_MASTER_INVITATION_ACCEPT)
    // The state is left as is; registration runs in the returned lambda with the id and
    // enableChecks captured from previousState, and returning null means no follow-up action.
    return previousState to {
      modelSharedAccount.registerSuccess(previousState.id, previousState.enableChecks)
      null
    }
  }

  /**
   * Keeps the state and schedules nothing.
   */
  override fun processNoAction(
    previousState: SuccessView.ViewState,
    action: NoAction
  ): Pair<SuccessView.ViewState, (() -> Action?)?> {
    return previousState to null
  }

  override fun processUpdateRegisterState(
    previousState: SuccessView.ViewState,
    action: UpdateRegisterState
  ): Pair<SuccessView.ViewState, (() -> Action?)?> {
    // Every emission (loading, error or content) is stored in registerState, but navigation
    // happens only in the side effect and only for content.
    return previousState.copy(registerState = action.state) to {
      if (action.state.isContent) {
        // popTo yields a callable, and invoking it performs the pop back to AuthorizedTabs.
        router.popTo(SparRoute.AuthorizedTabs).invoke()
      }
      null
    }
  }

  override fun createInitialState(): SuccessView.ViewState {
    // id and sender come from the key, while enableChecks and registerState take their defaults of
    // false and null. Every text comes from dynamicResourceReader, and only the description lookup
    // also receives the sender.
    return SuccessView.ViewState(
      id = key.id,
      sender = key.sender,
      title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_FA_CREATED_TITLE),
      description = dynamicResourceReader.getTextById(
        DefaultDynamicTextIds.FA_INVITE_FA_CREATED_DESCRIPTION,
        "%s",
        key.sender
      ),
      accessOperations = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_ACCESS_OPERATIONS),
      button = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_BUTTON_OK),
      dialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_ACCESS_OPERATIONS_TITLE),
      dialogDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_ACCESS_OPERATIONS_DESCRIPTION),
      dialogButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FA_INVITE_ACCESS_OPERATIONS_BUTTON)
    )
  }

  override fun reduceViewState(
    previousState: SuccessView.ViewState,
    action: Action
  ): Pair<SuccessView.ViewState, (() -> Action?)?> {
    return actionsReducer.reduce(previousState, action)
  }
}
