/*
 * Runs a paged product-list screen for one category in the MVI style. createIntents turns model
 * streams and view callbacks into ScreenAction values. reduceViewState passes each action to
 * actionsReducer, which ends in one of the process methods. Each process method returns a new
 * ViewState copy and, optionally, a command that calls a model, routes, or feeds a follow-up
 * action back in. Product results take two steps: ProductListState is redirected to
 * ProductListInitial or ProductListRange, and the isInitialLoading flag, set by
 * createInitialState, Refresh and any loading result, decides which one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.PagedProductListUi
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.Command
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.pagination.hasNextPage
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBarAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen.ErrorState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen.FilterBarState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen.ShoppingCartState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen.SortingUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen.SpecialOffersCategoriesState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen.View
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen.ViewState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.ProductListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.CategoriesListToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.ProductListToUiTransformer

/**
 * categoryId is passed to every product-list model call. isPromo goes to productFiltersChecker and
 * to the filter route. parentScopeName is the route context for opened product cards. All screen
 * state lives in ViewState; the constructor fields are fixed dependencies.
 */
class ProductListPresenter(
  private val categoryId: Int,
  private val isPromo: Boolean,
  private val parentScopeName: String,
  schedulers: AppSchedulers,
  private val permissionsPersistence: PermissionsPersistence,
  private val shoppingCartModel: ShoppingCartCatalogModel,
  val resourceReader: ResourceReader,
  val dynamicResourceReader: DynamicResourceReader,
  private val analyticsService: AnalyticsService,
  private val router: Router<SparRoute, RouteContext>,
  private val productListModel: ProductListModel,
  private val productListToUiTransformer: ProductListToUiTransformer,
  private val categoriesListToUiTransformer: CategoriesListToUiTransformer,
  private val productFiltersChecker: ProductFiltersChecker,
  private val favoritesModel: FavoritesModel
): BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

  /**
   * Built with this presenter as its receiver, so the process overrides below are the handlers it
   * can call for each action type.
   */
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * Each element is an independent stream of actions, and their order in the list carries no
   * meaning. Model streams come first and view callbacks follow. The view callbacks are wrapped
   * with intent and mapped one-to-one to actions, except where noted.
   */
  override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
    Observables
      .combineLatest(
        shoppingCartModel.myShoppingCart,
        productListModel.products
      )
      .map { (shoppingCart, products) ->
        LceStateGeneric(
          products.isLoading,
          products.content?.let { content ->
            ProductListResult(
              productFiltersChecker(content, isPromo),
              PagedProductListUi(productListToUiTransformer(shoppingCart.items, content, true), content.pageable),
              SortingUiState(
                resourceReader.getString(R.string.product_list_sorting_title),
                content.sorting?.variants?.map { SelectionItem(it.id, it.label) },
                content.sorting?.selectedId
              )
            )
          },
          products.error?.let { error -> error.message ?: resourceReader.getString(R.string.unknown_error) }
        )
      }
      .map { state -> ProductListState(state) }
      .withBootstrap {
        // The withBootstrap block requests the category's product list and tags the cart screen
        // event. The resulting loading and content states arrive through the combined stream
        // above.
        productListModel.refresh(categoryId)
        // The screen-event value "catalog" is passed to the cart model unchanged.
        shoppingCartModel.setScreenEvent("catalog")
      },
    shoppingCartModel.myShoppingCartLive.map { shoppingCart -> ShoppingCartLiveUpdated(shoppingCart) },
    shoppingCartModel.myShoppingCart.map { shoppingCart -> ShoppingCartUpdated(shoppingCart) },
    shoppingCartModel.shoppingCartLoadingState
      .map { lce ->
        LceStateGeneric(lce.isLoading, lce.content, lce.error?.let { error -> error.message ?: resourceReader.getString(R.string.unknown_error) })
      }
      .map { lce -> ShoppingCartLoadingState(lce) },
    shoppingCartModel.cartItemsUpdateState
      .map { lce ->
        LceStateGeneric(lce.isLoading, lce.content, lce.error?.let { error -> error.message ?: resourceReader.getString(R.string.unknown_error) })
      }
      .map { lce -> ShoppingCartItemsUpdateState(lce) },
    shoppingCartModel.needUpdateCartItems
      .debounce(1500L, TimeUnit.MILLISECONDS)
      .map { SyncProducts },
    productListModel.nextPageLoadingState
      .map { state ->
        LceStateGeneric(state.isLoading, state.content, state.error?.let { error -> error.message ?: resourceReader.getString(R.string.unknown_error) })
      }
      .map { state -> NextPageLoadingState(state) },
    favoritesModel.setFavoriteState
      .map { state ->
        LceStateGeneric(state.isLoading, state.content, state.error?.let { error -> error.message ?: resourceReader.getString(R.string.unknown_error) })
      }
      .map { state -> SetFavoriteState(state) },

    intent(ProductListScreen.View::onBackClicked).map { Back },
    intent(ProductListScreen.View::onSearchClicked).map { SearchClicked },
    intent(ProductListScreen.View::onLastPageRetryClicked).map { LastPageRetryClicked },
    intent(ProductListScreen.View::onNextPageScrolled).map { pageNumber -> LoadPage(pageNumber) },
    intent(ProductListScreen.View::onProductSelected).map { product -> ProductItemSelectedEvent(product) },
    intent(ProductListScreen.View::onProductIncremented)
      .withLatestFrom(shoppingCartModel.myShoppingCart) { product, shoppingCart ->
        ProductIncrementEvent(product, shoppingCart.shippingMethod?.type)
      },
    intent(ProductListScreen.View::onProductFavoriteButtonClicked).map { product -> ProductFavoriteButton(product) },
    intent(ProductListScreen.View::onRefreshContentClicked).map { Refresh },
    intent(ProductListScreen.View::onShoppingCartClicked).map { OpenShoppingCart },
    intent(ProductListScreen.View::onCategoryItemClicked).map { category -> OpenCategory(category) },
    intent(ProductListScreen.View::onFilterClicked)
      .filter { barAction -> barAction != SortAndFilterBarAction.CATEGORY }
      .map { barAction -> SortAndFilterOpen(barAction) },
    intent(ProductListScreen.View::onSortDialogSubmitted).map { selectionItemId -> SortDialogSubmitted(selectionItemId) },
    intent(ProductListScreen.View::onSortDialogDismissed).map { SortDialogDismissed },
    intent(ProductListScreen.View::onProductDecremented).map { product -> ProductDecrementEvent(product) },
    intent(ProductListScreen.View::onSpecialOffersCategoryFiltersSelected).map { selected -> SpecialOffersCategoriesSelected(selected) },
    intent(ProductListScreen.View::onSpecialOffersCategoryFiltersDismissed).map { SpecialOffersCategoriesDismissed },
    intent(ProductListScreen.View::onFilterClicked)
      .filter { it == SortAndFilterBarAction.CATEGORY }
      .withLatestFrom(productListModel.products) { _, products ->
        products.content?.filterSubcategories ?: emptyList()
      }
      .filter { subcategories -> subcategories.isNotEmpty() }
      .map { subcategories ->
        val (items, selected) = categoriesListToUiTransformer(subcategories, resourceReader)
        // onFilterClicked is subscribed twice. The other subscription maps every bar action except
        // CATEGORY to SortAndFilterOpen. This one handles CATEGORY: it reads subcategories from
        // the latest products and drops the click when there are none. Clicks made before products
        // has emitted are also dropped by withLatestFrom.
        SpecialOffersClicked(items, selected)
      },
    intent(ProductListScreen.View::onChangeDeliveryDialogPositiveButton).map { DeliveryChangePositiveButton },
    intent(ProductListScreen.View::onChangeDeliveryDialogNegativeButton).map { DeliveryChangeNegativeButton },
    intent(ProductListScreen.View::onDeliveryRestrictionDialogDismissed).map { DeliveryRestrictionDialogDismissed },
    intent(ProductListScreen.View::onNewsErrorShown).map { NewsErrorClear },
    intent(ProductListScreen.View::onBarcodeSearchClicked).map { BarcodeSearchClicked },
    intent(ProductListScreen.View::onCameraPermissionDenied)
      .withLatestFrom(permissionsPersistence.isCameraPermissionAsked()) { _, cameraPermissionAsked ->
        CameraPermissionDenied(cameraPermissionAsked)
      },
    intent(ProductListScreen.View::onCameraPermissionGranted).map { CameraPermissionGranted },
    intent(ProductListScreen.View::onCameraPermissionDialogDismissed).map { CameraPermissionDialogDismissed }
  )

  /**
   * Leaves the state unchanged and only pops the current route.
   */
  override fun processBack(previousState: ViewState, action: Back): Pair<ViewState, Command<ScreenAction>?> {
    val popCommand = router.pop()
    return previousState to command(popCommand)
  }

  /**
   * SingleEvent wraps the flag so that the view can treat the permission request as a one-time
   * event.
   */
  override fun processBarcodeSearchClicked(previousState: ViewState, action: BarcodeSearchClicked): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(isPermissionDialogVisible = SingleEvent(true)) to null
  }

  /**
   * The asked flag is read through withLatestFrom when the denial happens. Example: on the first
   * denial the flag is false, so it is only stored as true and no dialog appears; on a second
   * denial the flag is true, so the settings dialog is shown.
   */
  override fun processCameraPermissionDenied(previousState: ViewState, action: CameraPermissionDenied): Pair<ViewState, Command<ScreenAction>?> {
    return if (!action.isCameraPermissionAsked)
      // No state change here; the stored flag is what makes the next denial open the settings
      // dialog.
      previousState to command { permissionsPersistence.setCameraPermissionAsked(true) }
    else previousState.copy(isCameraPermissionSettingsDialogVisible = true) to null
  }

  /**
   * Hides only the settings dialog. The one-shot permission request flag is left as it is.
   */
  override fun processCameraPermissionDialogDismissed(previousState: ViewState, action: CameraPermissionDialogDismissed): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(isCameraPermissionSettingsDialogVisible = false) to null
  }

  /**
   * Closes the settings dialog in case it was open, then opens the online barcode search.
   */
  override fun processCameraPermissionGranted(previousState: ViewState, action: CameraPermissionGranted): Pair<ViewState, Command<ScreenAction>?> {
    val state = previousState.copy(isCameraPermissionSettingsDialogVisible = false)
    val pushCommand = router.push(SparRoute.BarcodeSearch(SparRoute.BarcodeSearch.ShopId.online))
    return state to command(pushCommand)
  }

  /**
   * The negative choice in the alcohol delivery dialog clears the dialog and leaves the screen
   * through a pop.
   */
  override fun processDeliveryChangeNegativeButton(previousState: ViewState, action: DeliveryChangeNegativeButton): Pair<ViewState, Command<ScreenAction>?> {
    val state = previousState.copy(deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY)
    val popCommand = router.pop()
    return state to command(popCommand)
  }

  /**
   * The positive choice clears the dialog and pushes the delivery route, where the shipping method
   * can be changed.
   */
  override fun processDeliveryChangePositiveButton(previousState: ViewState, action: DeliveryChangePositiveButton): Pair<ViewState, Command<ScreenAction>?> {
    val state = previousState.copy(deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY)
    val pushCommand = router.push(SparRoute.Delivery)
    return state to command(pushCommand)
  }

  /**
   * Resets the dialog to its EMPTY state, so it stays hidden until an alcohol increment opens it
   * again.
   */
  override fun processDeliveryRestrictionDialogDismissed(previousState: ViewState, action: DeliveryRestrictionDialogDismissed): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY) to null
  }

  /**
   * Retries the page after the last one loaded. Example: pageable.pageNumber 2 requests page 3.
   * With no pageState yet, which is the case before the first content, it does nothing.
   */
  override fun processLastPageRetryClicked(previousState: ViewState, action: LastPageRetryClicked): Pair<ViewState, Command<ScreenAction>?> {
    val pageable = previousState.pageState?.pageable
    return if (pageable != null)
      previousState to command { productListModel.loadPageByNumber(categoryId, pageable.pageNumber + 1) }
    else previousState to null
  }

  /**
   * Guards against repeated or stale scroll events. All four checks must pass: there is a page
   * state, the requested page is beyond the current one, the pageable reports a next page, and no
   * page load is in progress.
   */
  override fun processLoadPage(previousState: ViewState, action: LoadPage): Pair<ViewState, Command<ScreenAction>?> {
    val pageState = previousState.pageState
    return when {
      // Example: current page 2, hasNextPage true, status LOADED, and a request for page 3 starts
      // a load. A second request for page 3 while the status is PROGRESS, or any request for page
      // 2, is ignored.
      pageState != null &&
        action.pageNumber > pageState.pageable.pageNumber &&
        pageState.pageable.hasNextPage()
        && pageState.pageStatus != PageStatus.PROGRESS
      -> previousState.copy(isPageLoaded = false) to command { productListModel.loadPageByNumber(categoryId, action.pageNumber) }
      else -> previousState to null
    }
  }

  /**
   * Called once the view has shown newsError, so the same message is not shown again.
   */
  override fun processNewsErrorClear(previousState: ViewState, action: NewsErrorClear): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(newsError = null) to null
  }

  /**
   * Tracks only the status of the next-page load. The new items themselves arrive through the
   * product stream and ProductListRange.
   */
  override fun processNextPageLoadingState(previousState: ViewState, action: NextPageLoadingState): Pair<ViewState, Command<ScreenAction>?> {
    val state = action.state
    val newState = when {
      // pageState?.copy leaves a null pageState null, so these statuses only apply after the first
      // content has set a page state.
      state.isLoading -> previousState.copy(isFilterBarVisible = false, pageState = previousState.pageState?.copy(pageStatus = PageStatus.PROGRESS))
      // The filter bar stays hidden while a page is loading or has failed, and reappears only when
      // the load succeeds.
      state.isError -> previousState.copy(isFilterBarVisible = false, pageState = previousState.pageState?.copy(pageStatus = PageStatus.ERROR))
      else -> previousState.copy(isFilterBarVisible = true, isPageLoaded = true, pageState = previousState.pageState?.copy(pageStatus = PageStatus.LOADED))
    }
    return newState to null
  }

  /**
   * Routes a tapped category according to its context. The state is never changed.
   */
  override fun processOpenCategory(previousState: ViewState, action: OpenCategory): Pair<ViewState, Command<ScreenAction>?> {
    val simpleCategory = action.category
    // Because this when is an expression, it must cover every context, so any new
    // CatalogScreenContext value has to be placed in one of these branches.
    val openCommand: Command<ScreenAction>? = when (simpleCategory.context) {
      CatalogScreenContext.SUBCATEGORY -> command(router.push(SparRoute.ShopSubCategory(simpleCategory.id)))
      CatalogScreenContext.PROMOTION, CatalogScreenContext.PRODUCT -> {
        // PROMOTION and PRODUCT both open a product list, and only PROMOTION marks it as promo.
        val isPromo = simpleCategory.context == CatalogScreenContext.PROMOTION
        command(router.push(SparRoute.ShopProductList(simpleCategory.id, isPromo)))
      }
      // These contexts open nothing and produce no command.
      CatalogScreenContext.NONE, CatalogScreenContext.ADD_PRODUCT -> null
    }
    return previousState to openCommand
  }

  /**
   * Always pushes a new cart route and leaves the state unchanged.
   */
  override fun processOpenShoppingCart(previousState: ViewState, action: OpenShoppingCart): Pair<ViewState, Command<ScreenAction>?> {
    val pushCommand = router.push(SparRoute.ShoppingCart())
    return previousState to command(pushCommand)
  }

  /**
   * The state is not touched; quantities come back through the cart streams.
   */
  override fun processProductDecrementEvent(previousState: ViewState, action: ProductDecrementEvent): Pair<ViewState, Command<ScreenAction>?> {
    return previousState to command { shoppingCartModel.decrementProductQuantity(action.product) }
  }

  /**
   * Updates the item in the list at once, before the model replies. The same toggled value is sent
   * to favoritesModel, and its result comes back as SetFavoriteState.
   */
  override fun processProductFavoriteButton(previousState: ViewState, action: ProductFavoriteButton): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(
      productListUiState = previousState.productListUiState?.withUpdatedFavorite(action.product.id, !action.product.isFavorite)
    ) to command {
      // The negation is taken from the product carried by the action, so the value sent matches
      // the value applied to the list above.
      favoritesModel.setFavorite(action.product.id, !action.product.isFavorite)
    }
  }

  /**
   * The shipping method comes from the latest cart, attached in createIntents.
   */
  override fun processProductIncrementEvent(previousState: ViewState, action: ProductIncrementEvent): Pair<ViewState, Command<ScreenAction>?> {
    // A null shipping method also differs from SELF, so without a known pickup method an alcohol
    // item opens the restriction dialog and is not added.
    return if (action.product.isAlcohol && action.shippingMethod != ShippingMethodType.SELF)
      previousState.copy(deliveryRestrictionDialogState = DeliveryRestrictionDialogState(
        isVisible = true,
        title = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_title),
        description = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_description),
        positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_positive_button),
        negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_negative_button)
      )
      ) to null
    else
      previousState to command { shoppingCartModel.incrementProductQuantity(action.product) }
  }

  /**
   * Opens the product card under the parent scope name given to this presenter.
   */
  override fun processProductItemSelectedEvent(previousState: ViewState, action: ProductItemSelectedEvent): Pair<ViewState, Command<ScreenAction>?> {
    val pushCommand = router.push(SparRoute.ProductCard(action.product), RouteContext(parentScopeName))
    return previousState to command(pushCommand)
  }

  /**
   * Handles the first result after a load starts, and fully rebuilds the list area.
   */
  override fun processProductListInitial(previousState: ViewState, action: ProductListInitial): Pair<ViewState, Command<ScreenAction>?> {
    val state = action.state
    val content = state.content
    // With null content, isNullOrEmpty is true, but both flags are used only in the content
    // branch.
    val emptyProducts = content?.pagedProductListUi?.productListUi?.productList.isNullOrEmpty()
    val emptyFilters = content?.pagedProductListUi?.productListUi?.categoryList.isNullOrEmpty()
    // Loading clears the page and the list. Content sets everything from the result. Any other
    // state shows the error screen but keeps the previous page state and list.
    val newState = when {
      state.isLoading ->
        previousState.copy(
          isInitialLoading = true,
          isFilterBarVisible = false,
          pageState = null,
          isContent = true,
          error = ErrorState.EMPTY,
          productListUiState = null,
          isNothingFound = false
        )
      // isNothingFound needs both lists to be empty. Example: zero products but two categories
      // still counts as content found.
      state.isContent && content != null -> {
        val pagedProductListUi = content.pagedProductListUi
        previousState.copy(
          isInitialLoading = false,
          isFilterBarVisible = true,
          filterBarState = content.filterBarState,
          isPageLoaded = true,
          pageState = PagedListState(pagedProductListUi.pageable, PageStatus.LOADED),
          isContent = true,
          error = ErrorState.EMPTY,
          productListUiState = pagedProductListUi.productListUi,
          sortingUiState = content.sortingUiState,
          isNothingFound = emptyProducts && emptyFilters
        )
      }
      else ->
        previousState.copy(
          isInitialLoading = false,
          isFilterBarVisible = false,
          isContent = false,
          error = ErrorState(isError = true, errorMessage = state.error ?: resourceReader.getString(R.string.unknown_error)),
          isNothingFound = false
        )
    }
    // Never issues a command; loading was already started by whoever produced the loading state.
    return newState to null
  }

  /**
   * Handles later results, such as a new page or a cart change that re-runs the combined stream.
   * Only the page and the list are replaced, and the filter bar and sorting states are kept.
   */
  override fun processProductListRange(previousState: ViewState, action: ProductListRange): Pair<ViewState, Command<ScreenAction>?> {
    val state = action.state
    val content = state.content
    val newState = when {
      // Loading or error results reach the else branch and leave the state unchanged, so a failure
      // after the first load does not show the error screen.
      state.isContent && content != null ->
        previousState.copy(
          isFilterBarVisible = true,
          isPageLoaded = true,
          pageState = PagedListState(content.pageable, PageStatus.LOADED),
          productListUiState = content.productListUi
        )
      else ->
        previousState
    }
    return newState to null
  }

  /**
   * Redirects instead of reducing directly. A finished result goes to ProductListRange unless the
   * screen is still in initial loading; loading states and the first result after a load go to
   * ProductListInitial.
   */
  override fun processProductListState(previousState: ViewState, action: ProductListState): Pair<ViewState, Command<ScreenAction>?> {
    // Example: after Refresh sets isInitialLoading, the next content goes to ProductListInitial,
    // which clears the flag. A later emission caused by a cart update then goes to
    // ProductListRange.
    val nextAction: ScreenAction = if (!action.state.isLoading && !previousState.isInitialLoading) {
      val state = action.state
      // Only the paged list is passed on; the filter bar and sorting parts of the result are
      // dropped for the range step.
      val pagedProductListUi = if (state.content != null) state.content!!.pagedProductListUi else null
      ProductListRange(LceStateGeneric(state.isLoading, pagedProductListUi, state.error))
    } else {
      ProductListInitial(action.state)
    }
    // A load that starts marks the screen as loading at once: its result may be reduced before the
    // ProductListInitial(loading) command runs, and must then go through ProductListInitial too.
    return (if (action.state.isLoading) previousState.copy(isInitialLoading = true) else previousState) to actionCommand(nextAction)
  }

  /**
   * Setting isInitialLoading before the reload makes its result take the ProductListInitial path.
   */
  override fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(isInitialLoading = true) to command {
      productListModel.refresh(categoryId)
    }
  }

  /**
   * Avoids stacking search screens: if a search route is already in the back stack the router goes
   * back to it, and otherwise it pushes one.
   */
  override fun processSearchClicked(previousState: ViewState, action: SearchClicked): Pair<ViewState, Command<ScreenAction>?> {
    val searchRoute = SparRoute.Search()
    // The check uses a freshly built SparRoute.Search(), so finding a match depends on how the
    // router compares routes.
    val searchCommand = if (router.contains(searchRoute))
      router.popTo(SparRoute.Search())
    else
      router.push(SparRoute.Search())
    return previousState to command(searchCommand)
  }

  /**
   * content is the pair of product id and favorite flag reported by the model, applied on top of
   * the change already made in processProductFavoriteButton.
   */
  override fun processSetFavoriteState(previousState: ViewState, action: SetFavoriteState): Pair<ViewState, Command<ScreenAction>?> {
    var state = previousState
    val content = action.state.content
    // Nothing is written to the list when content is null.
    if (content != null) {
      state = previousState.copy(
        productListUiState = previousState.productListUiState?.withUpdatedFavorite(content.first, content.second)
      )
    }
    // An error with a null message leaves newsError null.
    if (action.state.isError) {
      val error = action.state.error
      state = state.copy(
        newsError = error?.let { Oneshot(it) }
      )
    }
    return state to null
  }

  /**
   * The placeholder is shown only while the update is loading. An error with a message also raises
   * a one-shot news error, and an error with no message just hides the placeholder.
   */
  override fun processShoppingCartItemsUpdateState(previousState: ViewState, action: ShoppingCartItemsUpdateState): Pair<ViewState, Command<ScreenAction>?> {
    val lce = action.lce
    val state = when {
      lce.isLoading -> previousState.copy(shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = true))
      // isNotNull guards the !! below. When error is null the else branch runs instead.
      lce.isError && lce.error.isNotNull() ->
        previousState.copy(
          newsError = Oneshot(lce.error!!),
          shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = false)
        )
      else -> previousState.copy(shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = false))
    }
    return state to null
  }

  /**
   * Only forwards the live cart to the cart model; the state is unchanged.
   */
  override fun processShoppingCartLiveUpdated(previousState: ViewState, action: ShoppingCartLiveUpdated): Pair<ViewState, Command<ScreenAction>?> {
    return previousState to command { shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart) }
  }

  /**
   * The placeholder follows the loading flag directly, so a finished load hides it whether or not
   * it failed.
   */
  override fun processShoppingCartLoadingState(previousState: ViewState, action: ShoppingCartLoadingState): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(
      shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = action.lce.isLoading)
    ) to null
  }

  /**
   * Shows the amount payable, which is the total minus the discount, with missing amounts counted
   * as zero.
   */
  override fun processShoppingCartUpdated(previousState: ViewState, action: ShoppingCartUpdated): Pair<ViewState, Command<ScreenAction>?> {
    val shoppingCart = action.shoppingCart
    // Example: total 1250 and discount 200 give 1050, which is passed to the no-fraction money
    // formatter. With no total and no discount the result is 0.
    val productPrice = shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO
    val discount = shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO
    val totalPrice = moneyFormatterNoFraction.format(productPrice - discount)
    return previousState.copy(
      shoppingCartState = previousState.shoppingCartState.copy(totalPrice = totalPrice)
    ) to null
  }

  /**
   * FILTER opens the filter screen and SORT shows the sorting dialog.
   */
  override fun processSortAndFilterOpen(previousState: ViewState, action: SortAndFilterOpen): Pair<ViewState, Command<ScreenAction>?> {
    return when (action.sortAndFilterBarAction) {
      SortAndFilterBarAction.FILTER -> {
        val pushCommand = router.push(
          SparRoute.ShopProductFilter(categoryId, isPromo),
          RouteContext(getProductListScopeName(categoryId, isPromo))
        )
        previousState to command(pushCommand)
      }
      // Sorting variants are already in sortingUiState from the last product result.
      SortAndFilterBarAction.SORT -> previousState.copy(isSortingDialogVisible = true) to null
      // CATEGORY clicks are filtered out before SortAndFilterOpen is created, but the when still
      // needs a branch for them.
      SortAndFilterBarAction.CATEGORY -> previousState to null
    }
  }

  /**
   * Only hides the dialog; the current sorting is kept.
   */
  override fun processSortDialogDismissed(previousState: ViewState, action: SortDialogDismissed): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(isSortingDialogVisible = false) to null
  }

  /**
   * Hides the dialog and asks the model to re-sort; the new list arrives through the product
   * stream.
   */
  override fun processSortDialogSubmitted(previousState: ViewState, action: SortDialogSubmitted): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(isSortingDialogVisible = false) to command {
      productListModel.changeSorting(categoryId, action.selectionItemId)
    }
  }

  /**
   * Keeps the previous subcategory selection and only hides the dialog.
   */
  override fun processSpecialOffersCategoriesDismissed(previousState: ViewState, action: SpecialOffersCategoriesDismissed): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(specialOffersCategoriesState = previousState.specialOffersCategoriesState.copy(
      isVisible = false)
    ) to null
  }

  /**
   * The selection is stored in the state and also sent to the model. The reloaded products then
   * arrive through the product stream.
   */
  override fun processSpecialOffersCategoriesSelected(previousState: ViewState, action: SpecialOffersCategoriesSelected): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(specialOffersCategoriesState = previousState.specialOffersCategoriesState.copy(
      isVisible = false,
      selectedSubcategories = action.selectedCategories
    )) to command {
      // The model takes a list, so the selected set is converted, and the order of that list
      // follows the set's iteration order.
      productListModel.filterCategories(categoryId, action.selectedCategories.toList())
    }
  }

  /**
   * The items and the current selection come from categoriesListToUiTransformer in createIntents,
   * so the dialog opens with the selection the transformer worked out.
   */
  override fun processSpecialOffersClicked(previousState: ViewState, action: SpecialOffersClicked): Pair<ViewState, Command<ScreenAction>?> {
    return previousState.copy(specialOffersCategoriesState = previousState.specialOffersCategoriesState.copy(
      isVisible = true,
      filterSubcategories = action.filterSubcategories,
      selectedSubcategories = action.selectedSubcategories
    )) to null
  }

  /**
   * Reaches here at most once per debounced burst of needUpdateCartItems.
   */
  override fun processSyncProducts(previousState: ViewState, action: SyncProducts): Pair<ViewState, Command<ScreenAction>?> {
    return previousState to command { shoppingCartModel.syncProducts() }
  }

  /**
   * isInitialLoading starts true, so the first product result is reduced by ProductListInitial.
   */
  override fun createInitialState(): ViewState {
    // The analytics event is sent every time this method is called.
    analyticsService.sendEvent(Event.EVENT_SHOP_CATEGORY_OPEN)
    return ViewState(isInitialLoading = true,
      isFilterBarVisible = false,
      filterBarState = FilterBarState(false, false, false),
      isPageLoaded = false,
      pageState = null,
      isContent = true,
      error = ErrorState.EMPTY,
      newsError = null,
      shoppingCartState = ShoppingCartState.EMPTY,
      productListUiState = null,
      sortingUiState = SortingUiState.EMPTY,
      isSortingDialogVisible = false,
      isNothingFound = false,
      specialOffersCategoriesState = SpecialOffersCategoriesState(false, emptyList(), emptySet()),
      deliveryRestrictionDialogState = DeliveryRestrictionDialogState.EMPTY,
      isPermissionDialogVisible = null,
      isCameraPermissionSettingsDialogVisible = false
    )
  }

  /**
   * The single reduction entry point. Which process method runs is decided by actionsReducer from
   * the action.
   */
  override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, Command<ScreenAction>?> {
    return actionsReducer.reduce(previousState, action)
  }

  companion object {
    // Returns a copy of the list state with the favorite flag of the product with the given id replaced
    private fun ProductListUiState.withUpdatedFavorite(id: Int, favorite: Boolean): ProductListUiState =
      copy(
        productList = productList.map { product ->
          if (product.product.id == id)
            // Only the matching items are copied; every other item keeps the same object. All
            // items whose product id matches are updated.
            product.copy(
              product = product.product.copy(isFavorite = favorite)
            )
          else product
        }
      )
  }
}
