/*
 * Drives a barcode-scanning screen: view events and the search model's state stream become
 * ScreenAction values, and each action is reduced into a new ViewState plus an optional command
 * lambda. The reducer built from ActionsReducer passes each action to the matching process method
 * on this presenter, which is its receiver. A command runs side effects such as navigation or
 * starting a search, and returns either a follow-up action (as with StartDecoder) or null.
 * isDecoderStarted is switched off while a barcode is handled or rejected, and switched on again
 * by StartDecoder, ErrorShow or BackToScreen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch

import com.google.zxing.BarcodeFormat
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModel
import ru.ralvodex.dallavik.ui.core.mappers.error.toUiCommonErrorModel
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

class BarcodeSearchPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val router: Router<SparRoute, RouteContext>,
  private val resourceReader: ResourceReader,
  private val dynamicResourceReader: DynamicResourceReader,
  private val searchMainModel: SearchMainModel,
  private val params: BarcodeSearchScreen.Params
) : BaseDispatchingMviPresenter<
  BarcodeSearchScreen.View,
  BarcodeSearchScreen.ViewState,
  ScreenAction>(schedulers), ActionReceiver {

  companion object {

    /**
     * Error codes of a BadRequest server error that are shown as the product-not-found message
     * rather than as a common error.
     */
    val PRODUCT_NOT_FOUND_ERROR_CODES = listOf("072", "042")
  }

  /**
   * Built with this presenter as receiver, so every action type is routed to the process override
   * for it below.
   */
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * The last stream comes from the search model, not the view, so search progress and results
   * arrive as BarcodeSearchState actions apart from any view event; the barcode pair is
   * destructured into OnBarcode.
   */
  override fun createIntents(): List<Observable<out ScreenAction>> {
    return listOf(
      intent { it.onBackPressed() }.map { ScreenAction.BackPressed },
      intent { it.onBarcodeFound() }.map { (barcode, format) -> ScreenAction.OnBarcode(barcode, format) },
      intent { it.onErrorShown() }.map { ScreenAction.ErrorShow },
      intent { it.onBackToScreen() }.map { ScreenAction.BackToScreen },
      searchMainModel.barcodeSearchState.map { ScreenAction.BarcodeSearchState(it) }
    )
  }

  /**
   * The decoder starts stopped and is turned on only by StartDecoder, ErrorShow or BackToScreen.
   */
  override fun createInitialState(): BarcodeSearchScreen.ViewState {
    return BarcodeSearchScreen.ViewState(
      isLoading = false,
      isDecoderStarted = false,
      productNotFoundError = null,
      commonError = null
    )
  }

  override fun reduceViewState(
    previousState: BarcodeSearchScreen.ViewState,
    action: ScreenAction
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  override fun processBackPressed(
    previousState: BarcodeSearchScreen.ViewState,
    action: ScreenAction.BackPressed
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?> {
    // The router hands back a navigation command that runs when the reducer's command is executed
    val popCommand = router.pop()
    // The state is left as it was, and the lambda returns null, so no follow-up action is
    // dispatched after the pop.
    return previousState to {
      popCommand()
      null
    }
  }

  override fun processOnBarcode(
    previousState: BarcodeSearchScreen.ViewState,
    action: ScreenAction.OnBarcode
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?> {
    // Only a non-null value in EAN-13 or EAN-8 format starts a search; for example a QR_CODE
    // result, or any null format, falls to the error branch.
    return if (action.barcode != null &&
      (action.format == BarcodeFormat.EAN_13 || action.format == BarcodeFormat.EAN_8)
    ) {
      // The decoder stays off while the search runs; the command only starts the search and
      // returns null, and its result comes back later through the barcodeSearchState stream.
      previousState.copy(isDecoderStarted = false) to {
        searchMainModel.barcodeSearch(action.barcode)
        null
      }
    } else {
      // A null barcode or a code other than EAN-13/EAN-8 lands here: the decoder is stopped, then
      // the StartDecoder command restarts it after the error is set.
      val commonError = resourceReader.getString(R.string.barcode_search_incorrect_barcode)
      previousState.copy(
        isDecoderStarted = false,
        commonError = Oneshot(commonError)
      ) to actionCommand(ScreenAction.StartDecoder)
    }
  }

  override fun processBarcodeSearchState(
    previousState: BarcodeSearchScreen.ViewState,
    action: ScreenAction.BarcodeSearchState
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?> {
    // Branches are tested in the order loading, error, content; a state matching none leaves the
    // view state unchanged.
    return when {
      action.state.isLoading ->
        previousState.copy(isLoading = true) to null
      action.state.isError -> {
        val error = action.state.error
        when {
          // For example a BadRequest with code "042" shows the dynamic product-not-found text,
          // while a BadRequest with any other code, or any other error, goes to the common error
          // branch.
          error is NetworkError.ServerError.BadRequest && error.errorCode in PRODUCT_NOT_FOUND_ERROR_CODES -> {
            val productNotFoundError = dynamicResourceReader
              .getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_PRODUCT_NOT_FOUND).toString()

            previousState.copy(
              isLoading = false,
              productNotFoundError = Oneshot(productNotFoundError)
            ) to null
          }
          else -> {
            // A null error yields a null commonError, which clears any common error still held in
            // the state.
            val commonError = action.state.error?.let { error ->
              error.toUiCommonErrorModel(dynamicResourceReader)
            }
            previousState.copy(
              isLoading = false,
              commonError = commonError?.let { error2 ->
                Oneshot(error2)
              }
            ) to null
          }
        }
      }
      action.state.isContent -> {
        val item = action.state.asContent()
        // A Go shop id opens the Go product card; every other shop id opens the regular product
        // card.
        val route = when (params.shopId) {
          SparRoute.BarcodeSearch.ShopId.go -> SparRoute.GoProductCard(item)
          else -> SparRoute.ProductCard(item)
        }

        val newState = previousState.copy(
          isLoading = false
        )
        // isDecoderStarted is not touched here, so the decoder stays off until the view reports
        // BackToScreen.
        val pushCommand = router.push(route)
        newState to {
          pushCommand()
          null
        }
      }
      else -> previousState to null
    }
  }

  override fun processStartDecoder(
    previousState: BarcodeSearchScreen.ViewState,
    action: ScreenAction.StartDecoder
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?> {
    // In the shown code, this action is only produced by the command of the rejected-barcode
    // branch in processOnBarcode.
    return previousState.copy(isDecoderStarted = true) to null
  }

  override fun processErrorShow(
    previousState: BarcodeSearchScreen.ViewState,
    action: ScreenAction.ErrorShow
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?> {
    // Once the view reports that an error was shown, both error messages are cleared and scanning
    // resumes.
    return previousState.copy(
      isDecoderStarted = true,
      productNotFoundError = null,
      commonError = null
    ) to null
  }

  override fun processBackToScreen(
    previousState: BarcodeSearchScreen.ViewState,
    action: ScreenAction.BackToScreen
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?> {
    // Only the decoder flag changes; loading and error fields keep their previous values.
    return previousState.copy(
      isDecoderStarted = true
    ) to null
  }
}
