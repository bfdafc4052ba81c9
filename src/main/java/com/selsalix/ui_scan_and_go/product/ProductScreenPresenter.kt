/*
 * Runs the product screen of the scan-and-go flow as an MVI presenter. createIntents turns the
 * screen key, two model streams and the view's clicks into ScreenActions. reduceViewState passes
 * each action to an ActionsReducer, which calls the matching process method; that method returns
 * the next ViewState and an optional side-effect lambda. Every side-effect lambda here returns
 * null, so no follow-up action is ever chained: effects either navigate through the router or call
 * the model, whose answers come back on the userBucket and productBucket streams. The userBucket
 * path stores bucketId and shopId, which the add, increment, decrement and scan routes read later,
 * while the productBucket path sets the bucket total, the button state and the
 * isWeightProductAdded flag.
 */
package com.selsalix.ui_scan_and_go.product

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.product.ProductScreen.AddToCartButtonState
import com.selsalix.ui_scan_and_go.product.ProductScreen.ProductBucketState
import com.selsalix.ui_scan_and_go.product.ProductScreen.View
import com.selsalix.ui_scan_and_go.product.ProductScreen.ViewState
import com.selsalix.ui_scan_and_go.product.mappers.toProductScreenUM
import com.selsalix.ui_scan_and_go.utils.decrementProduct
import com.selsalix.ui_scan_and_go.utils.getBucketItems
import com.selsalix.ui_scan_and_go.utils.getCountProductsPrice
import com.selsalix.ui_scan_and_go.utils.getFilteredList
import com.selsalix.ui_scan_and_go.utils.getWeightFromBarcode
import com.selsalix.ui_scan_and_go.utils.getWeightPrice
import com.selsalix.ui_scan_and_go.utils.incrementProduct
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.calsalio.getBucketId
import ru.ralvodex.dallavik.domain.entities.calsalio.getShopId
import ru.ralvodex.dallavik.domain.entities.calsalio.isBucketsOpen
import ru.ralvodex.dallavik.ui.routing.SparRoute
import calsalio.ProductBucketItem
import calsalio.isWeight

/**
 * key is fixed for the presenter's lifetime, so every branch that reads key.product or
 * key.isGoToBucket sees the same values, and key.product may be null.
 */
class ProductScreenPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    val router: Router<Route, RouteContext>,
    private val productScreenModel: ProductScreenModel,
    private val key: ProductScreenKey
) :
    BaseDispatchingMviPresenter<View, ViewState, ScreenActions>(schedulers),
    ActionReceiver {

    /**
     * The error title, description and button texts are read once here and kept in the state, so
     * they are not fetched again on each error; the bucket label starts as the empty-bucket string
     * with no placeholder.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            isGoToBucket = key.isGoToBucket,
            productBucketState = ProductBucketState(
                totalPrice = resourceReader.getString(R.string.empty_product_bucket),
                showPlaceholder = false
            ),
            errorTitle = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_TITLE
            ),
            errorDescription = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_DESCRIPTION
            ),
            errorButton = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_BUTTON
            )
        )
    }

    /**
     * Registers this presenter as the receiver, so reduce hands each action to one of the process
     * overrides below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * The second half of the pair is a side effect run after the new state is set; a null lambda,
     * or a lambda that returns null, ends the chain.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenActions
    ): Pair<ViewState, (() -> ScreenActions?)?> = actionsReducer.reduce(previousState, action)

    /**
     * Only two of these streams come from the model; the key emits exactly one ProductInfo, and
     * the rest map view clicks one-to-one onto action objects.
     */
    override fun createIntents(): List<Observable<out ScreenActions>> =
        listOf(
            Observable.just(key)
                .map { ProductInfo(it) },
            productScreenModel.userBucket
                .map {
                    // Each bucket snapshot, including its loading and error phases, goes to
                    // processCheckIsProductBucketCreated.
                    CheckIsProductBucketCreated(it)
                }
                .withBootstrap {
                    // getUserProductBucket is passed as the bootstrap block of this stream, and it
                    // is the same call made again after a new bucket is created.
                    productScreenModel.getUserProductBucket()
                },
            intent { it.scanOrGoToBucket() }.map { ScanOrGoToBucket },
            intent { it.scanAgain() }.map { ScanAgain },
            intent { it.goToProductBucket() }.map { InfoCardClick },
            intent { it.incrementProductFromBucket() }.map { IncrementProductFromBucket },
            intent { it.decrementProductFromBucket() }.map { DecrementProductFromBucket },
            intent { it.addProductToBucket() }.map { AddProductToBucket },
            productScreenModel.productBucket
                .map { ActualSumInBucket(it) },
            intent { it.onBackPressed() }.map { OnBackPressed }
        )

    /**
     * Returns to the scanner with the shop id taken from the state, using a predicate that matches
     * no route; the state itself is left unchanged.
     */
    override fun processScanAgain(
        previousState: ViewState,
        action: ScanAgain
    ): Pair<ViewState, (() -> ScreenActions?)?> =
        previousState to {
            router
                .pushAndRemoveUntil(
                    SparRoute.ScanAndGoScanner(true, previousState.shopId.toString()),
                    predicate = {
                        false
                    }
                )
                .invoke()
            null
        }

    /**
     * On a bucket error, the card acts as a retry and reloads the bucket items instead of
     * navigating; otherwise it replaces this screen with the bucket screen.
     */
    override fun processInfoCardClick(
        previousState: ViewState,
        action: InfoCardClick
    ): Pair<ViewState, (() -> ScreenActions?)?> =
        if(previousState.isError == true) {
            previousState to {
                getBucketItems(previousState.bucketId, productScreenModel)
                null
            }
        } else {
            previousState to {
                router
                    .pushReplacement(SparRoute.ProductBucket)
                    .invoke()
                null
            }
    }


    /**
     * Back goes to the authorized tabs with a predicate that matches no route, not to whichever
     * screen came before.
     */
    override fun processOnBackPressed(
        previousState: ViewState,
        action: OnBackPressed
    ): Pair<ViewState, (() -> ScreenActions?)?> =
        previousState to {
            router
                .pushAndRemoveUntil(SparRoute.AuthorizedTabs, predicate = { false })
                .invoke()
            null
        }


    /**
     * The state is not changed here. The total and the buttons change only when productBucket
     * later emits and processActualSumInBucket runs. If key.product is null, nothing is sent.
     */
    override fun processIncrementProductFromBucket(
        previousState: ViewState,
        action: IncrementProductFromBucket
    ): Pair<ViewState, (() -> ScreenActions?)?> =
        previousState to {
            key.product?.let { product ->
                incrementProduct(previousState.listOfProducts?.content, previousState.bucketId, productScreenModel, product.id)
            }
            null
        }


    /**
     * Mirrors the increment path, but decrementProduct takes the product id before the model.
     */
    override fun processDecrementProductFromBucket(
        previousState: ViewState,
        action: DecrementProductFromBucket
    ): Pair<ViewState, (() -> ScreenActions?)?> =
        previousState to {
            key.product?.let {
                decrementProduct(previousState.listOfProducts?.content, previousState.bucketId, it.id, productScreenModel)
            }
            null
        }


    /**
     * Converts the key's product for display with no side effect; this is the first action, since
     * the key stream emits immediately.
     */
    override fun processProductInfo(
        previousState: ViewState,
        action: ProductInfo
    ): Pair<ViewState, (() -> ScreenActions?)?> =
        previousState.copy(foundProduct = action.screenKey.product.toProductScreenUM()) to null

    /**
     * Builds the whole bucket section from one productBucket snapshot, checked in order: loading,
     * then error, then content with or without entries for this product.
     */
    override fun processActualSumInBucket(
        previousState: ViewState,
        action: ActualSumInBucket
    ): Pair<ViewState, (() -> ScreenActions?)?> {
        val information = action.listProduct
        // While loading, the add and counter buttons stay visible and enabled, and the bucket
        // label is blanked. The counter buttons are hidden for weight products and when key.product is
        // null.
        return if (information.isLoading) {
            previousState.copy(
                isError = false,
                addToCartButtonState = AddToCartButtonState(
                    isLoading = true,
                    isIncrementButtonEnabled = true,
                        isDecrementButtonEnabled = true,
                    isIncrementDecrementButtonsVisible = key.product?.isWeight()?.not() ?: false
                ),
                productBucketState = ProductBucketState(
                    totalPrice = "",
                    showPlaceholder = true
                )
            ) to null
        } else {
            // On error, the counter buttons are hidden and isError is set, which turns the info
            // card and the add button into retry triggers.
            if (information.isError) {
                (previousState.copy(
                    isError = true,
                    addToCartButtonState = AddToCartButtonState(
                        isLoading = true,
                        isIncrementButtonEnabled = true,
                        isDecrementButtonEnabled = true,
                        isIncrementDecrementButtonsVisible = false
                    ),
                    productBucketState = ProductBucketState(
                        totalPrice = "",
                        showPlaceholder = true
                    )
                )) to null
            } else {
                // A null from either price helper counts as zero. For example, a count price of
                // 120.50 and a null weight price give a sum of 120.50, shown as "120.50".
                val countPrice = getCountProductsPrice(information.content)
                    ?: BigDecimal.ZERO
                val weightPrice = getWeightPrice(information.content)
                    ?: BigDecimal.ZERO
                val sum = countPrice + weightPrice
                // filterList holds what getFilteredList returns for key.product against the bucket
                // content; both the button layout and the title depend on whether it is empty.
                val filterList = getFilteredList(key.product, information.content)
                // This is true only when entries exist and the product is a weight product; a null
                // product gives false.
                val isWeightProductAdded =
                    !filterList.isNullOrEmpty() && key.product?.isWeight() == true

                // With no entries, both counter buttons are disabled and hidden. The title comes
                // from the flag already in previousState, because this branch does not update
                // isWeightProductAdded.
                if (filterList.isNullOrEmpty()) {
                    val absentProduct = sum.toString()
                    return previousState.copy(
                        listOfProducts = information,
                        isError = false,
                        addToCartButtonState = AddToCartButtonState(
                            isLoading = false,
                            isIncrementButtonEnabled = false,
                        isDecrementButtonEnabled = false,
                            isIncrementDecrementButtonsVisible = false,
                            buttonTitle = constructAddToCartButtonProp(
                                previousState.isWeightProductAdded == true
                            ),
                        ),
                        productBucketState = ProductBucketState(
                            totalPrice = absentProduct,
                            showPlaceholder = false
                        )
                    ) to null
                }
                // With entries, the flag computed above is stored. The counter buttons are enabled
                // and are visible only for non-weight products.
                val absentProduct = sum.toString()
                previousState.copy(
                    listOfProducts = information,
                    isError = false,
                    isWeightProductAdded = isWeightProductAdded,
                    addToCartButtonState = AddToCartButtonState(
                        isLoading = false,
                        isIncrementButtonEnabled = true,
                        isDecrementButtonEnabled = true,
                        isIncrementDecrementButtonsVisible = key.product?.isWeight()?.not() ?: false,
                        buttonTitle = constructButtonTitle(filterList, isWeightProductAdded)
                    ),
                    productBucketState = ProductBucketState(
                        totalPrice = absentProduct,
                        showPlaceholder = false
                    )
                ) to null
            }
        }

    }

    // "кг." always leads to the bucket, "KG" only once the weight product is added, other units show the item count
    private fun constructButtonTitle(
        filterList: List<ProductBucketItem>,
        isWeightProductAdded: Boolean
    ): String? =
        if (key.product?.unit == "кг.") {
            resourceReader.getString(R.string.product_screen_go_to_bucket)
        } else if (key.product?.unit == "KG") {
            if (isWeightProductAdded) {
                resourceReader.getString(R.string.product_screen_go_to_bucket)
            } else {
                resourceReader.getString(R.string.add_product)
            }
        } else {
            // For any other unit, the count shown is the number of filtered entries, passed as a
            // string, so two entries give "2".
            resourceReader.getString(R.string.count_product, filterList.size.toString())
        }

    /**
     * Used when no entries are found: go to the bucket once a weight product has been marked as
     * added, otherwise offer to add.
     */
    private fun constructAddToCartButtonProp(
        isWeightProductAdded: Boolean
    ): String? =
        if (isWeightProductAdded) {
            resourceReader
                .getString(R.string.product_screen_go_to_bucket)
        } else {
            resourceReader.getString(R.string.add_product)
        }


    /**
     * Sets up the bucket for this screen. On error, the state stays unchanged with no effect.
     * While loading, the add button shows loading with the counters disabled and hidden.
     */
    override fun processCheckIsProductBucketCreated(
        previousState: ViewState,
        action: CheckIsProductBucketCreated
    ): Pair<ViewState, (() -> ScreenActions?)?> {
        val bucketState = action.listBucket

        if (bucketState.isError) {
            return (previousState to null)
        }

        // Once content arrives, bucketId and shopId are stored first, so later actions that read
        // them from the state see this bucket.
        return if (bucketState.isLoading) {
            (previousState.copy(
                addToCartButtonState = AddToCartButtonState(
                    isLoading = true,
                    isIncrementButtonEnabled = false,
                        isDecrementButtonEnabled = false,
                    isIncrementDecrementButtonsVisible = false
                )
            )) to null
        } else {
            (previousState.copy(bucketId = bucketState.content.getBucketId()).copy(
                shopId = bucketState.content.getShopId()
            )) to {
                // An open bucket is reused: the first one in the content is taken, and any others
                // are ignored.
                if (bucketState.content.isBucketsOpen()) {
                    // If the content is null or empty, this chain does nothing and the effect
                    // simply returns null.
                    bucketState.content?.firstOrNull()?.let { outputBucketModel ->

                        key.product?.let {
                            productScreenModel.saveLastShopId(it.shopId)
                        }
                        // The last shop id comes from the product, not from the bucket. It is
                        // saved before the bucket id, and it is skipped when key.product is null.
                        outputBucketModel.id?.let {
                            // The bucket id is converted with toLong before it is saved, and the
                            // same number is then used to load the items.
                            val bucketId = it.toLong()
                            productScreenModel.saveLastBucketId(bucketId)
                            getBucketItems(bucketId, productScreenModel)
                        }
                    }
                } else {
                    // With no open bucket, one is created for the product's shop. With no product,
                    // nothing is created, but the bucket is still requested again.
                    key.product?.let {
                        productScreenModel.createBucket(it.shopId)
                    }

                    // Requesting the user bucket again sends a new snapshot through userBucket
                    // back into this method.
                    productScreenModel.getUserProductBucket()
                }
                null
            }
        }
    }

    /**
     * isGoToBucket comes from the key through the initial state and chooses between replacing this
     * screen with the bucket and returning to the scanner.
     */
    override fun processScanOrGoToBucket(
        previousState: ViewState,
        action: ScanOrGoToBucket
    ): Pair<ViewState, (() -> ScreenActions?)?> =
        previousState to {
            if (previousState.isGoToBucket) {
                router.pushReplacement(SparRoute.ProductBucket).invoke()
                null
            } else {
                router
                    .pushAndRemoveUntil(
                        SparRoute.ScanAndGoScanner(true, previousState.shopId.toString()),
                        predicate = {
                            false
                        }
                    )
                    .invoke()
                null
            }
        }

    /**
     * Because && binds tighter than ||, this reads: (counter buttons visible and no error) or
     * (weight product added and no error). Only an isError of exactly false passes this test, and
     * only exactly true passes the retry test below.
     */
    override fun processAddProductToBucket(
        previousState: ViewState,
        action: AddProductToBucket
    ): Pair<ViewState, (() -> ScreenActions?)?> =
        if (previousState.addToCartButtonState?.isIncrementDecrementButtonsVisible == true
            && previousState.isError == false
            || previousState.isWeightProductAdded == true && previousState.isError == false
        ) {
            // When the button already stands for the bucket, it pushes the bucket screen on top,
            // unlike the info card, which replaces this screen.
            previousState to {
                router
                    .push(SparRoute.ProductBucket)
                    .invoke()
                null
            }
        } else {
            // On error, the click only reloads the bucket items, like the info card does.
            if (previousState.isError == true) {
                previousState to {
                    getBucketItems(previousState.bucketId, productScreenModel)
                    null
                }
            } else {
                // The flag and counters are set before the add request finishes, so a second click
                // on a weight product goes to the bucket instead of adding it again.
                previousState.copy(
                    isWeightProductAdded = key.product?.isWeight(),
                    addToCartButtonState = AddToCartButtonState(
                        isLoading = false,
                        isIncrementButtonEnabled = true,
                        isDecrementButtonEnabled = true,
                        isIncrementDecrementButtonsVisible = key.product?.isWeight()?.not() ?: false
                    )
                ) to {
                    key.product?.let { product ->
                        val bucketId = previousState.bucketId
                        // Without a bucket id from processCheckIsProductBucketCreated, no request
                        // is sent, but the state change above still applies.
                        bucketId?.let {
                            productScreenModel.run {
                                // A weight product sends the weight taken from its barcode as a
                                // Double; a counted product sends null, and both send the barcode
                                // as the code.
                                requestAddProductToBucket(
                                    bucketId = it.toLong(),
                                    productId = product.id,
                                    weight = if (product.isWeight()) getWeightFromBarcode(product.barcode)
                                        .toDouble()
                                    else null,
                                    code = product.barcode
                                )
                            }
                            // The items are reloaded right after the request so that productBucket
                            // can emit a fresh total.
                            getBucketItems(previousState.bucketId, productScreenModel)
                        }
                    }
                    null
                }
            }
        }
}
