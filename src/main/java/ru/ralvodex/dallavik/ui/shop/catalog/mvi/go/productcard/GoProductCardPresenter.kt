/*
 * Drives a product card screen in an MVI loop: it turns model streams and view events into
 * ScreenAction values and folds each action into a new ViewState. createIntents merges the
 * catalog, cart, favorites and address-suggest streams with the view's intents; reduceViewState
 * hands every action to actionsReducer, which was built with this presenter as its receiver and
 * whose process overrides below return the next state plus an optional follow-up effect. The
 * screen starts from an item passed in or from a placeholder, and later fills in from the product
 * details stream. Cart actions such as incrementing, adding, switching units and address handling
 * go through the cart and catalog models, and their results come back as further actions.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import common.entities.toDomain
import common.entities.toUi
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater
import ru.ralvodex.dallavik.domain.entities.DEEPLINK_GO_SHOP_PRODUCT_PREFIX
import ru.ralvodex.dallavik.domain.entities.calculateWeight
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.toCartItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog.MessageState
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen.AddToCartButtonState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen.CountOrWeightState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen.ErrorItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen.ErrorState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen.PriceWithDiscountState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen.ProductChipsState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen.SpecificationsState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen.ViewState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer

/**
 * Presenter for the product card. productId is the id to load when no item is passed, and
 * productItem is an optional item that is already known and lets the screen show content before
 * the details arrive. It also implements ActionReceiver, so that the process overrides below
 * handle each ScreenAction type.
 */
class GoProductCardPresenter(
    schedulers: AppSchedulers,
    internal val productId: Int,
    internal val productItem: ProductItem?,
    internal val favoritesModel: FavoritesModel,
    internal val sparGoCatalogModel: SparGoCatalogModel,
    internal val shoppingCartModel: ShoppingCartCatalogModel,
    internal val resourceReader: ResourceReader,
    private val moneyToTextTransformer: MoneyToTextTransformer,
    internal val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>,
    private val analyticsService: AnalyticsService,
    private val productQuantityToStringTransformer: ProductQuantityToStringTransformer,
    private val goProductItemToUiTransformer: GoProductItemToUiTransformer,
    internal val addressSuggestModel: AddressSuggestModel,
    internal val marketPlaceConfig: MarketPlaceConfig,
    internal val dynamicLinksCreator: DynamicLinksCreater
) : BaseDispatchingMviPresenter<GoProductCardScreen.View, ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Built once with this presenter as its receiver. reduceViewState forwards every action here.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Sends the shop-item-open analytics event each time the initial state is built. It then shows
     * whatever the passed item already provides and leaves details, recommendations and favorites
     * empty.
     */
    override fun createInitialState(): ViewState {
        analyticsService.sendEvent(Event.EVENT_SHOP_ITEM_OPEN)

        // Placeholder item until the product details are loaded
        val item = productItem ?: ProductItem(
            id = productId,
            image = null,
            measureUnit = ProductMeasureUnit(
                currentType = ProductUnitType.WEIGHT,
                units = listOf(
                    ProductUnit(
                        maxQuantity = BigDecimal.valueOf(9999),
                        minQuantity = BigDecimal.ZERO,
                        weightByStep = BigDecimal.ONE,
                        type = ProductUnitType.PIECES,
                        step = BigDecimal.ONE
                    )
                )
            ),
            price = ProductPrice(
                value = BigDecimal.ZERO,
                discount = BigDecimal.ZERO
            ),
            name = "",
            promotionTag = null,
            isAlcohol = false,
            isFavorite = false,
            rating = null
        )
        // Name, chips, price and unit text come only from the passed item, never from the
        // placeholder built above. Without an item they stay empty or null until details arrive.
        // productImages starts with one entry (the passed item's image, or an empty url) so the
        // image list is never empty.
        return ViewState(
            productItem = item,
            placeholderIsVisible = false,
            placeholderMiniIsVisible = false,
            isContent = true,
            productImages = listOf(productItem?.image ?: ""),
            isPriceDescriptionVisible = false,
            productTitle = productItem?.name ?: "",
            specificationsState = SpecificationsState(
                isVisible = false,
                productSpecificationsList = emptyList()
            ),
            productChipsState = ProductChipsState(
                isVisible = productItem?.promotionTag != null,
                chips = if (productItem != null) {
                    // A passed item shows at most one chip, a label and background colour pair
                    // from its single promotion tag.
                    val tag = productItem.promotionTag
                    if (tag != null) {
                        listOf(tag.label to tag.colorBg)
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            ),
            countOrWeightState = productItem?.measureUnit?.let {
                // Null when no item was passed, so the count/weight switch is absent until the
                // details arrive.
                countOrWeightState(it)
            },
            productPriceWithDiscount = PriceWithDiscountState(
                price = productItem?.let { product ->
                    moneyToTextTransformer.format(calculateFinalPrice(product, null), Currency.RUB)
                },
                discount = "/" + productItem?.price?.value?.let { price ->
                    moneyToTextTransformer.format(price, Currency.RUB)
                },
                isFullPriceVisible = (productItem?.price?.discount ?: BigDecimal.ZERO) > BigDecimal.ZERO,
                priceColor = productItem?.price?.discount?.let { discount ->
                    if (discount > BigDecimal.ZERO) PriceColors.WithDiscount else PriceColors.WithoutDiscount
                }
            ),
            errorState = ErrorState(
                isError = false,
                message = null
            ),
            addToCartButtonState = AddToCartButtonState(
                isIncrementDecrementButtonsVisible = false,
                isLoading = false,
                isDecrementButtonEnabled = false,
                isIncrementButtonEnabled = false,
                buttonTitle = resourceReader.getString(R.string.product_card_add_to_cart)
            ),
            averageWeightLabelText = productItem?.let { getUnitText(it, null) },
            imageFocusedIndex = 0,
            snackbarErrorState = null,
            isProductFavorite = false,
            productCompositionText = null,
            recommendedProducts = emptyList(),
            shareLinkState = null,
            incorrectAddress = null,
            errorItem = ErrorItem(
                errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            )
        )
    }

    /**
     * The count/weight switch is enabled only when the product has more than one unit. In that
     * case the label always reads weight, whatever the current type. The switch is on while the
     * current type is WEIGHT.
     */
    private fun countOrWeightState(unit: ProductMeasureUnit): CountOrWeightState {
        // Example: units [PIECES, WEIGHT] with current type PIECES gives an enabled switch titled
        // with the weight text and switched off. A single PIECES unit gives a disabled switch
        // titled with the pieces text.
        return CountOrWeightState(
            isVisible = true,
            isEnabled = unit.units.size > 1,
            title = if (unit.units.size > 1) {
                getUnitTypeText(ProductUnitType.WEIGHT)
            } else {
                getUnitTypeText(unit.currentType)
            },
            switched = unit.currentType == ProductUnitType.WEIGHT,
        )
    }

    /**
     * Maps a unit type to its label through ResourceReader. The when covers both enum values
     * without an else, so adding a type to ProductUnitType makes this fail to compile until it is
     * handled.
     */
    fun getUnitTypeText(type: ProductUnitType): String {
        return when (type) {
            ProductUnitType.WEIGHT -> {
                resourceReader.getString(R.string.product_card_weight_text_go)
            }
            ProductUnitType.PIECES -> {
                resourceReader.getString(R.string.product_card_pieces_text_go)
            }
        }
    }

    /**
     * Each returned observable emits ScreenAction values. Model streams report loading, content
     * and errors, and intent(...) streams carry view events. productDetails keeps only content
     * emissions and is shared by the details-updated stream and the share button.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        val productDetails = sparGoCatalogModel.productDetails
            .filter { it.isContent }

        // Non-content detail states, loading or error, drive placeholders and the error screen
        // through ProductDetailsState, and content goes to ProductDetailsUpdated.
        return listOf(
            sparGoCatalogModel.productDetails
                .filter { !it.isContent }
                .map { it.toLceStateUi(resourceReader) }
                .map { ScreenAction.ProductDetailsState(it) },

            productDetails
                .contentOnly()
                .map { ScreenAction.ProductDetailsUpdated(it) }
                .withBootstrap {
                    // Fetches details by the passed item's id when there is one, otherwise by
                    // productId, and tags the cart's screen event as the card.
                    sparGoCatalogModel.fetchProductDetails(productItem?.id ?: productId)
                    shoppingCartModel.setScreenEvent("card")
                },

            favoritesModel.setFavoriteState
                .map { it.toLceStateUi(resourceReader) }
                .map { ScreenAction.SetFavoriteState(it) },
            shoppingCartModel.myShoppingCartLive.map { ScreenAction.ShoppingCartLiveUpdated(it) },
            shoppingCartModel
                .shoppingCartLoadingState
                .map { it.toLceStateUi(resourceReader) }
                .map { ScreenAction.ShoppingCartLoading(it) }
                .withBootstrap {
                    // Refreshes the cart so that the button state and the in-cart quantity reflect
                    // the server copy.
                    shoppingCartModel.refreshMyShoppingCart()
                },
            shoppingCartModel.myShoppingCart.map { shoppingCart ->
                ScreenAction.CartItemChanged(
                    shoppingCart.items?.find { it.productId == (productItem?.id ?: productId) }
                )
            },

            shoppingCartModel
                .myShoppingCart
                .withLatestFrom(shoppingCartModel.shouldShowOverload) { shoppingCart, shouldShow ->
                    ScreenAction.ShoppingCartUpdated(shoppingCart, shouldShow)
                },

            shoppingCartModel.cartItemsUpdateState
                .map { it.toLceStateUi(resourceReader) }
                .map { ScreenAction.ShoppingCartLoading(it) },
            shoppingCartModel.needUpdateCartItems
                .debounce(1, TimeUnit.SECONDS)
                .map { ScreenAction.SyncProducts },

            sparGoCatalogModel.shippingAddresses
                .filter { !it.isContent }
                .map { it.toLceStateUi(resourceReader) }
                .map { ScreenAction.ShippingAddressesState(it) },

            sparGoCatalogModel.changeShippingAddressState
                .map { it.toLceStateUi(resourceReader) }
                .map { ScreenAction.ShippingAddressUpdatedState(it) },

            sparGoCatalogModel.shippingAddresses
                .contentOnly()
                .withLatestFrom(shoppingCartModel.myShoppingCart) { addresses, cart ->
                    ScreenAction.ShippingAddresses(
                        addresses.map { address ->
                            address.toUi().copy(isSelected = address.fullAddress == cart.shippingAddress?.fullAddress)
                        }
                    )
                },

            addressSuggestModel.addressSuggests
                .map { it.toLceStateUi(resourceReader) }
                .map { ScreenAction.AddressSuggestUpdatedState(it) },

            // The count/weight switch: on selects WEIGHT, off selects PIECES.
            intent(GoProductCardScreen.View::onProductQuantityAndWeightChanged)
                .map { switched -> if (switched) ScreenAction.SwitchedToWeight else ScreenAction.SwitchedToCount },
            intent(GoProductCardScreen.View::onProductQuantityDecremented).map { ScreenAction.ProductQuantityDecremented },
            intent(GoProductCardScreen.View::onProductQuantityIncremented)
                .withLatestFrom(shoppingCartModel.myShoppingCart) { _, shoppingCart ->
                    ScreenAction.ProductQuantityIncremented(shoppingCart)
                },
            intent(GoProductCardScreen.View::onRecommendedProductClicked).map { ScreenAction.RecommendedProduct(it) },
            // The add-to-cart button opens the cart when the product is already there
            intent(GoProductCardScreen.View::onAddToCardButtonClicked)
                .withLatestFrom(shoppingCartModel.myShoppingCart) { _, shoppingCart -> shoppingCart }
                .map { shoppingCart ->
                    shoppingCart.items?.find { it.productId == (productItem?.id ?: productId) }?.quantity
                        ?: BigDecimal.ZERO
                }
                .map { quantity -> quantity > BigDecimal.ZERO }
                .withLatestFrom(shoppingCartModel.myShoppingCart) { isInCart, shoppingCart ->
                    if (isInCart) ScreenAction.ProductNavigateToCart else ScreenAction.ProductAddToCart(shoppingCart)
                },
            intent(GoProductCardScreen.View::onReload).map { ScreenAction.Reload },
            intent(GoProductCardScreen.View::onImageFocused).map { ScreenAction.ImageFocused(it) },
            intent(GoProductCardScreen.View::onGoToSparOnline)
                .withLatestFrom(shoppingCartModel.myShoppingCart) { _, shoppingCart ->
                    ScreenAction.GoToSparOnline(shoppingCart.items)
                },
            intent(GoProductCardScreen.View::onIncorrectAddressDialogDismiss).map { ScreenAction.IncorrectAddressDialogDismiss },
            intent(GoProductCardScreen.View::onToMuchProductsDialogDismissed).map { ScreenAction.ToMuchProductsDialogDismissed },
            intent(GoProductCardScreen.View::onPickAddressBackButton).map { ScreenAction.PickAddressBackButton },
            intent(GoProductCardScreen.View::onPickAddressDialogButton).map { ScreenAction.PickAddressDialogButton },
            intent(GoProductCardScreen.View::onPickAddressDialogDismissed).map { ScreenAction.PickAddressDialogDismissed },
            intent(GoProductCardScreen.View::onSpecifyAddressDialogDismiss).map { ScreenAction.SpecifyAddressDialogDismiss },
            intent(GoProductCardScreen.View::onAddressSelected).map { ScreenAction.AddressSelected(it) },
            intent(GoProductCardScreen.View::onMyAddressesClicked).map { ScreenAction.MyAddressesClicked },
            intent(GoProductCardScreen.View::onChangeAddressClicked).map { ScreenAction.ChangeAddress },
            intent(GoProductCardScreen.View::onFavoriteButton).map { ScreenAction.FavoriteButton },
            intent(GoProductCardScreen.View::onAddressSearchItemSelected).map { ScreenAction.AddressSearchItemSelected(it) },
            intent(GoProductCardScreen.View::onAddressSearchInput).map { ScreenAction.AddressSearchInput(it) },
            intent(GoProductCardScreen.View::onShareButton)
                .withLatestFrom(productDetails) { _, details -> details.asContent() }
                // A failed link becomes an empty string, which the view reports as "cannot create link".
                .switchMap { detail ->
                    dynamicLinksCreator.productLink(
                        detail,
                        resourceReader.getString(R.string.product_card_share_description_20, marketPlaceConfig.sparGoShopName),
                        DEEPLINK_GO_SHOP_PRODUCT_PREFIX
                    ).onErrorReturnItem("")
                }
                .map { ScreenAction.ShareButton(it) },
            intent(GoProductCardScreen.View::onAddressSearchDialogDismissed).map { ScreenAction.AddressSearchDialogDismissed },
            intent(GoProductCardScreen.View::onUpButtonPressed).map { ScreenAction.BackPressed },
        )
    }

    /**
     * Replaces the placeholder or passed-item data with the loaded details. Values from the
     * details win, and the previous state is kept only where the details have nothing.
     */
    override fun processProductDetailsUpdated(previousState: ViewState, action: ScreenAction.ProductDetailsUpdated): Pair<ViewState, (() -> ScreenAction?)?> {
        // At most the first 15 images are shown. A null or empty image list keeps the images
        // already on screen instead of blanking them.
        val images = action.productDetail.images
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                it.take(15)
            }
            ?: previousState.productImages

        // This local shadows the constructor property. A passed item is kept as is, and otherwise
        // an item is built from the details, with its first image and first promotion tag. It
        // becomes the state's productItem, which later cart actions use.
        val productItem = productItem ?: ProductItem(
            id = action.productDetail.id,
            image = action.productDetail.images?.firstOrNull(),
            measureUnit = action.productDetail.measureUnit,
            name = action.productDetail.name,
            price = action.productDetail.price,
            promotionTag = action.productDetail.promotionTags?.firstOrNull(),
            isAlcohol = action.productDetail.isAlcohol,
            isFavorite = action.productDetail.isFavorite,
            rating = action.productDetail.rating
        )

        // The price and unit text below are computed from previousState.productItem combined with
        // the details, so the detail price and measure unit take precedence over the placeholder's
        // zero price.
        return previousState.copy(
            productItem = productItem,
            productTitle = action.productDetail.name,
            placeholderIsVisible = false,
            placeholderMiniIsVisible = false,
            isContent = true,
            isPriceDescriptionVisible = true,
            productImages = images,
            productPriceWithDiscount = PriceWithDiscountState(
                price = moneyToTextTransformer.format(calculateFinalPrice(previousState.productItem, action.productDetail), Currency.RUB),
                discount = "/" + moneyToTextTransformer.format(action.productDetail.price.value, Currency.RUB),
                isFullPriceVisible = (action.productDetail.price.discount ?: BigDecimal.ZERO) > BigDecimal.ZERO,
                priceColor = if ((action.productDetail.price.discount ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                    // The discount colour and full-price visibility both depend only on a positive
                    // discount in the details.
                    PriceColors.WithDiscount
                } else PriceColors.WithoutDiscount,
            ),
            specificationsState = previousState.specificationsState.copy(
                isVisible = true,
                productSpecificationsList = action.productDetail.properties?.map { it.label to it.value } ?: emptyList()
            ),
            productChipsState = ProductChipsState(
                isVisible = !action.productDetail.promotionTags.isNullOrEmpty() || previousState.productChipsState.isVisible,
                chips = action.productDetail.promotionTags?.let { tags ->
                    tags.map { it.label to it.colorBg }
                } ?: previousState.productChipsState.chips
            ),
            errorState = ErrorState(
                isError = false,
                message = null
            ),
            averageWeightLabelText = getUnitText(previousState.productItem, action.productDetail),
            countOrWeightState = countOrWeightState(productItem.measureUnit),
            isProductFavorite = action.productDetail.isFavorite,
            productCompositionText = action.productDetail.contentsInfo,
            recommendedProducts = action.productDetail.recommendedProducts.map { product ->
                goProductItemToUiTransformer(product, null)
            }

        ) to null
    }

    /**
     * Discount is an absolute amount subtracted from the price, not a percentage. Example: value
     * 120 and discount 20 give 100. Each field prefers the details, so details whose discount is
     * null fall back to the item's discount, and then to zero.
     */
    private fun calculateFinalPrice(
        item: ProductItem,
        productDetail: ProductDetail?
    ): BigDecimal {
        val value = productDetail?.price?.value ?: item.price.value
        val discount = productDetail?.price?.discount ?: item.price.discount ?: BigDecimal.ZERO
        return value - discount
    }

    /**
     * Uses the details' measure unit when details are given, otherwise the item's own unit.
     */
    private fun getUnitText(
        item: ProductItem,
        productDetail: ProductDetail?
    ): String {
        val measureUnit = productDetail?.measureUnit ?: item.measureUnit
        // For pieces, shows the average weight of one piece, taken from the PIECES unit's
        // weightByStep. For weight, it shows just the kilogram label.
        return if (measureUnit.currentType == ProductUnitType.PIECES) {
            resourceReader.getString(
                R.string.product_card_average_weight_one_unit_go,
                measureUnit.units.find { it.type == ProductUnitType.PIECES }?.weightByStep.toString()
            )
        } else {
            resourceReader.getString(R.string.kg)
        }
    }

    /**
     * Receives only loading and error states, because content is filtered out in createIntents.
     */
    override fun processProductDetailsState(previousState: ViewState, action: ScreenAction.ProductDetailsState): Pair<ViewState, (() -> ScreenAction?)?> =
        when {
            // While loading, the full placeholder shows only when no item was passed. With a
            // passed item, the mini placeholder shows over the existing content.
            action.state.isLoading -> previousState.copy(
                placeholderIsVisible = productItem.isNull(),
                placeholderMiniIsVisible = productItem.isNotNull(),
                isContent = productItem.isNotNull(),
                errorState = ErrorState(
                    isError = false,
                    message = null
                )
            )
            // An error hides both placeholders and the content, and carries the error text to the
            // error view.
            action.state.isError -> previousState.copy(
                placeholderIsVisible = false,
                placeholderMiniIsVisible = false,
                isContent = false,
                errorState = ErrorState(
                    isError = true,
                    message = action.state.error
                )
            )
            else -> previousState
        } to null

    /**
     * A non-empty address list opens the address picker and closes the address search. An empty
     * list only shows a fixed snackbar message.
     */
    override fun processShippingAddresses(previousState: ViewState, action: ScreenAction.ShippingAddresses): Pair<ViewState, (() -> ScreenAction?)?> =
        if (action.addresses.isNotEmpty()) {
            previousState.copy(
                addresses = action.addresses,
                addressSearchState = null
            )
        } else {
            previousState.copy(
                snackbarErrorState = SingleEvent("Нет сохраненных адресов"),
            )
        } to null

    override fun processShoppingCartUpdated(previousState: ViewState, action: ScreenAction.ShoppingCartUpdated): Pair<ViewState, (() -> ScreenAction?)?> {
        val event = action.shoppingCart.run {
            // Compares the cart's total item weight with the cart's weightLimit, or 15 when there
            // is none. Example: a weight of 16 with no limit gives 16 >= 15, so the overload
            // message is built with 15.
            if ((items?.calculateWeight() ?: 0f) >= (weightLimit?.toFloat() ?: 15f)) {
                val text = resourceReader.getString(R.string.go_overload_message, weightLimit?.toInt() ?: 15)
                SingleEvent(text)
            } else {
                null
            }
        }

        // The message is shown only while the model allows it. Otherwise the snackbar is cleared.
        val shouldShowOverload = if (action.shouldShowOverload) event else null

        // After an overload is reported, the model is told to stop showing it, because event ==
        // null is false. Once the weight drops below the limit, the flag is set back to true, so
        // the message appears once per overload.
        return previousState.copy(
            snackbarErrorState = shouldShowOverload
        ) to command { shoppingCartModel.shouldShowOverload(event == null) }
    }

    /**
     * Closes the address dialogs and opens an empty address search with its start prompt.
     */
    override fun processChangeAddress(previousState: ViewState, action: ScreenAction.ChangeAddress): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            incorrectAddress = null,
            specifyAddressDialogText = null,
            addressSearchState = AddressSearchState.EMPTY.copy(
                messageState = MessageState.Empty(resourceReader.getString(R.string.start_address_search))
            )
        ) to null

    /**
     * The content's second component is the favorite flag that the model reports back.
     */
    override fun processSetFavoriteState(previousState: ViewState, action: ScreenAction.SetFavoriteState): Pair<ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isContent -> previousState.copy(
                isProductFavorite = action.state.asContent().second
            ) to null
            // On error, the flag is restored from the error's content when present, otherwise set
            // to false, which undoes the optimistic toggle in processFavoriteButton.
            action.state.isError -> previousState.copy(
                snackbarErrorState = action.state.error?.let { SingleEvent(it) },
                isProductFavorite = action.state.content?.second ?: false,
            ) to null
            else -> previousState to null
        }
    }

    /**
     * The checks run in a fixed order: a shipping address must be set, delivery must be available
     * there, and the cart's product limit must not be exceeded. Only then is the increment sent to
     * the cart model. Each early exit stops the add button's loading spinner.
     */
    override fun processProductQuantityIncremented(previousState: ViewState, action: ScreenAction.ProductQuantityIncremented): Pair<ViewState, (() -> ScreenAction?)?> {
        val hasShippingAddresses = action.shoppingCart.shippingAddress?.fullAddress.isNullOrBlank().not()
        // Example: a productsLimit of 50 allows 49 distinct products. With no limit, 9999 is used.
        val maxProductInCart = action.shoppingCart.productsLimit?.toInt()?.minus(1) ?: 9999
        // The limit applies only when adding a product that is not yet in the cart, so raising the
        // quantity of a product already there never counts as exceeding it.
        val isLimitExceeded = (action.shoppingCart.items?.size ?: 0) >= maxProductInCart &&
            action.shoppingCart.items?.find { it.productId == previousState.productItem.id }.isNull()

        // With no saved full address, a dialog asks the user to specify an address.
        return if (!hasShippingAddresses) {
            previousState.copy(
                specifyAddressDialogText = resourceReader.getString(R.string.spar_go_delivery_availability, marketPlaceConfig.sparGoShopName),
                addToCartButtonState = previousState.addToCartButtonState.copy(
                    isLoading = false,
                )
            ) to null
        } else if (!action.shoppingCart.deliveryAvailable) {
            // When delivery is unavailable, the short address is stored, or an empty string if
            // there is none, which opens the incorrect-address dialog.
            previousState.copy(
                addToCartButtonState = previousState.addToCartButtonState.copy(
                    isLoading = false,
                ),
                incorrectAddress = action.shoppingCart.shippingAddress?.shortAddress ?: ""
            ) to null
        } else {
            // Setting skuOverspending opens the too-many-products dialog with the allowed count.
            if (isLimitExceeded) {
                previousState.copy(
                    addToCartButtonState = previousState.addToCartButtonState.copy(
                        isLoading = false,
                    ),
                    skuOverspending = maxProductInCart
                ) to null
            } else {
                // The state is left unchanged here. The spinner is cleared later by the cart
                // loading-state actions.
                previousState to command { shoppingCartModel.incrementProductQuantity(previousState.productItem) }
            }
        }
    }

    /**
     * Decrementing skips the address and limit checks, because it only lowers the quantity.
     */
    override fun processProductQuantityDecremented(previousState: ViewState, action: ScreenAction.ProductQuantityDecremented): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to command { shoppingCartModel.decrementProductQuantity(previousState.productItem) }

    /**
     * Shows the spinner, then chains ProductQuantityIncremented with the same cart snapshot, so a
     * first add passes the same checks as a later increment.
     */
    override fun processProductAddToCart(previousState: ViewState, action: ScreenAction.ProductAddToCart): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            addToCartButtonState = previousState.addToCartButtonState.copy(
                isLoading = true
            )
        ) to actionCommand(ScreenAction.ProductQuantityIncremented(action.shoppingCart))
    }

    /**
     * The unit text is recomputed only when an item was passed to the constructor. Otherwise the
     * previous weight label is kept. The cart is told about the new unit type in both cases.
     */
    override fun processSwitchedToWeight(previousState: ViewState, action: ScreenAction.SwitchedToWeight): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            averageWeightLabelText = productItem?.let {
                // Recomputes the label as if the current type were already WEIGHT, which gives the
                // kilogram text.
                getUnitText(
                    productItem.copy(
                        measureUnit = productItem.measureUnit.copy(
                            currentType = ProductUnitType.WEIGHT
                        )
                    ),
                    null
                )
            },
            countOrWeightState = previousState.countOrWeightState?.copy(
                switched = true
            )
        ) to command { shoppingCartModel.changeProductUnitType(previousState.productItem, ProductUnitType.WEIGHT) }

    /**
     * Mirror of processSwitchedToWeight. A passed item recomputes the label as PIECES, which gives
     * the per-piece average weight, and the cart model is told to switch the unit to PIECES.
     */
    override fun processSwitchedToCount(previousState: ViewState, action: ScreenAction.SwitchedToCount): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            countOrWeightState = previousState.countOrWeightState?.copy(
                switched = false
            ),
            averageWeightLabelText = productItem?.let {
                // Forces the current type to PIECES so that getUnitText picks the average weight
                // of one piece.
                getUnitText(
                    productItem.copy(
                        measureUnit = productItem.measureUnit.copy(
                            currentType = ProductUnitType.PIECES
                        )
                    ),
                    null
                )
            },
        ) to command { shoppingCartModel.changeProductUnitType(previousState.productItem, ProductUnitType.PIECES) }

    /**
     * router.pop() is called while this action is reduced, and its result is passed to command,
     * unlike the lambda form used for model calls.
     */
    override fun processBackPressed(previousState: ViewState, action: ScreenAction.BackPressed): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to command(router.pop())

    /**
     * A successful address change refreshes the cart, so that its shipping address and delivery
     * availability are current before the next add attempt.
     */
    override fun processShippingAddressUpdatedState(previousState: ViewState, action: ScreenAction.ShippingAddressUpdatedState): Pair<ViewState, (() -> ScreenAction?)?> =
        when {
            action.state.isContent -> previousState to command { shoppingCartModel.refreshMyShoppingCart() }
            action.state.isError -> previousState.copy(
                snackbarErrorState = action.state.error?.let { SingleEvent(it) }
            ) to null
            else -> previousState to null
        }

    /**
     * Only errors from loading shipping addresses are shown. Loading leaves the state unchanged.
     */
    override fun processShippingAddressesState(previousState: ViewState, action: ScreenAction.ShippingAddressesState): Pair<ViewState, (() -> ScreenAction?)?> =
        when {
            action.state.isError -> previousState.copy(
                snackbarErrorState = action.state.error?.let { SingleEvent(it) }
            )
            else -> previousState
        } to null

    /**
     * Hands each live cart emission back to the cart model and leaves the view state unchanged.
     */
    override fun processShoppingCartLiveUpdated(previousState: ViewState, action: ScreenAction.ShoppingCartLiveUpdated): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to command { shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCartLive) }

    /**
     * While the cart is loading, the button shows a spinner and the count/weight switch is hidden,
     * so the unit cannot change mid-request.
     */
    override fun processShoppingCartLoading(previousState: ViewState, action: ScreenAction.ShoppingCartLoading): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            addToCartButtonState = previousState.addToCartButtonState.copy(
                isLoading = action.lceStateUi.isLoading,
            ),
            countOrWeightState = previousState.countOrWeightState?.copy(
                isVisible = !action.lceStateUi.isLoading,
            )
        ) to null

    /**
     * The fetched list returns through the shippingAddresses stream as ShippingAddresses or
     * ShippingAddressesState.
     */
    override fun processMyAddressesClicked(previousState: ViewState, action: ScreenAction.MyAddressesClicked): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to command { sparGoCatalogModel.fetchShippingAddresses() }

    /**
     * Opens another product card for the recommended item on top of this one.
     */
    override fun processRecommendedProduct(previousState: ViewState, action: ScreenAction.RecommendedProduct): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to command(router.push(SparRoute.GoProductCard(action.productItem)))

    /**
     * Clearing incorrectAddress closes the incorrect-address dialog.
     */
    override fun processIncorrectAddressDialogDismiss(previousState: ViewState, action: ScreenAction.IncorrectAddressDialogDismiss): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            incorrectAddress = null
        ) to null

    /**
     * Wraps the link in a SingleEvent, so the share sheet is triggered once per click, including
     * for the empty string a failed link produces.
     */
    override fun processShareButton(previousState: ViewState, action: ScreenAction.ShareButton): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            shareLinkState = SingleEvent(action.link)
        ) to null

    /**
     * Clearing skuOverspending closes the too-many-products dialog.
     */
    override fun processToMuchProductsDialogDismissed(previousState: ViewState, action: ScreenAction.ToMuchProductsDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            skuOverspending = null
        ) to null

    /**
     * Triggered by a debounced needUpdateCartItems signal, this asks the cart model to sync
     * products.
     */
    override fun processSyncProducts(previousState: ViewState, action: ScreenAction.SyncProducts): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to command { shoppingCartModel.syncProducts() }

    /**
     * Clearing the text closes the specify-address dialog.
     */
    override fun processSpecifyAddressDialogDismiss(previousState: ViewState, action: ScreenAction.SpecifyAddressDialogDismiss): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            specifyAddressDialogText = null
        ) to null

    /**
     * Leaving the picker reopens the address search with the general start-search prompt.
     */
    override fun processPickAddressBackButton(previousState: ViewState, action: ScreenAction.PickAddressBackButton): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            addresses = null,
            addressSearchState = AddressSearchState.EMPTY.copy(
                messageState = MessageState.Empty(resourceReader.getString(R.string.start_search))
            )
        ) to null

    /**
     * Requires one address marked as selected. ShippingAddresses pre-marks the cart's current
     * address, and AddressSelected moves the mark. With no mark, a fixed snackbar message is shown
     * and the picker stays open.
     */
    override fun processPickAddressDialogButton(previousState: ViewState, action: ScreenAction.PickAddressDialogButton): Pair<ViewState, (() -> ScreenAction?)?> {
        val selectedProduct = previousState.addresses?.find { address ->
            address.isSelected
        } ?: return previousState.copy(
            snackbarErrorState = SingleEvent("Не выбран ни один адрес")
        ) to null

        // Closes the picker at once. The change result arrives later as
        // ShippingAddressUpdatedState.
        return previousState.copy(
            addresses = null
        ) to command { sparGoCatalogModel.changeShippingAddress(selectedProduct.toDomain()) }
    }

    override fun processPickAddressDialogDismissed(previousState: ViewState, action: ScreenAction.PickAddressDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            addresses = null
        ) to null

    /**
     * Single choice by fullAddress: the matching entry is selected and the others are cleared.
     * Entries that share the same fullAddress would all be selected.
     */
    override fun processAddressSelected(previousState: ViewState, action: ScreenAction.AddressSelected): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            addresses = previousState.addresses?.map { address ->
                if (address.fullAddress == action.address.fullAddress) {
                    address.copy(isSelected = true)
                } else {
                    address.copy(isSelected = false)
                }
            }
        ) to null

    /**
     * A suggestion without a house number is not yet a full address. Its text goes into the query
     * with the cursor at the end, so the user can keep typing.
     */
    override fun processAddressSearchItemSelected(
        previousState: ViewState,
        action: ScreenAction.AddressSearchItemSelected
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        if (action.addressSuggestDetails.house.isNullOrBlank()) {
            previousState.copy(
                addressSearchState = previousState.addressSearchState?.copy(
                    query = action.addressSuggestDetails.fullAddress ?: "",
                    selection = action.addressSuggestDetails.fullAddress?.length ?: 0
                )
            ) to null
        } else {
            // A suggestion with a house number closes the search and becomes the new shipping
            // address.
            previousState.copy(
                addressSearchState = null
            ) to command { sparGoCatalogModel.changeShippingAddress(action.addressSuggestDetails.toShippingAddress()) }
        }

    /**
     * Stores the typed query only while the search dialog is open, but requests suggestions for
     * every input.
     */
    override fun processAddressSearchInput(previousState: ViewState, action: ScreenAction.AddressSearchInput): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            addressSearchState = previousState.addressSearchState?.copy(
                query = action.input
            )
        ) to command { addressSuggestModel.updateAddressSuggests(action.input) }

    override fun processAddressSearchDialogDismissed(previousState: ViewState, action: ScreenAction.AddressSearchDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            addressSearchState = null
        ) to null

    /**
     * Suggestions are applied only while the search dialog is open. Errors update its message, and
     * loading leaves the state unchanged.
     */
    override fun processAddressSuggestUpdatedState(previousState: ViewState, action: ScreenAction.AddressSuggestUpdatedState): Pair<ViewState, (() -> ScreenAction?)?> {
        var newState = previousState
        // Rebuilding the search state clears selection, so the cursor position set by
        // processAddressSearchItemSelected applies only once.
        if (action.suggests.isContent && action.suggests.content != null && previousState.addressSearchState != null) {
            val suggests = action.suggests.asContent().suggests
            newState = previousState.copy(
                addressSearchState = AddressSearchState(
                    query = previousState.addressSearchState?.query ?: "",
                    selection = null,
                    addresses = suggests,
                    messageState = if (suggests.isEmpty()) MessageState.NothingFound(
                        resourceReader.getString(
                            R.string.nothing_found
                        )
                    ) else MessageState.Success(null)
                )
            )
        } else if (action.suggests.isError) {
            // When the dialog is closed, addressSearchState is null and the copy keeps it null.
            newState = previousState.copy(
                addressSearchState = previousState.addressSearchState?.copy(
                    messageState = MessageState.Error(action.suggests.error)
                )
            )
        }
        return newState to null
    }

    /**
     * Ignored while either placeholder is visible. Otherwise the heart toggles at once, and the
     * model result arrives as SetFavoriteState, which can revert it.
     */
    override fun processFavoriteButton(previousState: ViewState, action: ScreenAction.FavoriteButton): Pair<ViewState, (() -> ScreenAction?)?> {
        return if (!previousState.placeholderIsVisible && !previousState.placeholderMiniIsVisible) {
            val isFavorite = previousState.isProductFavorite
            previousState.copy(
                isProductFavorite = !isFavorite
            ) to command { favoritesModel.setFavorite(previousState.productItem.id, !isFavorite) }
        } else {
            previousState to null
        }
    }

    /**
     * Closes the address and limit dialogs, then opens a shared cart containing the current cart
     * items plus this product with a quantity of one.
     */
    override fun processGoToSparOnline(previousState: ViewState, action: ScreenAction.GoToSparOnline): Pair<ViewState, (() -> ScreenAction?)?> {
        val newState = previousState.copy(
            incorrectAddress = null,
            skuOverspending = null
        )
        // The product is appended to a mutable copy of the items. When the cart has no item list,
        // items stays null and the product is not added.
        val items = action.items?.toMutableList()?.apply {
            add(previousState.productItem.toCartItem(BigDecimal.ONE))
        }
        return newState to command(
            router.push(
                SparRoute.SharedCart(
                    cartId = null,
                    items = items
                )
            )
        )
    }

    override fun processImageFocused(previousState: ViewState, action: ScreenAction.ImageFocused): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(imageFocusedIndex = action.index) to null

    /**
     * A productId of -1 means the id comes from the passed item. If no id can be found, the reload
     * is ignored.
     */
    override fun processReload(previousState: ViewState, action: ScreenAction.Reload): Pair<ViewState, (() -> ScreenAction?)?> {
        val productId = (if (productId == -1) productItem?.id else productId)
            ?: return previousState to null
        return previousState to command { sparGoCatalogModel.fetchProductDetails(productId) }
    }

    override fun processProductNavigateToCart(previousState: ViewState, action: ScreenAction.ProductNavigateToCart): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to command(router.push(SparRoute.GoShoppingCart()))

    /**
     * Sets the add button from this product's cart line. A null cartItem means the product is not
     * in the cart, which is treated as a quantity of zero.
     */
    override fun processCartItemChanged(previousState: ViewState, action: ScreenAction.CartItemChanged): Pair<ViewState, (() -> ScreenAction?)?> {
        val currentCount = action.cartItem?.quantity ?: BigDecimal.ZERO
        // The unit type and unit limits come from the cart line when present, otherwise from the
        // product's own measure unit.
        val currentType = action.cartItem?.cartProductUnit?.currentType
            ?: previousState.productItem.measureUnit.currentType
        val unitInfo = action.cartItem?.cartProductUnit?.units?.find { unit ->
            unit.type == currentType
        } ?: previousState.productItem.measureUnit.units.find { unit ->
            unit.type == currentType
        }

        // Example: 2 pieces with step 1 and max 10 allows both decrement and increment, since 3 <=
        // 10. A weight of 0.5 with step 0.1 and max 0.5 blocks increment, since 0.6 > 0.5. No
        // matching unit also blocks increment.
        val canDecrement = currentCount > BigDecimal.ZERO
        val canIncrement = unitInfo?.let { unit ->
            (currentCount + unit.step) <= unit.maxQuantity
        } ?: false

        // True for any non-negative quantity, including zero.
        val canAddToCart = currentCount >= BigDecimal.ZERO

        val productAddedText = if (currentCount > BigDecimal.ZERO) {
            // The quantity is formatted with the same unit type that chooses the label below.
            val itemsText = currentType.let { type ->
                productQuantityToStringTransformer(type, currentCount)
            }
            // Pieces use the items text and weight uses the kilo text. With zero in the cart, the
            // plain add-to-cart title is shown.
            if (currentType == ProductUnitType.PIECES) {
                resourceReader.getString(R.string.product_in_cart_item_text, itemsText)
            } else {
                resourceReader.getString(R.string.product_in_cart_kilo_text, itemsText)
            }
        } else {
            resourceReader.getString(R.string.product_card_add_to_cart)
        }

        return previousState.copy(
            addToCartButtonState = previousState.addToCartButtonState.copy(
                isIncrementButtonEnabled = canIncrement,
                isDecrementButtonEnabled = canDecrement,
                isIncrementDecrementButtonsVisible = canAddToCart,
                buttonTitle = productAddedText
            ),
        ) to null
    }

    /**
     * Every action, whatever its type, is reduced by actionsReducer, which calls the matching
     * process override above.
     */
    override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(previousState, action)
}
