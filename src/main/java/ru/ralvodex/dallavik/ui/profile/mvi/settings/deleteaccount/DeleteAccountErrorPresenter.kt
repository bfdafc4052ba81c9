/*
 * Drives the delete-account error screen. The initial state loads its four texts from dynamic
 * resources. Each button intent becomes a ScreenAction, and the reducer hands it back to this
 * class's ActionReceiver methods. Exit and retry keep the state and return an effect that replaces
 * the current route with profile settings, with retry passing true. Write support keeps the state
 * and returns no effect.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount

import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Pair
import kotlin.collections.listOf
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.routing.SparRoute

class DeleteAccountErrorPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val resourceReader: DynamicResourceReader,
  private val router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<DeleteAccountErrorScreen.View, DeleteAccountErrorScreen.ViewState, ScreenAction>(
  schedulers
), ActionReceiver {
  /**
   * Built in a field initializer with this as receiver, so the reducer exists before any action is
   * reduced.
   */
  private val reducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * The texts are read once here, so the state carries the values returned for each id.
   */
  override fun createInitialState(): DeleteAccountErrorScreen.ViewState {
    return DeleteAccountErrorScreen.ViewState(
      title = resourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_ERROR_TITLE),
      description = resourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_ERROR_DESCRIPTION),
      buttonRetry = resourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_ERROR_RETRY),
      buttonFeedback = resourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_ERROR_FEEDBACK)
    )
  }

  override fun reduceViewState(
    previousState: DeleteAccountErrorScreen.ViewState,
    action: ScreenAction
  ): Pair<DeleteAccountErrorScreen.ViewState, (() -> ScreenAction?)?> {
    return reducer.reduce(previousState, action)
  }

  override fun createIntents(): List<Observable<out ScreenAction>> {
    // Each click emits Unit, which is mapped to the matching singleton action.
    return listOf(
      intent { it.exitButtonClickedIntent() }.map { ExitScreen },
      intent { it.retryButtonClickedIntent() }.map { RetryDeleteAccount },
      intent { it.writeButtonClickedIntent() }.map { WriteSupport }
    )
  }

  override fun processExitScreen(
    previousState: DeleteAccountErrorScreen.ViewState,
    action: ExitScreen
  ): Pair<DeleteAccountErrorScreen.ViewState, (() -> ScreenAction?)?> {
    val route = SparRoute.ProfileSettings()
    // The navigation returned by pushReplacement is invoked only inside the effect, and the effect
    // returns null, so it yields no follow-up action.
    val navigate = router.pushReplacement(route)
    return previousState to { navigate(); null }
  }

  override fun processRetryDeleteAccount(
    previousState: DeleteAccountErrorScreen.ViewState,
    action: RetryDeleteAccount
  ): Pair<DeleteAccountErrorScreen.ViewState, (() -> ScreenAction?)?> {
    // Same replacement as exit, except that ProfileSettings receives true.
    val route = SparRoute.ProfileSettings(true)
    val navigate = router.pushReplacement(route)
    return previousState to { navigate(); null }
  }

  override fun processWriteSupport(
    previousState: DeleteAccountErrorScreen.ViewState,
    action: WriteSupport
  ): Pair<DeleteAccountErrorScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState to null
  }
}
