/*
 * Runs the catalog search screen as an MVI presenter. createIntents turns view events and the
 * profile, search and shopping-cart model streams into ScreenAction streams. reduceViewState
 * passes each action to an ActionsReducer whose receiver is this presenter, and the process
 * methods return the next ViewState together with an optional effect that may yield a follow-up
 * action. Loading and error results are split by the search model's lastPage into whole-list and
 * next-page variants. The user age validation state, kept in the ViewState, decides whether
 * alcohol products and categories open, go to the cart or show a restriction dialog.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import search.entities.SearchResponseListUiState
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.pagination.hasNextPage

const val MIN_SEARCH_STRING_LENGTH = 3

// A page may be requested only past the current one, while more pages exist and none is loading.
private fun isNextPageValid(state: SearchScreen.ViewState, nextPage: Int): Boolean {
  // Until SearchResultContent has set a page state, every next-page request is rejected.
  val pageState = state.pageState ?: return false
  // Example: with page 2 loaded, more pages available and status LOADED, page 3 passes and a
  // repeated request for page 2 fails. Any request fails while NextPageLoading has set the status
  // to PROGRESS. A request after NextPageError (status ERROR) passes, which lets a retry go
  // through.
  return nextPage > pageState.pageable.pageNumber &&
    pageState.pageable.hasNextPage() &&
    pageState.pageStatus != PageStatus.PROGRESS
}

/**
 * params.query, when present, is searched from the bootstrap block of the loading stream, and it
 * also decides the initial keyboard visibility in createInitialState.
 */
class SearchPresenter @Inject constructor(
    private val params: SearchScreen.Params,
    schedulers: AppSchedulers,
    private val profileModel: ProfileModel,
    private val router: Router<SparRoute, RouteContext>,
    val resourceReader: ResourceReader,
    val dynamicResourceReader: DynamicResourceReader,
    private val searchMainModel: SearchMainModel,
    private val shoppingCartCatalogModel: ShoppingCartCatalogModel,
    private val searchResponseToUiTransformer: SearchResponseToUiTransformer,
    private val analyticsService: AnalyticsService,
    private val userProfileAndMajorityToUiTransformer: UserProfileAndMajorityToUiTransformer
) : BaseDispatchingMviPresenter<SearchScreen.View, SearchScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Built during construction with this presenter as its receiver; reduceViewState hands every
     * action to it, and each process override below takes one ScreenAction type.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // The same text repeated in a row is dropped, so an identical query neither restarts the
        // search nor clears the results. The stream is reused by the clear, typing, search-button
        // and paging branches.
        val searchInput = intent(SearchScreen.View::onSearchInput)
            .distinctUntilChanged()
        // Shared by the typing and search-button branches so that an empty query never reaches
        // processSearchInput; empty text goes to SearchInputCleared instead.
        val isQueryNotEmpty = Predicate<String> { query -> query.isNotEmpty() }
        // Each page number from the view is paired with the latest query, and withLatestFrom drops
        // page events that arrive before any text has been entered. The pair is (page, query), so
        // .first is the page and .second the query.
        val searchNextPage = intent(SearchScreen.View::onNextPage)
            .withLatestFrom(searchInput, { page, query -> page to query })

        // Emits only after the profile model has delivered a Content profile with non-null
        // content, a majority value and a verification flag, and again whenever any of the three
        // changes. Loading or error profile states are filtered out and emit nothing.
        val userAgeValidationState = Observables.combineLatest(
            profileModel.profileState
                .filter { profileState -> profileState.isContent && profileState.content != null }
                .map { profileState -> profileState.content!! },
            profileModel.userMajorityState,
            profileModel.userPassedAgeVerificationState
        ) { profile, userMajority, passedAgeVerification ->
            userProfileAndMajorityToUiTransformer.transform(
                profile,
                userMajority,
                passedAgeVerification
            )
        }

        // Content with null content is excluded here; it and content without products become
        // SearchResultNothingFound.
        val searchResult = searchMainModel.catalogSearchResult
            .filter { searchLce -> searchLce.isContent && searchLce.content != null }

        // Re-emits whenever the cart, the search content or the age state changes, so cart
        // quantities and age restriction marks in the list follow the cart without a new search.
        // Nothing is emitted until all three sources have produced a value.
        val searchResultIntent =
            Observables.combineLatest(
                shoppingCartCatalogModel.myShoppingCart,
                searchResult,
                userAgeValidationState
            ) { shoppingCart, searchLce, ageValidationState ->
                val items = shoppingCart.items.orEmpty()
                // Only the Adult state counts as adult here; Minor, AgeVerificationRequired and
                // ProfileBirthdayUpdateRequired all mark alcohol items as age restricted. A null
                // result becomes an empty list that keeps the response's pageable.
                searchResponseToUiTransformer(
                    items,
                    searchLce.content,
                    ageValidationState == UserAgeValidationState.Adult
                ) ?: SearchResponseListUiState.empty(searchLce.content?.pageable)
            }

        // the first page shows the search loading, later pages the page loading
        val searchStateAction = searchMainModel.catalogSearchResult
            .filter { searchLce -> searchLce.isLoading }
            .withLatestFrom(searchMainModel.lastPage, { loading, lastPage ->
                Pair(loading, lastPage)
            })
            .map { pair ->
                if (pair.second > 1) {
                    // NextPageLoading sets the page status to PROGRESS, which makes
                    // isNextPageValid reject further page requests until SearchResultContent or
                    // NextPageError changes that status.
                    ScreenAction.NextPageLoading(isLoading = true)
                } else {
                    // For lastPage 1 or lower, both the whole-list spinner and the cart spinner
                    // are switched on, and the error and nothing-found flags are reset.
                    ScreenAction.SearchResultLoading(isLoading = true)
                }
            }

        // The three profile streams map to DoNothing, which leaves the state unchanged.
        // needUpdateCartItems is debounced by 1500 ms, so a burst of signals yields a single
        // SyncProducts 1.5 s after the last one. Incremented products and the age dialog's
        // positive button are paired with the latest cart's shipping method type, so they emit
        // nothing until the cart stream has produced a value.
        return listOf(
            profileModel.userMajorityState
                .map { ScreenAction.DoNothing },

            profileModel.userPassedAgeVerificationState
                .map { ScreenAction.DoNothing },

            profileModel.profileState
                .map { ScreenAction.DoNothing },

            userAgeValidationState
                .map { ScreenAction.UserAgeValidationStateChanged(it) }
                .withBootstrap {
                    // The bootstrap asks the profile model for the verification flag and a profile
                    // refresh, which are the inputs userAgeValidationState waits for before it
                    // emits.
                    profileModel.fetchUserPassedAgeVerificationState()
                    profileModel.refreshProfile()
                },

            searchResultIntent
                .map { content -> ScreenAction.SearchResultContent(content) },

            searchMainModel.catalogSearchResult
                .filter { searchLce -> searchLce.isContent && searchLce.content?.content?.products.isNullOrEmpty() }
                .map { ScreenAction.SearchResultNothingFound },

            searchMainModel.catalogSearchResult
                .filter { searchLce -> searchLce.isError }
                .withLatestFrom(searchMainModel.lastPage, { error, lastPage ->
                    Pair(error, lastPage)
                })
                .map { pair ->
                    if (pair.second > 1) {
                        // A failure while lastPage is above 1, for example page 3, only marks the
                        // page state as ERROR and keeps the loaded items. The message is null when
                        // the error state carries no error.
                        ScreenAction.NextPageError(pair.first.error?.message)
                    } else {
                        // A failure of the first page clears the list and shows the whole-screen
                        // error with the error's message.
                        ScreenAction.SearchResultError(pair.first.error?.message)
                    }
                },

            searchStateAction
                .withBootstrap {
                    // With a null query nothing is searched and the screen starts empty. Otherwise
                    // page 1 of the query is requested, with the same 30 used by every other
                    // search call here.
                    params.query?.let { query ->
                        searchMainModel.search(query, 1, 30)
                    }
                },

            // shopping cart loading
            shoppingCartCatalogModel.shoppingCartLoadingState
                .map { loadingState ->
                    ScreenAction.ShoppingCartLoadingState(loadingState.toLceStateUi(resourceReader))
                },

            shoppingCartCatalogModel.myShoppingCartLive
                .map { shoppingCart -> ScreenAction.ShoppingCartLiveUpdated(shoppingCart) },

            shoppingCartCatalogModel.myShoppingCart
                .map { shoppingCart -> ScreenAction.ShoppingCartUpdated(shoppingCart) },

            // current products state for items updating
            shoppingCartCatalogModel.cartItemsUpdateState
                .map { shoppingCart ->
                    ScreenAction.ShoppingCartItemsUpdateState(shoppingCart.toLceStateUi(resourceReader))
                },

            // current products update
            shoppingCartCatalogModel.needUpdateCartItems
                .debounce(1500, TimeUnit.MILLISECONDS)
                .map { ScreenAction.SyncProducts },

            intent(SearchScreen.View::onShoppingCartClicked)
                .map { ScreenAction.NavigateToShoppingCart },

            searchInput
                .filter { query -> query.isEmpty() }
                .map { ScreenAction.SearchInputCleared },

            searchInput
                .filter(isQueryNotEmpty)
                .map { query -> ScreenAction.SearchInput(input = query, showKeyboard = true) },

            intent(SearchScreen.View::onSearchButton)
                .withLatestFrom(searchInput, { _, query -> query })
                .filter(isQueryNotEmpty)
                .map { query -> ScreenAction.SearchInput(input = query, showKeyboard = false) },

            // product decrement item
            intent(SearchScreen.View::onProductDecremented)
                .map { product -> ScreenAction.ProductDecrementEvent(product) },

            // navigate back
            intent(SearchScreen.View::onNavigateBack)
                .map { ScreenAction.NavigateBack },

            // navigate to category
            intent(SearchScreen.View::onCategoryClick)
                .map { category -> ScreenAction.CategoryClicked(category) },

            // product add to cart
            intent(SearchScreen.View::onProductIncremented)
                .withLatestFrom(shoppingCartCatalogModel.myShoppingCart, { product, cart ->
                    ScreenAction.ProductIncrementEvent(product, cart.shippingMethod?.type)
                }),

            // navigate to product card
            intent(SearchScreen.View::onProductClick)
                .map { product -> ScreenAction.ProductItemClicked(product) },

            intent(SearchScreen.View::onRetryLastPageClick)
                .withLatestFrom(searchNextPage, { _, nextPage -> nextPage })
                .map { nextPage ->
                    ScreenAction.SearchNextPage(query = nextPage.second, page = nextPage.first)
                },

            intent(SearchScreen.View::onUserScroll)
                .map { ScreenAction.UserScroll },

            searchNextPage
                .map { nextPage ->
                    ScreenAction.SearchNextPage(query = nextPage.second, page = nextPage.first)
                },

            intent(SearchScreen.View::onAgeVerificationPositiveButtonClicked)
                .withLatestFrom(shoppingCartCatalogModel.myShoppingCart, { _, cart ->
                    ScreenAction.AgeVerificationDialogPositiveButton(cart.shippingMethod?.type)
                }),

            intent(SearchScreen.View::onAgeVerificationNegativeButtonClicked)
                .map { ScreenAction.AgeVerificationDialogNegativeButton },

            intent(SearchScreen.View::onSectionUnavailablePositiveButtonClicked)
                .map { ScreenAction.SectionUnavailablePositiveButton },

            intent(SearchScreen.View::onAgeRestrictionDialogDismissed)
                .map { ScreenAction.AgeRestrictionDialogDismissed },

            intent(SearchScreen.View::onChangeDeliveryDialogPositiveButton)
                .map { ScreenAction.DeliveryChangePositiveButton },

            intent(SearchScreen.View::onChangeDeliveryDialogNegativeButton)
                .map { ScreenAction.DeliveryChangeNegativeButton },

            intent(SearchScreen.View::onDeliveryRestrictionDialogDismissed)
                .map { ScreenAction.DeliveryRestrictionDialogDismissed }
        )
    }

    /**
     * Shows the cart total minus the discount total, each treated as zero when missing, formatted
     * without fraction digits, and stops the cart spinner.
     */
    override fun processShoppingCartUpdated(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.ShoppingCartUpdated
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val shoppingCart = action.shoppingCart
        // Example: totalPrice 1250 and discountTotalPrice 250 give 1000, and a cart with no prices
        // at all gives 0.
        val cartSum =
            (shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO) - (shoppingCart.discountTotalPrice?.amount
                ?: BigDecimal.ZERO)
        val formatSum = moneyFormatterNoFraction.format(cartSum)
        val result = previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(
                totalPrice = formatSum,
                isLoading = false
            )
        )
        return result to null
    }

    /**
     * Leaves the state as it is and only runs syncProducts in the effect; the debounced
     * needUpdateCartItems stream is the only place this action comes from.
     */
    override fun processSyncProducts(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SyncProducts
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val effect = command<ScreenAction> {
            shoppingCartCatalogModel.syncProducts()
        }
        return previousState to effect
    }

    /**
     * Only a loading state turns the cart spinner on. An error, with or without a cause, and every
     * other state turn it off, and no error is shown here.
     */
    override fun processShoppingCartItemsUpdateState(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.ShoppingCartItemsUpdateState
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val lceState = action.lce
        val result = if (lceState.isLoading) {
            previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(
                    isLoading = true
                )
            )
        } else if (lceState.isError && lceState.error.isNotNull()) {
            previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(
                    isLoading = false
                )
            )
        } else {
            previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(
                    isLoading = false
                )
            )
        }
        return result to null
    }

    /**
     * Marks the search as having no results and drops the shown list. If a page state exists, it
     * is settled to LOADED so that a pending PROGRESS status does not block later page requests.
     */
    override fun processSearchResultNothingFound(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SearchResultNothingFound
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val pageState = previousState.pageState
        val result = previousState.copy(
            isNothingFound = true,
            pageState = pageState?.copy(
                pageStatus = PageStatus.LOADED
            ),
            isPageLoaded = true,
            searchResponseListUiState = null
        )
        // The follow-up SearchResultLoading(false) clears both spinners and in turn yields
        // SearchEmptyState(false), so isEmpty ends up false while isNothingFound stays true.
        val effect = actionCommand(ScreenAction.SearchResultLoading(isLoading = false))
        return result to effect
    }

    /**
     * Copies the cart loading stream's flag into the cart spinner; all other cart fields stay as
     * they are.
     */
    override fun processShoppingCartLoadingState(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.ShoppingCartLoadingState
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val loadingState = action.lce
        val result = previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(
                isLoading = loadingState.isLoading
            )
        )
        return result to null
    }

    /**
     * The state is untouched; the live cart value is handed back to shoppingCartLiveUpdate inside
     * the effect.
     */
    override fun processShoppingCartLiveUpdated(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.ShoppingCartLiveUpdated
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val effect = command<ScreenAction> { shoppingCartCatalogModel.shoppingCartLiveUpdate(action.shoppingCart) }
        return previousState to effect
    }

    /**
     * Any user scroll hides the keyboard; nothing else changes.
     */
    override fun processUserScroll(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.UserScroll
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val result = previousState.copy(
            isKeyboardVisible = false
        )
        return result to null
    }

    /**
     * Starts loading another page only when isNextPageValid allows it; a rejected request leaves
     * the state unchanged and triggers no search.
     */
    override fun processSearchNextPage(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SearchNextPage
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Example: after page 2 has loaded, scrolling emits page 3 and a search for (query, 3, 30)
        // starts, and a second emission of 3 while the status is PROGRESS is ignored. A retry
        // after NextPageError reuses the last (page, query) pair from onNextPage and passes,
        // because the failed page never replaced pageNumber and the status is ERROR rather than
        // PROGRESS.
        return if (isNextPageValid(previousState, action.page)) {
            val result = previousState.copy(
                isPageLoaded = false
            )
            val effect = command<ScreenAction> {
                searchMainModel.search(action.query, action.page, 30)
            }
            result to effect
        } else {
            previousState to null
        }
    }

    /**
     * Starting a load resets the nothing-found flag and the error and switches both spinners on.
     * Finishing a load only switches the spinners off, so an error or nothing-found flag set just
     * before stays visible.
     */
    override fun processSearchResultLoading(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SearchResultLoading
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val result = if (action.isLoading) {
            previousState.copy(
                isNothingFound = false,
                isLoading = true,
                shoppingCartState = previousState.shoppingCartState.copy(
                    isLoading = true
                ),
                error = SearchScreen.ErrorState(
                    isError = false,
                    errorMessage = null
                )
            )
        } else {
            previousState.copy(
                isLoading = false,
                shoppingCartState = previousState.shoppingCartState.copy(
                    isLoading = false
                )
            )
        }
        // Both branches emit SearchEmptyState(false), so every start or end of a search load
        // leaves the empty state; only SearchInputCleared sets it back to true.
        val effect = actionCommand(ScreenAction.SearchEmptyState(isEmpty = false))
        return result to effect
    }

    /**
     * Replaces the shown list with the transformed content and rebuilds the page state from the
     * content's pageable as LOADED, which also ends a PROGRESS or ERROR status. The follow-up
     * SearchResultLoading(false) stops the spinners.
     */
    override fun processSearchResultContent(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SearchResultContent
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val content = action.content
        val result = previousState.copy(
            searchResponseListUiState = content,
            pageState = PagedListState(action.content.pageable, PageStatus.LOADED),
            isPageLoaded = true
        )
        val effect = actionCommand(ScreenAction.SearchResultLoading(isLoading = false))
        return result to effect
    }

    /**
     * Clears the list and shows the error message, leaving pageState as it was. The follow-up
     * SearchResultLoading(false) stops the spinners without touching the error, so the error stays
     * until the next load starts.
     */
    override fun processSearchResultError(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SearchResultError
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val result = previousState.copy(
            isPageLoaded = true,
            searchResponseListUiState = null,
            error = SearchScreen.ErrorState(
                isError = true,
                errorMessage = action.message
            )
        )
        val effect = actionCommand(ScreenAction.SearchResultLoading(isLoading = false))
        return result to effect
    }

    /**
     * Opens the product card for ordinary products, and for alcohol only when the user is Adult;
     * otherwise it shows a dialog instead of navigating.
     */
    override fun processProductItemClicked(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.ProductItemClicked
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val product = action.productItem
        val screen = SparRoute.ProductCard(product)
        // router.push only builds the navigation as a function, which runs when the effect is
        // executed. Returning null instead of this effect cancels it, as the alcohol branches
        // below do.
        val effect = command<ScreenAction>(router.push(screen))
        return if (product.isAlcohol) {
            val alcoholDialogState = previousState.alcoholAgeRestrictionDialogState
            // AgeVerificationRequired and ProfileBirthdayUpdateRequired show the age check dialog
            // and remember PRODUCT with the product id, so that its positive button can open this
            // card afterwards. Minor shows the product-unavailable dialog, keeps the keyboard
            // state and never navigates.
            when (previousState.ageValidationState) {
                UserAgeValidationState.Adult -> previousState to effect
                UserAgeValidationState.AgeVerificationRequired,
                UserAgeValidationState.ProfileBirthdayUpdateRequired -> {
                    previousState.copy(
                        isKeyboardVisible = false,
                        alcoholAgeRestrictionDialogState = alcoholDialogState.copy(
                            isVisible = true,
                            type = AlcoholAgeRestrictionDialogState.Type.AgeRestriction,
                            title = resourceReader.getString(R.string.dialog_alcohol_age_restriction_title),
                            description = resourceReader.getString(R.string.dialog_alcohol_age_restriction_description),
                            positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_positive_button_text),
                            negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_negative_button_text),
                            actionContext = CatalogScreenContext.PRODUCT,
                            actionId = action.productItem.id
                        )
                    ) to null
                }
                UserAgeValidationState.Minor -> {
                    previousState.copy(
                        alcoholAgeRestrictionDialogState = alcoholDialogState.copy(
                            isVisible = true,
                            type = AlcoholAgeRestrictionDialogState.Type.SectionUnavailable,
                            title = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_title),
                            description = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_description),
                            positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_positive_button_text)
                        )
                    ) to null
                }
            }
        } else {
            previousState to effect
        }
    }

    /**
     * Adds one unit of the product to the cart through the effect. Alcohol passes straight through
     * only for an Adult whose shipping type is SELF.
     */
    override fun processProductIncrementEvent(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.ProductIncrementEvent
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        var result: Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> = previousState to command {
            shoppingCartCatalogModel.incrementProductQuantity(action.product)
        }
        if (action.product.isAlcohol) {
            val alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState
            // Example: an Adult with delivery, or with no shipping method yet, gets the delivery
            // restriction dialog and nothing is added. An Adult with SELF skips this block and
            // keeps the increment effect. Any other age state falls into the branches below.
            if (!(previousState.ageValidationState == UserAgeValidationState.Adult && action.shippingMethod == ShippingMethodType.SELF)) {
                result = when (previousState.ageValidationState) {
                    // an adult may only pick up alcohol, delivery is restricted
                    UserAgeValidationState.Adult ->
                        previousState.copy(
                            isKeyboardVisible = false,
                            deliveryRestrictionDialogState = DeliveryRestrictionDialogState(
                                isVisible = true,
                                title = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_title),
                                description = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_description),
                                positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_positive_button),
                                negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_negative_button)
                            )
                        ) to null
                    // The age check dialog remembers ADD_PRODUCT and the product id, so its
                    // positive button can add this product afterwards; this branch leaves the
                    // keyboard state untouched.
                    UserAgeValidationState.AgeVerificationRequired,
                    UserAgeValidationState.ProfileBirthdayUpdateRequired -> {
                        previousState.copy(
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
                    }
                    // A minor sees the product-unavailable dialog, and the product is not added.
                    UserAgeValidationState.Minor -> {
                        previousState.copy(
                            alcoholAgeRestrictionDialogState = alcoholAgeRestrictionDialogState.copy(
                                isVisible = true,
                                type = AlcoholAgeRestrictionDialogState.Type.SectionUnavailable,
                                title = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_title),
                                description = resourceReader.getString(R.string.dialog_alcohol_product_unavailable_description),
                                positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_positive_button_text)
                            )
                        ) to null
                    }
                    else -> previousState to null
                }
            }
        }
        return result
    }

    override fun processProductDecrementEvent(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.ProductDecrementEvent
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val effect = command<ScreenAction> {
            shoppingCartCatalogModel.decrementProductQuantity(action.product)
        }
        return previousState to effect
    }

    /**
     * Emptying the search field cancels the running search and returns to the empty screen.
     * Results, the nothing-found flag and the spinner are cleared, and an existing page state is
     * settled to LOADED.
     */
    override fun processSearchInputCleared(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SearchInputCleared
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val effect = command<ScreenAction> {
            searchMainModel.cancelSearch()
        }
        val state = previousState.copy(
            isEmpty = true,
            isNothingFound = false,
            isLoading = false,
            pageState = previousState.pageState?.copy(
                pageStatus = PageStatus.LOADED
            ),
            searchResponseListUiState = null
        )
        return state to effect
    }

    /**
     * Each distinct non-empty text from typing, and each press of the search button with the
     * latest text, sends the analytics event and starts a page-1 search. showKeyboard is true for
     * typing and false for the button.
     */
    override fun processSearchInput(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SearchInput
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val event = Event.EVENT_SHOP_SEARCH
        analyticsService.sendEvent(event)
        val state = previousState.copy(
            isKeyboardVisible = action.showKeyboard,
            isPageLoaded = false
        )
        val effect = command<ScreenAction> {
            searchMainModel.search(action.input, 1, 30)
        }
        return state to effect
    }

    /**
     * Marks only the page state as ERROR and keeps the loaded items; with no page state nothing
     * changes. The status stays ERROR until new content arrives, and a retry from the view can
     * request the page again.
     */
    override fun processNextPageError(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.NextPageError
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val result = previousState.copy(
            pageState = previousState.pageState?.copy(
                pageStatus = PageStatus.ERROR
            )
        )
        return result to null
    }

    /**
     * Sets PROGRESS on the existing page state, which blocks isNextPageValid. If the first load
     * never finished, there is no page state and it stays null.
     */
    override fun processNextPageLoading(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.NextPageLoading
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val result = previousState.copy(
            pageState = previousState.pageState?.copy(
                pageStatus = PageStatus.PROGRESS
            )
        )
        return result to null
    }

    override fun processDoNothing(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.DoNothing
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> = previousState to null

    override fun processNavigateBack(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.NavigateBack
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val effect = command<ScreenAction>(router.pop())
        return previousState to effect
    }

    override fun processNavigateToShoppingCart(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.NavigateToShoppingCart
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val effect = command<ScreenAction>(router.push(SparRoute.ShoppingCart()))
        return previousState to effect
    }

    override fun processSearchEmptyState(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SearchEmptyState
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val result = previousState.copy(
            isEmpty = action.isEmpty
        )
        return result to null
    }

    /**
     * Hides the age dialog but keeps its type, texts, actionContext and actionId, unlike the
     * button handlers, which replace it with EMPTY.
     */
    override fun processAgeRestrictionDialogDismissed(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.AgeRestrictionDialogDismissed
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState.copy(
            isVisible = false
        )
    ) to null

    /**
     * A minor's acknowledgement clears the dialog completely and does nothing else.
     */
    override fun processSectionUnavailablePositiveButton(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.SectionUnavailablePositiveButton
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
    ) to null

    override fun processDeliveryRestrictionDialogDismissed(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.DeliveryRestrictionDialogDismissed
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY
    ) to null

    /**
     * Closes the delivery dialog and opens the delivery screen; the product that raised the dialog
     * is not added to the cart.
     */
    override fun processDeliveryChangePositiveButton(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.DeliveryChangePositiveButton
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val state = previousState.copy(
            deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY
        )
        val effect = command<ScreenAction>(router.push(SparRoute.Delivery))
        return state to effect
    }

    override fun processDeliveryChangeNegativeButton(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.DeliveryChangeNegativeButton
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY
    ) to null

    /**
     * Stores the latest combined age state, which every alcohol check in this presenter reads from
     * the previous state.
     */
    override fun processUserAgeValidationStateChanged(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.UserAgeValidationStateChanged
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(ageValidationState = action.userAgeValidationState) to null

    /**
     * Confirms the age check. The dialog is cleared, the profile is marked as verified and ADULT,
     * and the remembered action is resumed using the dialog's actionContext and actionId taken
     * from the previous state.
     */
    override fun processAgeVerificationDialogPositiveButton(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.AgeVerificationDialogPositiveButton
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val state = previousState.copy(
            alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
        )
        // a product the user tried to add before the age check goes to the cart afterwards
        val event = if (previousState.alcoholAgeRestrictionDialogState.actionContext == CatalogScreenContext.ADD_PRODUCT) {
            // The product is looked up by id in the currently shown list. If it is no longer
            // there, no ProductIncrementEvent is produced and nothing is added.
            previousState.searchResponseListUiState
                ?.productList
                ?.find { productCartUi -> productCartUi.product.id == previousState.alcoholAgeRestrictionDialogState.actionId }
                ?.let { productCartUi ->
                    ScreenAction.ProductIncrementEvent(productCartUi.product, action.shippingMethod)
                }
        } else {
            null
        }
        // event goes to command together with the block, and the block updates the profile and
        // then opens the remembered product card or subcategory. ADD_PRODUCT needs no navigation
        // here, and its ProductIncrementEvent carries the shipping method from this click.
        val effect = command(event) {
            profileModel.updateUserPassAgeVerification(true)
            profileModel.updateMajority(UserMajority.ADULT)

            when (previousState.alcoholAgeRestrictionDialogState.actionContext) {
                CatalogScreenContext.PRODUCT -> {
                    previousState.searchResponseListUiState
                        ?.productList
                        ?.find { productCartUi -> productCartUi.product.id == previousState.alcoholAgeRestrictionDialogState.actionId }
                        ?.let { productItem ->
                            router.push(SparRoute.ProductCard(productItem.product)).invoke()
                        }
                }

                CatalogScreenContext.SUBCATEGORY -> {
                    router.push(
                        SparRoute.ShopSubCategory(
                            previousState.alcoholAgeRestrictionDialogState.actionId
                        )
                    ).invoke()
                }

                else -> previousState to null
            }
        }
        return state to effect
    }

    /**
     * Declining the check clears the dialog and records in the profile that verification was
     * passed with majority MINOR; no remembered action is resumed.
     */
    override fun processAgeVerificationDialogNegativeButton(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.AgeVerificationDialogNegativeButton
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        val state = previousState.copy(
            alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
        )
        val effect = command<ScreenAction> {
            profileModel.updateUserPassAgeVerification(true)
            profileModel.updateMajority(UserMajority.MINOR)
        }
        return state to effect
    }

    /**
     * Opens a subcategory or a product list for the clicked category. Alcohol categories open only
     * for an Adult; Minor gets the section-unavailable dialog, and unverified users get the age
     * check dialog, which remembers SUBCATEGORY and the category id.
     */
    override fun processCategoryClicked(
        previousState: SearchScreen.ViewState,
        action: ScreenAction.CategoryClicked
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> {
        var result = previousState

        val category = action.simpleCategory
        if (category.isAlcohol) {
            val alcoholDialogState = previousState.alcoholAgeRestrictionDialogState
            result = when (previousState.ageValidationState) {
                UserAgeValidationState.Adult -> result
                UserAgeValidationState.Minor -> {
                    previousState.copy(
                        isKeyboardVisible = false,
                        alcoholAgeRestrictionDialogState = alcoholDialogState.copy(
                            isVisible = true,
                            type = AlcoholAgeRestrictionDialogState.Type.SectionUnavailable,
                            title = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_title),
                            description = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_description),
                            positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_positive_button_text)
                        )
                    )
                }
                UserAgeValidationState.AgeVerificationRequired,
                UserAgeValidationState.ProfileBirthdayUpdateRequired -> {
                    previousState.copy(
                        isKeyboardVisible = false,
                        alcoholAgeRestrictionDialogState = alcoholDialogState.copy(
                            isVisible = true,
                            type = AlcoholAgeRestrictionDialogState.Type.AgeRestriction,
                            title = resourceReader.getString(R.string.dialog_alcohol_age_restriction_title),
                            description = resourceReader.getString(R.string.dialog_alcohol_age_restriction_description),
                            positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_positive_button_text),
                            negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_negative_button_text),
                            actionContext = CatalogScreenContext.SUBCATEGORY,
                            actionId = category.id
                        )
                    )
                }
            }
        }

        // The category's own context picks the route: SUBCATEGORY opens ShopSubCategory, and any
        // other context opens ShopProductList for the same id.
        val effect = if (
            category.context == CatalogScreenContext.SUBCATEGORY
        ) {
            command<ScreenAction>(router.push(SparRoute.ShopSubCategory(category.id)))
        } else {
            command<ScreenAction>(router.push(SparRoute.ShopProductList(category.id, false)))
        }

        val isAgeValidationStateValid =
            previousState.ageValidationState == UserAgeValidationState.Adult

        // Example: a non-alcohol category always navigates. An alcohol category navigates only
        // when the previous age state is Adult; otherwise the dialog state built above is returned
        // without navigation.
        return if (category.isAlcohol && isAgeValidationStateValid || !category.isAlcohol) {
            result to effect
        } else {
            result to null
        }
    }

    /**
     * Every ScreenAction is reduced by actionsReducer into a new state and an optional effect.
     */
    override fun reduceViewState(
        previousState: SearchScreen.ViewState,
        action: ScreenAction
    ): Pair<SearchScreen.ViewState, (() -> ScreenAction?)?> = actionsReducer
        .reduce(previousState, action)

    /**
     * Starts on the empty screen with no page state, so paging stays blocked until the first
     * content arrives. The keyboard is shown only when no initial query was passed, and the age
     * state keeps the ViewState default until the profile streams report one.
     */
    override fun createInitialState(): SearchScreen.ViewState {
        val error = SearchScreen.ErrorState(
            isError = false,
            errorMessage = null
        )
        val shoppingCartState = SearchScreen.ShoppingCartState(
            totalPrice = "",
            isLoading = false,
            isOnlyIcon = false
        )
        return SearchScreen.ViewState(
            isEmpty = true,
            isNothingFound = false,
            isLoading = false,
            shoppingCartState = shoppingCartState,
            isKeyboardVisible = params.query.isNull(),
            error = error,
            pageState = null,
            isPageLoaded = false,
            searchResponseListUiState = null,
            alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY,
            deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY
        )
    }
}

// Another page may be requested only while the list has a page state that is not loading already
@Suppress("UNUSED_PARAMETER")
@JvmName("isNextPageValidFor")
private fun SearchScreen.ViewState.isNextPageValid(page: Int): Boolean {
    val pageStatus = pageState?.pageStatus ?: return false
    return pageStatus != PageStatus.PROGRESS
}
