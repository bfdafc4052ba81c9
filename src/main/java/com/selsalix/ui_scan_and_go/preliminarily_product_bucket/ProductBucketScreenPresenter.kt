/*
 * Runs the scan-and-go basket screen as an MVI presenter: model streams and view intents become
 * Actions, and reduceViewState hands each one to the matching process method below. Each handler
 * returns a new ViewState plus an optional deferred effect that calls the models or the router;
 * every effect here returns null, so none yields a follow-up Action. The user-bucket stream
 * supplies bucketId and shopId, which the item, quantity, clear and navigation handlers all read
 * from state. Until that stream has delivered a non-loading, non-error result, those ids stay null
 * and the scanner routes do nothing.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.mappers.toProductBucketItem
import com.selsalix.ui_scan_and_go.utils.clearBucket
import com.selsalix.ui_scan_and_go.utils.decrementProduct
import com.selsalix.ui_scan_and_go.utils.getBucketItems
import com.selsalix.ui_scan_and_go.utils.incrementProduct
import com.selsalix.ui_scan_and_go.utils.infoAboutProductBucketState
import com.selsalix.ui_scan_and_go.utils.isNetworkAvailable
import com.selsalix.ui_scan_and_go.utils.removeProduct
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ProductBucketScreenPresenter @Inject constructor(
  private val productBucketScreenModel: ProductBucketScreenModel,
  private val productScreenModel: ProductScreenModel,
  private val router: Router<SparRoute, RouteContext>,
  private val dynamicResourceReader: DynamicResourceReader,
  schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<ProductBucketScreen.View, ProductBucketScreen.ViewState, Action>(schedulers),
    ActionReceiver {

  /**
   * Built with this presenter as receiver, so the process overrides below are what the reducer
   * calls for each Action.
   */
  val actionsReducer = ActionsReducer.Builder()
      .receiver(this)
      .build()

  /**
   * Two model streams (user bucket and bucket contents) come first, then one stream per view
   * intent; parameterless intents map to singleton Actions, and the others carry the id or product
   * from the view.
   */
  override fun createIntents(): List<Observable<out Action>> = listOf(
      productScreenModel.userBucket
          .map {
            GetProductBucketInfo(it)
          }
          .withBootstrap { productScreenModel.getUserProductBucket() },
      productScreenModel.productBucket
          .map { GetProductBucket(it) },
      intent { it.incrementProductFromBucket() }
          .map { IncrementProductQuantity(it) },
      intent { it.decrementProductFromBucket() }
          .map { DecrementProductQuantity(it) },
      intent { it.removeAllProductsFromCard() }
          .map { RemoveTypeFromBucket(it) },
      intent { it.backToProductScreenFromList() }
          .map { GoToProductScreen(it) },
      intent { it.clearProductBucket() }
          .map { ClearProductBucket },
      intent { it.refreshProductBucket() }
          .map { Refresh },
      intent { it.closeClearDialog() }
          .map { CloseClearDialog },
      intent { it.dismissClearBucketDialog() }
          .map { DismissBucketClearDialog },
      intent { it.showClearDialog() }
          .map { ShowClearDialog },
      intent { it.scanAgain() }
          .map { ScanAgain },
      intent { it.goToNextStep() }
          .map { GoToNextStep },
      intent { it.backToScanner() }
          .map { GoToScanner }

  )

  /**
   * Only the three error texts are filled from dynamic resources; every other field keeps the
   * ViewState defaults.
   */
  override fun createInitialState(): ProductBucketScreen.ViewState {
    return ProductBucketScreen.ViewState(
        errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_TITLE),
        errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_DESCRIPTION),
        errorButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_BUTTON)
    )
  }

  /**
   * Pure delegation; the state transitions live in the process methods.
   */
  override fun reduceViewState(
    previousState: ProductBucketScreen.ViewState,
    action: Action
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  /**
   * Reads the bucket ids from the user-bucket result and then loads that bucket's items.
   */
  override fun processGetProductBucketInfo(
    previousState: ProductBucketScreen.ViewState,
    action: GetProductBucketInfo
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    val data = action.bucket
    return when {
      // Loading and error results leave state untouched, so this stream never shows a spinner or
      // an error by itself.
      data.isLoading -> previousState to null
      data.isError -> previousState to null
      else -> {
        // Only the first bucket in the content is used; with null or empty content, both ids
        // become null and getBucketItems is still called with a null id.
        val bucketId = data.content?.firstOrNull()?.id
        val shopId = data.content?.firstOrNull()?.shopId

        previousState.copy(bucketId = bucketId, shopId = shopId) to {
          getBucketItems(bucketId, productScreenModel)
          null
        }
      }
    }
  }

  override fun processGetProductBucket(
    previousState: ProductBucketScreen.ViewState,
    action: GetProductBucket
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    // Turns the bucket contents into list state, then saves the last scanned product and removes
    // product 137808 on the server side.
    val data = action.listProduct
    return when {

      // isRefresh is left as it was while loading and is reset only once a result or an error
      // arrives.
      data.isLoading -> previousState.copy(
          isLoading = true,
          isError = false
      ) to null
      data.isError -> previousState.copy(
          isLoading = false,
          isError = true,
          isRefresh = false
      ) to null
      else -> {
        val productState = infoAboutProductBucketState(data.content, null)
        // isEmpty and list use the unfiltered content, while the displayed products are filtered
        // and sorted. sortedBy puts null names first, e.g. names b, null, a become null, a, b.
        previousState.copy(
            list = data,
            isLoading = false,
            isEmpty = data.content.isNullOrEmpty(),
            isRefresh = false,
            productBucketState = ProductBucketState(
                // product 137808 is never shown and gets removed from the bucket
                products = productState
                    ?.products
                    ?.filter { it?.id != 137808L }
                    ?.sortedBy { it?.name },
                finalSum = productState?.finalSum,
                countOfProducts = productState?.countOfProducts,
                swipeMenuVisibleProductId = productState?.swipeMenuVisibleProductId
            ),
            isError = false
        ) to {
          // Takes the last item of the unfiltered content, so it can be product 137808; empty or
          // null content saves nothing.
          data.content?.lastOrNull().let { lastProduct ->
            if (lastProduct != null) {
              productScreenModel.saveScannedProduct(product = lastProduct)
            }
          }
          // Uses the bucket id held before this action; while it is still null the removal is
          // skipped.
          if (previousState.bucketId != null) {
            productBucketScreenModel.removeProductTypeFromProductBucket(
                bucketId = previousState.bucketId.toLong(),
                productId = 137808L
            )
          }

          null
        }
      }
    }
  }

  override fun processIncrementProductQuantity(
    previousState: ProductBucketScreen.ViewState,
    action: IncrementProductQuantity
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    // State is unchanged here; the quantity change runs in the effect, using the list currently in
    // state and the id from the view.
    return previousState to {
      incrementProduct(
          productBucket = previousState.list?.content,
          bucketId = previousState.bucketId,
          productScreenModel = productScreenModel,
          productId = action.id
      )
      null
    }
  }

  override fun processDecrementProductQuantity(
    previousState: ProductBucketScreen.ViewState,
    action: DecrementProductQuantity
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    // Same shape as increment: the state stays as it is and the effect passes the current list,
    // bucket id and item id.
    return previousState to {
      decrementProduct(
          productBucket = previousState.list?.content,
          bucketId = previousState.bucketId,
          itemId = action.id,
          productScreenModel = productScreenModel
      )
      null
    }
  }

  override fun processRemoveTypeFromBucket(
    previousState: ProductBucketScreen.ViewState,
    action: RemoveTypeFromBucket
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    return previousState to {
      // Receives both models, unlike the quantity helpers, which get only productScreenModel.
      removeProduct(
          bucketId = previousState.bucketId,
          productBucketScreenModel = productBucketScreenModel,
          productScreenModel = productScreenModel,
          product = action.product
      )
      null
    }
  }

  override fun processGoToProductScreen(
    previousState: ProductBucketScreen.ViewState,
    action: GoToProductScreen
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    // isError is nullable, so only an explicit true takes this branch; in error state, a tap on a
    // product retries the load instead of navigating.
    if (previousState.isError == true) return previousState to {
      getBucketItems(
          bucketId = previousState.bucketId,
          productScreenModel = productScreenModel
      )
      null
    }
    // The route is built while reducing but runs only inside the effect; the predicate never
    // matches, and shopId may be null when passed to the mapper.
    val route = router.pushAndRemoveUntil(
        SparRoute.ScanAndGo(
            product = action.product.toProductBucketItem(previousState.shopId), isGoToBucket = true
        ),
        predicate = { false }
    )
    return previousState to { route(); null }
  }

  override fun processClearProductBucket(
    previousState: ProductBucketScreen.ViewState,
    action: ClearProductBucket
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    // In error state, confirming clear only reloads the items and leaves the dialog flag as it is.
    if (previousState.isError == true) {
      return previousState to {
        getBucketItems(
            bucketId = previousState.bucketId,
            productScreenModel = productScreenModel
        )
        null
      }
    }
    // The dialog is hidden at once; in the effect, the clear runs before the reload, so the reload
    // sees the cleared bucket.
    return previousState.copy(
        isShowClear = false
    ) to {
      clearBucket(
          bucketId = previousState.bucketId,
          productScreenModel = productScreenModel
      )
      getBucketItems(
          bucketId = previousState.bucketId,
          productScreenModel = productScreenModel
      )
      null
    }
  }

  override fun processRefresh(
    previousState: ProductBucketScreen.ViewState,
    action: Refresh
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    // isRefresh goes true now and is set back to false by processGetProductBucket on a result or
    // an error.
    return previousState.copy(isRefresh = true) to {
      getBucketItems(
          bucketId = previousState.bucketId,
          productScreenModel = productScreenModel
      )
      null
    }
  }

  override fun processShowClearDialog(
    previousState: ProductBucketScreen.ViewState,
    action: ShowClearDialog
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    // Show sets the dialog flag; close and dismiss below both reset it, so either path hides the
    // dialog.
    return previousState.copy(isShowClear = true) to null
  }

  override fun processCloseClearDialog(
    previousState: ProductBucketScreen.ViewState,
    action: CloseClearDialog
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    return previousState.copy(isShowClear = false) to null
  }

  override fun processDismissBucketClearDialog(
    previousState: ProductBucketScreen.ViewState,
    action: DismissBucketClearDialog
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    return previousState.copy(isShowClear = false) to null
  }

  override fun processScanAgain(
    previousState: ProductBucketScreen.ViewState,
    action: ScanAgain
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    return previousState to {
      // Without a shopId, no navigation happens and the action is silently dropped.
      previousState.shopId?.let { shopId ->
        router.pushAndRemoveUntil(
            SparRoute.ScanAndGoScanner(true, shopId.toString()),
            predicate = { false }
        ).invoke()
      }
      null
    }
  }

  override fun processGoToNextStep(
    previousState: ProductBucketScreen.ViewState,
    action: GoToNextStep
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    // Connectivity is checked when the action is reduced. Online, the error flag is cleared and
    // the app moves to the scanner with the three-argument route. Offline, state is kept and the
    // items are reloaded.
    return if (isNetworkAvailable()) {
      previousState.copy(isError = false) to {
        previousState.shopId?.let { shopId ->
          router.pushAndRemoveUntil(
              SparRoute.ScanAndGoScanner(false, shopId.toString(), true),
              predicate = { false }
          ).invoke()
        }
        null
      }
    } else {
      previousState to {
        getBucketItems(
            bucketId = previousState.bucketId,
            productScreenModel = productScreenModel
        )
        null
      }
    }
  }

  override fun processGoToScanner(
    previousState: ProductBucketScreen.ViewState,
    action: GoToScanner
  ): Pair<ProductBucketScreen.ViewState, (() -> Action?)?> {
    return previousState to {
      // Same route and shopId guard as processScanAgain.
      previousState.shopId?.let { shopId ->
        router.pushAndRemoveUntil(
            SparRoute.ScanAndGoScanner(true, shopId.toString()),
            predicate = { false }
        ).invoke()
      }
      null
    }
  }

}
