/*
 * Runs the first step of a scan-and-go bucket screen as an MVI presenter. View events and model
 * streams are mapped to actions, the ActionsReducer passes each action to the matching process
 * method here, and each method returns the next ViewState plus an optional command to run. The
 * user's bucket comes first: it supplies bucketId and shopId and starts both an item fetch and a
 * price search for the package product. The item list and that price then combine into the
 * displayed bucket state. Most edits call shared bucket helpers without changing state, and
 * navigation goes through router.pushAndRemoveUntil with a predicate that is false for every
 * route.
 */
package com.selsalix.ui_scan_and_go.step_one

import com.selsalix.domain_scan_and_go.price_controller.ScanAndGoPriceControllerModel
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.mappers.toProductBucketItem
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen.PackageState
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen.View
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen.ViewState
import com.selsalix.ui_scan_and_go.utils.clearBucket
import com.selsalix.ui_scan_and_go.utils.decrementProduct
import com.selsalix.ui_scan_and_go.utils.getBucketItems
import com.selsalix.ui_scan_and_go.utils.incrementProduct
import com.selsalix.ui_scan_and_go.utils.infoAboutProductBucketState
import com.selsalix.ui_scan_and_go.utils.isNetworkAvailable
import com.selsalix.ui_scan_and_go.utils.removeCountType
import com.selsalix.ui_scan_and_go.utils.removeProduct
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.calsalio.getBucketId
import ru.ralvodex.dallavik.domain.entities.calsalio.getShopId
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Implements ActionReceiver so the reducer built below can call back into the process methods. The
 * key supplies the optional starting time.
 */
class FirstStepProductBucketPresenter @Inject constructor(
	private val productBucketScreenModel: ProductBucketScreenModel,
	private val productScreenModel: ProductScreenModel,
	private val SAGPriceController: ScanAndGoPriceControllerModel,
	private val router: Router<SparRoute, RouteContext>,
	private val dynamicResourceReader: DynamicResourceReader,
	private val key: FirstStepProductBucketKey,
	schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<View, ViewState, Action>(schedulers), ActionReceiver {

	/**
	 * Example: with key.time null, time and timeToTransaction both start at 180000; with key.time
	 * 90000, both start at 90000. The three error texts are read once here, not on each reduction.
	 */
	override fun createInitialState(): ViewState {
		// 3 minutes when the key carries no time
		val timeFromEnd = key.time?.toLong() ?: 180000L
		return ViewState(
			time = timeFromEnd,
			timeToTransaction = timeFromEnd,
			errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_TITLE),
			errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_DESCRIPTION),
			errorButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_BUTTON)
		)
	}

	/**
	 * Built during construction with this as receiver, so every reduced action ends in one of the
	 * process methods below.
	 */
	private val actionsReducer: ActionsReducer = ActionsReducer.Builder().receiver(this).build()

	override fun createIntents(): List<Observable<out Action>> {
		// The first two streams come from the models, not the view, so bucket data arrives without
		// user input. combineLatest emits nothing until both the item list and the package search
		// have produced a value. After that it emits again on each change of either, so the bucket
		// state is rebuilt whenever items or the package price change. The timer-stop and
		// back-press events both map to GoToProductBucket.
		return listOf(
			productScreenModel.userBucket.map { GetProductBucketInfo(it) }.withBootstrap {
				productScreenModel.getUserProductBucket()
			},
			Observable.combineLatest(
				productScreenModel.productBucket,
				SAGPriceController.searchedProduct,
				BiFunction { listProduct, packageInfo -> GetProductBucketWithPackage(listProduct, packageInfo) }
			),
			intent { it.goToNextStep() }.map { GoToSecondStep },
			intent { it.backToProductScreenFromList() }.map { GoToProductScreen(it) },
			intent { Observable.merge(it.stopTimerAndGoToProductBucket(), it.backToProductScreenBackPressed()) }.map { GoToProductBucket },
			intent { it.clearProductBucket() }.map { ClearProductBucket },
			intent { it.closeClearDialog() }.map { CloseClearDialog },
			intent { it.removeAllProductsFromCard() }.map { RemoveTypeFromBucket(it) },
			intent { it.decrementProductFromBucket() }.map { DecrementProductQuantity(it) },
			intent { it.incrementProductFromBucket() }.map { IncrementProductQuantity(it) },
			intent { it.showClearDialog() }.map { ShowClearDialog },
			intent { it.dismissClearBucketDialog() }.map { DismissBucketClearDialog },
			intent { it.differentShopVisibility() }.map { DifferentShop(it) },
			intent { it.refreshProductBucket() }.map { Refresh },
			intent { it.transactionTime() }.map { CanceledTimer(it) },
			intent { it.addPackage() }.map { AddPackage },
			intent { it.removePackage() }.map { RemovePackage },
			intent { it.scanAgain() }.map { ScanAgain },
			intent { it.resumeTimer() }.map { ResumedTimer(it) }
		)
	}

                    /**
                     * Delegates every action to the reducer; the returned lambda, if present, is
                     * the deferred work for that action.
                     */
                    override fun reduceViewState(
                        previousState: ViewState,
                        action: Action
                    ): Pair<ViewState, (() -> Action?)?> {
                        return actionsReducer.reduce(previousState, action)
                    }

	override fun processClearProductBucket(
		previousState: ViewState,
		action: ClearProductBucket
	): Pair<ViewState, (() -> Action?)?> {
		// While the screen is in error, clearing is skipped and the items are fetched again. That
		// fetch can clear the error through processGetProductBucketWithPackage.
		return if (previousState.isError == true) {
			previousState to command {
				getBucketItems(previousState.bucketId, productScreenModel)
			}
		} else {
			// The dialog is hidden in the new state at once. Clearing the bucket and moving to the
			// ProductBucket route happen later in the command, in that order.
			previousState.copy(
				isShowClear = false
			) to command {
				clearBucket(previousState.bucketId, productScreenModel)
				router.pushAndRemoveUntil(SparRoute.ProductBucket, predicate = { false }).invoke()
			}
		}
	}

	override fun processCloseClearDialog(
		previousState: ViewState,
		action: CloseClearDialog
	): Pair<ViewState, (() -> Action?)?> {
		return previousState.copy(
			isShowClear = false
		) to null
	}

	override fun processDecrementProductQuantity(
		previousState: ViewState,
		action: DecrementProductQuantity
	): Pair<ViewState, (() -> Action?)?> {
		// State is left as it is; the screen changes only when a new list comes through
		// processGetProductBucketWithPackage.
		return previousState to command {
			decrementProduct(previousState.listOfProducts, previousState.bucketId, action.id, productScreenModel)
		}
	}

	override fun processDifferentShop(
		previousState: ViewState,
		action: DifferentShop
	): Pair<ViewState, (() -> Action?)?> {
		return previousState.copy(
			isDifferentShop = action.isDifferent
		) to null
	}

	override fun processDismissBucketClearDialog(
		previousState: ViewState,
		action: DismissBucketClearDialog
	): Pair<ViewState, (() -> Action?)?> {
		return previousState.copy(isShowClear = false) to null
	}

	override fun processGetPackageInfo(
		previousState: ViewState,
		action: GetPackageInfo
	): Pair<ViewState, (() -> Action?)?> {
		// Loading and error results keep the old state. Otherwise the price may still be null when
		// there is no content, and the flag comes from isContent.
		return when {
			action.packageInfo.isError -> previousState to null
			action.packageInfo.isLoading -> previousState to null
			else -> previousState.copy(
				packageState = PackageState(
					action.packageInfo.content?.price,
					action.packageInfo.isContent
				)
			) to null
		}
	}

	override fun processGetProductBucketInfo(
		previousState: ViewState,
		action: GetProductBucketInfo
	): Pair<ViewState, (() -> Action?)?> {
		// Loading and error results are ignored. Otherwise bucketId and shopId come from the whole
		// content, while the command uses only the first bucket. An empty or null content list
		// makes the command do nothing.
		return when {
			action.bucket.isLoading -> previousState to null
			action.bucket.isError -> previousState to null
			else -> previousState.copy(
				bucketId = action.bucket.content.getBucketId(),
				shopId = action.bucket.content.getShopId()
			) to command {
				action.bucket.content?.firstOrNull()?.let { bucket ->
					getBucketItems(bucket.id, productScreenModel)
					// With no shop id on the first bucket, no package price is searched, so the
					// combined stream above has no package value from this bucket.
					bucket.shopId?.let { shopId ->
						// 137808 is the product id of the package
						SAGPriceController.searchProduct(shopId.toLong(), 137808L)
					}
				}
			}
		}
	}

	override fun processGetProductBucketWithPackage(
		previousState: ViewState,
		action: GetProductBucketWithPackage
	): Pair<ViewState, (() -> Action?)?> {
		val listOfProduct = action.listProduct
		val packageInfo = action.packageInfo?.content

		// The case is chosen from the item list alone. Loading shows the loader and clears the
		// error. An error sets isError and ends loading and refresh. Any other value, including a
		// null list, is treated as loaded.
		return when {
			listOfProduct?.isLoading == true -> {
				previousState.copy(
					isError = false,
					isLoading = true
				) to null
			}
			listOfProduct?.isError == true -> {
				previousState.copy(
					isError = true,
					isLoading = false,
					isRefresh = false
				) to null
			}
			else -> {
				// Without package price content, bucketState stays null, so every field of
				// ProductBucketState becomes null even when items exist.
				val bucketState = packageInfo?.let {
					infoAboutProductBucketState(listOfProduct?.content, it)
				}
				// Sorting by a nullable name puts products with null names first; for example,
				// names B, null, A come out as null, A, B. The package flag is set to true here
				// even when packageInfo is null.
				previousState.copy(
					productBucketState = ProductBucketState(
						bucketState?.products?.sortedBy { it?.name },
						bucketState?.packageItem,
						bucketState?.finalSum,
						bucketState?.discountSum,
						bucketState?.sumWithoutDiscount,
						bucketState?.countOfProducts,
						bucketState?.packagePrice,
						bucketState?.isContainPackage,
						bucketState?.swipeMenuVisibleProductId
					),
					listOfProducts = listOfProduct?.content,
					isEmpty = listOfProduct?.content.isNullOrEmpty(),
					isLoading = false,
					isError = false,
					isRefresh = false,
					packageState = PackageState(
						packageInfo?.price,
						true
					)
				) to command {
					// An empty or null list sends the user to the ProductBucket route, so this
					// screen does not stay open with no items.
					if (listOfProduct?.content.isNullOrEmpty()) {
						router.pushAndRemoveUntil(
							SparRoute.ProductBucket,
							predicate = { false }
						).invoke()
					}
				}
			}
		}
	}

	override fun processGoToProductBucket(
		previousState: ViewState,
		action: GoToProductBucket
	): Pair<ViewState, (() -> Action?)?> {
		// In error state the items are fetched again instead of leaving. Otherwise the route is
		// built now but pushed only when the command runs.
		return if (previousState.isError == true) {
			previousState to command {
				getBucketItems(previousState.bucketId, productScreenModel)
			}
		} else {
			val route = router.pushAndRemoveUntil(SparRoute.ProductBucket, predicate = { false })
			previousState to command {
				route.invoke()
			}
		}
	}

	override fun processGoToProductScreen(
		previousState: ViewState,
		action: GoToProductScreen
	): Pair<ViewState, (() -> Action?)?> {
		return if (previousState.isError == true) {
			previousState to command {
				getBucketItems(previousState.bucketId, productScreenModel)
			}
		} else {
			// The tapped product is converted with the current shopId into the item the ScanAndGo
			// route takes; the true flag is passed as is.
			val route = router.pushAndRemoveUntil(
				SparRoute.ScanAndGo(action.product.toProductBucketItem(previousState.shopId), true),
				predicate = { false }
			)
			previousState to command {
				route.invoke()
			}
		}
	}

	override fun processGoToSecondStep(
		previousState: ViewState,
		action: GoToSecondStep
	): Pair<ViewState, (() -> Action?)?> {
		// Without network the next step is not opened, and the items are fetched again so the
		// usual loading and error handling shows the result. The second step gets
		// timeToTransaction, the remaining time last saved by CanceledTimer or ResumedTimer, not
		// time.
		return if (isNetworkAvailable()) {
			val route = router.pushAndRemoveUntil(
				SparRoute.SecondStepProductBucket(
					time = previousState.timeToTransaction,
					bucketId = previousState.bucketId
				),
				predicate = { false }
			)
			previousState to command {
				route.invoke()
			}
		} else {
			previousState to command {
				getBucketItems(previousState.bucketId, productScreenModel)
			}
		}
	}

	override fun processIncrementProductQuantity(
		previousState: ViewState,
		action: IncrementProductQuantity
	): Pair<ViewState, (() -> Action?)?> {
		return previousState to command {
			incrementProduct(previousState.listOfProducts, previousState.bucketId, productScreenModel, action.id)
		}
	}

	override fun processRefresh(
		previousState: ViewState,
		action: Refresh
	): Pair<ViewState, (() -> Action?)?> {
		// isRefresh stays true until the next non-loading item list reaches
		// processGetProductBucketWithPackage, which resets it; the loading branch leaves it set.
		return previousState.copy(isRefresh = true) to command {
			getBucketItems(previousState.bucketId, productScreenModel)
		}
	}

	override fun processRemovePackage(
		previousState: ViewState,
		action: RemovePackage
	): Pair<ViewState, (() -> Action?)?> {
		// Refresh is the command's follow-up, so it runs after the package removal.
		return previousState to command<Action>(Refresh) {
			// Removes the package product's entries from the bucket through the shared helper,
			// using both screen models.
			removeCountType(previousState.bucketId, productBucketScreenModel, productScreenModel, 137808L)
		}
	}

	override fun processRemoveTypeFromBucket(
		previousState: ViewState,
		action: RemoveTypeFromBucket
	): Pair<ViewState, (() -> Action?)?> {
		// Like increment and decrement, removal changes no state here.
		return previousState to command {
			removeProduct(previousState.bucketId, productBucketScreenModel, productScreenModel, action.product)
		}
	}

	override fun processResumedTimer(
		previousState: ViewState,
		action: ResumedTimer
	): Pair<ViewState, (() -> Action?)?> {
		// Example: a resume with 45000 sets both time and timeToTransaction to 45000; 0, a
		// negative value or null leaves both unchanged.
		return when {
			// A null time keeps the current timeToTransaction.
			// The countdown starts again from the saved remaining time; 0 means no tick was saved.
			action.time != null && action.time > 0 -> {
				previousState.copy(time = action.time, timeToTransaction = action.time.toLong()) to null
			}
			else -> previousState to null
		}
	}

	override fun processScanAgain(
		previousState: ViewState,
		action: ScanAgain
	): Pair<ViewState, (() -> Action?)?> {
		return previousState to command {
			// The scanner route is built inside the command. With no shopId known yet, no route is
			// created and nothing happens.
			val route = previousState.shopId?.let { id ->
				router.pushAndRemoveUntil(
					SparRoute.ScanAndGoScanner(
						true,
						id.toString()
					),
					predicate = { false }
				)
			}
			route?.invoke()
		}
	}

	override fun processShowClearDialog(
		previousState: ViewState,
		action: ShowClearDialog
	): Pair<ViewState, (() -> Action?)?> {
		return previousState.copy(
			isShowClear = true
		) to null
	}

	override fun processAddPackage(
		previousState: ViewState,
		action: AddPackage
	): Pair<ViewState, (() -> Action?)?> {
		return previousState to command {
			// With no bucketId the command does nothing. Otherwise the package product is added to
			// the bucket first, and then the items are fetched again.
			previousState.bucketId?.let { bucketIdT ->
				productScreenModel.requestAddProductToBucket(bucketIdT.toLong(), 137808L, null, "")
				getBucketItems(bucketIdT.toLong(), productScreenModel)
			}
		}
	}

	override fun processCanceledTimer(
		previousState: ViewState,
		action: CanceledTimer
	): Pair<ViewState, (() -> Action?)?> {
		// Only timeToTransaction changes and time keeps its value, so the value passed to the
		// second step follows the timer.
		return previousState.copy(
			timeToTransaction = action.time
		) to null
	}

}
