/*
 * Shows the product list screen for one category. It builds a screen-scoped Toothpick config from
 * ProductListKey and creates ProductListPresenter from that scope. View clicks, scroll paging and
 * dialog callbacks become keyed events on eventsRelay, and the View methods expose them as
 * streams. Incoming view states pass through the diff dispatcher to the Renderer methods, which
 * update the Epoxy list, toolbar, filter bar, error views and dialogs. Each dialog is held in a
 * field and replaced on every render of its state. Dialogs and scroll listeners are released in
 * onDestroyView, and createScopedConfig must run before createPresenter because it sets scopeName.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import app.dialogs.ScopedMviClickListener
import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.di.FavoritesModule
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModel
import ru.ralvodex.dallavik.domain.shop.product.list.di.ProductListModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartCatalogModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.items.DirectionRecyclerViewScrollListener
import ru.ralvodex.dallavik.ui.core.items.EndlessRecyclerViewScrollListener
import ru.ralvodex.dallavik.ui.core.utils.GridSpanDecoration
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.cameraPermissionsSettingsDialog
import ru.ralvodex.dallavik.ui.core.utils.runWithPermissions
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholDeliveryRestrictionDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.single.showSingleSelectBottomSheet
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBarAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerProductListBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.di.ProductListPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.ProductListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListPlaceholderEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.CategoriesListToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.ProductListToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.showSpecialOffersCategoriesFilterBottomSheet
import toothpick.config.Module

/**
 * Public aliases with the same values as BARCODE_SEARCH_CLICK and the three change-delivery dialog
 * keys below. Changing a value on only one side makes the pair disagree.
 */
const val EVENT_BARCODE_SEARCH_CLICKED = 1015
const val EVENT_CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON = 1012
const val EVENT_CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON = 3013
const val EVENT_DELIVERY_RESTRICTION_DIALOG_DISMISSED = 3014

/**
 * Keys that pair each eventsRelay event with its payload. Every View stream below selects by one
 * key, so the values must stay distinct. They currently are: 1001 to 1012, 1015 to 1018, 3013 and
 * 3014.
 */
private const val BACK_CLICK = 1001
private const val SHOPPING_CART_CLICK = 1002
private const val REFRESH_CONTENT_CLICK = 1003
private const val CLEAR_NEWS_ERROR = 1004
private const val NEXT_PAGE_SCROLLED = 1005
private const val FILTER_CLICK = 1006
private const val SEARCH_CLICK = 1007
private const val SPECIAL_OFFERS_APPLY_CLICK = 1008
private const val SPECIAL_OFFERS_DIALOG_DISMISS = 1009
private const val SORT_DIALOG_SUBMIT = 1010
private const val SORT_DIALOG_DISMISS = 1011
private const val CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON = 1012
private const val CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON = 3013
private const val CHANGE_DELIVERY_DIALOG_DISMISSED = 3014
private const val BARCODE_SEARCH_CLICK = 1015
private const val DIALOG_CAMERA_PERMISSION_GRANT_CLICK = 1016
private const val DIALOG_CAMERA_PERMISSION_DENY_CLICK = 1017
private const val DIALOG_CAMERA_PERMISSION_DISMISS = 1018

class ProductListController :
    ScopedMviController<ProductListScreen.ViewState, ProductListScreen.View, ProductListPresenter>(),
    ProductListScreen.View,
    ProductListScreen.Renderer {

    /**
     * Casts whatever the base holds in viewBinding. This only works while it is the
     * ControllerProductListBinding returned by createViewBinding; any other type throws
     * ClassCastException.
     */
    private val binding get() = viewBinding as ControllerProductListBinding

    /**
     * This field and the dialog fields below let the next render of the dialog's state, or
     * onDestroyView, dismiss the open dialog. Null means no such dialog is shown.
     */
    private var specialOffersDialog: BottomSheetDialog? = null

    /**
     * Set in createScopedConfig and passed to the presenter in createPresenter. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scopeName: String

    private var sortingDialog: BottomSheetDialog? = null
    private var deliveryRestrictionDialog: BottomSheetDialog? = null
    private var cameraPermissionDialog: AlertDialog? = null

    /**
     * The controller is its own render target, so the Renderer methods are called through this
     * dispatcher with the new and previous view state.
     */
    private val viewStateDispatcher: ViewStateDiffDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()

    /**
     * Survives view recreation as a field. renderInitialLoading swaps the RecyclerView between it
     * and a placeholder controller.
     */
    private val listController: ProductListEpoxyController = ProductListEpoxyController()

    /**
     * Created lazily on first access in initializeView and kept across views. It is removed in
     * onDestroyView and added again on the next initializeView. Its callback emits the page number
     * under NEXT_PAGE_SCROLLED, and onNextPageScrolled exposes that as Observable<Int>.
     */
    private val endlessScrollListener: EndlessRecyclerViewScrollListener by lazy {
        EndlessRecyclerViewScrollListener(
            1,
            8
        ) { page, _ -> eventsRelay.accept(NEXT_PAGE_SCROLLED to page) }
    }

    /**
     * Rebuilt in every initializeView because its callback touches the binding of that view.
     * onDestroyView clears it to null.
     */
    private var directionScrollListener: DirectionRecyclerViewScrollListener? = null

    /**
     * The delivery, sorting, camera and special offers dialogs are dismissed before their
     * references are dropped.
     */
    override fun onDestroyView(view: View) {
        deliveryRestrictionDialog?.dismiss()
        deliveryRestrictionDialog = null
        cameraPermissionDialog?.dismiss()
        cameraPermissionDialog = null
        sortingDialog?.dismiss()
        sortingDialog = null
        specialOffersDialog?.dismiss()
        specialOffersDialog = null
        with(binding) {
            list.run {
                // The direction listener gets onDestroy before it is detached. Both listeners are
                // removed so the kept endless listener does not stay attached to a destroyed list.
                directionScrollListener?.let {
                    it.onDestroy()
                    removeOnScrollListener(it)
                }
                removeOnScrollListener(endlessScrollListener)
            }
            directionScrollListener = null
        }
        super.onDestroyView(view)
    }

    /**
     * Reads the category id and promo flag from the screen key to name the scope. It stores the
     * name in scopeName for createPresenter before returning the config.
     */
    override fun createScopedConfig(): ScopedConfig {
        scopeName = getProductListScopeName(key<ProductListKey>().categoryId, key<ProductListKey>().isPromo)
        return object : ScopedConfig {
            // These modules fill screenScope, from which createPresenter resolves every
            // dependency.
            override fun screenModules(): List<Module> =
                listOf(
                    ProductListPresentationModule(),
                    ProductListModule(),
                    ShoppingCartCatalogModule(),
                    FavoritesModule()
                )

            // Captured once when the config is created
            override val screenScopeName: String = scopeName

            override val presenterClass: Class<*>
                get() = ProductListPresenter::class.java
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        ControllerProductListBinding.inflate(inflater, container, false)

    /**
     * Wires each toolbar, search, error and filter-bar listener to eventsRelay under its own key.
     * Clicks therefore reach the presenter only through the matching View stream.
     */
    override fun initializeView(rootView: View) {
        binding.toolbar.shoppingCart.setOnClickListener { eventsRelay.accept(SHOPPING_CART_CLICK to Unit) }
        binding.toolbar.searchView.setOnPlaceholderClickListener {
            eventsRelay.accept(SEARCH_CLICK to Unit)
        }
        binding.toolbar.searchView.setOnBarcodeSearchButtonListener {
            eventsRelay.accept(BARCODE_SEARCH_CLICK to Unit)
        }
        binding.errorView.setButtonClickListener { eventsRelay.accept(REFRESH_CONTENT_CLICK to Unit) }
        binding.sortAndFilterBar.setOnItemClickListener { eventsRelay.accept(FILTER_CLICK to it) }
        binding.toolbar.navigationBackListener = { eventsRelay.accept(BACK_CLICK to Unit) }

        binding.list.run {
            // The dp16 offset is passed to GridSpanDecoration twice, and the dp4 offset once.
            val marginGridOffset = context.resources.getDimensionPixelOffset(R.dimen.dp16)
            val itemGridOffset = context.resources.getDimensionPixelOffset(R.dimen.dp4)
            addItemDecoration(
                GridSpanDecoration(
                    marginGridOffset,
                    marginGridOffset,
                    itemGridOffset
                )
            )

            addOnScrollListener(endlessScrollListener)
            // The direction callback passes its flag to setHideBottom on the sort and filter bar
            // as the list scrolls.
            directionScrollListener = DirectionRecyclerViewScrollListener {
                binding.sortAndFilterBar.setHideBottom(it)
            }.also { listener -> binding.list.addOnScrollListener(listener) }
        }
    }

    /**
     * These item-level streams come from the Epoxy list controller, not from eventsRelay.
     */
    override fun onCategoryItemClicked() = listController.itemSelected()
    override fun onProductSelected() = listController.itemProductClicked()
    override fun onProductIncremented() = listController.productIncremented()
    override fun onProductDecremented() = listController.productDecremented()
    override fun onProductFavoriteButtonClicked() = listController.favoriteClicked()
    override fun onLastPageRetryClicked() = listController.lastPageRetryClicked()

    /**
     * Toolbar back and system back (see handleBack) share this stream under BACK_CLICK. Click
     * streams here use filterDebounced; dialog callbacks, paging and news errors use filterEvents;
     * the filter bar uses filterThrottleFirst.
     */
    override fun onBackClicked(): Observable<Unit> = eventsRelay.filterDebounced(BACK_CLICK)
    override fun onSearchClicked(): Observable<Unit> = eventsRelay.filterDebounced(SEARCH_CLICK)
    override fun onBarcodeSearchClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(BARCODE_SEARCH_CLICK)

    override fun onCameraPermissionGranted(): Observable<Unit> =
        eventsRelay.filterDebounced(DIALOG_CAMERA_PERMISSION_GRANT_CLICK)

    override fun onCameraPermissionDenied(): Observable<Unit> =
        eventsRelay.filterDebounced(DIALOG_CAMERA_PERMISSION_DENY_CLICK)

    /**
     * Emits when the settings dialog is dismissed, distinct from its deny button.
     */
    override fun onCameraPermissionDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(DIALOG_CAMERA_PERMISSION_DISMISS)

    override fun onShoppingCartClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(SHOPPING_CART_CLICK)

    /**
     * Emits the String id passed to the sort sheet's submit callback.
     */
    override fun onSortDialogSubmitted(): Observable<String> =
        eventsRelay.filterEvents(SORT_DIALOG_SUBMIT)

    override fun onSortDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(SORT_DIALOG_DISMISS)

    override fun onFilterClicked(): Observable<SortAndFilterBarAction> =
        eventsRelay.filterThrottleFirst(FILTER_CLICK)

    override fun onRefreshContentClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(REFRESH_CONTENT_CLICK)

    override fun onNewsErrorShown(): Observable<Unit> =
        eventsRelay.filterEvents(CLEAR_NEWS_ERROR)

    override fun onNextPageScrolled(): Observable<Int> =
        eventsRelay.filterEvents(NEXT_PAGE_SCROLLED)

    /**
     * Emits the set of selected subcategory ids from the special offers sheet's apply callback.
     */
    override fun onSpecialOffersCategoryFiltersSelected(): Observable<Set<String>> =
        eventsRelay.filterDebounced(SPECIAL_OFFERS_APPLY_CLICK)

    override fun onSpecialOffersCategoryFiltersDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(SPECIAL_OFFERS_DIALOG_DISMISS)

    override fun onChangeDeliveryDialogPositiveButton(): Observable<Unit> =
        eventsRelay.filterEvents(CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON)

    override fun onChangeDeliveryDialogNegativeButton(): Observable<Unit> =
        eventsRelay.filterEvents(CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON)

    override fun onDeliveryRestrictionDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(CHANGE_DELIVERY_DIALOG_DISMISSED)

    /**
     * Fetches every collaborator from screenScope, which holds the modules listed in
     * createScopedConfig. The Router is cast to the SparRoute and RouteContext generic form
     * without a type check.
     */
    override fun createPresenter(): ProductListPresenter {
        val categoryId = key<ProductListKey>().categoryId
        val isPromo = key<ProductListKey>().isPromo
        val schedulers = screenScope.getInstance(AppSchedulers::class.java)
        val permissionsPersistence = screenScope.getInstance(PermissionsPersistence::class.java)
        val shoppingCartCatalogModel =
            screenScope.getInstance(ShoppingCartCatalogModel::class.java)
        val resourceReader = screenScope.getInstance(ResourceReader::class.java)
        val dynamicResourceReader =
            screenScope.getInstance(DynamicResourceReader::class.java)
        val analyticsService = screenScope.getInstance(AnalyticsService::class.java)
        // Unchecked generic cast; a mismatch would only fail later, where a route is used.
        val router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>
        val productListModel = screenScope.getInstance(ProductListModel::class.java)
        val productListToUiTransformer =
            screenScope.getInstance(ProductListToUiTransformer::class.java)
        val categoryListToUiTransformer =
            screenScope.getInstance(CategoriesListToUiTransformer::class.java)
        val productFiltersChecker = screenScope.getInstance(ProductFiltersChecker::class.java)
        val favoritesModel = screenScope.getInstance(FavoritesModel::class.java)
        return ProductListPresenter(
            categoryId,
            isPromo,
            scopeName,
            schedulers,
            permissionsPersistence,
            shoppingCartCatalogModel,
            resourceReader,
            dynamicResourceReader,
            analyticsService,
            router,
            productListModel,
            productListToUiTransformer,
            categoryListToUiTransformer,
            productFiltersChecker,
            favoritesModel
        )
    }

    /**
     * Hands the new state and previousViewState to the dispatcher, which calls the render methods
     * below.
     */
    override fun renderViewState(viewState: ProductListScreen.ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * System back is always consumed here. It becomes a BACK_CLICK event, and the presenter
     * decides what happens.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(BACK_CLICK to Unit)
        return true
    }

    override fun renderProductListUiState(
        productListUiState: ProductListUiState?,
        pageState: PagedListState?
    ) {
        // Either argument may be null; the Epoxy controller receives them as given.
        listController.setData(productListUiState, pageState)
    }

    override fun renderInitialLoading(isInitialLoading: Boolean) {
        with(binding) {
            // While initial loading is true, each render installs a new placeholder controller.
            // Otherwise it restores the kept listController.
            list.setController(
                if (isInitialLoading) ProductListPlaceholderEpoxyController()
                else listController
            )
        }
    }

    override fun renderPageLoaded(isPageLoaded: Boolean) {
        // A false value does nothing. A true value calls loadCompleted(false) on the endless
        // listener.
        if (isPageLoaded) {
            endlessScrollListener.loadCompleted(false)
        }
    }

    override fun renderNothingFound(isNothingFound: Boolean) {
        binding.nothingFound.root.isVisible = isNothingFound
    }

    override fun renderFiltersVisibility(isFilterBarVisible: Boolean) {
        binding.sortAndFilterBar.isVisible = isFilterBarVisible
    }

    override fun renderFilterBarState(filterBarState: ProductListScreen.FilterBarState) {
        with(binding.sortAndFilterBar) {
            setFilterVisible(filterBarState.isFilterVisible)
            setFilterBadgeVisible(filterBarState.isNotDefaultFilterValues)
            setCategoryVisible(filterBarState.isCategoryVisible)
        }
    }

    override fun renderContent(isContent: Boolean) {
        binding.list.isVisible = isContent
    }

    override fun renderError(error: ProductListScreen.ErrorState) {
        with(binding.errorView) {
            // The view's visibility follows isError, and the message is set on every render.
            isVisible = error.isError
            setMessage(error.errorMessage)
        }
    }

    override fun renderNewsError(newsError: Oneshot<String>?) {
        // The snackbar appears only when getValue yields a message. After showing it,
        // CLEAR_NEWS_ERROR goes out through onNewsErrorShown.
        val error = newsError?.getValue()
        if (error != null) {
            showErrorSnackbar(error) {}
            eventsRelay.accept(CLEAR_NEWS_ERROR to Unit)
        }
    }

    override fun renderShoppingCartState(shoppingCartState: ProductListScreen.ShoppingCartState) {
        // Both states carry totalPrice. showPlaceholder only picks whether it is shown as a
        // placeholder or as a price.
        binding.toolbar.shoppingCart.setState(
            if (shoppingCartState.showPlaceholder) {
                ShoppingCartView.State.Placeholder(shoppingCartState.totalPrice)
            } else {
                ShoppingCartView.State.Price(shoppingCartState.totalPrice)
            }
        )
    }

    override fun renderSortingDialogState(
        isSortingDialogVisible: Boolean,
        sortingUiState: ProductListScreen.SortingUiState
    ) {
        // Any open sheet is dismissed and the field replaced on every render of this state, so at
        // most one sorting sheet is on screen. activity!! throws if the controller has no
        // activity. Null variants become an empty list.
        sortingDialog?.dismiss()
        sortingDialog = if (isSortingDialogVisible) {
            activity!!.showSingleSelectBottomSheet(
                sortingUiState.label,
                sortingUiState.variants ?: emptyList(),
                sortingUiState.selectedId,
                {
                    // The endless listener gets loadCompleted(true) before the chosen sort id is
                    // emitted under SORT_DIALOG_SUBMIT.
                    endlessScrollListener.loadCompleted(true)
                    eventsRelay.accept(SORT_DIALOG_SUBMIT to it)
                },
                {
                    eventsRelay.accept(SORT_DIALOG_DISMISS to Unit)
                }
            )
        } else {
            null
        }
    }

    override fun renderIsCameraPermissionSettingsDialogVisible(
        isCameraPermissionSettingsDialogVisible: Boolean
    ) {
        // Same replace-on-render rule as the sorting dialog. The positive button opens the app's
        // settings; deny and dismiss each map to their own event.
        cameraPermissionDialog?.dismiss()
        cameraPermissionDialog = if (isCameraPermissionSettingsDialogVisible) {
            cameraPermissionsSettingsDialog(
                ScopedMviClickListener(this, 3),
                { _, _ -> eventsRelay.accept(DIALOG_CAMERA_PERMISSION_DENY_CLICK to Unit) },
                { eventsRelay.accept(DIALOG_CAMERA_PERMISSION_DISMISS to Unit) }
            )
        } else {
            null
        }
    }

    override fun renderIsPermissionDialogVisible(
        isPermissionDialogVisible: SingleEvent<Boolean>?
    ) {
        // Acts only when getValue returns true. Granting sends the grant event, and refusing sends
        // the same deny event as the settings dialog's deny button, so both feed
        // onCameraPermissionDenied.
        if (isPermissionDialogVisible?.getValue() == true) {
            runWithPermissions(
                arrayOf(Manifest.permission.CAMERA),
                {
                    eventsRelay.accept(DIALOG_CAMERA_PERMISSION_GRANT_CLICK to Unit)
                },
                {
                    eventsRelay.accept(DIALOG_CAMERA_PERMISSION_DENY_CLICK to Unit)
                }
            )
        }
    }

    override fun renderSpecialOffersCategoriesState(state: ProductListScreen.SpecialOffersCategoriesState) {
        // Any open sheet is dismissed first, so each render leaves at most one sheet on screen.
        // A visible state shows a new sheet.
        specialOffersDialog?.dismiss()
        specialOffersDialog = if (state.isVisible) {
            activity!!.showSpecialOffersCategoriesFilterBottomSheet(
                resources?.getString(R.string.product_filter_category).orEmpty(),
                state.filterSubcategories,
                state.selectedSubcategories,
                { eventsRelay.accept(SPECIAL_OFFERS_APPLY_CLICK to it) }
            ) {
                eventsRelay.accept(SPECIAL_OFFERS_DIALOG_DISMISS to Unit)
            }
        } else {
            specialOffersDialog?.dismiss()
            null
        }
    }

    override fun renderDeliveryRestrictionDialogState(deliveryRestrictionDialogState: DeliveryRestrictionDialogState) {
        // Follows the same replace-on-render rule as the sorting sheet. Each button text is paired
        // with its listener. The positive and negative buttons and the dismissal map to the three
        // CHANGE_DELIVERY keys, which are shared with the public EVENT_ constants.
        deliveryRestrictionDialog?.dismiss()
        deliveryRestrictionDialog = if (deliveryRestrictionDialogState.isVisible) {
            activity!!.alcoholDeliveryRestrictionDialog(
                deliveryRestrictionDialogState.title,
                deliveryRestrictionDialogState.description,
                deliveryRestrictionDialogState.positiveButtonText to View.OnClickListener {
                    eventsRelay.accept(CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON to Unit)
                },
                deliveryRestrictionDialogState.negativeButtonText to View.OnClickListener {
                    eventsRelay.accept(CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON to Unit)
                },
                { eventsRelay.accept(CHANGE_DELIVERY_DIALOG_DISMISSED to Unit) }
            )
        } else {
            null
        }
    }
}
