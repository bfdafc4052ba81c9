/*
 * Builds the search screen's view for an MVI controller. It inflates the layout and turns clicks,
 * text changes, scrolling and dialog buttons into keyed events on eventsRelay. It then exposes
 * those events as the Observable streams that GoSearchScreen.View requires, and a presenter taken
 * from the screen's dependency scope uses them. New state arrives in renderViewState, which passes
 * the new and previous state to viewStateDiffDispatcher, built with this controller as its target.
 * The only mutable state held here is five dialog fields; each dialog render method replaces or
 * clears its own field, and onDestroyView clears all five.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import common.entities.ShippingAddressUi
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.shop.ixvaren.di.AddressSuggestModule
import ru.ralvodex.dallavik.domain.shop.catalog.main.di.SparGoMarketPlaceModule
import ru.ralvodex.dallavik.domain.shop.search.main.di.GoSearchMainModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.GoShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.items.EndlessRecyclerViewScrollListener
import ru.ralvodex.dallavik.ui.core.mappers.address.getUiModels
import ru.ralvodex.dallavik.ui.core.utils.GridSpanDecoration
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoControllerSearchBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list.GoCategoryListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.entities.GoSearchResponseListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.controllers.GoSearchEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.di.CatalogPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.di.SearchProductListPresentationModule
import toothpick.config.Module

/**
 * These public ids reuse the values of private keys in the companion object. For example,
 * EVENT_SEARCH_INPUT and SEARCH_QUERY are both 3002, and EVENT_NAVIGATE_BACK and NAVIGATION_BACK
 * are both 3001. This class itself sends and filters only with the private names.
 */
const val EVENT_SEARCH_INPUT: Int = 3002
const val EVENT_SEARCH_BUTTON: Int = 3003
const val EVENT_NAVIGATE_BACK: Int = 3001
const val EVENT_SHOPPING_CART_CLICKED: Int = 3004
const val EVENT_NEXT_PAGE: Int = 3005
const val EVENT_USER_SCROLL: Int = 3006
/**
 * Passed to filterDebounced for three streams: the search text, the search button and the address
 * search input. The other debounced streams call filterDebounced without it.
 */
const val SEARCH_INPUT_DEBOUNCE_DURATION: Long = 1000

class GoSearchController : ScopedMviController<GoSearchScreen.ViewState, GoSearchScreen.View, GoSearchPresenter>(),
    GoSearchScreen.View,
    GoSearchScreen.Renderer {
    /**
     * Created once per controller instance, not per view, with this controller as the target it
     * reports to.
     */
    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Describes this screen's dependency scope: presenterClass names the class createPresenter
     * later fetches, screenBindings adds a Params instance, and screenModules lists the modules
     * installed alongside it.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
        override val presenterClass: Class<*> get() = GoSearchPresenter::class.java

        override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
            override fun bindInto(module: Module) {
                // Params is built from this controller's GoSearchKey, so the scope's Params
                // carries the query passed into the key, which may be null.
                module.bind(GoSearchScreen.Params::class.java).toInstance((key<GoSearchKey>()).run {
                    GoSearchScreen.Params(
                        query = query
                    )
                })
            }
        }

        // AddressSuggestModule is given HouseZone.EMPTY, while the other five modules take no
        // arguments.
        override fun screenModules(): List<Module> = listOf(
            GoSearchMainModule(),
            SearchProductListPresentationModule(),
            GoShoppingCartCatalogModule(),
            CatalogPresentationModule(),
            SparGoMarketPlaceModule(),
            AddressSuggestModule(HouseZone.EMPTY)
        )
    }

    /**
     * viewBinding is cast with as to a non-null type, so reading binding while viewBinding is null
     * throws. Use it only while a view exists.
     */
    private val binding: GoControllerSearchBinding
        get() = viewBinding as GoControllerSearchBinding

    /**
     * Both Epoxy controllers belong to the controller instance rather than the view.
     * initializeView attaches them to the lists each time a view is created.
     */
    private val productsController = GoSearchEpoxyController()

    private val categoryController = GoCategoryListEpoxyController()

    override fun createPresenter(): GoSearchPresenter =
        screenScope.getInstance(GoSearchPresenter::class.java)

    override fun onRetryLastPageClick(): Observable<Unit> = productsController.lastPageRetryClicked()

    override fun onExpandCategoriesClicked(): Observable<Unit> =
        productsController.expandCategoriesButtonClicked()

    /**
     * Category picks come from two places: the category entries inside the results list and the
     * separate category list. Both feed one merged stream, so subscribers cannot tell which one
     * was tapped.
     */
    override fun onCategoryClick(): Observable<SimpleCategory> {
        return Observable.merge(
            productsController.categoryClicked(),
            categoryController.itemSelected()
        )
    }

    override fun onProductClick(): Observable<ProductItem> =
        productsController.itemProductClicked()

    override fun onProductIncremented(): Observable<ProductItem> =
        productsController.productIncremented()

    override fun onProductDecremented(): Observable<ProductItem> =
        productsController.productDecremented()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding? {
        // attachToRoot is false, so the container does not receive the view here; the inflated
        // root is returned for the framework to place.
        return GoControllerSearchBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        binding.nothingFound.nothingFoundTitle.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H20_Bold)
        // Retry on the error view sends the same SEARCH_BUTTON event as the keyboard search
        // button, so it goes through the same debounced onSearchButton stream.
        binding.errorView.setRefreshButtonClickListener { eventsRelay.accept(SEARCH_BUTTON to Unit) }
        binding.categoryList.setController(categoryController)
        binding.list.setController(productsController)

        binding.toolbar.setNavigationBackListener {
            eventsRelay.accept(NAVIGATION_BACK to Unit)
        }
        binding.toolbar.searchView.setEditable(true)
        binding.toolbar.searchView.setOnTextChangedListener {
            // Every text change goes onto the relay immediately. Any debouncing happens only where
            // onSearchInput reads it through filterDebounced.
            eventsRelay.accept(SEARCH_QUERY to it)
        }
        binding.toolbar.searchView.setOnSearchButtonListener {
            eventsRelay.accept(SEARCH_BUTTON to Unit)
        }
        binding.toolbar.searchView.setBarcodeVisible(View.GONE)
        binding.toolbar.shoppingCart.setOnClickListener {
            eventsRelay.accept(GO_SHOPPING_CART to Unit)
        }

        binding.list.apply {
            val dp16 = context.resources.getDimensionPixelOffset(R.dimen.dp16)
            val dp4 = context.resources.getDimensionPixelOffset(R.dimen.dp4)
            // With no item animator, RecyclerView does not animate item changes when the product
            // list is updated.
            itemAnimator = null
            // Spacing comes from the dp16 dimension, used for both of the first two arguments, and
            // the dp4 dimension.
            addItemDecoration(GridSpanDecoration(dp16, dp16, dp4))
            // Both listeners are lazy, so the first initializeView creates them and later views
            // reuse the same objects. onDestroyView detaches them from the old list.
            addOnScrollListener(endlessScrollListener)
            addOnScrollListener(scrollListener)
        }
        (key<GoSearchKey>()).query?.let { query ->
            binding.toolbar.searchView.setText(query)
            // Places the cursor after the key's query. For example, a 5-character query puts the
            // selection at index 5.
            binding.toolbar.searchView.setSelection(query.length)
        }
    }

    /**
     * The dialogs are dismissed and forgotten here. The scroll listeners are removed before
     * super tears the view down.
     */
    override fun onDestroyView(view: View) {
        specifyAddressDialog?.dismiss()
        specifyAddressDialog = null
        pickAddressDialog?.dismiss()
        pickAddressDialog = null
        addressSearchDialog?.dismiss()
        addressSearchDialog = null
        skuOverspendingDialog?.dismiss()
        skuOverspendingDialog = null
        incorrectAddressDialog?.dismiss()
        incorrectAddressDialog = null
        binding.list.removeOnScrollListener(endlessScrollListener)
        binding.list.removeOnScrollListener(scrollListener)
        super.onDestroyView(view)
    }

    override fun onSearchInput(): Observable<String> =
        eventsRelay.filterDebounced(SEARCH_QUERY, SEARCH_INPUT_DEBOUNCE_DURATION)

    override fun onNavigateBack(): Observable<Unit> =
        eventsRelay.filterDebounced(NAVIGATION_BACK)

    override fun onSearchButton(): Observable<Unit> =
        eventsRelay.filterDebounced(SEARCH_BUTTON, SEARCH_INPUT_DEBOUNCE_DURATION)

    /**
     * Uses filterEvents rather than filterDebounced, so page numbers from the endless scroll
     * listener are not debounced.
     */
    override fun onNextPage(): Observable<Int> =
        eventsRelay.filterEvents<Int>(LOAD_NEXT_PAGE)

    override fun onShoppingCartClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(GO_SHOPPING_CART)

    override fun onUserScroll(): Observable<Unit> = eventsRelay.filterDebounced(USER_SCROLL)

    private val endlessScrollListener: EndlessRecyclerViewScrollListener by lazy {
        // Page numbering starts at 1, and the listener is given prefetchDistance 8. Each load
        // request puts its page number on the relay under LOAD_NEXT_PAGE, and the callback's
        // second argument is ignored. renderPageLoaded reports completion back to this same
        // listener.
        EndlessRecyclerViewScrollListener(
            startingPageIndex = 1,
            prefetchDistance = 8,
            onLoadMore = { page: Int, _: Int -> eventsRelay.accept(LOAD_NEXT_PAGE to page) }
        )
    }

    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            val scrollDistance = 50
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is the vertical pixel change since the previous callback, so only a single
                // step of more than 50 pixels toward the list's end counts. A dy of 60 emits
                // USER_SCROLL, while 50 or an upward -80 does not. One fling can give many such
                // steps, and onUserScroll reads them through filterDebounced.
                if (dy > scrollDistance) eventsRelay.accept(USER_SCROLL to Unit)
            }
        }
    }

    override fun onIncorrectAddressDialogDismiss(): Observable<Unit> {
        return eventsRelay.filterEvents(INCORRECT_ADDRESS_DIALOG_DISMISS)
    }

    override fun onGoToSparOnline(): Observable<Unit> {
        return eventsRelay.filterEvents(GOTO_SPAR_ONLINE)
    }

    override fun onToMuchProductsDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(SKU_OVERSPENDING_DIALOG_DISMISS)
    }

    override fun renderCategories(categories: List<SimpleCategory>?) {
        // A null list is passed straight through to the category Epoxy controller.
        categoryController.setData(categories)
    }

    override fun renderIsKeyboardVisible(isKeyboardVisible: Boolean) {
        // Shows or hides the soft keyboard for the search field once the view has been laid out
        val searchView = binding.toolbar.searchView
        searchView.post {
            val inputMethodManager =
                searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (isKeyboardVisible) {
                searchView.requestFocus()
                inputMethodManager?.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT)
            } else {
                inputMethodManager?.hideSoftInputFromWindow(searchView.windowToken, 0)
            }
        }
    }

    override fun renderEmpty(isEmpty: Boolean) {
        // The category list's visibility follows isEmpty exactly: it is visible when true and gone
        // when false.
        binding.categoryList.isVisible = isEmpty
    }

    override fun renderError(error: GoSearchScreen.ErrorState) {
        binding.errorView.isVisible = error.isError
        // The message is set even when isError is false, so the hidden error view keeps the last
        // text it was given.
        binding.errorView.setMessage(error.errorMessage)
    }

    override fun renderErrorView(errorItem: GoSearchScreen.ErrorItem) {
        // Title, description and button text are each converted with toString before being set.
        binding.errorView.setTitle(errorItem.errorTitle.toString())
        binding.errorView.setMessage(errorItem.errorDescription.toString())
        binding.errorView.setRefreshButtonText(errorItem.errorButtonText.toString())
    }

    override fun renderIncorrectAddressDialog(incorrectAddress: String?) {
        // Any earlier dialog is dismissed first. A null address then leaves no dialog, while a
        // non-null one builds and shows a new dialog showing that address; its negative button
        // sends GO_SEARCH_CHANGE_ADDRESS_CLICKED.
        incorrectAddressDialog?.dismiss()
        incorrectAddressDialog = incorrectAddress?.let { address ->
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.go_shopping_cart_address_outside_area))
                .setDescription(resources!!.getString(R.string.go_shopping_cart_address_outside_area_description))
                .setNegativeButton(R.string.go_shopping_cart_address_outside_area_change, View.OnClickListener { eventsRelay.accept(GO_SEARCH_CHANGE_ADDRESS_CLICKED to Unit) }
                )
                .setPositiveButton(R.string.go_shopping_cart_goto_spar_online, View.OnClickListener {
                        // The positive button sends the same event as the positive button of the
                        // dialog built in renderSkuOverspending.
                        eventsRelay.accept(GOTO_SPAR_ONLINE to Unit)
                    }
                )
                .setContent(R.layout.view_address_description)
                .build().apply {
                    // A back press and a dismissal both report INCORRECT_ADDRESS_DIALOG_DISMISS,
                    // so subscribers cannot tell them apart.
                    onBackPressedListener {
                        eventsRelay.accept(INCORRECT_ADDRESS_DIALOG_DISMISS to Unit)
                    }
                    // This depends on the view_address_description layout: the content's first
                    // child must be a ViewGroup whose first child is a MaterialTextView, or these
                    // casts throw.
                    val linearLayout = (getContent().getChildAt(0) as ViewGroup)
                    val addressTextView = linearLayout.getChildAt(0) as MaterialTextView
                    addressTextView.text = address
                    setOnDismissListener { eventsRelay.accept(INCORRECT_ADDRESS_DIALOG_DISMISS to Unit) }
                    show()
                }
        }
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
        // While loading, the category list is dimmed to half opacity rather than hidden: alpha is
        // 0.5 while isLoading is true and 1 otherwise.
        binding.categoryList.alpha = if (isLoading)  0.5F else 1F
    }

    override fun renderNothingFound(isNothingFound: Boolean) {
        binding.nothingFound.root.isVisible = isNothingFound
    }

    override fun renderPageLoaded(isPageLoaded: Boolean) {
        // Only true has an effect, calling loadCompleted(false) on the endless listener; false
        // leaves the listener untouched.
        if (isPageLoaded) endlessScrollListener.loadCompleted(false)
    }

    /**
     * A non-null list updates a dialog that is already showing, so it stays open, or else builds
     * and shows a new one. A null list dismisses the dialog and clears the field. Each model's
     * click puts its argument on the relay under ADDRESS_SELECTED, which onAddressSelected reads
     * as a ShippingAddressUi.
     */
    override fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?) {
        if (addresses != null) {
            val uiModels = addresses.getUiModels { eventsRelay.accept(ADDRESS_SELECTED to it) }
            if (pickAddressDialog?.isShowing == true) {
                pickAddressDialog?.setModels(uiModels)
            } else {
                pickAddressDialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.address))
                    .setPositiveButton(R.string.action_selected, View.OnClickListener { eventsRelay.accept(PICK_ADDRESS_DIALOG_BUTTON to Unit) })
                    .setContent(uiModels)
                    .setBackButtonClickListener { eventsRelay.accept(PICK_ADDRESS_BACK_BUTTON to Unit) }
                    .build()
                    .apply {
                        setOnDismissListener {
                            eventsRelay.accept(PICK_ADDRESS_DIALOG_DISMISSED to Unit)
                        }
                        show()
                    }
            }
        } else {
            pickAddressDialog?.dismiss()
            pickAddressDialog = null
        }
    }

    override fun renderSearchResponseListUiState(
        searchResponseListUiState: GoSearchResponseListUiState?,
        pageState: PagedListState?
    ) {
        // Both branches end in setData. A null list state also sends a null page state, whatever
        // pageState holds.
        if (searchResponseListUiState == null) {
            productsController.setData(null, null)
        } else {
            productsController.setData(searchResponseListUiState, pageState)
        }
    }

    override fun renderShoppingCartState(shoppingCartState: GoSearchScreen.ShoppingCartState) {
        // The order of checks matters: isOnlyIcon wins over isLoading, so a state with both true
        // shows only the icon. With isOnlyIcon false and isLoading true, a Placeholder carries
        // totalPrice; otherwise Price does.
        val viewState = when {
            shoppingCartState.isOnlyIcon -> ShoppingCartView.State.OnlyIcon
            shoppingCartState.isLoading -> ShoppingCartView.State.Placeholder(shoppingCartState.totalPrice)
            else -> ShoppingCartView.State.Price(shoppingCartState.totalPrice)
        }
        binding.toolbar.shoppingCart.setState(viewState)
    }

    override fun renderSkuOverspending(skuOverspending: Int?) {
        skuOverspendingDialog?.dismiss()
        // A null count leaves no dialog after the old one is dismissed. A count is formatted into
        // the description string as text and parsed as HTML in legacy mode; for example, 12 is
        // inserted as "12".
        skuOverspendingDialog  = skuOverspending?.let { size ->
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.go_delivery_type_changed_title))
                .setDescription(
                    Html.fromHtml(
                        resources!!.getString(R.string.go_delivery_type_changed_description, size.toString()),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )
                .setPositiveButton(R.string.go_shopping_cart_checkout_spar_online, View.OnClickListener {
                        eventsRelay.accept(GOTO_SPAR_ONLINE to Unit)
                    }
                )
                .setNegativeButton(R.string.go_delivery_type_changed_cancel, View.OnClickListener {
                        // Cancel and any dismissal both send SKU_OVERSPENDING_DIALOG_DISMISS, so
                        // onToMuchProductsDialogDismissed sees both the same way.
                        eventsRelay.accept(SKU_OVERSPENDING_DIALOG_DISMISS to Unit)
                    }
                )
                .build().apply {
                    setOnDismissListener { eventsRelay.accept(SKU_OVERSPENDING_DIALOG_DISMISS to Unit) }
                    show()
                }
        }
    }

    override fun renderSnackBarMessage(snackbarMessage: SingleEvent<String>?) {
        // getValue is read through safe calls, so nothing is shown when the event or its value is
        // null. The snackbar appears at the top and wraps to at most 5 lines.
        snackbarMessage?.getValue()?.let {
            buildSnackbar(
                it,
                onTop = true,
                maxLines = 5,
                leftIcon = R.drawable.ic_info_r,
                bgColor = activity!!.toColor(R.color.primary_gray_90)
            ).show()
        }
    }

    override fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?) {
        specifyAddressDialog?.dismiss()
        // The positive button (R.string.later) and any dismissal both send
        // SPECIFY_ADDRESS_DIALOG_DISMISS. The negative button (R.string.specify) sends
        // MY_ADDRESSES_CLICKED, the same event as the address search dialog's button.
        specifyAddressDialog = specifyAddressDialogText?.let { dialogText ->
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.enter_address))
                .setDescription(dialogText)
                .setPositiveButton(R.string.later, { eventsRelay.accept(SPECIFY_ADDRESS_DIALOG_DISMISS to Unit) })
                .setNegativeButton(R.string.specify, {  eventsRelay.accept(MY_ADDRESSES_CLICKED to Unit)  })
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build().apply {
                    setOnDismissListener {
                        eventsRelay.accept(SPECIFY_ADDRESS_DIALOG_DISMISS to Unit)
                    }
                    show()
                }
        }
    }

    override fun onSpecifyAddressDialogDismiss(): Observable<Unit> =
        eventsRelay.filterEvents(SPECIFY_ADDRESS_DIALOG_DISMISS)

    override fun onMyAddressesClicked(): Observable<Unit> =
        eventsRelay.filterEvents(MY_ADDRESSES_CLICKED)

    override fun onChangeAddressClicked(): Observable<Unit> =
        eventsRelay.filterEvents(GO_SEARCH_CHANGE_ADDRESS_CLICKED)

    override fun onPickAddressDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(PICK_ADDRESS_DIALOG_DISMISSED)

    override fun onPickAddressDialogButton(): Observable<Unit> =
        eventsRelay.filterEvents(PICK_ADDRESS_DIALOG_BUTTON)

    override fun onPickAddressBackButton(): Observable<Unit> =
        eventsRelay.filterEvents(PICK_ADDRESS_BACK_BUTTON)

    override fun onAddressSelected(): Observable<ShippingAddressUi> =
        eventsRelay.filterEvents(ADDRESS_SELECTED)

    override fun renderViewState(viewState: GoSearchScreen.ViewState) {
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * These are the five dialogs this controller owns. A field is null when this controller holds
     * no dialog of that kind, and each dialog render method sets or clears only its own field.
     */
    private var specifyAddressDialog: SparBottomSheetDialog? = null
    private var addressSearchDialog: SearchBottomSheetDialog? = null
    private var pickAddressDialog: SparBottomSheetDialog? = null
    private var skuOverspendingDialog: SparBottomSheetDialog? = null
    private var incorrectAddressDialog: SparBottomSheetDialog? = null

    /**
     * This follows the pick-address dialog's pattern. A dialog that is showing gets the new
     * models, message state, query text and selection. Otherwise a new dialog is created and
     * shown, then given the same four values, so both branches end in the same state. A null state
     * dismisses the dialog and clears the field.
     */
    override fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?) {
        if (addressSearchState != null) {
            val uiModels = addressSearchState.getUiModels {
                eventsRelay.accept(ADDRESS_SEARCH_ITEM_SELECTED to it)
            }
            if (addressSearchDialog?.isShowing == true) {
                addressSearchDialog?.setModels(uiModels)
                addressSearchDialog?.setMessageState(addressSearchState.messageState)
                addressSearchDialog?.setText(addressSearchState.query)
                addressSearchDialog?.setSelection(addressSearchState.selection)
            } else {
                // The dialog's button is titled "my addresses" and opens the saved addresses.
                addressSearchDialog = SearchBottomSheetDialog(
                    view = binding.root,
                    activity = activity!!,
                    buttonTitle = resources!!.getString(R.string.my_addresses),
                    searchInputListener = { eventsRelay.accept(ADDRESS_SEARCH_INPUT to it) },
                    buttonClickLister = View.OnClickListener { eventsRelay.accept(MY_ADDRESSES_CLICKED to Unit) }
                )
                addressSearchDialog?.setOnDismissListener {
                    eventsRelay.accept(ADDRESS_SEARCH_DIALOG_DISMISSED to Unit)
                }
                addressSearchDialog?.show()
                addressSearchDialog?.setModels(uiModels)
                addressSearchDialog?.setMessageState(addressSearchState.messageState)
                addressSearchDialog?.setText(addressSearchState.query)
                addressSearchDialog?.setSelection(addressSearchState.selection)
            }
        } else {
            addressSearchDialog?.dismiss()
            addressSearchDialog = null
        }
    }

    override fun onAddressSearchInput(): Observable<String> {
        // Typed address text uses the same debounce value as the product search text.
        return eventsRelay.filterDebounced<String>(ADDRESS_SEARCH_INPUT, SEARCH_INPUT_DEBOUNCE_DURATION)
    }

    override fun onAddressSearchDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(ADDRESS_SEARCH_DIALOG_DISMISSED)
    }

    override fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails> {
        return eventsRelay.filterEvents(ADDRESS_SEARCH_ITEM_SELECTED)
    }

    /**
     * Returns true, so the back press counts as handled here. The decision is left to whoever
     * reads NAVIGATION_BACK, the same event the toolbar arrow sends.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(NAVIGATION_BACK to Unit)
        return true
    }

    /**
     * These are the keys for eventsRelay, and all nineteen values are distinct. Each event is sent
     * under one key and read by the stream that filters on that key, so a new key must not repeat
     * an existing value.
     */
    companion object {
        private const val SEARCH_QUERY = 3002
        private const val NAVIGATION_BACK = 3001
        private const val SEARCH_BUTTON = 3003
        private const val GO_SHOPPING_CART = 3004
        private const val USER_SCROLL = 3006
        private const val LOAD_NEXT_PAGE = 3005
        private const val GOTO_SPAR_ONLINE = 8801
        private const val SKU_OVERSPENDING_DIALOG_DISMISS = 8802
        private const val INCORRECT_ADDRESS_DIALOG_DISMISS = 8803
        private const val GO_SEARCH_CHANGE_ADDRESS_CLICKED = 9911
        private const val SPECIFY_ADDRESS_DIALOG_DISMISS = 9906
        private const val MY_ADDRESSES_CLICKED = 9915
        private const val ADDRESS_SELECTED = 9907
        private const val PICK_ADDRESS_DIALOG_DISMISSED = 9913
        private const val PICK_ADDRESS_DIALOG_BUTTON = 9912
        private const val PICK_ADDRESS_BACK_BUTTON = 9914
        private const val ADDRESS_SEARCH_INPUT = 9908
        private const val ADDRESS_SEARCH_ITEM_SELECTED = 9909
        private const val ADDRESS_SEARCH_DIALOG_DISMISSED = 9910
    }
}
