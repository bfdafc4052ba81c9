/*
 * Drives a barcode and QR scanner screen in MVI style, serving both a plain price check and a
 * Scan&Go flow; the mode comes from the latest value of scanGoCheckingModel.getIsScanAndGo().
 * createIntents turns model streams and view events into ScreenAction values. Each action passes
 * through ActionsReducer to one of the process methods here, which returns the next ViewState and
 * an optional deferred block. Those blocks hold the side effects, such as selectShop,
 * searchProduct and router navigation. Some actions write shopId, bucketId,
 * isOpenProductBucketExist and qrResult and later ones read them, so the order in which actions
 * arrive shapes the outcome.
 */
package com.selsalix.ui_price_checker.shop_scan

import com.selsalix.domain_price_checker.shop_scan.Product
import com.selsalix.domain_price_checker.shop_scan.ProductScannerModel
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel
import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_price_checker.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import calsalio.ProductBucketItem
import javax.inject.Inject

/**
 * Each process method returns a pair: the new state and, optionally, a block that performs the
 * side effect. Every block here returns null, so none feeds a follow-up action back in. Router
 * calls return commands that navigate only when invoked. Several methods therefore build the
 * command while reducing and invoke it inside the block.
 */
class SAGScannerPresenter @Inject constructor(
    schedulers: AppSchedulers,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<Route, RouteContext>,
    private val scanGoCheckingModel: ScanGoCheckingModel,
    private val productScannerModel: ProductScannerModel,
    private val scanGoOnboardingModel: ScanGoOnboardingModel,
    private val productScreenModel: ProductScreenModel,
    private val key: ScannerKey
) : BaseDispatchingMviPresenter<ScannerScreen.View, ScannerScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Built with this presenter as its receiver, so reduce can hand each action back to the
     * process methods this class overrides from ActionReceiver.
     */
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Only isPurchaseConfirmation comes from the key. Every label is read by id from
     * dynamicResourceReader once, when the initial state is built, and no reducer below rereads
     * them.
     */
    override fun createInitialState(): ScannerScreen.ViewState = ScannerScreen.ViewState(
        isPurchaseConfirmation = key.purchaseConfirmation,
        scanDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_SCAN_DESCRIPTION),
        enterButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_ENTER),
        dialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_ENTER_TITLE),
        dialogHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BARCODE),
        dialogButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_ENTER_FIND),
        dialogButtonHomeText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_RETURN),
        dialogButtonNextText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_NEXT),
        permissionDialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_CAMERA_ACCESS_TITLE),
        permissionDialogDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_CAMERA_ACCESS_DESCRIPTION),
        permissionDialogButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_CAMERA_SETTINGS),
    )

    /**
     * The userBucket and manualEnterEnabled streams are paired through withBootstrap with the
     * model calls that load them. Observable.just(key) emits exactly once on subscription, which
     * runs processInitialStateSetToProduct. The scan intents use withLatestFrom, so they emit only
     * when the view event fires and only after getIsScanAndGo has produced a value; a scan made
     * before then yields no action.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // FullProductInfo uses combineLatest, so it emits again whenever the Scan&Go flag changes
        // and replays the last search result. searchedProduct also feeds SearchedProductUpdated.
        // Both reducers write isLoading, error, scanningIsBlocked and foundProduct, so
        // foundProduct ends up as set by whichever of the two is reduced last.
        return listOf(
            productScreenModel.userBucket
                .map { CheckingIsProductBucketExist(it) }
                .withBootstrap { productScreenModel.getUserProductBucket() },
            productScannerModel.manualEnterEnabled
                .map { GetManualEnterEnabled(it) }
                .withBootstrap { productScannerModel.getManualenterEnabled() },
            scanGoOnboardingModel.isOpenedBefore()
                .withLatestFrom(
                    scanGoCheckingModel.getIsScanAndGo(),
                    BiFunction { openedBefore: Boolean, isScanGo: Boolean ->
                        OpenOnboarding(openedBefore, isScanGo)
                    }
                )
                .withBootstrap { },
            intent(ScannerScreen.View::backPressed).map { BackPressed },
            intent(ScannerScreen.View::goHomePressed).map { GoHomePressed },
            Observable.just(key).map { InitialStateSetToProduct(it) },
            intent(ScannerScreen.View::qrScanned).withLatestFrom(
                scanGoCheckingModel.getIsScanAndGo(),
                BiFunction { qr: String, isScanGo: Boolean -> QrOrCodeScanned(qr, isScanGo) }
            ),
            intent(ScannerScreen.View::productScanned).withLatestFrom(
                scanGoCheckingModel.getIsScanAndGo(),
                BiFunction { code: String, isScanGo: Boolean -> ProductScanned(code, isScanGo) }
            ),
            intent(ScannerScreen.View::foundProductShown).map { FoundProductShown },
            Observable.combineLatest(
                productScannerModel.searchedProduct.map { it.toLceStateUi(resourceReader) },
                scanGoCheckingModel.getIsScanAndGo(),
                BiFunction { product: LceStateGeneric<Product, String>, isScanGo: Boolean ->
                    FullProductInfo(product, isScanGo)
                }
            ),
            intent(ScannerScreen.View::errorShown).map { ErrorShown },
            intent(ScannerScreen.View::canceledBackDrop).map { BackDropCanceled },
            intent(ScannerScreen.View::goWithExistProductBucket).map { GoToScanWithExistProductBucket },
            intent(ScannerScreen.View::goToFirstStep).map { GoToFirstStep(it) },
            intent(ScannerScreen.View::goToProductBucket).map { GoToProductBucket },
            productScannerModel.searchedProduct.map { SearchedProductUpdated(it.toLceStateUi(resourceReader)) },
            intent(ScannerScreen.View::returnToGeolocation).map { ReturnToGeolocation },
            intent(ScannerScreen.View::returnToMainScreen).map { ReturnToMainScreen }
        )
    }

    override fun reduceViewState(
        previousState: ScannerScreen.ViewState,
        action: ScreenAction
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processGetManualEnterEnabled(
        previousState: ScannerScreen.ViewState,
        action: GetManualEnterEnabled
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Loading keeps the current flag. An error turns manual entry off instead of keeping an
        // older value. Content replaces the flag with the loaded Boolean.
        val enabled = action.enabled
        return when {
            enabled.isLoading -> previousState to null
            enabled.isError -> previousState.copy(isManualEnterEnabled = false) to null
            else -> previousState.copy(isManualEnterEnabled = enabled.asContent()) to null
        }
    }

    override fun processBackPressed(
        previousState: ScannerScreen.ViewState,
        action: BackPressed
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // In purchase confirmation, back returns to the product bucket through pushOrPopTo instead
        // of popping one screen. The command is built here and run only in the block.
        return if (key.purchaseConfirmation) {
            val pushOrPopTo = router.pushOrPopTo(SparRoute.ProductBucket)
            previousState to {
                pushOrPopTo()
                null
            }
        } else {
            val pop = router.pop()
            previousState to {
                pop()
                null
            }
        }
    }

    override fun processGoHomePressed(
        previousState: ScannerScreen.ViewState,
        action: GoHomePressed
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // The scanner is stopped in state whatever the router finds. AuthorizedTabs is checked
        // first, so it wins when both tab routes are on the stack. When neither is present,
        // nothing navigates but stopScanner stays true.
        return previousState.copy(stopScanner = true) to {
            when {
                router.contains(SparRoute.AuthorizedTabs) -> {
                    router.popTo(SparRoute.AuthorizedTabs)()
                }
                router.contains(SparRoute.UnauthorizedTabs) -> {
                    router.popTo(SparRoute.UnauthorizedTabs)()
                }
            }
            null
        }
    }

    override fun processFoundProductShown(
        previousState: ScannerScreen.ViewState,
        action: FoundProductShown
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Clears the product the view has shown and lifts the scanning block that
        // processSearchedProductUpdated leaves on after a result.
        return previousState.copy(
            foundProduct = null,
            scanningIsBlocked = false
        ) to null
    }

    override fun processErrorShown(
        previousState: ScannerScreen.ViewState,
        action: ErrorShown
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Drops both error markers so the next state no longer carries the error already
        // displayed.
        return previousState.copy(
            notFoundError = false,
            error = null
        ) to null
    }

    override fun processInitialStateSetToProduct(
        previousState: ScannerScreen.ViewState,
        action: InitialStateSetToProduct
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Only a key with scanProduct skips the shop QR step and unblocks scanning. When shopId is
        // null, no shop is selected here, yet the state still marks the shop QR step as done.
        return if (action.key.scanProduct) {
            previousState.copy(isScanningShopQR = false, scanningIsBlocked = false) to {
                action.key.shopId?.let { productScannerModel.selectShop(it) }
                null
            }
        } else {
            previousState to null
        }
    }

    override fun processBackDropCanceled(
        previousState: ScannerScreen.ViewState,
        action: BackDropCanceled
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Returns to shop QR scanning after the different-shop backdrop is dismissed. It undoes
        // the isDifferentShop flag set by processQrOrCodeScanned or processGoToFirstStep.
        return previousState.copy(
            isScanningShopQR = true,
            scanningIsBlocked = false,
            isDifferentShop = false
        ) to null
    }

    override fun processQrOrCodeScanned(
        previousState: ScannerScreen.ViewState,
        action: QrOrCodeScanned
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // In price-checker mode the scanned text goes to selectShop unchanged, numeric or not, and
        // bucket state is ignored.
        return if (!action.isScanGo) {
            previousState.copy(
                isScanningShopQR = false,
                isSAG = action.isScanGo
            ) to {
                productScannerModel.selectShop(action.qr)
                null
            }
        } else {
            // Example with shopId 42 and an open bucket: QR "42" opens the bucket, "7" only raises
            // isDifferentShop, and "abc" parses to null and reaches selectShop. With no open
            // bucket every QR reaches selectShop.
            val qrShopId = action.qr.toLongOrNull()
            when {
                // In Scan&Go mode a QR that is not a decimal number fitting a Long goes to
                // selectShop as in price-checker mode. The branch order matters: the same shop
                // with an open bucket goes straight to that bucket and clears the back stack,
                // since the predicate never matches.
                qrShopId != null && qrShopId == previousState.shopId && previousState.isOpenProductBucketExist -> {
                    val state = previousState.copy(
                        isScanningShopQR = false,
                        isSAG = action.isScanGo
                    )
                    // The command is built while reducing; its block only invokes it.
                    val pushAndRemoveUntil = router.pushAndRemoveUntil(SparRoute.ProductBucket) { false }
                    state to {
                        pushAndRemoveUntil()
                        null
                    }
                }
                // This branch neither selects a shop nor clears isScanningShopQR. The screen stays
                // on the shop QR step with isDifferentShop set until BackDropCanceled resets it.
                qrShopId != null && previousState.isOpenProductBucketExist && previousState.shopId != qrShopId -> {
                    previousState.copy(
                        isDifferentShop = true,
                        isSAG = action.isScanGo
                    ) to null
                }
                else -> {
                    previousState.copy(
                        isScanningShopQR = false,
                        isSAG = action.isScanGo
                    ) to {
                        productScannerModel.selectShop(action.qr)
                        null
                    }
                }
            }
        }
    }

    /**
     * A found product navigates only in Scan&Go mode. Because this action comes from
     * combineLatest, switching the mode on while a result is held replays it and pushes the route
     * again.
     */
    override fun processFullProductInfo(
        previousState: ScannerScreen.ViewState,
        action: FullProductInfo
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        val product = action.product
        return when {
            product.isLoading -> previousState.copy(
                isLoading = true,
                error = null,
                scanningIsBlocked = true,
                isSAG = action.isScanGo
            ) to null
            product.isError -> previousState.copy(
                isLoading = false,
                error = product.error,
                scanningIsBlocked = false,
                isSAG = action.isScanGo
            ) to null
            else -> {
                if (action.isScanGo) {
                    // The item is built fresh for the bucket: count 0, weight 0.0, and a null
                    // discount becomes 0. Null content leaves item null, and the route is still
                    // pushed with that null.
                    val item = product.content?.run {
                        ProductBucketItem(
                            id = id,
                            name = name,
                            price = price,
                            shopId = shopId.toLong(),
                            originalPrice = originalPrice,
                            discountPercent = discount ?: 0,
                            count = 0,
                            unit = unit,
                            barcode = barcode,
                            weight = 0.0,
                            isAlcohol = isAlcohol,
                            isMarked = isMarked
                        )
                    }
                    val push = router.push(SparRoute.ScanAndGo(item))
                    previousState.copy(
                        isLoading = false,
                        error = null,
                        scanningIsBlocked = false,
                        foundProduct = null,
                        isSAG = action.isScanGo
                    ) to {
                        push()
                        null
                    }
                } else {
                    // foundProduct is cleared in this branch, so a product is displayed only if
                    // processSearchedProductUpdated is reduced after this action.
                    previousState.copy(
                        isLoading = false,
                        error = null,
                        scanningIsBlocked = false,
                        foundProduct = null,
                        isSAG = action.isScanGo
                    ) to null
                }
            }
        }
    }

    override fun processSearchedProductUpdated(
        previousState: ScannerScreen.ViewState,
        action: SearchedProductUpdated
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        val product = action.product
        return when {
            product.isLoading -> {
                previousState.copy(
                    isLoading = true,
                    error = null,
                    scanningIsBlocked = true
                ) to null
            }
            product.isError -> {
                previousState.copy(
                    isLoading = false,
                    error = product.error,
                    scanningIsBlocked = false
                ) to null
            }
            else -> {
                // Unlike the error branch, content keeps scanningIsBlocked true. Scanning stays
                // paused until processFoundProductShown clears the product and lifts the block.
                previousState.copy(
                    isLoading = false,
                    error = null,
                    foundProduct = product.content?.run {
                        // Prices are formatted with formatAsMoney into the ruble_sum string.
                        // originalPriceText stays null when there is no original price, and a null
                        // discount becomes 0.
                        ProductUM(
                            id = id,
                            name = name,
                            shopId = shopId,
                            unitText = resourceReader.getString(
                                R.string.for_1_unit,
                                unit
                            ),
                            priceText = resourceReader.getString(
                                R.string.ruble_sum,
                                price.formatAsMoney()
                            ),
                            originalPriceText = originalPrice?.let {
                                resourceReader.getString(
                                    R.string.ruble_sum,
                                    it.formatAsMoney()
                                )
                            },
                            discountPercent = discount ?: 0,
                            barcode = barcode
                        )
                    },
                    scanningIsBlocked = true
                ) to null
            }
        }
    }

    override fun processGoToScanWithExistProductBucket(
        previousState: ScannerScreen.ViewState,
        action: GoToScanWithExistProductBucket
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // All of this runs in the block. The shop id is saved as the last shop and the bucket is
        // blocked, each only when known. Then the whole back stack is replaced by the Scan&Go
        // scanner.
        return previousState to {
            previousState.shopId?.also {
                productScreenModel.saveLastShopId(it)
            }
            previousState.bucketId?.also {
                productScreenModel.blockProductBucket(it)
            }
            // In purchase confirmation the scanner route carries qrResult, the shop id that
            // processGoToFirstStep stores when the chosen shop differs from the last one.
            val scanner = if (previousState.isPurchaseConfirmation) {
                SparRoute.ScanAndGoScanner(true, previousState.qrResult)
            } else {
                SparRoute.ScanAndGoScanner(true)
            }
            router.pushAndRemoveUntil(scanner) {
                false
            }()
            null
        }
    }

    override fun processOpenOnboarding(
        previousState: ScannerScreen.ViewState,
        action: OpenOnboarding
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // Onboarding is pushed only when it was never opened and Scan&Go is on. The action
            // fires on each isOpenedBefore emission, using the mode value current at that time.
            if (!action.openedBefore && action.isScanGo) {
                router.push(SparRoute.SAGOnboarding(null, true))()
            }
            null
        }
    }

    override fun processGoToFirstStep(
        previousState: ScannerScreen.ViewState,
        action: GoToFirstStep
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Example with lastShopId 15: shopId 15 pushes the first bucket step for shop 15. shopId
        // 20 pushes nothing, sets isDifferentShop and keeps 20 in qrResult for
        // processGoToScanWithExistProductBucket.
        if (action.shopId.toLong() == productScreenModel.lastShopId) {
            val push = router.push(
                SparRoute.FirstStepProductBucket(
                    null,
                    action.shopId.toLong()
                )
            )
            return previousState to {
                push()
                null
            }
        }
        return previousState.copy(isDifferentShop = true, qrResult = action.shopId) to null
    }

    override fun processGoToProductBucket(
        previousState: ScannerScreen.ViewState,
        action: GoToProductBucket
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Replaces the current screen with the product bucket instead of stacking it on top.
        val pushReplacement = router.pushReplacement(SparRoute.ProductBucket)
        return previousState to {
            pushReplacement()
            null
        }
    }

    override fun processCheckingIsProductBucketExist(
        previousState: ScannerScreen.ViewState,
        action: CheckingIsProductBucketExist
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the first record is examined. If its completeTime is null, its shop and id are
        // recorded as an open bucket. Null or empty content leaves the shopId, bucketId and flag
        // from earlier emissions unchanged.
        val records = action.listBucket.content
        if (!records.isNullOrEmpty()) {
            return previousState.copy(
                shopId = records.firstOrNull()?.shopId,
                bucketId = records.firstOrNull()?.id,
                isOpenProductBucketExist = records.firstOrNull()?.completeTime == null
            ) to null
        }
        return previousState to null
    }

    override fun processReturnToGeolocation(
        previousState: ScannerScreen.ViewState,
        action: ReturnToGeolocation
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Replaces the scanner with Scan&Go shop selection.
        val pushReplacement = router.pushReplacement(SparRoute.ScanAndGoShopSelect)
        return previousState to {
            pushReplacement()
            null
        }
    }

    override fun processReturnToMainScreen(
        previousState: ScannerScreen.ViewState,
        action: ReturnToMainScreen
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Always clears the stack down to AuthorizedTabs. processGoHomePressed, by contrast,
        // checks which tab route is present.
        val pushAndRemoveUntil = router.pushAndRemoveUntil(SparRoute.AuthorizedTabs) { false }
        return previousState to {
            pushAndRemoveUntil()
            null
        }
    }

    override fun processProductScanned(
        previousState: ScannerScreen.ViewState,
        action: ProductScanned
    ): Pair<ScannerScreen.ViewState, (() -> ScreenAction?)?> {
        // Scanning is blocked before the search starts; searchedProduct results then drive the
        // loading, error and found states. The second argument to searchProduct is true only in
        // price-checker mode.
        return previousState.copy(scanningIsBlocked = true, isSAG = action.isScanGo) to {
            productScannerModel.searchProduct(
                action.code,
                !action.isScanGo
            )
            null
        }
    }
}
