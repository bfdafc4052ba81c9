/*
 * Works as an MVI loop. createIntents turns model streams and view events into actions, and
 * reduceViewState passes each action to an ActionsReducer that holds this presenter as its
 * ActionReceiver, whose process methods follow. Each process method returns the next ViewState
 * plus an optional effect lambda; the effect performs navigation or model calls and may return
 * another action, so ListRefreshed, for example, yields RequestShops. The first attach fires
 * unitRelay, which starts the shop request and the onboarding check. Both shop loads and location
 * fixes re-sort the list by distance.
 */
package com.selsalix.ui_price_checker

import com.jakewharton.rxrelay2.PublishRelay
import com.selsalix.domain_price_checker.shop_select.ShopsModel
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel
import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingModel
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen.ViewState
import com.selsalix.ui_price_checker.shop_select.ShopUM
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket
import ru.ralvodex.dallavik.domain.entities.calsalio.getBucketId
import ru.ralvodex.dallavik.domain.entities.calsalio.getShopId
import ru.ralvodex.dallavik.domain.entities.calsalio.isBucketsOpen
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Shop selection shared by the price checker and Scan&Go; ScanGoCheckingModel tells the two modes
 * apart. Shops come from [shopsModel] and are sorted by the distance to the user once a location
 * is known. Picking a shop (from the list, the QR button or the nearest-shop popup) opens the
 * scanner for that shop. In Scan&Go mode an open bucket of the user is offered first: it can be
 * continued or replaced by a new one.
 */
class ShopSelectPresenter @Inject constructor(
    schedulers: AppSchedulers,
    val shopsModel: ShopsModel,
    val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val productScreenModel: ProductScreenModel,
    private val scanGoCheckingModel: ScanGoCheckingModel,
    private val scanGoOnboardingModel: ScanGoOnboardingModel,
    private val productBucketScreenModel: ProductBucketScreenModel,
    private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<ShopSelectScreen.View, ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Emits once the first view is attached; the mode-dependent streams start from it.
     */
    val unitRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Built with this presenter as its receiver; reduceViewState delegates every action to it.
     */
    private val reducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun attachView(view: ShopSelectScreen.View) {
        super.attachView(view)
        // accept runs after super.attachView. A PublishRelay does not replay, so the value only
        // reaches subscribers that are already present.
        unitRelay.accept(Unit)
    }

    /**
     * Every label is read from the dynamic text store once, when the state is created; fields not
     * named here take ViewState's default values.
     */
    override fun createInitialState(): ViewState = ViewState(
        shopTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_SHOP_TITLE),
        shopButtonOther = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_OTHER),
        shopButtonHere = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_HERE),
        chooseShop = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_CHOOSE_SHOP),
        buttonScanText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_SCAN),
        buttonFindText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_FIND),
        locationErrorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_LOCATION_ERROR_TITLE),
        locationErrorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_LOCATION_ERROR_DESCRIPTION),
        buttonLocationFindText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_LOCATION_FIND),
        buttonLocationEnterText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_LOCATION_ENTER),
        permissionDialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_LOCATION_ACCESS_TITLE),
        permissionDialogDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_LOCATION_ACCESS_DESCRIPTION),
        permissionDialogButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PRICHEKER_BASE_BUTTON_LOCATION_SETTINGS)
    )

    /**
     * The mode flag is read again for every stream that needs it, so a flag set just before the
     * screen opened is honoured.
     */
    private fun isScanGo(): Observable<Boolean> = scanGoCheckingModel.getIsScanAndGo()

    /**
     * The first two streams take only the first unitRelay value, so the shop request and the
     * onboarding check start on the first attach. withLatestFrom emits only after isScanGo has
     * produced a value, so a shop selection made before the mode flag arrives is dropped.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        unitRelay.take(1).flatMap { isScanGo() }.map { RequestShops(it) },
        unitRelay.take(1).flatMap {
            // An isOpenedBefore value that arrives before the mode flag is dropped in the same
            // way, and no onboarding decision is made for it.
            scanGoOnboardingModel.isOpenedBefore().withLatestFrom(
                isScanGo(),
                BiFunction { openedBefore: Boolean, isScanGo: Boolean -> OpenOnboarding(openedBefore, isScanGo) }
            )
        },
        productScreenModel.userBucket
            .withLatestFrom(
                isScanGo(),
                BiFunction { buckets: LceStateGeneric<List<ProductBucket>, Throwable>, isScanGo: Boolean ->
                    CheckingExistingProductBucket(buckets, isScanGo)
                }
            )
            .withBootstrap { productScreenModel.getUserProductBucket() },
        shopsModel.shops.map { ShopsStateUpdated(it.toLceStateUi(resourceReader)) },
        shopsModel.userLocation.map { LocationUpdated(it) },
        intent { it.viewCreated() }.map { ViewCreated },
        intent { it.viewDestroyed() }.map { ViewDestroyed },
        intent { it.listRefreshed() }.flatMap { isScanGo() }.map { ListRefreshed(it) },
        intent { it.shopSelected() }.withLatestFrom(
            isScanGo(),
            BiFunction { shop: ShopUM, isScanGo: Boolean -> ShopSelected(shop, isScanGo) }
        ),
        intent { it.scanPressed() }.map { ScanPressed },
        intent { it.findNearPressed() }.map { NearPressed },
        intent { it.geoPermissionsAsked() }.map { GeoPermissionsAsked },
        intent { it.geoPermissionsGranted() }.map { GeoPermissionsGranted(it) },
        intent { it.nearestShopPopupShown() }.map { NearestShopShown },
        intent { it.cantFindGeoPopupShown() }.map { CantFindShown },
        intent { it.goWithExistProductBucket() }.map { GoToScanWithExistProductBucket },
        intent { it.canceledBackDrop() }.map { BackDropCanceled },
        intent { it.onBackdropClickCreateNew() }.map { BackdropClickCreateNew },
        intent { it.onBackdropClickContinue() }.map { BackdropClickContinue },
        intent { it.onBackdropDismissed() }.map { BackdropDismissed },
        intent { it.goBack() }.map { GoBack }
    )

    /**
     * Returns the next state and an optional effect that may yield another action.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> = reducer.reduce(previousState, action)

    /**
     * The loading state is shown and any old error is cleared at once. The request itself runs in
     * the effect, and its answer is expected on shopsModel.shops, which createIntents maps to
     * ShopsStateUpdated.
     */
    override fun processRequestShops(
        previousState: ViewState,
        action: RequestShops
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(isLoading = true, error = null) to {
        // isPriceChecker is the inverse of the mode flag.
        shopsModel.requestShops(isPriceChecker = !action.isScanGo)
        null
    }

    /**
     * A refresh only issues RequestShops again, with the mode it was raised in.
     */
    override fun processListRefreshed(
        previousState: ViewState,
        action: ListRefreshed
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to { RequestShops(action.isScanGo) }

    /**
     * Shops are mapped using the location known at that moment and then sorted. For example,
     * distances 3.0, null and 1.2 end up as 1.2, 3.0, null.
     */
    override fun processShopsStateUpdated(
        previousState: ViewState,
        action: ShopsStateUpdated
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val shops = action.shops
        // Loading and error states keep the shops already listed and change only the flags; a
        // content state with null content gives an empty list.
        return when {
            shops.isLoading -> previousState.copy(isLoading = true, error = null) to null
            shops.isError -> previousState.copy(isLoading = false, error = shops.error) to null
            else -> previousState.copy(
                isLoading = false,
                error = null,
                shops = sortByDistance(shops.content.orEmpty().map { it.toUiModel(previousState.userLocation) })
            ) to null
        }
    }

    override fun processLocationUpdated(
        previousState: ViewState,
        action: LocationUpdated
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The model reports a missing location as (0, 0), so that point means "no location yet".
        if (action.location.lat == 0.0 && action.location.lng == 0.0) return previousState to null
        // Each listed shop gets its distance recomputed against the new fix and the list is
        // re-sorted; the stored location is replaced.
        val shops = sortByDistance(previousState.shops.map { it.withDistanceTo(action.location) })
        val state = previousState.copy(userLocation = action.location, shops = shops)
        // A search for the nearest shop waits for the first location after the permission prompt.
        return if (previousState.isNearestShopRequested) findNearest(state) to null else state to null
    }

    /**
     * Location updates run from view creation until processViewDestroyed stops them.
     */
    override fun processViewCreated(
        previousState: ViewState,
        action: ViewCreated
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to {
        shopsModel.startLocationUpdates()
        null
    }

    override fun processViewDestroyed(
        previousState: ViewState,
        action: ViewDestroyed
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to {
        shopsModel.stopLocationUpdates()
        null
    }

    override fun processNearPressed(
        previousState: ViewState,
        action: NearPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        // Without a location the permission is asked first; the search then runs on the next fix.
        if (previousState.userLocation == null) {
            // isNearestShopRequested makes processLocationUpdated run findNearest once a non-zero
            // fix arrives.
            previousState.copy(askGeoPermissions = true, isNearestShopRequested = true) to null
        } else {
            findNearest(previousState) to null
        }

    /**
     * Clears the flag, so the prompt is requested only once for each press.
     */
    override fun processGeoPermissionsAsked(
        previousState: ViewState,
        action: GeoPermissionsAsked
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(askGeoPermissions = false) to null

    /**
     * When permission is granted, updates restart and the pending search waits for the next fix.
     * When it is denied, the pending search is dropped and the effect returns ShowCantFind.
     */
    override fun processGeoPermissionsGranted(
        previousState: ViewState,
        action: GeoPermissionsGranted
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        if (action.granted) {
            previousState to {
                shopsModel.startLocationUpdates()
                null
            }
        } else {
            previousState.copy(isNearestShopRequested = false) to { ShowCantFind }
        }

    /**
     * Clears the popup's shop, so the popup is not raised again by a later state.
     */
    override fun processNearestShopShown(
        previousState: ViewState,
        action: NearestShopShown
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(nearestShopFoundPopup = null) to null

    /**
     * The flag stays set until the view reports CantFindShown.
     */
    override fun processShowCantFind(
        previousState: ViewState,
        action: ShowCantFind
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(cantFindGeoPopup = true) to null

    override fun processCantFindShown(
        previousState: ViewState,
        action: CantFindShown
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(cantFindGeoPopup = false) to null

    /**
     * In Scan&Go, picking a shop other than the one of the open bucket only raises isDifferentShop
     * and stores the choice. For example, with bucket shopId 12, a selected id of "15" shows the
     * backdrop, while "12" opens the scanner at once.
     */
    override fun processShopSelected(
        previousState: ViewState,
        action: ShopSelected
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val selectedShopId = action.shop.id
        // An open bucket in another shop has to be continued or replaced first.
        if (action.isScanGo && previousState.isOpenProductBucketExist &&
            previousState.shopId != null && previousState.shopId.toString() != selectedShopId
        ) {
            return previousState.copy(isDifferentShop = true, selectedShopId = selectedShopId) to null
        }
        return previousState.copy(selectedShopId = selectedShopId) to {
            openScanner(selectedShopId, action.isScanGo)
            null
        }
    }

    override fun processScanPressed(
        previousState: ViewState,
        action: ScanPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to {
        // The scanner starts with the shop QR step.
        router.push(SparRoute.ScanAndGoScanner())()
        // Unlike openScanner, no shop is selected or saved here.
        null
    }

    /**
     * Runs the bucket check again with the mode forced to Scan&Go.
     */
    override fun processCheckingIsProductBucketExist(
        previousState: ViewState,
        action: CheckingIsProductBucketExist
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to { CheckingExistingProductBucket(action.listBucket, true) }

    override fun processCheckingExistingProductBucket(
        previousState: ViewState,
        action: CheckingExistingProductBucket
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val buckets = action.listBucket
        // The price checker does not use buckets; loading and errors leave the state as it is.
        if (!action.isScanGo || !buckets.isContent) return previousState to null
        val content = buckets.content
        // With no open bucket, any stored bucket id and shop id are cleared.
        if (!content.isBucketsOpen()) {
            return previousState.copy(
                isOpenProductBucketExist = false,
                isProductBucketEmpty = true,
                shopId = null,
                bucketId = null
            ) to null
        }
        val state = previousState.copy(
            isOpenProductBucketExist = true,
            isProductBucketEmpty = false,
            shopId = content.getShopId(),
            bucketId = content.getBucketId()
        )
        // A blocked bucket already went to payment, so its order status decides where to go.
        return if (content?.firstOrNull()?.isBlocked == true) {
            // Only the first bucket of the list is checked for isBlocked. An unblocked bucket
            // raises the continue-or-new choice through isAlreadyExistBucketAvailable.
            state to { CheckOrderStatus(state.bucketId) }
        } else {
            state.copy(isAlreadyExistBucketAvailable = true) to null
        }
    }

    override fun processCheckOrderStatus(
        previousState: ViewState,
        action: CheckOrderStatus
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Without a bucket id nothing happens. Otherwise the payment step opens with
        // isPaymentAttemptWas set.
        val bucketId = action.bucketId ?: return previousState to null
        return previousState to {
            router.push(SparRoute.SecondStepProductBucketPaymentWas(bucketId = bucketId, isPaymentAttemptWas = true))()
            null
        }
    }

    override fun processGoToScanWithExistProductBucket(
        previousState: ViewState,
        action: GoToScanWithExistProductBucket
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The offer is closed either way; with no stored shop id the scanner is not opened.
        val shopId = previousState.shopId ?: return previousState.copy(isAlreadyExistBucketAvailable = false) to null
        return previousState.copy(isAlreadyExistBucketAvailable = false) to {
            openScanner(shopId.toString(), isScanGo = true)
            null
        }
    }

    override fun processBackDropCanceled(
        previousState: ViewState,
        action: BackDropCanceled
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // "Create new": the open bucket is emptied and the user picks a shop again.
        val bucketId = previousState.bucketId
        return previousState.copy(
            isAlreadyExistBucketAvailable = false,
            isOpenProductBucketExist = false,
            isProductBucketEmpty = true,
            shopId = null,
            bucketId = null
        ) to {
            // The clear call runs in the effect, after the state has already dropped the bucket;
            // with no bucket id nothing is cleared.
            bucketId?.let { productBucketScreenModel.clearMyProductBucket(it) }
            null
        }
    }

    override fun processBackdropClickContinue(
        previousState: ViewState,
        action: BackdropClickContinue
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The open bucket of the other shop is kept and its shop is scanned further.
        val shopId = previousState.shopId
        // With no stored shop id, the backdrop just closes.
        return previousState.copy(isDifferentShop = false) to {
            shopId?.let { openScanner(it.toString(), isScanGo = true) }
            null
        }
    }

    override fun processBackdropClickCreateNew(
        previousState: ViewState,
        action: BackdropClickCreateNew
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The bucket of the other shop is emptied and the newly selected shop is opened.
        val bucketId = previousState.bucketId
        // processShopSelected stored this id when it raised the backdrop.
        val selectedShopId = previousState.selectedShopId
        return previousState.copy(
            isDifferentShop = false,
            isOpenProductBucketExist = false,
            isProductBucketEmpty = true,
            shopId = null,
            bucketId = null
        ) to {
            // The bucket is cleared before the scanner opens; both happen in the same effect.
            bucketId?.let { productBucketScreenModel.clearMyProductBucket(it) }
            selectedShopId?.let { openScanner(it, isScanGo = true) }
            null
        }
    }

    /**
     * Closes both bucket dialogs and leaves the bucket itself untouched.
     */
    override fun processBackdropDismissed(
        previousState: ViewState,
        action: BackdropDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isDifferentShop = false, isAlreadyExistBucketAvailable = false) to null

    /**
     * Onboarding opens only in Scan&Go and only when it was not opened before; the price checker
     * never shows it.
     */
    override fun processOpenOnboarding(
        previousState: ViewState,
        action: OpenOnboarding
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        if (!action.openedBefore && action.isScanGo) {
            previousState to {
                router.push(SparRoute.SAGOnboarding())()
                null
            }
        } else {
            previousState to null
        }

    override fun processGoBack(
        previousState: ViewState,
        action: GoBack
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to {
        // pop returns a command, and the trailing () runs it at once.
        router.pop()()
        null
    }

    /**
     * The chosen shop goes to the scanner, which starts right with products. In Scan&Go mode the
     * shop is remembered for the bucket.
     */
    private fun openScanner(shopId: String, isScanGo: Boolean) {
        // The shop is selected in the model before navigation.
        shopsModel.selectShop(shopId)
        // Only numeric ids are saved: "15" becomes 15L, while a non-numeric id is skipped without
        // error.
        if (isScanGo) shopId.toLongOrNull()?.let { productScreenModel.saveLastShopId(it) }
        // push returns a command, and the trailing () runs it.
        router.push(SparRoute.ScanAndGoScanner(scanProduct = true, shopId = shopId))()
    }

    /**
     * The nearest shop is the first of the list sorted by distance; shops without coordinates do
     * not count. With none, the "can't find" popup is shown.
     */
    private fun findNearest(state: ViewState): ViewState {
        // This relies on the list being kept sorted with nulls last, so the first non-null
        // distance is the smallest one.
        val nearest = state.shops.firstOrNull { it.distance != null }
        return if (nearest != null) {
            state.copy(nearestShopFoundPopup = nearest, isNearestShopRequested = false)
        } else {
            state.copy(cantFindGeoPopup = true, isNearestShopRequested = false)
        }
    }

    /**
     * nullsLast puts shops without a distance at the end, and sortedWith is stable, so shops at
     * equal distances keep their order.
     */
    private fun sortByDistance(shops: List<ShopUM>): List<ShopUM> =
        shops.sortedWith(compareBy(nullsLast(naturalOrder<Float>())) { it.distance })
}
