/*
 * Drives the Go shop catalog screen by turning model streams and view intents into ScreenAction
 * values and reducing each one into a new immutable ViewState. createIntents maps every model
 * emission and user gesture to an action. reduceViewState hands the action to actionsReducer,
 * which was built with this presenter as its ActionReceiver. Each process override takes the
 * previous state and one action type and returns the next state plus an optional command. Commands
 * call the cart, catalog, address and deeplink models or the routers. Their results come back
 * through the model streams as new actions, so the view state is the only state this class carries
 * between calls.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import common.entities.ShippingAddressUi
import common.entities.toDomain
import common.entities.toUi
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.base.domain.core.util.mapError
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.calculateWeight
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogMainModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.entities.WelcomeLoader
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.AdsBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.BannerUi

/**
 * Every model is constructor-injected. Models are read as streams in createIntents and called from
 * commands in the process overrides. router moves within the screen's own stack, while
 * shopTabRouter is used only for leaving to the marketplace on back press.
 */
class GoCatalogPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val profileModel: ProfileModel,
    internal val deeplinksModel: DeeplinksModel,
    internal val sparGoCatalogModel: SparGoCatalogModel,
    internal val catalogOnlineModel: CatalogMainModel,
    internal val shoppingCartModel: ShoppingCartCatalogModel,
    internal val resourceReader: ResourceReader,
    private val analyticsService: AnalyticsService,
    internal val permissionsPersistence: PermissionsPersistence,
    private val router: Router<SparRoute, RouteContext>,
    private val goProductItemToUiTransformer: GoProductItemToUiTransformer,
    internal val addressSuggestModel: AddressSuggestModel,
    internal val shopTabRouter: ShopTabRouter,
    private val marketPlaceConfig: MarketPlaceConfig
) : BaseDispatchingMviPresenter<GoCatalogScreen.View, GoCatalogScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Built in a property initializer, so it exists once construction finishes. reduceViewState
     * depends on it for every action after the initial state.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * Model streams come first in the list, then view intents, each mapped to exactly one action
     * type. Debouncing and latest-value joins happen here rather than in the reducers. For
     * example, needUpdateCartItems is debounced by 1500 ms, and the address list is paired with
     * the latest cart. Most model states pass through mapError first, so the reducers receive
     * readable error text.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Kept in a variable because two pipelines use it: ProductIncrementEvent and the
        // GoToSparOnline join. withLatestFrom drops source items until every other source has
        // emitted, so onGoToSparOnline produces nothing until at least one increment and one cart
        // have been seen.
        val incrementIntent = intent(GoCatalogScreen.View::onProductIncremented)

        // Only content states pass, unwrapped to the profile itself. Loading and error profile
        // states produce no action, so the welcome title changes only once a profile arrives.
        val profileState = profileModel
            .profileState
            .filter { it.isContent }
            .map { it.asContent() }

        // model errors are turned into readable messages before they reach the reducer
        return listOf(
            shoppingCartModel.myShoppingCartLive
                .map { ShoppingCartLiveUpdated(it) }
                .withBootstrap {
                    // withBootstrap attaches this refresh call to the live cart stream. Each live
                    // cart emission becomes ShoppingCartLiveUpdated, which
                    // processShoppingCartLiveUpdated passes back to the cart model.
                    shoppingCartModel.refreshMyShoppingCart()
                },
            sparGoCatalogModel.banners
                .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { BannersState(it) },
            catalogOnlineModel.adState
                .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { AdState(it) },
            sparGoCatalogModel.serviceAvailable.map { ServiceAvailableState(it) },
            Observables.combineLatest(
                shoppingCartModel.myShoppingCart,
                sparGoCatalogModel.service.contentOnly()
            ) { myShoppingCart, service ->
                val cartItemsByProductId = myShoppingCart.items?.associateBy { it.productId }
                // combineLatest emits whenever either the cart or the service content emits, once
                // both have emitted at least once. Because of this, the promotion list is rebuilt
                // on every cart change, and each product gets its cart entry looked up by
                // productId. If the cart has no items, the lookup map is null and the transformer
                // receives null. If two cart entries share a productId, associateBy keeps the last
                // one.
                ServiceContentUpdated(
                    GoCatalogScreen.ListState(
                        GoCatalogScreen.ServiceInfo(
                            service.minimalRequirements.minimalDeliveryTime,
                            service.minimalRequirements.minimalPrice,
                            service.minimalRequirements.maxWeight
                        ),
                        service.promotionsTitle,
                        service
                            .promotions
                            .map { productItem ->
                                goProductItemToUiTransformer.invoke(productItem, cartItemsByProductId)
                            },
                        service.promotionCategories,
                        resourceReader.getString(R.string.go_catalog_button_title)
                    )
                )
            },
            // Only the loading and error parts matter here; the content arrives through
            // ServiceContentUpdated.
            sparGoCatalogModel.service
                .map { state -> LceStateGeneric(state.isLoading, Unit, state.error).mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { ServiceState(it) },
            shoppingCartModel.myShoppingCart.withLatestFrom(
                shoppingCartModel.shouldShowOverload
            ) { cart, shouldShowOverload ->
                ShoppingCartUpdated(cart, shouldShowOverload)
            },
            shoppingCartModel.shoppingCartLoadingState
                .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { ShoppingCartLoadingState(it) },
            shoppingCartModel.cartItemsUpdateState
                .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { ShoppingCartItemsUpdateState(it) },
            shoppingCartModel.needUpdateCartItems
                .debounce(1500, TimeUnit.MILLISECONDS)
                .map { SyncProducts },
            deeplinksModel
                .deeplinkEvent()
                .map { it.deeplink }
                .ofType<Deeplink.GoShop>()
                .map { DeeplinkEvent(it) },
            sparGoCatalogModel.shippingAddresses
                .filter { it.isError }
                .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { ShippingAddressesState(it) },
            sparGoCatalogModel.changeShippingAddressState
                .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { ShippingAddressUpdatedState(it) },
            sparGoCatalogModel.shippingAddresses.contentOnly()
                .withLatestFrom(shoppingCartModel.myShoppingCart) { addresses, shoppingCart ->
                    ShippingAddresses(
                        addresses.map { address ->
                            address.toUi().copy(
                                isSelected = address.fullAddress == shoppingCart.shippingAddress?.fullAddress
                            )
                        }
                    )
                },
            addressSuggestModel.addressSuggests
                .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { AddressSuggestUpdatedState(it) },
            profileState
                .map { UpdateTitleWelcomeLoader(it.firstName) }
                .withBootstrap {
                    // Same pattern as the cart stream: the profile refresh is attached through
                    // withBootstrap. The first name then reaches processUpdateTitleWelcomeLoader
                    // as UpdateTitleWelcomeLoader.
                    profileModel.refreshProfile()
                },

            intent(GoCatalogScreen.View::onBackPressed).map { BackPressed },
            intent(GoCatalogScreen.View::onRefreshContentClicked).map { Refresh },
            intent(GoCatalogScreen.View::onRefreshShippingCartClicked).map { RefreshShippingCart },
            intent(GoCatalogScreen.View::onBarcodeSearchClicked).map { BarcodeSearchClicked },
            intent(GoCatalogScreen.View::onInfoClicked).map { InfoClicked },

            incrementIntent
                .withLatestFrom(shoppingCartModel.myShoppingCart) { product, shoppingCart ->
                    ProductIncrementEvent(cart = shoppingCart, product = product)
                },

            intent(GoCatalogScreen.View::onProductDecremented).map { ProductDecrementEvent(it) },
            intent(GoCatalogScreen.View::onProductClicked).map { ProductItemSelectedEvent(it) },
            intent(GoCatalogScreen.View::onCategoryItemClicked).map { category -> OpenCategory(category.id, category.context) },
            intent(GoCatalogScreen.View::onSubCategoryItemClicked).map { subCategory -> OpenCategory(subCategory.id, subCategory.context) },
            intent(GoCatalogScreen.View::onCategoryAllClicked).map { CategoryAllOpen },
            intent(GoCatalogScreen.View::onSearchClick).map { OpenSearch },
            intent(GoCatalogScreen.View::onFavoriteClicked).map { OpenFavorite },
            intent(GoCatalogScreen.View::onShoppingCartClicked).map { OpenShoppingCart },
            intent(GoCatalogScreen.View::onOrdersHistoryClicked).map { OpenOrdersHistory },
            intent(GoCatalogScreen.View::onQuestionClicked).map { OpenQuestionAction },
            intent(GoCatalogScreen.View::onBannerClicked).map { BannerClicked(it) },

            intent(GoCatalogScreen.View::onCameraPermissionDenied)
                .withLatestFrom(permissionsPersistence.isCameraPermissionAsked()) { _, isCameraPermissionAsked ->
                    CameraPermissionDenied(isCameraPermissionAsked)
                },

            intent(GoCatalogScreen.View::onCameraPermissionGranted).map { CameraPermissionGranted },
            intent(GoCatalogScreen.View::onCameraPermissionDialogDismissed).map { CameraPermissionDialogDismissed },
            intent(GoCatalogScreen.View::onAdsDialogDismissed).map { AdsDialogDismissed },
            intent(GoCatalogScreen.View::onAdsDialogRetryClicked).map { AdsDialogRetry },
            intent(GoCatalogScreen.View::onMyAddressesClicked).map { MyAddressesClicked },

            intent(GoCatalogScreen.View::onGoToSparOnline)
                // The product that could not be added goes to the online shop together with the cart.
                .withLatestFrom(shoppingCartModel.myShoppingCart, incrementIntent) { _, shoppingCart, product ->
                    GoToSparOnlineCombiner().apply(Unit, shoppingCart, product) as GoToSparOnline
                },

            intent(GoCatalogScreen.View::onAddressSelected).map { AddressSelected(it) },
            intent(GoCatalogScreen.View::onPickAddressDialogButton).map { PickAddressDialogButton },
            intent(GoCatalogScreen.View::onPickAddressDialogDismissed).map { PickAddressDialogDismissed },
            intent(GoCatalogScreen.View::onPickAddressBackButton).map { PickAddressBackButton },
            intent(GoCatalogScreen.View::onChangeAddressClicked).map { ChangeAddress },
            intent(GoCatalogScreen.View::onAddressSearchInput).map { AddressSearchInput(it) },
            intent(GoCatalogScreen.View::onAddressSearchItemSelected).map { AddressSearchItemSelected(it) },
            intent(GoCatalogScreen.View::onAddressSearchDialogDismissed).map { AddressSearchDialogDismissed },
            intent(GoCatalogScreen.View::onSpecifyAddressDialogDismiss).map { SpecifyAddressDialogDismiss },
            intent(GoCatalogScreen.View::onIncorrectAddressDialogDismiss).map { IncorrectAddressDialogDismiss },
            intent(GoCatalogScreen.View::onToMuchProductsDialogDismissed).map { ToMuchProductsDialogDismissed }
        )
    }

    // used when the cart does not provide its own products limit
    private val maxCartItemsFallback = 50

    /**
     * Maps the ad request state onto the ads dialog and never issues a command. A content state
     * with non-null content becomes Content, with a missing title replaced by an empty string.
     * Loading and error map directly. Anything else, including a content state whose content is
     * null, becomes Empty. Ads are requested from the Ad deeplink branch of processDeeplinkEvent
     * and from processAdsDialogRetry.
     */
    override fun processAdState(
        previousState: GoCatalogScreen.ViewState,
        action: AdState
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isContent && action.state.content != null -> {
                val ads = action.state.asContent()
                val adsState = AdsBottomSheetDialog.AdsState.Content(
                    id = ads.id,
                    title = ads.title ?: "",
                    description = ads.description,
                    url = ads.imageUrl
                )
                previousState.copy(adsState = adsState)
            }
            action.state.isLoading -> previousState.copy(adsState = AdsBottomSheetDialog.AdsState.Loading)
            action.state.isError -> previousState.copy(
                adsState = AdsBottomSheetDialog.AdsState.Error(
                    action.state.error
                )
            )
            else -> previousState.copy(adsState = AdsBottomSheetDialog.AdsState.Empty)
        } to null
    }

    /**
     * Setting the search state to null closes the search. After that, processAddressSearchInput
     * and processAddressSearchItemSelected change nothing, because they only copy an existing
     * search state. processAddressSuggestUpdatedState also ignores suggestions while it is null.
     */
    override fun processAddressSearchDialogDismissed(
        previousState: GoCatalogScreen.ViewState,
        action: AddressSearchDialogDismissed
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(addressSearchState = null) to null
    }

    /**
     * The query is stored only while the search is open, but the suggestion request is sent on
     * every input either way. Suggestions come back as AddressSuggestUpdatedState.
     */
    override fun processAddressSearchInput(
        previousState: GoCatalogScreen.ViewState,
        action: AddressSearchInput
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            addressSearchState = previousState.addressSearchState?.copy(query = action.input)
        ) to command {
            addressSuggestModel.updateAddressSuggests(action.input)
        }
    }

    /**
     * A suggestion with a null or blank house is treated as incomplete.
     */
    override fun processAddressSearchItemSelected(
        previousState: GoCatalogScreen.ViewState,
        action: AddressSearchItemSelected
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // Incomplete case: the dialog stays open, the suggestion's full address becomes the query,
        // and the cursor moves to its end. For example, a 12-character full address gives
        // selection 12. A null full address gives an empty query and selection 0.
        return if (action.addressSuggestDetails.house.isNullOrBlank()) {
            previousState.copy(
                addressSearchState = previousState.addressSearchState?.copy(
                    query = action.addressSuggestDetails.fullAddress ?: "",
                    selection = action.addressSuggestDetails.fullAddress?.length ?: 0
                )
            ) to null
        } else {
            // Complete case: the search closes and the shipping address change is sent to the
            // catalog model. The outcome returns as ShippingAddressUpdatedState.
            previousState.copy(addressSearchState = null) to command {
                sparGoCatalogModel.changeShippingAddress(action.addressSuggestDetails.toShippingAddress())
            }
        }
    }

    /**
     * Selection happens in the view state only. The chosen address is sent to the model later, in
     * processPickAddressDialogButton.
     */
    override fun processAddressSelected(
        previousState: GoCatalogScreen.ViewState,
        action: AddressSelected
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // Rebuilds the saved-address list with isSelected true only where fullAddress equals the
        // tapped one. If several entries share that full address, all of them end up selected. A
        // null list stays null.
        val addresses = previousState.addresses?.map { address ->
            if (address.fullAddress == action.address.fullAddress) {
                address.copy(isSelected = true)
            } else {
                address.copy(isSelected = false)
            }
        }
        return previousState.copy(addresses = addresses) to null
    }

    override fun processAddressSuggestUpdatedState(
        previousState: GoCatalogScreen.ViewState,
        action: AddressSuggestUpdatedState
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            // Content replaces the whole search state and resets the cursor, only while the search
            // state exists; a closed search stays closed. An empty suggestion list shows the
            // nothing-found message instead of results.
            action.suggests.isContent && action.suggests.content != null && previousState.addressSearchState != null -> {
                val suggest = action.suggests.asContent()
                previousState.copy(
                    addressSearchState = AddressSearchState(
                        query = previousState.addressSearchState?.query ?: "",
                        selection = null,
                        addresses = suggest.suggests,
                        messageState = if (suggest.suggests.isEmpty()) {
                            SearchBottomSheetDialog.MessageState.NothingFound(resourceReader.getString(R.string.nothing_found))
                        } else {
                            SearchBottomSheetDialog.MessageState.Success(null)
                        }
                    )
                )
            }
            // An error keeps the current query and results and only swaps in the error message.
            // With the search closed, the search state stays null.
            action.suggests.isError -> {
                previousState.copy(
                    addressSearchState = previousState.addressSearchState?.copy(
                        messageState = SearchBottomSheetDialog.MessageState.Error(action.suggests.error)
                    )
                )
            }
            else -> previousState
        } to null
    }

    /**
     * Only the dialog content is cleared. lastAdsRequestId is left in place.
     */
    override fun processAdsDialogDismissed(
        previousState: GoCatalogScreen.ViewState,
        action: AdsDialogDismissed
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(adsState = AdsBottomSheetDialog.AdsState.Empty) to null
    }

    /**
     * Resends the request for the ad id stored by the Ad deeplink branch of processDeeplinkEvent.
     * If no ad was ever requested, the id is null and nothing happens.
     */
    override fun processAdsDialogRetry(
        previousState: GoCatalogScreen.ViewState,
        action: AdsDialogRetry
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val lastAdsRequestId = previousState.lastAdsRequestId
        return if (lastAdsRequestId != null) {
            previousState to command {
                catalogOnlineModel.requestAd(lastAdsRequestId)
            }
        } else {
            previousState to null
        }
    }

    /**
     * Back navigation leaves the Go catalog through the shop tab router to the marketplace route.
     * The view state is unchanged.
     */
    override fun processBackPressed(
        previousState: GoCatalogScreen.ViewState,
        action: BackPressed
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            shopTabRouter.navigateTo(SparRoute.MarketPlace)
        }
    }

    /**
     * Opens a banner by its id from the banners currently held in state.
     */
    override fun processBannerClicked(
        previousState: GoCatalogScreen.ViewState,
        action: BannerClicked
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // If the banner is no longer in state, for example because banners were reloaded or never
        // arrived, the click is ignored.
        val banner = previousState.banners?.find { it.id == action.id } ?: return previousState to null

        // A banner without a url does nothing either.
        val bannerLink = banner.url ?: return previousState to null
        val bannerUrlType = banner.urlType

        return when (bannerUrlType) {
            // Internal links go to the deeplink model as a pending deeplink. Any other url type is
            // handed to the view as an external url event.
            WestpowerBanner.UrlType.Internal ->
                previousState to command {
                    deeplinksModel.startPending(bannerLink)
                }
            else -> {
                previousState.copy(
                    externalUrl = SingleEvent(bannerLink)
                ) to null
            }
        }
    }

    /**
     * Tracks banner loading and never issues a command.
     */
    override fun processBannersState(
        previousState: GoCatalogScreen.ViewState,
        action: BannersState
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isLoading ->
                previousState.copy(
                    isBannerLoading = true
                )
            // An error clears the loading flag and shows a snackbar but keeps whatever banners
            // were already shown.
            action.state.isError ->
                previousState.copy(
                    isBannerLoading = false,
                    snackbarMessage = SingleEvent(
                        GoCatalogScreen.SnackBarMessage(
                            message = action.state.error
                        )
                    )
                )
            // Content replaces the banner list. Null content leaves banners null.
            action.state.isContent -> previousState.copy(
                isBannerLoading = false,
                banners = action.state.content?.map {
                    // Arguments are positional, in the order id, name, imageUrl, urlType, url,
                    // code. processBannerClicked later reads id, url and urlType from these
                    // objects.
                    BannerUi(
                        it.id,
                        it.name,
                        it.imageUrl,
                        it.urlType,
                        it.url,
                        it.code
                    )
                }
            )
            else -> previousState
        } to null
    }

    /**
     * Only asks the view to show the camera permission request. The outcome returns as
     * CameraPermissionGranted or CameraPermissionDenied.
     */
    override fun processBarcodeSearchClicked(
        previousState: GoCatalogScreen.ViewState,
        action: BarcodeSearchClicked
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            isPermissionDialogVisible = SingleEvent(true)
        ) to null
    }

    /**
     * The asked flag is the persisted value taken at the moment of denial.
     */
    override fun processCameraPermissionDenied(
        previousState: GoCatalogScreen.ViewState,
        action: CameraPermissionDenied
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // On the first denial, the code only records that the permission was asked and shows
        // nothing. Every later denial, once the flag is true, shows the settings dialog instead.
        return if (!action.isCameraPermissionAsked) {
            previousState to command {
                permissionsPersistence.setCameraPermissionAsked(true)
            }
        } else {
            previousState.copy(isCameraPermissionSettingsDialogVisible = true) to null
        }
    }

    override fun processCameraPermissionDialogDismissed(
        previousState: GoCatalogScreen.ViewState,
        action: CameraPermissionDialogDismissed
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isCameraPermissionSettingsDialogVisible = false) to null
    }

    /**
     * Hides the settings dialog and pushes barcode search for the go shop id.
     */
    override fun processCameraPermissionGranted(
        previousState: GoCatalogScreen.ViewState,
        action: CameraPermissionGranted
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isCameraPermissionSettingsDialogVisible = false) to command(
            router.push(SparRoute.BarcodeSearch(SparRoute.BarcodeSearch.ShopId.go))
        )
    }

    /**
     * The analytics event is sent while reducing, on every CategoryAllOpen. That includes the one
     * produced by the Catalog deeplink branch of processDeeplinkEvent.
     */
    override fun processCategoryAllOpen(
        previousState: GoCatalogScreen.ViewState,
        action: CategoryAllOpen
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_SHOP_CATALOG)
        // Clearing deeplinks here also covers the case where this action came from a Catalog
        // deeplink.
        return previousState to command(ClearDeeplinks, router.push(SparRoute.GoShopCategory))
    }

    /**
     * Opens a fresh address search with the start-of-search prompt. It also closes the
     * specify-address and incorrect-address dialogs, so only the search is on screen.
     */
    override fun processChangeAddress(
        previousState: GoCatalogScreen.ViewState,
        action: ChangeAddress
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            specifyAddressDialogText = null,
            addressSearchState = AddressSearchState.EMPTY.copy(
                messageState = SearchBottomSheetDialog.MessageState.Empty(resourceReader.getString(R.string.start_address_search))
            ),
            incorrectAddress = null
        ) to null
    }

    /**
     * Used as the first argument of command(...) by several navigation reducers. After a deeplink
     * has been acted on, this clears it in the deeplink model.
     */
    override fun processClearDeeplinks(
        previousState: GoCatalogScreen.ViewState,
        action: ClearDeeplinks
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            deeplinksModel.clear()
        }
    }

    /**
     * Only GoShop deeplinks reach this method, because createIntents filters by type. Each branch
     * navigates or requests data and clears the deeplink. The Catalog, Cart and Orders.List
     * branches instead re-dispatch an existing action, which clears the deeplink itself.
     */
    override fun processDeeplinkEvent(
        previousState: GoCatalogScreen.ViewState,
        action: DeeplinkEvent
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return when (action.deeplink) {
            is Deeplink.GoShop.Root -> {
                // The root deeplink needs no navigation, so it is cleared right away during
                // reduction.
                deeplinksModel.clear()
                previousState to null
            }
            is Deeplink.GoShop.Product -> {
                previousState to command(ClearDeeplinks, router.pushOrPopTo(
                        SparRoute.GoProductCard(null, action.deeplink.productId)
                    ))
            }
            is Deeplink.GoShop.Category -> {
                previousState to command(ClearDeeplinks, router.pushAndRemoveUntil(
                        SparRoute.GoShopProductList(action.deeplink.id),
                        predicate = GoShopCatalogPathMatcher
                    ))
            }
            is Deeplink.GoShop.Ad -> {
                // The ad id is stored so that processAdsDialogRetry can resend the same request if
                // the ad fails.
                previousState.copy(
                    lastAdsRequestId = action.deeplink.id
                ) to command(action = ClearDeeplinks) {
                    catalogOnlineModel.requestAd(action.deeplink.id)
                }
            }
            is Deeplink.GoShop.Search -> {
                previousState to command(ClearDeeplinks, router.push(SparRoute.GoSearch(action.deeplink.query)))
            }
            is Deeplink.GoShop.SharedCart -> {
                previousState to command(ClearDeeplinks, router.pushOrPopTo(
                        SparRoute.GoSharedCart(action.deeplink.id)
                    ))
            }
            // Routed through CategoryAllOpen, so the analytics event and the deeplink clearing
            // happen in processCategoryAllOpen.
            Deeplink.GoShop.Catalog -> {
                previousState to actionCommand(CategoryAllOpen)
            }
            // Routed through OpenShoppingCart, which clears the deeplink when it pushes the cart.
            Deeplink.GoShop.Cart -> {
                previousState to actionCommand(OpenShoppingCart)
            }
            Deeplink.GoShop.Orders.List -> previousState to actionCommand(OpenOrdersHistory)
            is Deeplink.GoShop.Orders.Pay -> {
                // Both routes are pushed in one call, order history first and order detail last.
                // Routes are removed according to GoShopCatalogPathFilter.
                previousState to command(ClearDeeplinks, router.pushListAndRemoveUntil(
                        listOf(
                            SparRoute.GoShopOrdersHistory(),
                            SparRoute.GoOrderDetail(action.deeplink.id)
                        ),
                        GoShopCatalogPathFilter
                    ))
            }
            else -> {
                // Any other GoShop deeplink is ignored and is not cleared.
                previousState to null
            }
        }
    }

    /**
     * The items come from GoToSparOnlineCombiner, built from the latest cart and the last
     * incremented product. Both blocking dialogs are cleared before SharedCart is pushed.
     */
    override fun processGoToSparOnline(
        previousState: GoCatalogScreen.ViewState,
        action: GoToSparOnline
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            skuOverspending = null,
            incorrectAddress = null
        ) to command(
            router.push(SparRoute.SharedCart(null, action.items))
        )
    }

    override fun processIncorrectAddressDialogDismiss(
        previousState: GoCatalogScreen.ViewState,
        action: IncorrectAddressDialogDismiss
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(incorrectAddress = null) to null
    }

    override fun processInfoClicked(
        previousState: GoCatalogScreen.ViewState,
        action: InfoClicked
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(router.push(SparRoute.GoShopInfo))
    }

    /**
     * The result returns as ShippingAddresses when the list loads, or as ShippingAddressesState on
     * error.
     */
    override fun processMyAddressesClicked(
        previousState: GoCatalogScreen.ViewState,
        action: MyAddressesClicked
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            sparGoCatalogModel.fetchShippingAddresses()
        }
    }

    /**
     * This when is used as an expression over the enum, so it must stay exhaustive. Adding a
     * CatalogScreenContext value will not compile until it is handled here.
     */
    override fun processOpenCategory(
        previousState: GoCatalogScreen.ViewState,
        action: OpenCategory
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return when (action.context) {
            CatalogScreenContext.SUBCATEGORY,
            CatalogScreenContext.PROMOTION,
            CatalogScreenContext.PRODUCT -> {
                previousState to command(
                    router.push(
                        SparRoute.GoShopProductList(action.id)
                    )
                )
            }
            // These contexts open nothing.
            CatalogScreenContext.NONE,
            CatalogScreenContext.ADD_PRODUCT -> {
                previousState to null
            }
        }
    }

    override fun processOpenFavorite(
        previousState: GoCatalogScreen.ViewState,
        action: OpenFavorite
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(router.push(SparRoute.GoFavorite))
    }

    /**
     * Clears deeplinks because the Orders.List deeplink is also routed through this action.
     */
    override fun processOpenOrdersHistory(
        previousState: GoCatalogScreen.ViewState,
        action: OpenOrdersHistory
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(ClearDeeplinks, router.push(SparRoute.GoShopOrdersHistory()))
    }

    override fun processOpenQuestionAction(
        previousState: GoCatalogScreen.ViewState,
        action: OpenQuestionAction
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(
            router.push(SparRoute.GoShopFaq)
        )
    }

    /**
     * The router check runs while reducing. If search is already in the stack, the router pops
     * back to it instead of stacking a second search screen.
     */
    override fun processOpenSearch(
        previousState: GoCatalogScreen.ViewState,
        action: OpenSearch
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(
            if (router.contains(SparRoute.GoSearch())) {
                router.popTo(SparRoute.GoSearch())
            } else {
                router.push(SparRoute.GoSearch())
            }
        )
    }

    /**
     * Clears deeplinks because the Cart deeplink is routed through this action.
     */
    override fun processOpenShoppingCart(
        previousState: GoCatalogScreen.ViewState,
        action: OpenShoppingCart
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(ClearDeeplinks, router.push(SparRoute.GoShoppingCart()))
    }

    /**
     * Going back from the saved-address list closes it and reopens an empty address search. The
     * prompt string here differs from the one set in processChangeAddress.
     */
    override fun processPickAddressBackButton(
        previousState: GoCatalogScreen.ViewState,
        action: PickAddressBackButton
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            addresses = null,
            addressSearchState = AddressSearchState.EMPTY.copy(
                messageState = SearchBottomSheetDialog.MessageState.Empty(resourceReader.getString(R.string.start_search))
            )
        ) to null
    }

    /**
     * Confirms the picker. The first selected address, if any, closes the list and is sent to the
     * model. The outcome returns as ShippingAddressUpdatedState.
     */
    override fun processPickAddressDialogButton(
        previousState: GoCatalogScreen.ViewState,
        action: PickAddressDialogButton
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // When nothing is selected, or the list is null, the list stays open and a snackbar asks
        // the user to pick an address. Infix to binds tighter than the elvis operator, so each
        // side is a complete pair.
        return previousState.addresses?.find { it.isSelected }
            ?.let { selectedAddress ->
                previousState.copy(addresses = null) to command {
                    sparGoCatalogModel.changeShippingAddress(selectedAddress.toDomain())
                }
            }
            ?: previousState.copy(
                snackbarMessage = SingleEvent(
                    GoCatalogScreen.SnackBarMessage(message = resourceReader.getString(R.string.go_no_address_selected))
                )
            ) to null
    }

    override fun processPickAddressDialogDismissed(
        previousState: GoCatalogScreen.ViewState,
        action: PickAddressDialogDismissed
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(addresses = null) to null
    }

    /**
     * Decrement has none of the guards that increment has and goes straight to the cart model.
     */
    override fun processProductDecrementEvent(
        previousState: GoCatalogScreen.ViewState,
        action: ProductDecrementEvent
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            shoppingCartModel.decrementProductQuantity(action.product)
        }
    }

    /**
     * The cart here is the latest myShoppingCart at the moment of the tap. The checks run in this
     * order, and the first failing one opens its dialog instead of adding the product.
     */
    override fun processProductIncrementEvent(
        previousState: GoCatalogScreen.ViewState,
        action: ProductIncrementEvent
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // A null or blank full address counts as no address.
        val isAddressNotSelected = action.cart.shippingAddress?.fullAddress.isNullOrBlank()
        // Example: with no productsLimit on the cart, the limit is 50.
        val productsLimit = action.cart.productsLimit?.toInt() ?: maxCartItemsFallback
        // Counts cart entries, not quantities. Fifty entries each with quantity 3 still count as
        // 50.
        val isBiggerThanLimit = (action.cart.items?.size ?: 0) >= productsLimit

        // check if address is empty
        return when {
            // The shop name is inserted into the specify-address text.
            isAddressNotSelected -> {
                previousState.copy(
                    specifyAddressDialogText = resourceReader.getString(R.string.spar_go_delivery_availability, marketPlaceConfig.sparGoShopName)
                ) to null
            }
            // When delivery is unavailable, the incorrect-address dialog shows the cart's short
            // address, or an empty string if there is none.
            !action.cart.deliveryAvailable -> {
                previousState.copy(
                    incorrectAddress = action.cart.shippingAddress?.shortAddress ?: ""
                ) to null
            }
            // At or over the limit, only products not yet in the cart are blocked. A product
            // already in the cart can still be incremented. The dialog receives the limit, for
            // example 50.
            isBiggerThanLimit && action.cart.items?.find { it.productId == action.product.id }.isNull() -> {
                previousState.copy(
                    skuOverspending = productsLimit
                ) to null
            }
            else -> {
                // The increment reaches the cart model only after all checks pass.
                previousState to command {
                    shoppingCartModel.incrementProductQuantity(action.product)
                }
            }
        }
    }

    override fun processProductItemSelectedEvent(
        previousState: GoCatalogScreen.ViewState,
        action: ProductItemSelectedEvent
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(
            router.push(SparRoute.GoProductCard(action.product))
        )
    }

    override fun processRefresh(
        previousState: GoCatalogScreen.ViewState,
        action: Refresh
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // Asks for service data, banners, service availability and the cart together. Each answer
        // comes back through its own stream.
        return previousState to command {
            sparGoCatalogModel.fetchService()
            sparGoCatalogModel.fetchBanners()
            sparGoCatalogModel.checkService()
            shoppingCartModel.refreshMyShoppingCart()
        }
    }

    override fun processRefreshShippingCart(
        previousState: GoCatalogScreen.ViewState,
        action: RefreshShippingCart
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            shoppingCartModel.refreshMyShoppingCart()
        }
    }

    /**
     * Only errors change state, shown as a snackbar carrying the error's message. Every other
     * availability state is ignored.
     */
    override fun processServiceAvailableState(
        previousState: GoCatalogScreen.ViewState,
        action: ServiceAvailableState
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isError ->
                previousState.copy(
                    snackbarMessage = SingleEvent(
                        GoCatalogScreen.SnackBarMessage(
                            7000,
                            action.state.error?.message
                        )
                    )
                )
            else -> previousState
        } to null
    }

    /**
     * Content clears the loading flag. processServiceState also sets the flag from the same
     * service stream, so both reducers write it.
     */
    override fun processServiceContentUpdated(
        previousState: GoCatalogScreen.ViewState,
        action: ServiceContentUpdated
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            isLoading = false,
            content = action.state
        ) to null
    }

    /**
     * Receives only the loading and error parts of the service state.
     */
    override fun processServiceState(
        previousState: GoCatalogScreen.ViewState,
        action: ServiceState
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            // Loading clears any previous error, so a retry removes the error screen.
            action.state.isLoading -> previousState.copy(
                isLoading = true,
                error = GoCatalogScreen.ErrorState.EMPTY
            )
            action.state.isError -> previousState.copy(
                isLoading = false,
                error = GoCatalogScreen.ErrorState(true, action.state.error)
            )
            else -> previousState.copy(isLoading = false)
        } to null
    }

    /**
     * A successful address change refreshes the cart, which brings the new address through
     * ShoppingCartUpdated. An error shows a snackbar. Other states do nothing.
     */
    override fun processShippingAddressUpdatedState(
        previousState: GoCatalogScreen.ViewState,
        action: ShippingAddressUpdatedState
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isContent ->
                previousState to command {
                    shoppingCartModel.refreshMyShoppingCart()
                }
            action.state.isError -> previousState.copy(
                snackbarMessage = SingleEvent(
                    GoCatalogScreen.SnackBarMessage(
                        message = action.state.error
                    )
                )
            ) to null
            else -> previousState to null
        }
    }

    /**
     * The isSelected flags were set in createIntents by matching fullAddress against the cart's
     * current shipping address.
     */
    override fun processShippingAddresses(
        previousState: GoCatalogScreen.ViewState,
        action: ShippingAddresses
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // A non-empty list opens the picker and closes any address search. An empty list only
        // shows a snackbar.
        return if (action.addresses.isNotEmpty()) {
            previousState.copy(
                addresses = action.addresses,
                addressSearchState = null
            )
        } else {
            previousState.copy(
                snackbarMessage = SingleEvent(
                    GoCatalogScreen.SnackBarMessage(
                        message = resourceReader.getString(R.string.go_no_saved_addresses)
                    )
                )
            )
        } to null
    }

    /**
     * The upstream stream passes only error states. The else branch keeps the state for anything
     * that is not an error after mapError.
     */
    override fun processShippingAddressesState(
        previousState: GoCatalogScreen.ViewState,
        action: ShippingAddressesState
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isError -> {
                previousState.copy(
                    snackbarMessage = SingleEvent(
                        GoCatalogScreen.SnackBarMessage(message = action.state.error)
                    )
                )
            }
            else -> {
                previousState
            }
        } to null
    }

    override fun processShoppingCartItemsUpdateState(
        previousState: GoCatalogScreen.ViewState,
        action: ShoppingCartItemsUpdateState
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val lceResult = action.lce
        return when {
            // The cart placeholder stays up while cart items are being updated.
            lceResult.isLoading -> {
                previousState.copy(
                    shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = true)
                )
            }
            // An error with null text falls to the else branch, which hides the placeholder
            // without a snackbar.
            lceResult.isError && lceResult.error.isNotNull() -> {
                val shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = false)
                val snackbarMessage: GoCatalogScreen.SnackBarMessage =
                    GoCatalogScreen.SnackBarMessage(message = lceResult.error)
                previousState.copy(
                    shoppingCartState = shoppingCartState,
                    snackbarMessage = SingleEvent(snackbarMessage)
                )
            }
            else -> {
                previousState.copy(
                    shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = false)
                )
            }
        } to null
    }

    /**
     * No state change; the live cart is handed back to the cart model.
     */
    override fun processShoppingCartLiveUpdated(
        previousState: GoCatalogScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart)
        }
    }

    override fun processShoppingCartLoadingState(
        previousState: GoCatalogScreen.ViewState,
        action: ShoppingCartLoadingState
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // The placeholder mirrors the cart loading flag.
        val isLoading = action.lce.isLoading
        return previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = isLoading)
        ) to (if (action.lce.isContent) command {
            sparGoCatalogModel.fetchBanners()
            sparGoCatalogModel.checkService()
            sparGoCatalogModel.fetchService()
        } else null)
    }

    /**
     * Rebuilds the cart summary, address and overload warning from each cart emission. The
     * shouldShowOverload value is the latest one at the moment this cart was emitted.
     */
    override fun processShoppingCartUpdated(
        previousState: GoCatalogScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val shoppingCart = action.shoppingCart

        // Total minus discount, with a missing amount counted as zero. For example, a total of
        // 1200 and a discount of 150 show as 1050 with no fraction digits.
        val price = moneyFormatterNoFraction
            .format(
                (shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO)
                    .subtract(
                        shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO
                    )
            )
        val shoppingCartState = previousState.shoppingCartState.copy(totalPrice = price)
        // A null or blank short address shows the not-found string instead. This displayed value
        // is what later comparisons use.
        val address = (shoppingCart.shippingAddress?.shortAddress?.blankToNull())
            ?: resourceReader.getString(R.string.catalog_address_not_found)
        // An empty or missing item list weighs 0.
        val totalWeight = action.shoppingCart.items?.calculateWeight() ?: 0f
        // With no weight limit on the cart, 15 is used.
        val over = shoppingCart.weightLimit?.toFloat() ?: 15f
        // The warning applies at or above the limit. A total of 15.0 against a limit of 15 already
        // produces the message.
        val overloadMessage =
            if (totalWeight >= over) {
                resourceReader.getString(
                    R.string.go_overload_message,
                    shoppingCart.weightLimit?.toInt() ?: 15
                )
            } else {
                null
            }

        // The incorrect-address dialog appears only when delivery is unavailable, the service is
        // not loading, and the displayed address differs from the previous one. The same cart
        // arriving again does not reopen it.
        return previousState.copy(
            address = address,
            shoppingCartState = shoppingCartState,
            incorrectAddress = if (action.shoppingCart.deliveryAvailable.not()
                && !previousState.isLoading
                && previousState.address != address
            ) {
                // The dialog gets the raw short address, or an empty string when the cart has
                // none.
                action.shoppingCart.shippingAddress?.shortAddress ?: ""
            } else {
                null
            },

            snackbarMessage = SingleEvent(
                GoCatalogScreen.SnackBarMessage(
                    message = if (action.shouldShowOverload) {
                        // The snackbar event is replaced on every cart update. Its message is null
                        // unless the model allows showing the warning and the weight is over the
                        // limit.
                        overloadMessage
                    } else null
                )
            )
        ) to command {
            // The overload message is shown once per overload.
            shoppingCartModel.shouldShowOverload(overloadMessage.isNull())
            // The service is fetched again when the cart's address differs from the one shown.
            if (previousState.address.isNotEmpty() && previousState.address != shoppingCart.shippingAddress?.shortAddress) {
                // The initial empty address skips this on the first cart. The comparison uses the
                // displayed string, so a shown not-found text compared against a null short
                // address also counts as different.
                sparGoCatalogModel.fetchService()
            }
        }
    }

    override fun processSpecifyAddressDialogDismiss(
        previousState: GoCatalogScreen.ViewState,
        action: SpecifyAddressDialogDismiss
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            specifyAddressDialogText = null
        ) to null
    }

    /**
     * needUpdateCartItems is debounced by 1500 ms before it reaches here. A burst of signals, for
     * example three within one second, leads to a single sync 1.5 s after the last one.
     */
    override fun processSyncProducts(
        previousState: GoCatalogScreen.ViewState,
        action: SyncProducts
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            shoppingCartModel.syncProducts()
        }
    }

    override fun processToMuchProductsDialogDismissed(
        previousState: GoCatalogScreen.ViewState,
        action: ToMuchProductsDialogDismissed
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(skuOverspending = null) to null
    }

    /**
     * The name comes from the profile's first name, emitted only for content profile states.
     */
    override fun processUpdateTitleWelcomeLoader(
        previousState: GoCatalogScreen.ViewState,
        action: UpdateTitleWelcomeLoader
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // A null or blank name keeps the generic title. Otherwise the title includes the shop name
        // and the user's name.
        val title = if (action.name.isNullOrBlank()) {
            resourceReader.getString(R.string.welcome_loader_GO)
        } else {
            resourceReader.getString(R.string.welcome_loader_GO_with_name, marketPlaceConfig.sparGoShopName, action.name)
        }

        return previousState.copy(welcomeLoader = previousState.welcomeLoader.copy(title = title)) to null
    }

    /**
     * Starts in loading with the cart placeholder on and a total of "0". The address starts empty,
     * which keeps processShoppingCartUpdated from fetching the service again on the first cart.
     */
    override fun createInitialState(): GoCatalogScreen.ViewState {
        val sparGoShopName = marketPlaceConfig.sparGoShopName
        return GoCatalogScreen.ViewState(
            shopName = sparGoShopName,
            shopInfoButtonTitle = sparGoShopName,
            isLoading = true,
            address = "",
            isBannerLoading = false,
            content = null,
            banners = null,
            error = GoCatalogScreen.ErrorState.EMPTY,
            snackbarMessage = null,
            shoppingCartState = GoCatalogScreen.ShoppingCartState("0", true),
            isPermissionDialogVisible = null,
            isCameraPermissionSettingsDialogVisible = false,
            externalUrl = null,
            adsState = AdsBottomSheetDialog.AdsState.Empty,
            lastAdsRequestId = null,
            incorrectAddress = null,
            welcomeLoader = WelcomeLoader.getWelcomeLoader(
                resourceReader.getString(R.string.welcome_loader_GO, sparGoShopName)
            )
        )
    }

    /**
     * Every action, from model streams, view intents or commands, goes through actionsReducer. It
     * returns one of the process results above.
     */
    override fun reduceViewState(
        previousState: GoCatalogScreen.ViewState,
        action: ScreenAction
    ): Pair<GoCatalogScreen.ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(previousState, action)
}
