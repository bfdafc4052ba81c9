/*
 * Drives the online store product card in MVI form. createIntents turns model streams and view
 * events into ScreenAction values, and reduceViewState folds each action into a new ViewState,
 * optionally paired with a function that runs model or router calls and may return a follow-up
 * action. The product details stream is split in two: loading and error states go to
 * ProductDetailsState, while loaded details are joined with the user's age validation into
 * ProductDetailsUpdated, so the card fills only once both have values. Two mutable fields,
 * cartItem and ageValidationState, carry the latest cart line and age state between reducers.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.productcard.main.ProductCardMainModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getProductUnit
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getSteps
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.PriceColors
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen.View
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen.ViewState

/**
 * Online store product card: the product details, its cart quantity, favourite and share. Alcohol
 * is shown blurred until the user is known to be adult, and it can be put into a cart only for
 * pickup. Built by ProductCardController.createPresenter from the screen scope.
 */
class ProductCardPresenter(
    schedulers: AppSchedulers,
    val productId: Int,
    val productItem: ProductItem?,
    private val favoritesModel: FavoritesModel,
    private val profileModel: ProfileModel,
    private val productCardMainModel: ProductCardMainModel,
    val resourceReader: ResourceReader,
    private val moneyToTextTransformer: MoneyToTextTransformer,
    private val router: Router<SparRoute, RouteContext>,
    private val shoppingCartModel: ShoppingCartCatalogModel,
    private val analyticsService: AnalyticsService,
    val userProfileAndMajorityToUiTransformer: UserProfileAndMajorityToUiTransformer,
    private val productQuantityToStringTransformer: ProductQuantityToStringTransformer,
    private val dynamicLinksCreater: DynamicLinksCreater
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers) {

    /**
     * The id the details are asked for: the passed item's, else the key's.
     */
    private val cardProductId: Int get() = productItem?.id ?: productId

    /**
     * The cart line of this product, kept from the last cart update; null when it is not in the
     * cart.
     */
    private var cartItem: CartItem? = null

    /**
     * Starts as AgeVerificationRequired and is replaced on every ProductDetailsUpdated;
     * processIncrement reads it, so an alcohol product cannot be added before details have arrived
     * with an Adult state.
     */
    private var ageValidationState: UserAgeValidationState = UserAgeValidationState.AgeVerificationRequired

    /**
     * Builds the first state from the passed list item when there is one, so the card shows name,
     * image, price and favourite mark at once; with only an id, every item-derived field is empty,
     * false or null until the details arrive.
     */
    override fun createInitialState(): ViewState {
        analyticsService.sendEvent(Event.EVENT_SHOP_ITEM_OPEN)
        // The placeholder has a zero price, no units and PIECES as its type, so priceState gives a
        // null price and averageWeightText gives null for it.
        val item = productItem ?: placeholderItem()
        // The count switch is disabled and the add button shows loading until details arrive.
        // Images start blurred when the passed item is alcohol, so they never show unblurred
        // before the age state is known.
        return ViewState(
            productItem = item,
            isLoading = true,
            productImages = listOfNotNull(productItem?.image),
            isPriceDescriptionVisible = false,
            productTitle = productItem?.name.orEmpty(),
            productRating = productItem?.rating?.formatRating(),
            specificationsState = ProductCardScreen.SpecificationsState(false, emptyList()),
            productChipsState = ProductCardScreen.ProductChipsState(
                isVisible = productItem?.promotionTag != null,
                chips = listOfNotNull(productItem?.promotionTag?.let { it.label to it.colorBg })
            ),
            countOrWeightState = productItem?.measureUnit?.let { countOrWeightState(it, isEnabled = false) },
            productPriceWithDiscount = priceState(item, null),
            dividersState = ProductCardScreen.DividersState(false, false, false),
            errorState = ProductCardScreen.ErrorState(false, null),
            addToCartButtonState = addToCartButtonState(item.measureUnit, null, isLoading = true),
            averageWeightLabelText = averageWeightText(item.measureUnit),
            imageFocusedIndex = 0,
            deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY,
            snackbarErrorState = null,
            isProductFavorite = productItem?.isFavorite ?: false,
            productCompositionText = null,
            recommendedProducts = emptyList(),
            shouldBlurImages = productItem?.isAlcohol ?: false,
            ageRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY,
            productUnavailableState = ProductCardScreen.ProductUnavailableState.EMPTY,
            shareLinkState = null,
            returnBackTitle = resourceReader.getString(R.string.product_card_return_back_shop)
        )
    }

    /**
     * Returns one stream per source, and each item it emits is an action for reduceViewState. The
     * streams that call withBootstrap use it to start the loads they listen to.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // combineLatest emits only after all three profile streams have produced a value. A
        // missing profile is mapped to NO_PROFILE because RxJava 2 streams cannot carry null, and
        // `as? Profile` turns that marker back into null for the transformer.
        val ageValidation = Observable.combineLatest(
            profileModel.profileState.map { it.content ?: NO_PROFILE },
            profileModel.userMajorityState,
            profileModel.userPassedAgeVerificationState,
            Function3 { profile: Any, majority: UserMajority, isVerificationPassed: Boolean ->
                userProfileAndMajorityToUiTransformer.transform(
                    profile as? Profile,
                    majority,
                    isVerificationPassed
                )
            }
        ).withBootstrap {
            // Asks for the profile and the age-verification flag so the combined stream gets its
            // first values.
            profileModel.refreshProfile()
            profileModel.fetchUserPassedAgeVerificationState()
        }
        // Shared by three streams below, each filtering it differently: non-content states, loaded
        // content for the card, and loaded content for sharing.
        val details = productCardMainModel.productDetails
        return listOf(
            details
                .filter { !(it.isContent && it.content != null) }
                .map { ScreenAction.ProductDetailsState(it.toLceStateUi(resourceReader)) }
                .withBootstrap {
                    // Uses cardProductId, so a card opened with a list item asks for that item's
                    // id rather than the key's.
                    productCardMainModel.fetchProductDetails(cardProductId)
                    shoppingCartModel.setScreenEvent("card")
                },
            Observable.combineLatest(
                details.filter { it.isContent && it.content != null }.map { it.asContent() },
                ageValidation,
                BiFunction { detail: ProductDetail, ageState: UserAgeValidationState ->
                    ScreenAction.ProductDetailsUpdated(detail, ageState)
                }
            ),
            favoritesModel.setFavoriteState
                .filter { it.content?.first == null || it.content?.first == cardProductId }
                .map { ScreenAction.SetFavoriteState(it.toLceStateUi(resourceReader)) },
            shoppingCartModel.myShoppingCartLive.map { ScreenAction.ShoppingCartLiveUpdated(it) },
            shoppingCartModel.shoppingCartLoadingState
                .map { ScreenAction.ShoppingCartLoading(it.toLceStateUi(resourceReader)) }
                .withBootstrap { shoppingCartModel.refreshMyShoppingCart() },
            shoppingCartModel.cartItemsUpdateState
                .map { ScreenAction.ShoppingCartLoading(it.toLceStateUi(resourceReader)) },
            shoppingCartModel.myShoppingCart
                .map { cart -> ScreenAction.CartItemChanged(cart.items?.find { it.productId == cardProductId }) },
            // A burst of quantity taps becomes one sync, a second after the last tap.
            shoppingCartModel.needUpdateCartItems
                .debounce(1, TimeUnit.SECONDS)
                .map { ScreenAction.SyncProducts },
            intent(View::onProductQuantityAndWeightChanged)
                .map { isWeight -> if (isWeight) ScreenAction.SwitchedToWeight else ScreenAction.SwitchedToCount },
            intent(View::onProductQuantityIncremented)
                .withLatestFrom(shoppingCartModel.myShoppingCart, BiFunction { _: Unit, cart: ShoppingCart ->
                    ScreenAction.ProductQuantityIncremented(cart.shippingMethod?.type)
                }),
            intent(View::onProductQuantityDecremented).map { ScreenAction.ProductQuantityDecremented },
            // The button adds the product, or opens the cart once the product is in it.
            intent(View::onAddToCardButtonClicked)
                .withLatestFrom(shoppingCartModel.myShoppingCart, BiFunction { _: Unit, cart: ShoppingCart ->
                    val inCart = cart.items?.find { it.productId == cardProductId }
                    // A cart line with zero quantity counts as not in the cart, which matches the
                    // inCart test in addToCartButtonState. When the cart has no shipping method,
                    // the type passed on is null.
                    if (inCart != null && inCart.quantity > BigDecimal.ZERO) ScreenAction.ProductNavigateToCart
                    else ScreenAction.ProductAddToCart(cart.shippingMethod?.type)
                }),
            intent(View::onChangeDeliveryDialogPositiveButton).map { ScreenAction.DeliveryChangePositiveButton },
            intent(View::onChangeDeliveryDialogNegativeButton).map { ScreenAction.DeliveryChangeNegativeButton },
            intent(View::onImageFocused).map { ScreenAction.ImageFocused(it) },
            intent(View::onFavoriteButton).map { ScreenAction.FavoriteButton },
            intent(View::onShareButton)
                .withLatestFrom(details.filter { it.isContent && it.content != null }, BiFunction { _: Unit, state: LceStateGeneric<ProductDetail, Throwable> ->
                    state.asContent()
                })
                .switchMap { detail ->
                    dynamicLinksCreater.productLink(
                        detail,
                        resourceReader.getString(R.string.product_card_share_description_shop, detail.name),
                        "onlinestore/products/"
                    ).onErrorReturnItem("")
                }
                .map { ScreenAction.ShareButton(it) },
            intent(View::onUpButtonPressed).map { ScreenAction.BackPressed },
            intent(View::onReload).map { ScreenAction.Reload },
            intent(View::onRecommendedProductClicked).map { ScreenAction.RecommendedProduct(it) },
            intent(View::onAgeRestrictionDialogPositiveButtonClicked).map { ScreenAction.AgeRestrictionDialogPositiveButton },
            intent(View::onAgeRestrictionDialogNegativeButtonClicked).map { ScreenAction.AgeRestrictionDialogNegativeButton },
            intent(View::onAgeRestrictionDialogDismissed).map { ScreenAction.AgeRestrictionDialogDismissed }
        )
    }

    /**
     * Each branch returns the new state and either null or a function whose calls run after the
     * state is set. Router calls are wrapped as commands, not run inline.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> = when (action) {
        is ScreenAction.ProductDetailsState -> processProductDetailsState(previousState, action)
        is ScreenAction.ProductDetailsUpdated -> processProductDetailsUpdated(previousState, action)
        is ScreenAction.SwitchedToWeight -> processSwitchedUnit(previousState, ProductUnitType.WEIGHT)
        is ScreenAction.SwitchedToCount -> processSwitchedUnit(previousState, ProductUnitType.PIECES)
        is ScreenAction.BackPressed -> previousState to command<ScreenAction>(router.pop())
        is ScreenAction.CartItemChanged -> processCartItemChanged(previousState, action)
        is ScreenAction.ProductQuantityIncremented -> processIncrement(previousState, action.shippingMethodType)
        is ScreenAction.ProductAddToCart -> {
            // The event is sent before processIncrement's checks, so it is counted even when the
            // age or delivery rule stops the add.
            analyticsService.sendEvent(Event.EVENT_SHOP_ADD_TO_CART)
            processIncrement(previousState, action.shippingMethodType)
        }
        is ScreenAction.ProductNavigateToCart -> previousState to command<ScreenAction>(router.push(SparRoute.ShoppingCart()))
        is ScreenAction.SetFavoriteState -> processSetFavoriteState(previousState, action)
        is ScreenAction.ProductQuantityDecremented -> {
            analyticsService.sendEvent(Event.EVENT_SHOP_EDIT_QUANTITY)
            // Decrement has no age or delivery check. It passes the product with its current
            // measure unit, which may differ from the cart's after a switch.
            previousState to command<ScreenAction> { shoppingCartModel.decrementProductQuantity(previousState.productItem) }
        }
        is ScreenAction.Reload -> previousState.copy(
            isLoading = true,
            errorState = ProductCardScreen.ErrorState(false, null)
        ) to command<ScreenAction> {
            // Refetches both the details and the cart, because either failing leaves the card
            // incomplete. Loading shows and the error clears in the state returned with this call.
            productCardMainModel.fetchProductDetails(cardProductId)
            shoppingCartModel.refreshMyShoppingCart()
        }
        is ScreenAction.ShoppingCartLiveUpdated ->
            previousState to command<ScreenAction> { shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCartLive) }
        is ScreenAction.SyncProducts -> previousState to command<ScreenAction> { shoppingCartModel.syncProducts() }
        is ScreenAction.ShoppingCartLoading -> processShoppingCartLoading(previousState, action)
        is ScreenAction.ImageFocused -> previousState.copy(imageFocusedIndex = action.index) to null
        is ScreenAction.DeliveryChangePositiveButton -> previousState.copy(
            deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY
        ) to command<ScreenAction>(router.push(SparRoute.Delivery))
        is ScreenAction.DeliveryChangeNegativeButton -> previousState.copy(
            deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY
        ) to null
        is ScreenAction.FavoriteButton -> {
            // Derived from the shown mark, so two quick taps send true then false, each with its
            // own request.
            val isFavorite = !previousState.isProductFavorite
            // Shown at once; a failed request puts the old mark back.
            previousState.copy(isProductFavorite = isFavorite) to
                command<ScreenAction> { favoritesModel.setFavorite(previousState.productItem.id, isFavorite) }
        }
        is ScreenAction.ShareButton -> previousState.copy(shareLinkState = SingleEvent(action.link)) to null
        is ScreenAction.RecommendedProduct ->
            previousState to command<ScreenAction>(router.push(SparRoute.ProductCard(action.productItem, action.productItem.id)))
        is ScreenAction.AgeRestrictionDialogPositiveButton -> previousState.copy(
            ageRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY,
            shouldBlurImages = false
        ) to command<ScreenAction> {
            // The blur and the dialog are cleared in the returned state without waiting for the
            // profile streams. If those streams then emit the stored values, ageValidation
            // re-emits and processProductDetailsUpdated recomputes the card with the new age
            // state.
            profileModel.updateMajority(UserMajority.ADULT)
            profileModel.updateUserPassAgeVerification(true)
        }
        is ScreenAction.AgeRestrictionDialogNegativeButton -> previousState.copy(
            ageRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
        ) to command<ScreenAction>(ScreenAction.ShowUnavailableState) {
            // Stores the minor answer and marks verification as passed. The ShowUnavailableState
            // passed to command covers the card with the unavailable notice.
            profileModel.updateMajority(UserMajority.MINOR)
            profileModel.updateUserPassAgeVerification(true)
        }
        is ScreenAction.AgeRestrictionDialogDismissed ->
            // Closing the question without an answer leaves an alcohol product unavailable.
            if (previousState.ageRestrictionDialogState.isVisible) {
                // The visibility check keeps a dismiss that arrives while the dialog is not
                // showing from covering the card with the unavailable notice.
                previousState.copy(ageRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY) to
                    actionCommand(ScreenAction.ShowUnavailableState)
            } else previousState to null
        is ScreenAction.ShowUnavailableState -> previousState.copy(
            productUnavailableState = ProductCardScreen.ProductUnavailableState(
                isVisible = true,
                title = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_title),
                description = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_description)
            )
        ) to null
    }

    /**
     * Gets only non-content states, because loaded details are filtered out upstream and go to
     * processProductDetailsUpdated. Any other state leaves the card unchanged.
     */
    private fun processProductDetailsState(
        previousState: ViewState,
        action: ScreenAction.ProductDetailsState
    ): Pair<ViewState, (() -> ScreenAction?)?> = when {
        // A new load clears any earlier error so the error view and the spinner never show
        // together.
        action.state.isLoading -> previousState.copy(
            isLoading = true,
            errorState = ProductCardScreen.ErrorState(false, null)
        )
        // Stops the spinner and shows the error carried by the state, which may be null.
        action.state.isError -> previousState.copy(
            isLoading = false,
            errorState = ProductCardScreen.ErrorState(true, action.state.error)
        )
        else -> previousState
    } to null

    /**
     * Fills the card from the details. An alcohol product stays blurred, and the age question or
     * the unavailable notice is shown, until the user is known to be adult.
     */
    private fun processProductDetailsUpdated(
        previousState: ViewState,
        action: ScreenAction.ProductDetailsUpdated
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val detail = action.productDetail
        // Stored here so later taps on add or plus use the age state that came with these details.
        ageValidationState = action.userAgeValidationState
        // The cart line's unit wins over the detail's, so a unit the user chose for the cart line
        // stays after a reload. With no detail images, the passed item's image is kept, and it is
        // null for an id-only card.
        val item = (productItem ?: previousState.productItem).copy(
            id = detail.id,
            image = detail.images?.firstOrNull() ?: productItem?.image,
            measureUnit = cartItem?.cartProductUnit ?: detail.measureUnit,
            name = detail.name,
            price = detail.price,
            promotionTag = detail.promotionTags?.firstOrNull(),
            isAlcohol = detail.isAlcohol,
            isFavorite = detail.isFavorite,
            rating = detail.rating
        )
        // Null properties give an empty list, which hides the specifications block and the first
        // divider below.
        val specifications = detail.properties.orEmpty().map { it.label to it.value }
        val isAdult = action.userAgeValidationState == UserAgeValidationState.Adult
        // Non-alcohol products and adults get no question. A minor gets no question either, since
        // the unavailable notice covers the card instead. Every other age state asks, with the
        // product id as the action id.
        val ageDialog = when {
            !detail.isAlcohol || isAdult -> AlcoholAgeRestrictionDialogState.EMPTY
            action.userAgeValidationState == UserAgeValidationState.Minor -> AlcoholAgeRestrictionDialogState.EMPTY
            else -> AlcoholAgeRestrictionDialogState(
                isVisible = true,
                type = AlcoholAgeRestrictionDialogState.Type.AgeRestriction,
                title = resourceReader.getString(R.string.dialog_alcohol_age_restriction_title),
                description = resourceReader.getString(R.string.dialog_alcohol_age_restriction_description),
                positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_positive_button_text),
                negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_negative_button_text),
                actionContext = CatalogScreenContext.NONE,
                actionId = detail.id
            )
        }
        // For any other case the previous notice is kept, so a notice set by ShowUnavailableState
        // is not cleared when the details or the age state emit again.
        val unavailable = if (detail.isAlcohol && action.userAgeValidationState == UserAgeValidationState.Minor) {
            ProductCardScreen.ProductUnavailableState(
                isVisible = true,
                title = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_title),
                description = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_description)
            )
        } else previousState.productUnavailableState
        // Images fall back to the earlier list when the details have none or an empty list. The
        // price description shows only for non-blank info. The count switch becomes enabled now
        // that details are known.
        val newState = previousState.copy(
            productItem = item,
            isLoading = false,
            productImages = detail.images?.takeIf { it.isNotEmpty() } ?: previousState.productImages,
            isPriceDescriptionVisible = !detail.info.isNullOrBlank(),
            productTitle = detail.name,
            productRating = detail.rating?.formatRating(),
            specificationsState = ProductCardScreen.SpecificationsState(specifications.isNotEmpty(), specifications),
            productChipsState = ProductCardScreen.ProductChipsState(
                isVisible = !detail.promotionTags.isNullOrEmpty(),
                chips = detail.promotionTags.orEmpty().map { it.label to it.colorBg }
            ),
            countOrWeightState = countOrWeightState(item.measureUnit, isEnabled = true),
            productPriceWithDiscount = priceState(item, detail),
            dividersState = ProductCardScreen.DividersState(
                isFistDividerVisible = specifications.isNotEmpty(),
                isSecondDividerVisible = !detail.contentsInfo.isNullOrBlank(),
                isThirdDividerVisible = detail.recommendedProducts.isNotEmpty()
            ),
            errorState = ProductCardScreen.ErrorState(false, null),
            addToCartButtonState = addToCartButtonState(item.measureUnit, cartItem, isLoading = false),
            averageWeightLabelText = averageWeightText(item.measureUnit),
            isProductFavorite = detail.isFavorite,
            productCompositionText = detail.contentsInfo?.takeIf { it.isNotBlank() },
            recommendedProducts = detail.recommendedProducts.map { it.toRecommended(isAdult) },
            shouldBlurImages = detail.isAlcohol && !isAdult,
            ageRestrictionDialogState = ageDialog,
            productUnavailableState = unavailable
        )
        // Loading details triggers no follow-up; the age dialog is only shown, and its buttons
        // drive the rest.
        return newState to null
    }

    /**
     * Runs on every cart emission with this product's line, or null when the product is absent, so
     * a removal resets the button to its add form.
     */
    private fun processCartItemChanged(
        previousState: ViewState,
        action: ScreenAction.CartItemChanged
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Kept so processProductDetailsUpdated and processSwitchedUnit build the button from the
        // latest cart line.
        cartItem = action.cartItem
        // The cart's unit wins; without a cart line the unit currently on the card is kept.
        val measureUnit = action.cartItem?.cartProductUnit ?: previousState.productItem.measureUnit
        // The switch stays disabled while the details are still loading. The button's loading flag
        // is cleared because the cart has just reported its contents.
        return previousState.copy(
            productItem = previousState.productItem.copy(measureUnit = measureUnit),
            countOrWeightState = countOrWeightState(measureUnit, isEnabled = !previousState.isLoading),
            addToCartButtonState = addToCartButtonState(measureUnit, action.cartItem, isLoading = false),
            averageWeightLabelText = averageWeightText(measureUnit)
        ) to null
    }

    /**
     * Alcohol may be added only while the cart is for pickup: for delivery the user is asked to
     * change the way of getting the order first.
     */
    private fun processIncrement(
        previousState: ViewState,
        shippingMethodType: ShippingMethodType?
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The age check comes first. For example, an alcohol product with a Minor or
        // still-unverified state gets the unavailable notice even when the cart is for pickup.
        val product = previousState.productItem
        if (product.isAlcohol && ageValidationState != UserAgeValidationState.Adult) {
            return previousState to actionCommand(ScreenAction.ShowUnavailableState)
        }
        // A null shipping type lets alcohol through; only a set type other than SELF opens the
        // delivery dialog. For example, an adult with a SELF cart goes on to the increment, and
        // with any other type gets the dialog.
        if (product.isAlcohol && shippingMethodType != null && shippingMethodType != ShippingMethodType.SELF) {
            return previousState.copy(
                deliveryRestrictionDialogState = DeliveryRestrictionDialogState(
                    isVisible = true,
                    title = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_title),
                    description = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_description),
                    positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_positive_button),
                    negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_negative_button)
                )
            ) to null
        }
        // The button spins until a cart loading state turns it off through
        // processShoppingCartLoading.
        return previousState.copy(
            addToCartButtonState = previousState.addToCartButtonState.copy(isLoading = true)
        ) to command<ScreenAction> { shoppingCartModel.incrementProductQuantity(product) }
    }

    /**
     * Updates the card at once and then tells the cart model about the new unit type.
     */
    private fun processSwitchedUnit(
        previousState: ViewState,
        type: ProductUnitType
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val product = previousState.productItem
        // A switch event that repeats the current type changes nothing and sends nothing to the
        // cart model.
        if (product.measureUnit.currentType == type) return previousState to null
        // Only currentType changes; the list of units stays as it is, so the switch stays visible.
        val measureUnit = product.measureUnit.copy(currentType = type)
        // The cart model gets the product still carrying its old unit, together with the new type.
        return previousState.copy(
            productItem = product.copy(measureUnit = measureUnit),
            countOrWeightState = countOrWeightState(measureUnit, isEnabled = true),
            addToCartButtonState = addToCartButtonState(measureUnit, cartItem, isLoading = false),
            averageWeightLabelText = averageWeightText(measureUnit)
        ) to command<ScreenAction> { shoppingCartModel.changeProductUnitType(product, type) }
    }

    /**
     * A confirmed mark replaces the one shown; a failed request restores the mark that the server
     * still has and tells the user.
     */
    private fun processSetFavoriteState(
        previousState: ViewState,
        action: ScreenAction.SetFavoriteState
    ): Pair<ViewState, (() -> ScreenAction?)?> = when {
        // After an optimistic toggle, negating the shown mark restores the old one. For example,
        // the mark is false, a tap shows true, and a failure with no content gives !true = false.
        // When the error carries content, its second value is used instead.
        action.state.isError -> previousState.copy(
            isProductFavorite = action.state.content?.second ?: !previousState.isProductFavorite,
            snackbarErrorState = action.state.error?.let { SingleEvent(it) }
        ) to null
        // A confirmed mark replaces the shown one. Other content states, such as those without a
        // value, leave the card unchanged.
        action.state.isContent && action.state.content != null ->
            previousState.copy(isProductFavorite = action.state.asContent().second) to null
        else -> previousState to null
    }

    /**
     * Both cart loading streams land here. The button spinner follows the loading flag, and an
     * error becomes a one-shot snackbar, while no error keeps the previous snackbar event.
     */
    private fun processShoppingCartLoading(
        previousState: ViewState,
        action: ScreenAction.ShoppingCartLoading
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(
        addToCartButtonState = previousState.addToCartButtonState.copy(isLoading = action.lceStateUi.isLoading),
        snackbarErrorState = action.lceStateUi.error?.let { SingleEvent(it) } ?: previousState.snackbarErrorState
    ) to null

    /**
     * The switch is offered only for products sold both by piece and by weight; on means weight.
     */
    private fun countOrWeightState(measureUnit: ProductMeasureUnit, isEnabled: Boolean) =
        ProductCardScreen.CountOrWeightState(
            isEnabled = isEnabled,
            isVisible = measureUnit.units.size > 1,
            title = resourceReader.getString(
                if (measureUnit.currentType == ProductUnitType.WEIGHT) R.string.product_card_weight_text_shop
                else R.string.product_card_pieces_text_shop
            ),
            switched = measureUnit.currentType == ProductUnitType.WEIGHT
        )

    /**
     * The price shown is the value less the discount (an amount, not a percentage); the full price
     * is shown crossed out beside it when there is a discount.
     */
    private fun priceState(item: ProductItem, detail: ProductDetail?): ProductCardScreen.PriceWithDiscountState {
        // The details' price is preferred. The list item's price is used only before details
        // arrive.
        val price = detail?.price ?: item.price
        // A missing discount counts as zero. For example, a value of 100 with a discount of 20
        // shows 80 as the price, with 100 crossed out and the discount colour. A value of 0 gives
        // a null price.
        val discount = price.discount ?: BigDecimal.ZERO
        val hasDiscount = discount > BigDecimal.ZERO
        // The discount field holds the full price text, and it is formatted even when no discount
        // exists; isFullPriceVisible decides whether it shows.
        return ProductCardScreen.PriceWithDiscountState(
            price = if (price.value > BigDecimal.ZERO) moneyToTextTransformer.format(price.value - discount, Currency.RUB) else null,
            discount = moneyToTextTransformer.format(price.value, Currency.RUB),
            isFullPriceVisible = hasDiscount,
            priceColor = if (hasDiscount) PriceColors.WithDiscount else PriceColors.WithoutDiscount
        )
    }

    /**
     * Out of the cart the button adds the product; in the cart it shows the quantity and opens the
     * cart, and the step buttons follow the unit's limits.
     */
    private fun addToCartButtonState(
        measureUnit: ProductMeasureUnit,
        cartItem: CartItem?,
        isLoading: Boolean
    ): ProductCardScreen.AddToCartButtonState {
        // A missing cart line means zero, so the add form shows and the decrement button is
        // disabled.
        val quantity = cartItem?.quantity ?: BigDecimal.ZERO
        val inCart = quantity > BigDecimal.ZERO
        // Without a unit for the current type, both step counts are zero and increment stays
        // disabled.
        val unit = measureUnit.getProductUnit()
        // The quantity and the unit's maxQuantity are both turned into step counts of the unit's
        // step. Increment is enabled while the quantity's count is below the maximum's; for
        // example, 3 against 10 keeps it enabled, and 10 against 10 disables it.
        val steps = unit?.let { quantity.getSteps(it.step) } ?: 0
        val maxSteps = unit?.let { it.maxQuantity.getSteps(it.step) } ?: 0
        return ProductCardScreen.AddToCartButtonState(
            isLoading = isLoading,
            isIncrementButtonEnabled = unit != null && steps < maxSteps,
            isDecrementButtonEnabled = inCart,
            isIncrementDecrementButtonsVisible = inCart,
            buttonTitle = if (inCart) {
                resourceReader.getString(R.string.product_card_in_cart_shop)
            } else {
                resourceReader.getString(R.string.product_card_add_to_cart_shop)
            },
            buttonSubtitle = if (inCart) {
                // The subtitle uses the weight or pieces text for the current type, filled with
                // the quantity formatted for that type.
                resourceReader.getString(
                    if (measureUnit.currentType == ProductUnitType.WEIGHT) R.string.shopping_cart_weight else R.string.shopping_cart_pieces,
                    productQuantityToStringTransformer(measureUnit.currentType, quantity)
                )
            } else null
        )
    }

    /**
     * For a product sold by piece the average weight of one piece is shown.
     */
    private fun averageWeightText(measureUnit: ProductMeasureUnit): String? {
        // No label when the card counts by weight.
        if (measureUnit.currentType != ProductUnitType.PIECES) return null
        // Only the PIECES unit's weight per step is used. A missing, zero or negative weight gives
        // no label.
        val weight = measureUnit.units.find { it.type == ProductUnitType.PIECES }?.weightByStep
            ?.takeIf { it > BigDecimal.ZERO } ?: return null
        // For example, a weight of 0.4500 prints as 0.45, and 1234.5 prints without grouping. The
        // decimal separator comes from the default locale.
        return resourceReader.getString(R.string.shopping_cart_average_weight_one_unit, weightFormat.format(weight))
    }

    /**
     * Builds one recommended tile. An alcohol product's image is dropped unless the user is adult,
     * and the tile's item keeps its own unit type.
     */
    private fun ProductItem.toRecommended(isAdult: Boolean): ProductCardScreen.RecommendedProductItem {
        // Same rule as priceState: the price shown is the value less the discount. Unlike
        // priceState, a zero value still gives a price text.
        val discount = price.discount ?: BigDecimal.ZERO
        val hasDiscount = discount > BigDecimal.ZERO
        // The unit label is always filled with "1", for one kilogram or one piece depending on the
        // type.
        return ProductCardScreen.RecommendedProductItem(
            id = id,
            image = image?.takeIf { !isAlcohol || isAdult },
            productItem = this,
            name = name,
            price = moneyToTextTransformer.format(price.value - discount, Currency.RUB),
            priceWithoutDiscount = if (hasDiscount) moneyToTextTransformer.format(price.value, Currency.RUB) else null,
            hasDiscount = hasDiscount,
            unit = resourceReader.getString(
                if (measureUnit.currentType == ProductUnitType.WEIGHT) R.string.measure_unit_weight else R.string.measure_unit_pieces,
                "1"
            ),
            promotionTag = promotionTag,
            isAlcohol = isAlcohol,
            isFavorite = isFavorite
        )
    }

    /**
     * Stands in for the product until its details arrive when the card is opened by id alone.
     */
    private fun placeholderItem() = ProductItem(
        id = productId,
        image = null,
        measureUnit = ProductMeasureUnit(ProductUnitType.PIECES, emptyList()),
        name = "",
        price = ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice(null, BigDecimal.ZERO),
        promotionTag = null,
        isAlcohol = false,
        isFavorite = false,
        rating = null
    )

    /**
     * With a decimal comma, as the product list shows it: 4.5 gives "4,5".
     */
    private fun Float.formatRating(): String = toString().replace(".", ",")

    /**
     * Prints weights with up to three fraction digits and no grouping, using the default locale's
     * symbols; for example, 1.250 prints as 1.25.
     */
    private val weightFormat = DecimalFormat().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 3
        isGroupingUsed = false
    }

    private companion object {
        /**
         * Stands for a profile not loaded yet, so the age check still runs on the dialog answer.
         */
        val NO_PROFILE = Any()
    }
}
