/*
 * Runs the favorites product list screen as an MVI presenter. createIntents merges model streams
 * (shopping cart, favorites, profile age data) and view intents into one set of ScreenAction
 * streams. reduceViewState hands each action to an ActionsReducer built with this presenter as its
 * receiver, and the process overrides each return a new ViewState plus an optional command lambda.
 * Commands run the side effects, such as model calls and router navigation, and return either a
 * follow-up ScreenAction or null. Alcohol products are gated by the stored age validation state
 * through an age-restriction dialog and a delivery-restriction dialog; each dialog keeps a context
 * and product id that decide what its positive button does.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.entities.isNextPageValid
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUiError
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.transformers.FavoritesToUiTransformer

/**
 * Models supply the streams read in createIntents and receive the calls made from commands, and
 * router does the navigation. resourceReader supplies the dialog texts and the fallback error
 * text; dynamicResourceReader is used only when converting LCE errors through toLceStateUiError.
 */
class FavoritesPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val profileModel: ProfileModel,
    val userProfileAndMajorityToUiTransformer: UserProfileAndMajorityToUiTransformer,
    private val shoppingCartModel: ShoppingCartCatalogModel,
    val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>,
    private val favoritesModel: FavoritesModel,
    private val favoritesToUiTransformer: FavoritesToUiTransformer
) : BaseDispatchingMviPresenter<FavoritesScreen.View, FavoritesScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Every action in reduceViewState goes through this reducer, which is built with the presenter
     * itself as its ActionReceiver.
     */
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Each element is an independent stream of actions. Model streams carry data changes, and the
     * intent streams map view callbacks one-to-one to actions, two of them enriched with the
     * latest cart.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {

        // combineLatest emits nothing until all three sources have emitted at least once. The
        // profile source drops non-content states, so a loading or error profile emission never
        // reaches the transformer and the last content profile stays in use. This observable is
        // used twice below, and each use subscribes on its own with no sharing here.
        val userAgeValidationState: Observable<UserAgeValidationState> =
            Observable
                .combineLatest(
                    /* USER_PROFILE */
                    profileModel
                        .profileState
                        .filter { it.isContent }
                        .map { it.asContent() },
                    /* USER_MAJORITY */
                    profileModel.userMajorityState,
                    /* PASSED_AGE_VERIFICATION */
                    profileModel.userPassedAgeVerificationState,
                    Function3 { profile, majority, passedAgeVerification ->
                        userProfileAndMajorityToUiTransformer.transform(profile, majority, passedAgeVerification)
                    }
                )

        // The favorites list stream needs a cart, a favorites LCE and an age state before its
        // first emission. After that, any change in any of the three rebuilds the list, so cart
        // quantities and the adult flag stay in step with the items. withBootstrap attaches
        // favoritesModel.refresh() to it.
        return listOf(
            Observables.combineLatest(
                shoppingCartModel.myShoppingCart,
                favoritesModel.favorites,
                userAgeValidationState
            ) { cart, lce, ageValidationState ->
                val products = cart.items ?: emptyList()
                // Only Adult counts as adult here; Minor, AgeVerificationRequired and
                // ProfileBirthdayUpdateRequired all give false.
                val isAdult: Boolean = (ageValidationState == UserAgeValidationState.Adult)
                // The transformer runs only when the LCE has content, and it gets the cart items
                // (an empty list when cart.items is null) along with the favorites.
                val content = if (lce.content != null) favoritesToUiTransformer(products, lce.content!!, isAdult) else null
                // The loading flag and error from the favorites LCE pass through unchanged, and
                // only the content is replaced by the transformed list.
                LceStateGeneric(lce.isLoading, content, lce.error).toLceStateUiError(dynamicResourceReader)
            }
                .map { ProductListState(it) }
                .withBootstrap { favoritesModel.refresh() },

            /* MODEL ACTIONS */
            shoppingCartModel.myShoppingCartLive.map { ShoppingCartLiveUpdated(it) },
            shoppingCartModel.myShoppingCart.map { ShoppingCartUpdated(it) },
            shoppingCartModel.shoppingCartLoadingState
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { ShoppingCartLoadingState(it) },
            shoppingCartModel.cartItemsUpdateState
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { ShoppingCartItemsUpdateState(it) },
            shoppingCartModel.needUpdateCartItems.debounce(1500, TimeUnit.MILLISECONDS).map { SyncProducts },
            favoritesModel.nextPageLoadingState
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { NextPageLoadingState(it) },
            favoritesModel.setFavoriteState
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { SetFavoriteState(it) },
            userAgeValidationState
                .map { UserAgeValidationStateChanged(it) }
                .withBootstrap {
                    // Both profile calls are attached to the age stream through withBootstrap. The
                    // profile source above only reacts to content states, so refreshProfile feeds
                    // it once its result is content.
                    profileModel.fetchUserPassedAgeVerificationState()
                    profileModel.refreshProfile()
                },

            /* INTENTS */
            intent(FavoritesScreen.View::onRefreshContentClicked).map { Refresh },
            intent(FavoritesScreen.View::onBackClicked).map { Back },
            intent(FavoritesScreen.View::onNextPageScrolled).map { LoadPage(it) },
            intent(FavoritesScreen.View::onLastPageRetryClicked).map { LastPageRetryClicked },
            intent(FavoritesScreen.View::onProductIncremented)
                .withLatestFrom(shoppingCartModel.myShoppingCart) { product, cart ->
                    ProductIncrementEvent(
                        product = product,
                        shippingMethod = cart.shippingMethod?.type
                    )
                },
            intent(FavoritesScreen.View::onProductDecremented).map { ProductDecrementEvent(it) },
            intent(FavoritesScreen.View::onProductSelected).map { ProductItemSelectedEvent(it) },
            intent(FavoritesScreen.View::onFavoriteClicked).map { FavoriteClicked(it) },
            intent(FavoritesScreen.View::onNewsErrorShown).map { NewsErrorClear },
            intent(FavoritesScreen.View::onShoppingCartClicked).map { OpenShoppingCart },
            intent(FavoritesScreen.View::onAgeVerificationNegativeButtonClicked).map { AgeVerificationDialogNegativeButton },
            intent(FavoritesScreen.View::onAgeRestrictionDialogDismissed).map { AgeRestrictionDialogDismissed },
            intent(FavoritesScreen.View::onDeliveryRestrictionDialogDismissed).map { DeliveryRestrictionDialogDismissed },
            intent(FavoritesScreen.View::onAgeVerificationPositiveButtonClicked)
                .withLatestFrom(shoppingCartModel.myShoppingCart) { _, cart ->
                    AgeVerificationDialogPositiveButton(
                        shippingMethod = cart.shippingMethod?.type
                    )
                },
            intent(FavoritesScreen.View::onChangeDeliveryDialogPositiveButton).map { DeliveryChangePositiveButton },
            intent(FavoritesScreen.View::onChangeDeliveryDialogNegativeButton).map { DeliveryChangeNegativeButton }
        )
    }

    /**
     * Returns the next state and an optional command; a null command means the action has no side
     * effect.
     */
    override fun reduceViewState(
        previousState: FavoritesScreen.ViewState,
        action: ScreenAction
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(previousState, action)

    /**
     * Handles the result of a favorite toggle request: content applies the returned id and flag to
     * the list, error raises a one-shot message, and anything else leaves the state unchanged.
     */
    override fun processSetFavoriteState(
        previousState: FavoritesScreen.ViewState,
        action: SetFavoriteState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Both the content flag and a non-null payload are needed before asContent() is used as
        // the (id, isFavorite) pair.
        if (action.state.isContent && action.state.content != null) {
            // This reapplies the confirmed flag on top of the immediate toggle made in
            // processFavoriteClicked. When no list is loaded yet, the list stays null.
            return previousState.copy(
                favoritesListState = previousState.favoritesListState?.let { setFavoriteInList(it, action.state.asContent()) }
            ) to null
        }
        // Error states are checked only after the content case, so a state that is both content
        // and error takes the content branch.
        if (action.state.isError) {
            // The error may be null here; it is handled below.
            val error = action.state.error
            // With a null error, newsError is set to null, which also drops any message still
            // waiting to be shown.
            return previousState.copy(
                newsError = error?.let { Oneshot(it) }
            ) to null
        }
        // Loading states, and content states with a null payload, change nothing.
        return previousState to null
    }

    // LCE state
    override fun processProductListState(
        previousState: FavoritesScreen.ViewState,
        action: ProductListState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // init data
        return previousState to actionCommand(
            if (!action.state.isLoading && !previousState.isInitialLoading) {
                // Once initial loading has finished and this emission is not loading, the list is
                // updated in place. Error and loading flags are not touched, so later cart or age
                // changes do not bring back the full-screen loader.
                ProductListRange(action.state)
            } else {
                // Used while isInitialLoading is true or the emission is loading. For example,
                // after Refresh sets isInitialLoading, the loading emission and then the first
                // content emission both come here, and that content clears isInitialLoading so
                // later emissions go to Range.
                ProductListInitial(action.state)
            }
        )
    }

    /**
     * Sets the whole-screen state for the first load or a reload. The three outcomes are loading,
     * content, and a full-screen error for everything else.
     */
    override fun processProductListInitial(
        previousState: FavoritesScreen.ViewState,
        action: ProductListInitial
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        val content = state.content
        // True when there is no content or its items are null or empty; it is only read in the
        // content branch.
        val isEmpty = content?.items.isNullOrEmpty()
        // The else branch also covers a content flag with null content. It shows the error screen
        // with the LCE message or the unknown_error fallback and keeps the previous list and
        // pageState.
        return when {
            // Loading clears the list and page state but keeps isContent true, so the loader shows
            // instead of the error screen.
            state.isLoading -> previousState.copy(
                isInitialLoading = true,
                isContent = true,
                error = FavoritesScreen.ErrorState.EMPTY,
                pageState = null,
                favoritesListState = null,
                isNothingFound = false
            )

            // The pageState is rebuilt from the content's pageable with status LOADED.
            // isNothingFound becomes true for an empty favorites list.
            state.isContent && content != null -> previousState.copy(
                isInitialLoading = false,
                isPageLoaded = true,
                isContent = true,
                error = FavoritesScreen.ErrorState.EMPTY,
                pageState = PagedListState(content.pageable, PageStatus.LOADED),
                favoritesListState = content,
                isNothingFound = isEmpty
            )

            else -> previousState.copy(
                isInitialLoading = false,
                isContent = false,
                error = FavoritesScreen.ErrorState(
                    true,
                    state.error ?: resourceReader.getString(R.string.unknown_error)
                ),
                isNothingFound = false
            )
        } to null
    }

    /**
     * Later emissions only refresh the list and page data. Loading and error emissions are ignored
     * here, because page progress and page errors arrive through NextPageLoadingState.
     */
    override fun processProductListRange(
        previousState: FavoritesScreen.ViewState,
        action: ProductListRange
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The state from the wrapped action, whose content is checked below.
        val state = action.state
        val content = state.content
        return if (state.isContent && content != null) {
            previousState.copy(
                isPageLoaded = true,
                pageState = PagedListState(content.pageable, PageStatus.LOADED),
                favoritesListState = content
            )
        } else {
            // A non-content emission leaves everything as it was, including the list already on
            // screen.
            previousState
        } to null
    }

    /**
     * isInitialLoading is set before refresh runs, so the next ProductListState emissions are
     * routed to ProductListInitial and reset the screen.
     */
    override fun processRefresh(
        previousState: FavoritesScreen.ViewState,
        action: Refresh
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            isInitialLoading = true,
            isPageLoaded = false
        ) to {
            // refresh runs only in the command, after the new state has been applied.
            favoritesModel.refresh()
            null
        }
    }

    /**
     * Requests a further page only when isNextPageValid accepts the number against the current
     * pageState, which is null before the first page arrives.
     */
    override fun processLoadPage(
        previousState: FavoritesScreen.ViewState,
        action: LoadPage
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Guards against repeated or out-of-range scroll callbacks for pages that are not the
        // valid next one.
        return if (previousState.pageState.isNextPageValid(action.pageNumber)) {
            // isPageLoaded is cleared while the requested page loads; NextPageLoadingState sets it
            // again.
            previousState.copy(
                isPageLoaded = false
            ) to {
                favoritesModel.loadPageByNumber(action.pageNumber)
                null
            }
        } else {
            // Invalid page numbers are ignored without a command.
            previousState to null
        }
    }

    /* NEWS VIEW */
    override fun processNewsErrorClear(
        previousState: FavoritesScreen.ViewState,
        action: NewsErrorClear
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The view reports that it has shown the one-shot error, and clearing it keeps the message
        // from being delivered again with the next state.
        return previousState.copy(newsError = null) to null
    }


    /* ___________ ACTIONS ______________*/

    override fun processBack(
        previousState: FavoritesScreen.ViewState,
        action: Back
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The callable from router.pop() is created here but invoked only inside the command.
        val pop = router.pop()
        return previousState to {
            pop()
            null
        }
    }

    /**
     * The stored age state is what the product select and increment handlers check before allowing
     * alcohol items.
     */
    override fun processUserAgeValidationStateChanged(
        previousState: FavoritesScreen.ViewState,
        action: UserAgeValidationStateChanged
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            ageValidationState = action.userAgeValidationState
        ) to null
    }

    override fun processOpenShoppingCart(
        previousState: FavoritesScreen.ViewState,
        action: OpenShoppingCart
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Same pattern as Back: the push callable is created now and run in the command.
        val push = router.push(SparRoute.ShoppingCart())
        return previousState to {
            push()
            null
        }
    }

    /**
     * needUpdateCartItems is debounced by 1500 ms before becoming SyncProducts. For example, three
     * quantity taps 400 ms apart give a single sync 1500 ms after the last tap.
     */
    override fun processSyncProducts(
        previousState: FavoritesScreen.ViewState,
        action: SyncProducts
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            shoppingCartModel.syncProducts()
            null
        }
    }

    /**
     * Shows the cart total as totalPrice minus discountTotalPrice, formatted with no fraction
     * digits. For example, 1000 and 150 give 850.
     */
    override fun processShoppingCartUpdated(
        previousState: FavoritesScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val shoppingCart = action.shoppingCart
        // A missing total counts as zero.
        val totalPriceValue: BigDecimal = shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO
        // A missing discount counts as zero, so the total is shown as is; with both missing the
        // display is 0.
        val discountTotalPriceValue: BigDecimal = shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO

        // The subtraction is done in BigDecimal before formatting.
        val totalPriceDisplayString = moneyFormatterNoFraction.format(totalPriceValue - discountTotalPriceValue)

        return previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(
                totalPrice = totalPriceDisplayString
            )
        ) to null
    }

    /**
     * Maps the state of item quantity updates onto the cart placeholder, and on error also raises
     * a one-shot message.
     */
    override fun processShoppingCartItemsUpdateState(
        previousState: FavoritesScreen.ViewState,
        action: ShoppingCartItemsUpdateState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val lce = action.lce
        return when {
            lce.isLoading -> previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(
                    showPlaceholder = true
                )
            )

            // An error without a message falls to the else branch, which only hides the
            // placeholder.
            lce.isError && lce.error.isNotNull() -> previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(
                    showPlaceholder = false
                ),
                newsError = Oneshot(lce.error!!),
            )

            else -> previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(
                    showPlaceholder = false
                )
            )
        } to null
    }

    /**
     * This writes the same showPlaceholder flag as the items update state, so the later emission
     * of the two wins. For example, the cart load finishing hides the placeholder even while an
     * item update is still loading.
     */
    override fun processShoppingCartLoadingState(
        previousState: FavoritesScreen.ViewState,
        action: ShoppingCartLoadingState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(
                showPlaceholder = action.lce.isLoading
            )
        ) to null
    }

    /**
     * Passes the live cart back into the model from a command, with no change to view state.
     */
    override fun processShoppingCartLiveUpdated(
        previousState: FavoritesScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart)
            null
        }
    }

    /**
     * Toggles the favorite flag in the list at once, then sends the request. The result comes back
     * as SetFavoriteState.
     */
    override fun processFavoriteClicked(
        previousState: FavoritesScreen.ViewState,
        action: FavoriteClicked
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The product's id is matched against list items by setFavoriteInList.
        val id = action.product.id
        // The new flag is the opposite of the one the product currently has; for example, a
        // favorite product becomes false.
        val setFavorite = !(action.product.isFavorite)
        return previousState.copy(
            favoritesListState = when {
                // With no list loaded, nothing is toggled locally, but the request is still sent.
                previousState.favoritesListState.isNotNull() -> setFavoriteInList(previousState.favoritesListState!!, id to setFavorite)
                else -> null
            }
        ) to {
            // The model call runs only when the command is invoked.
            favoritesModel.setFavorite(id, setFavorite)
            null
        }
    }

    /**
     * Maps the next page LCE onto the page status. When pageState is null, it stays null in every
     * branch.
     */
    override fun processNextPageLoadingState(
        previousState: FavoritesScreen.ViewState,
        action: NextPageLoadingState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        return when {
            // Loading shows page progress.
            state.isLoading -> previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.PROGRESS)
            )

            // Error shows the retry state that leads to LastPageRetryClicked.
            state.isError -> previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.ERROR)
            )

            else -> previousState.copy(
                isPageLoaded = true,
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.LOADED)
            )
        } to null
    }

    /**
     * Retries the page after the current one. For example, a pageable with pageNumber 2 reloads
     * page 3.
     */
    override fun processLastPageRetryClicked(
        previousState: FavoritesScreen.ViewState,
        action: LastPageRetryClicked
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // pageable is null before the first page has arrived.
        val pageable = previousState.pageState?.pageable
        return if (pageable.isNotNull()) {
            previousState to {
                // The page number comes from the current pageable, not from the original LoadPage
                // request.
                favoritesModel.loadPageByNumber(pageable!!.pageNumber + 1)
                null
            }
        } else {
            // With no pageable there is nothing to retry.
            previousState to null
        }
    }

    /**
     * Resets the delivery dialog to its empty state.
     */
    override fun processDeliveryRestrictionDialogDismissed(
        previousState: FavoritesScreen.ViewState,
        action: DeliveryRestrictionDialogDismissed
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Replaces the whole dialog state, not just its visibility.
        return previousState.copy(
            deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY
        ) to null
    }

    /**
     * Non-alcohol products and adults open the product card. Minors get a section-unavailable
     * dialog, and users who still need verification get an age-restriction dialog that records the
     * product for the positive button.
     */
    override fun processProductItemSelectedEvent(
        previousState: FavoritesScreen.ViewState,
        action: ProductItemSelectedEvent
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The product card is pushed under the "favorites_scope" route context; the push runs only
        // if pushAction is returned.
        val push = router.push(SparRoute.ProductCard(action.product), RouteContext("favorites_scope"))
        // Shared command for the branches that navigate; it returns no follow-up action.
        val pushAction: () -> ScreenAction? = {
            push()
            null
        }
        // Non-alcohol products skip the age check entirely.
        if (!action.product.isAlcohol) {
            return previousState to pushAction
        }
        // The dialog is built by copying the current one, so fields a branch does not set keep
        // their earlier values.
        val alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState
        // The when covers all four age states.
        return when (previousState.ageValidationState) {
            // Adults go straight to the product card.
            UserAgeValidationState.Adult -> previousState to pushAction

            // Minors only see the dialog, with no navigation.
            UserAgeValidationState.Minor -> previousState.copy(
                alcoholAgeRestrictionDialogState = alcoholAgeRestrictionDialogState.copy(
                    isVisible = true,
                    type = AlcoholAgeRestrictionDialogState.Type.SectionUnavailable,
                    title = resourceReader.getString(R.string.dialog_alcohol_product_unavailable),
                    description = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_description),
                    positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_positive_button_text)
                )
            ) to null

            // The PRODUCT context and product id tell processAgeVerificationDialogPositiveButton
            // to open this product's card after confirmation.
            UserAgeValidationState.AgeVerificationRequired,
            UserAgeValidationState.ProfileBirthdayUpdateRequired -> previousState.copy(
                alcoholAgeRestrictionDialogState = alcoholAgeRestrictionDialogState.copy(
                    isVisible = true,
                    type = AlcoholAgeRestrictionDialogState.Type.AgeRestriction,
                    title = resourceReader.getString(R.string.dialog_alcohol_age_restriction_title),
                    description = resourceReader.getString(R.string.dialog_alcohol_age_restriction_description),
                    positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_positive_button_text),
                    negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_negative_button_text),
                    actionContext = CatalogScreenContext.PRODUCT,
                    actionId = action.product.id
                )
            ) to null
        }
    }

    /**
     * Decrements are never gated by age or shipping method.
     */
    override fun processProductDecrementEvent(
        previousState: FavoritesScreen.ViewState,
        action: ProductDecrementEvent
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The model call runs only in the command.
        return previousState to {
            // Passes the product to the cart model for decrement.
            shoppingCartModel.decrementProductQuantity(action.product)
            null
        }
    }

    /**
     * Adds a product to the cart when allowed, or opens the dialog that explains why it cannot be
     * added.
     */
    override fun processProductIncrementEvent(
        previousState: FavoritesScreen.ViewState,
        action: ProductIncrementEvent
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Shared command used when the increment is allowed straight away.
        val incrementProductAction: () -> ScreenAction? = {
            shoppingCartModel.incrementProductQuantity(action.product)
            null
        }
        // Alcohol is added only for an Adult whose shipping method is SELF. For example, an adult
        // with a null or non-SELF shipping method gets the delivery dialog instead.
        if (!action.product.isAlcohol || (previousState.ageValidationState == UserAgeValidationState.Adult && action.shippingMethod == ShippingMethodType.SELF)) {
            // Non-alcohol products and allowed alcohol go straight to the cart.
            return previousState to incrementProductAction
        } else {
            // The dialog is copied as in processProductItemSelectedEvent, so fields a branch does
            // not set keep their earlier values.
            val alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState
            // The when covers all four age states.
            return when (previousState.ageValidationState) {
                // alcohol can only be picked up in the store
                UserAgeValidationState.Adult -> previousState.copy(
                    deliveryRestrictionDialogState = DeliveryRestrictionDialogState(
                        isVisible = true,
                        title = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_title),
                        description = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_description),
                        positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_positive_button),
                        negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_negative_button)
                    )
                ) to null

                // The ADD_PRODUCT context and product id let the positive button replay this
                // increment after age confirmation.
                UserAgeValidationState.AgeVerificationRequired,
                UserAgeValidationState.ProfileBirthdayUpdateRequired -> previousState.copy(
                    alcoholAgeRestrictionDialogState = alcoholAgeRestrictionDialogState.copy(
                        isVisible = true,
                        type = AlcoholAgeRestrictionDialogState.Type.AgeRestriction,
                        title = resourceReader.getString(R.string.dialog_alcohol_age_restriction_title),
                        description = resourceReader.getString(R.string.dialog_alcohol_age_restriction_description),
                        positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_positive_button_text),
                        negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_negative_button_text),
                        actionContext = CatalogScreenContext.ADD_PRODUCT,
                        actionId = action.product.id
                    )
                ) to null

                // Minors get the section-unavailable dialog with no increment.
                UserAgeValidationState.Minor -> previousState.copy(
                    alcoholAgeRestrictionDialogState = alcoholAgeRestrictionDialogState.copy(
                        isVisible = true,
                        type = AlcoholAgeRestrictionDialogState.Type.SectionUnavailable,
                        title = resourceReader.getString(R.string.dialog_alcohol_product_unavailable),
                        description = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_description),
                        positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_positive_button_text)
                    )
                ) to null
            }
        }
    }

    /**
     * Acts only on the AgeRestriction dialog type. Its command marks age verification as passed,
     * sets majority to ADULT, opens the product card for PRODUCT context, and returns the
     * postponed increment for ADD_PRODUCT context.
     */
    override fun processAgeVerificationDialogPositiveButton(
        previousState: FavoritesScreen.ViewState,
        action: AgeVerificationDialogPositiveButton
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Read before the dialog is reset below, since the reset clears the context and id.
        val alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState
        // Left null for the SectionUnavailable dialog type.
        val command: (() -> ScreenAction?)?
        if (alcoholAgeRestrictionDialogState.type == AlcoholAgeRestrictionDialogState.Type.AgeRestriction) {
            // the product whose adding was postponed until the age is confirmed
            val incrementEvent: ProductIncrementEvent? =
                if (alcoholAgeRestrictionDialogState.actionContext == CatalogScreenContext.ADD_PRODUCT) {
                    // The product is looked up in the current list by the stored id. If it is no
                    // longer in the list, no increment is replayed.
                    previousState.favoritesListState?.items?.firstOrNull {
                        // Matches the product id stored when the dialog opened.
                        it.product.id == previousState.alcoholAgeRestrictionDialogState.actionId
                    }?.let { itemWrapper ->
                        ProductIncrementEvent(itemWrapper.product, action.shippingMethod)
                    }
                } else {
                    // PRODUCT context replays no increment.
                    null
                }
            // The profile updates run before navigation and before the event is returned. The
            // returned increment goes back through processProductIncrementEvent, so it is checked
            // again against the age state and shipping method current at that time.
            command = {
                profileModel.updateUserPassAgeVerification(true)
                profileModel.updateMajority(UserMajority.ADULT)
                when (previousState.alcoholAgeRestrictionDialogState.actionContext) {
                    // Opens the card for the product whose selection opened the dialog.
                    CatalogScreenContext.PRODUCT -> {
                        // Looks the product up in the current list by the stored id.
                        previousState.favoritesListState?.items?.firstOrNull {
                            // Matches the product id stored when the dialog opened.
                            it.product.id == previousState.alcoholAgeRestrictionDialogState.actionId
                        }?.let {
                            // If the product is no longer in the list, no card is opened.
                            router.push(SparRoute.ProductCard(it.product), RouteContext("favorites_scope")).invoke()
                        }
                    }

                    else -> previousState to null
                }
                incrementEvent
            }
        } else {
            // The SectionUnavailable dialog only closes.
            command = null
        }
        // Both dialog types are reset to EMPTY, which clears the stored context and product id.
        return previousState.copy(
            alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
        ) to command
    }

    /**
     * Declining records the user as a minor. Once the age stream re-emits, later alcohol actions
     * take the Minor branches.
     */
    override fun processAgeVerificationDialogNegativeButton(
        previousState: FavoritesScreen.ViewState,
        action: AgeVerificationDialogNegativeButton
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The dialog is reset to EMPTY.
        return previousState.copy(
            alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
        ) to {
            // The verification-passed flag is also set to true on decline.
            profileModel.updateUserPassAgeVerification(true)
            // Majority is set to MINOR.
            profileModel.updateMajority(UserMajority.MINOR)
            // No follow-up action.
            null
        }
    }

    /**
     * Only hides the dialog. Type, context and product id stay in state until a button handler
     * resets it.
     */
    override fun processAgeRestrictionDialogDismissed(
        previousState: FavoritesScreen.ViewState,
        action: AgeRestrictionDialogDismissed
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Copies the dialog with only isVisible changed.
        return previousState.copy(
            alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState.copy(
                isVisible = false
            )
        ) to null
    }

    /**
     * Closes the delivery dialog and opens the delivery screen from the command.
     */
    override fun processDeliveryChangePositiveButton(
        previousState: FavoritesScreen.ViewState,
        action: DeliveryChangePositiveButton
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The dialog is cleared in the state returned together with the command.
        val state = previousState.copy(
            deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY
        )
        // The push callable is created here and run in the command.
        val push = router.push(SparRoute.Delivery)
        // Returns the cleared state with the navigating command.
        return state to {
            // Runs the push.
            push()
            // No follow-up action.
            null
        }
    }

    /**
     * Closes the delivery dialog without navigation or cart changes.
     */
    override fun processDeliveryChangeNegativeButton(
        previousState: FavoritesScreen.ViewState,
        action: DeliveryChangeNegativeButton
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Resets the delivery dialog to EMPTY.
        return previousState.copy(
            deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY
        ) to null
    }

    /**
     * Shared by processSetFavoriteState and processFavoriteClicked.
     */
    companion object {
        /**
         * Returns a copy of the list with isFavorite set on every item whose product id equals the
         * pair's id; other items are kept as they are. items must be non-null, or the call throws
         * NullPointerException.
         */
        fun setFavoriteInList(
            favoritesListState: FavoritesScreen.FavoritesListState,
            pair: Pair<Int, Boolean>
        ): FavoritesScreen.FavoritesListState {
            // The pair holds the product id and the new favorite flag.
            val (id, isFavorite) = pair
            // Only items is replaced; other list fields such as pageable are kept.
            return favoritesListState.copy(
                items = favoritesListState.items!!.map {
                    // Every item with a matching id is updated, not just the first.
                    if (it.product.id == id) {
                        // The item and its product are copied with the new flag.
                        it.copy(
                            product = it.product.copy(
                                isFavorite = isFavorite
                            )
                        )
                    } else {
                        // Non-matching items are kept unchanged.
                        it
                    }
                }
            )
        }
    }

    /**
     * isInitialLoading starts true, so the first ProductListState always goes to
     * ProductListInitial. isContent starts true, so the error screen stays hidden until a load
     * fails.
     */
    override fun createInitialState(): FavoritesScreen.ViewState {
        // All optional parts (page state, list, errors and dialogs) start empty or null.
        return FavoritesScreen.ViewState(
            isInitialLoading = true,
            isPageLoaded = false,
            isContent = true,
            error = FavoritesScreen.ErrorState.EMPTY,
            newsError = null,
            shoppingCartState = FavoritesScreen.ShoppingCartState.EMPTY,
            pageState = null,
            favoritesListState = null,
            isNothingFound = false,
            deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY,
            alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
        )
    }
}
