/*
 * Drives the replacement options screen by turning view callbacks and three model streams (cart,
 * replacement options, submit state) into actions, then folding each action into a new ViewState.
 * Reduction is handed to an ActionsReducer that calls back into the matching process method here.
 * Each process method returns the next state plus an optional continuation whose returned action,
 * if any, is fed back in. Submission runs in a fixed order: NextClicked calls
 * changeReplacementOption, submitState emits Submitted, a true result calls submitStateConsumed
 * and yields OpenNextScreen, which sends analytics and pushes the cart detail route.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

import ru.ralvodex.base.domain.core.util.mapError
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toEvent
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.repository.datamappers.middleware.toInt
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R

/**
 * Если тип замены не выбран, на экране показывается сообщение об ошибке.
 */
class ReplacementOptionsPresenter @Inject constructor(
  private val replacementOptionsModel: ReplacementOptionsModel,
  val resourceReader: ResourceReader,
  private val analyticsService: AnalyticsService,
  private val router: Router<SparRoute, RouteContext>,
  schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<ReplacementOptionsScreen.View, ReplacementOptionsScreen.ViewState, Action>(
  schedulers
),
  ActionReceiver {

  /**
   * Model streams and view intents are listed together. Each view callback maps to exactly one
   * action type, so adding a callback needs both an entry here and a matching process method.
   */
  override fun createIntents(): List<Observable<out Action>> {
    return listOf(
      observeShoppingCartAction(),
      observeReplacementOptionsAction(),
      observeSubmitState(),
      intent(ReplacementOptionsScreen.View::onNextClicked).map { NextClicked },
      intent(ReplacementOptionsScreen.View::onDescriptionTextChanged).map { DescriptionChanged(it) },
      intent(ReplacementOptionsScreen.View::onReplacementOptionSelected).map { ReplacementOptionsSelected(it) },
      intent(ReplacementOptionsScreen.View::onNewsErrorShown).map { NewsErrorClear },
      intent(ReplacementOptionsScreen.View::onShowInfoDialog).map { ShowInfoDialog(it) },
      intent(ReplacementOptionsScreen.View::onMinimalPackageSwitchClicked).map { UpdateMinimalPackageValue(it) },
      intent(ReplacementOptionsScreen.View::onErrorRetryClick).map { OnErrorRetry }
    )
  }

  /**
   * Errors are turned into display text before they reach the reducer, so ViewState only ever
   * holds strings. refreshShoppingCart is passed as the bootstrap call for this stream.
   */
  private fun observeShoppingCartAction() =
    replacementOptionsModel.shoppingCart
      .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
      .map { ShoppingCartUpdated(it) }
      .withBootstrap { replacementOptionsModel.refreshShoppingCart() }

  private fun observeReplacementOptionsAction() =
    replacementOptionsModel.replacementOption
      .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
      .map { ReplacementOptionsUpdated(it) }
      .withBootstrap { replacementOptionsModel.refreshReplacementOptions() }

  /**
   * Unlike the other two streams, this one has no bootstrap call, so it only carries results after
   * changeReplacementOption has been called from processNextClicked.
   */
  private fun observeSubmitState() = replacementOptionsModel.submitState
    .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
    .map { Submitted(it) }


  override fun processShoppingCartUpdated(
    previousState: ReplacementOptionsScreen.ViewState,
    action: ShoppingCartUpdated
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {

    // Loading clears any old error, and both loading and error hide the content. Only the
    // remaining case shows it.
    val nextState = when {
      action.state.isLoading -> {
        previousState.copy(
          isLoading = true,
          error = null,
          isContentVisible = false
        )
      }
      action.state.isError -> {
        previousState.copy(
          isLoading = false,
          error = ReplacementOptionsScreen.ErrorState(
            errorMessage = action.state.error
          ),
          isContentVisible = false
        )
      }
      else -> action.state.content.let {
        // Null content clears description and packageInfo. The package is kept only when active
        // equals "Y", and minPackage is reset to false, so every cart update turns the minimal
        // package switch back off.
        previousState.copy(
          isLoading = false,
          error = null,
          isContentVisible = true,
          description = it?.description,
          packageInfo = it?.orderPackage
            ?.takeIf { orderPackage -> orderPackage.active == "Y" }
            ?.copy(minPackage = false)
        )
      }
    }

    return nextState to null
  }

  override fun processReplacementOptionsUpdated(
    previousState: ReplacementOptionsScreen.ViewState,
    action: ReplacementOptionsUpdated
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    // Null content becomes an empty list. ValidateForm is queued because a type that was already
    // selected may be missing from the new list.
    return previousState.copy(
      isReplacementOptionsLoading = action.state.isLoading,
      replacementOptionList = action.state.content ?: emptyList()
    ) to actionCommand(ValidateForm)
  }

  override fun processDescriptionChanged(
    previousState: ReplacementOptionsScreen.ViewState,
    action: DescriptionChanged
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    return previousState.copy(
      description = action.description
    ) to null
  }

  override fun processReplacementOptionsSelected(
    previousState: ReplacementOptionsScreen.ViewState,
    action: ReplacementOptionsSelected
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    return previousState.copy(
      replacementOptionType = action.type
    ) to actionCommand(ValidateForm)
  }

  override fun processValidateForm(
    previousState: ReplacementOptionsScreen.ViewState,
    action: ValidateForm
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    // Both checks are needed. For example, a selected type "2" against a list with types "1" and
    // "3" gives false, and so does a null selection against any list.
    val isValidForm = previousState.replacementOptionType != null &&
      previousState.replacementOptionList.any { it.type == previousState.replacementOptionType }
    return previousState.copy(isValidForm = isValidForm
    ) to null
  }

  override fun processNewsErrorClear(
    previousState: ReplacementOptionsScreen.ViewState,
    action: NewsErrorClear
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    return previousState.copy(
      newsError = null
    ) to null
  }

  override fun processShowInfoDialog(
    previousState: ReplacementOptionsScreen.ViewState,
    action: ShowInfoDialog
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    return previousState.copy(isInfoDialogVisible = action.isVisible) to null
  }

  /**
   * Во время отправки isSubmitting = true,
   * после успешной отправки открывается следующий экран.
   */
  override fun processSubmitted(
    previousState: ReplacementOptionsScreen.ViewState,
    action: Submitted
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    // Both values are assigned exactly once in each branch of the when, so they can be val.
    val nextState: ReplacementOptionsScreen.ViewState
    val continuation: (() -> Action?)?
    when {
      action.state.isLoading -> {
        nextState = previousState.copy(isNextProgress = true)
        continuation = null
      }
      action.state.isError -> {
        nextState = previousState.copy(
          isNextProgress = false,
          newsError = action.state.error?.let { Oneshot(it) }
        )
        continuation = null
      }
      // submitStateConsumed runs before OpenNextScreen is returned. A content of false or null
      // falls through to the else branch and leaves the state as it was.
      action.state.content == true -> {
        nextState = previousState.copy(isNextProgress = false)
        continuation = { replacementOptionsModel.submitStateConsumed();OpenNextScreen }
      }
      else -> {
        nextState = previousState
        continuation = null
      }
    }
    return nextState to continuation
  }

  override fun processNextClicked(
    previousState: ReplacementOptionsScreen.ViewState,
    action: NextClicked
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    // Only a null type is checked here, not isValidForm. A type that is missing from the list
    // still goes on to submit.
    val nextState = if (previousState.replacementOptionType == null) {
      previousState.copy(newsError = Oneshot(resourceReader.getString(R.string.replacement_options_error_not_choose_type)))
    } else previousState

    // The continuation calls the model for its side effect and returns null, so no action follows
    // directly. The outcome comes back later through observeSubmitState.
    val continuation: (() -> Action?)? = if (previousState.replacementOptionType != null) {
      {
        replacementOptionsModel.changeReplacementOption(
          previousState.replacementOptionType, previousState.description,
          (previousState.packageInfo?.minPackage == true).toInt().toString()
        );null
      }
    } else null
    return nextState to continuation
  }

  override fun processOpenNextScreen(
    previousState: ReplacementOptionsScreen.ViewState,
    action: OpenNextScreen
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    // A type that is not numeric becomes null, and that null is what toEvent receives.
    val type = previousState.replacementOptionType?.toIntOrNull()
    analyticsService.sendEvent(Event.EVENT_SHOP_CREATE_ORDER_STEP_3, mapOf(
      "assembly_type" to type.toEvent())
    )
    // router.push returns a function instead of navigating right away. It runs inside the
    // continuation, after the unchanged state has been emitted, and the continuation returns no
    // further action.
    val cont = router.push(SparRoute.ShoppingCartDetail)
    return previousState to { cont();null }
  }

  override fun processUpdateMinimalPackageValue(
    previousState: ReplacementOptionsScreen.ViewState,
    action: UpdateMinimalPackageValue
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    // When packageInfo is null, the switch value is dropped and packageInfo stays null.
    return previousState.copy(
      packageInfo = previousState.packageInfo?.copy(minPackage = action.minimalPackage)
    ) to null
  }

  override fun processOnErrorRetry(
    previousState: ReplacementOptionsScreen.ViewState,
    action: OnErrorRetry
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    // Retry refreshes only the shopping cart. The replacement options list is not reloaded here.
    return previousState to {
      replacementOptionsModel.refreshShoppingCart();null
    }
  }

  override fun createInitialState(): ReplacementOptionsScreen.ViewState {
    // Every field starts at its ViewState default until the bootstrapped streams emit.
    return ReplacementOptionsScreen.ViewState()
  }

  /**
   * The delegate gets this presenter as its receiver. All process methods are reached only through
   * it.
   */
  private val delegate: ActionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  override fun reduceViewState(
    previousState: ReplacementOptionsScreen.ViewState,
    action: Action
  ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
    // Each action, whether it comes from the view, a model stream or a continuation, is routed
    // through the delegate.
    return delegate.reduce(previousState, action)
  }
}
