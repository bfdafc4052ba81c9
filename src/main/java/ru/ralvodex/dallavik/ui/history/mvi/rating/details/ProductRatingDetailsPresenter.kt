/*
 * Drives a screen that lists the products of one cheque and lets the user rate each one through a
 * bottom dialog. createIntents turns the HistoryModel cheque-state stream and the view's events
 * into ScreenAction values. reduceViewState passes each action to an ActionsReducer whose receiver
 * is this presenter, and the process overrides below each handle one action type. Every handler
 * returns the next ViewState plus an optional command that runs afterwards for side effects: model
 * calls, navigation or a follow-up action. Cheque loading starts with the state stream and
 * restarts on refresh, and rating results come back through that same stream.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.history.Cheque
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ProductRatingDetailsPresenter
@Inject constructor(
  schedulers: AppSchedulers,
  private val historyModel: HistoryModel,
  private val analyticsService: AnalyticsService,
  private val resourceReader: ResourceReader,
  private val dynamicResourceReader: DynamicResourceReader,
  private val params: ProductRatingDetailsScreen.Params,
  private val router: Router<SparRoute, RouteContext>
): BaseDispatchingMviPresenter<ProductRatingDetailsScreen.View, ProductRatingDetailsScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

  private val reducer: ActionsReducer = ActionsReducer.Builder().receiver(this).build()

  // Products with a null id, chequeId or code1C are dropped, so the orEmpty calls on those three
  // fields below never receive null. allRated checks every element, including dropped ones, and is
  // true for an empty element list, because firstOrNull then returns null.
  private fun Cheque.toChequeInfo() = ProductRatingDetailsScreen.ChequeInfo(
    id = id,
    productCountText = resourceReader.getString(R.string.product_rating_count_product,
      this.chequeItemCount
    ),
    totalText = resourceReader.getString(R.string.product_rating_total),
    totalPrice = resourceReader.getString(R.string.ruble_sum, discountedSum.formatAsMoney()),
    products = elements
      .filter { it.id != null
        && it.chequeId != null
        && it.code1C != null
      }
      .map {
        // A product shows its rating only when evaluation is present, and a null canBeRated counts
        // as false. A missing price becomes an empty string.
        ProductRatingDetailsScreen.ChequeInfo.Product(
          id1C = it.code1C.orEmpty(),
          productId = it.id.orEmpty(),
          chequeId = it.chequeId.orEmpty(),
          name = it.productName.orEmpty(),
          price = it.price?.formatAsMoney().orEmpty(),
          quantity = it.quantity.orEmpty(),
          ratingIsVisible = it.evaluation != null,
          canBeRatedIsVisible = it.canBeRated ?: false,
          buttonText = resourceReader.getString(R.string.product_rating_evaluation_rating),
          rating = it.evaluation
        )
      },
    allRated = elements.firstOrNull{ it.evaluation == null } == null,
    textProductRating = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_MY_RATE),
    bannerTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_BANNER_TITLE),
    bannerDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_BANNER_DESCRIPTION)
  )

  // The cheque-state stream carries withBootstrap { fetchCheque(params.id) }, so the load is tied
  // to this stream. RefreshClicked later repeats the same call.
  override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
    historyModel
      .chequeState()
      .map { UpdateList(it) }
      .withBootstrap {
        historyModel.fetchCheque(params.id)
      },
    intent { it.onBackClicked() }.map { BackClicked },
    intent { it.onBannerClicked() }.map { BannerClicked },
    intent { it.onProductRatingChanged() }.map { (productId, rating) -> ProductRatingChanged(productId, rating) },
    intent { it.onProductRatingDialogDismissed() }.map { ProductRatingDialogDismissed },
    intent{ it.onItemEvaluationClicked() }.map(::ItemEvaluationClicked),
    intent { it.onSendRatingClicked()  }.map { (chequeId, id1C, rating) -> SendRatingClicked(chequeId, id1C, rating) },
    intent { it.onClearSnackbar()  }.map { ClearSnackbar },
    intent { it.onRefreshClicked() }.map { RefreshClicked }
  )

  // Starts in the loading state with no cheque info, so the screen shows loading until the first
  // UpdateList produces content or an error. The dynamic texts are read once, here.
  override fun createInitialState() = ProductRatingDetailsScreen.ViewState(
    isLoading = true,
    dialogBottom = null,
    error = null,
    chequeInfo = null,
    textSnackbar = null,
    errorItem = ProductRatingDetailsScreen.ErrorItem(
      errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
      errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
      errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
    ),
    dialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_RATE_GOODS_TITLE),
    dialogMyEvaluationText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_MY_RATE)
  )

  override fun reduceViewState(
    previousState: ProductRatingDetailsScreen.ViewState,
    action: ScreenAction
  ): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> = reducer.reduce(previousState, action)

  // Branch order matters. Once a non-empty product list is shown, every later cheque state,
  // including loading and error, is forwarded unchanged as UpdateEvaluationProduct, so the list is
  // not cleared. For example, after a rating is sent, a loading emission turns into
  // DialogIsLoading instead of a full-screen spinner. A content state with no products fails the
  // first check and goes through the full-content branch again.
  override fun processUpdateList(previousState: ProductRatingDetailsScreen.ViewState, action: UpdateList): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    val state = action.state
    return when{
      // Products are already shown: only their ratings get refreshed
      previousState.chequeInfo.isNotNull() && !previousState.chequeInfo?.products.isNullOrEmpty() ->
        previousState to actionCommand(UpdateEvaluationProduct(state))
      state.isContent && state.content != null -> previousState.copy(
        isLoading = false,
        error = null,
        chequeInfo = action.state.asContent().toChequeInfo()
      ) to null
      // Only reached before any products are shown, so a failed first load replaces the screen
      // with the resource error text.
      state.isError -> previousState.copy(
        isLoading = false,
        error = resourceReader.getString(R.string.check_internet_error),
        chequeInfo = null
      ) to null
      else -> previousState.copy(
        isLoading = true,
        error = null,
        chequeInfo = null
      ) to null

    }
  }

  // Handles cheque states that arrive while products are visible. Content rebuilds the list and
  // closes both dialog and snackbar. Error keeps the list, shows the failure snackbar and switches
  // the dialog to DialogClear. Any other state shows the dialog's loading form.
  override fun processUpdateEvaluationProduct(previousState: ProductRatingDetailsScreen.ViewState, action: UpdateEvaluationProduct): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    val state = action.state
    return when{
      state.isContent && state.content != null -> {
        val stateInfo = state.asContent().toChequeInfo()
        previousState.copy(
          isLoading = false,
          error = null,
          chequeInfo = stateInfo,
          textSnackbar = null,
          dialogBottom = null
        ) to command {
          // Runs after the new state is applied. Only when no element lacks an evaluation is the
          // cheque reported through updateAllRated with its id.
          if (stateInfo.allRated) {
            historyModel.updateAllRated(stateInfo.id)
          }
        }
      }
      state.isError ->
        previousState.copy(
          textSnackbar = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_RATING_UNSUCCESS).toString(),
          dialogBottom = ProductRatingDetailsScreen.DialogBottom.DialogClear
        ) to null
      else ->
        previousState.copy(
          textSnackbar = null,
          dialogBottom = ProductRatingDetailsScreen.DialogBottom.DialogIsLoading
        ) to null
    }
  }

  // The analytics event is sent while the action is reduced, before the command runs. The dialog
  // waits in DialogIsLoading until a later cheque state reaches processUpdateEvaluationProduct.
  override fun processSendRatingClicked(previousState: ProductRatingDetailsScreen.ViewState, action: SendRatingClicked): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    analyticsService.sendEvent(Event.EVENT_SEND_RATING)
    return previousState.copy(
      dialogBottom = ProductRatingDetailsScreen.DialogBottom.DialogIsLoading,
    ) to command {
      historyModel.setProductEvaluation(
        chequeId = action.chequeId,
        externalCodeFrom1C = action.externalCodeFrom1C,
        evaluation = action.rating
      )
    }
  }

  override fun processBackClicked(previousState: ProductRatingDetailsScreen.ViewState, action: BackClicked): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    // router.pop() only builds the navigation command here. Navigation happens when the returned
    // command is invoked, and the state is left unchanged.
    val popCommand = router.pop()
    return previousState to command { popCommand() }
  }

  override fun processBannerClicked(previousState: ProductRatingDetailsScreen.ViewState, action: BannerClicked): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    // Uses the same pattern as back navigation: the push is built now and executed by the command.
    val pushCommand = router.push(SparRoute.ShopProductList(6, false))
    return previousState to command { pushCommand() }
  }


  override fun processProductRatingDialogDismissed(previousState: ProductRatingDetailsScreen.ViewState, action: ProductRatingDialogDismissed): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      dialogBottom = null
    ) to null
  }

  // A null rating or 0 disables the dialog's send control, and any other value such as 3 gives
  // DialogEnabled. The rating itself is not stored. SendRatingClicked carries it.
  override fun processProductRatingChanged(previousState: ProductRatingDetailsScreen.ViewState, action: ProductRatingChanged): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?>{
    return previousState.copy(
      dialogBottom = if (action.rating.isNull() || action.rating == 0) ProductRatingDetailsScreen.DialogBottom.DialogDisabled else ProductRatingDetailsScreen.DialogBottom.DialogEnabled
    ) to null
  }

  // The analytics event is sent even when there is no cheque info, in which case the state is
  // returned unchanged. first requires a shown product whose productId equals action.id and throws
  // NoSuchElementException when none matches.
  override fun processItemEvaluationClicked(previousState: ProductRatingDetailsScreen.ViewState, action: ItemEvaluationClicked): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    analyticsService.sendEvent(Event.EVENT_EVALUATE_PRODUCTS_CARD)
    previousState.chequeInfo?.products?.let { products ->
      products.first{ it.productId == action.id }.let {
        val productDialogBottom = ProductRatingDetailsScreen.ProductDialogBottom(
          id1C = it.id1C,
          productId = it.productId,
          chequeId = it.chequeId,
          productName = it.name,
          productPrice = resourceReader.getString(R.string.ruble_sum, it.price.formatAsMoney()),
          productRating = it.rating
        )
        // Returns from processItemEvaluationClicked itself, out of both let blocks, opening the
        // rating dialog for the chosen product with its current rating.
        return previousState.copy(
          dialogBottom = ProductRatingDetailsScreen.DialogBottom.DialogDefault(productDialogBottom)
        ) to null
      }
    }
    return previousState to null
  }

  override fun processClearSnackbar(previousState: ProductRatingDetailsScreen.ViewState, action: ClearSnackbar): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      textSnackbar = null
    ) to null
  }

  // Clearing chequeInfo makes the next content emission take the full-content branch of
  // processUpdateList rather than the evaluation-only path.
  override fun processRefreshClicked(previousState: ProductRatingDetailsScreen.ViewState, action: RefreshClicked): Pair<ProductRatingDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      isLoading = true,
      error = null,
      chequeInfo = null
    ) to command {
      historyModel.fetchCheque(params.id)
    }
  }
}
