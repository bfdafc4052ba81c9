/*
 * Builds the product search screen and turns every user action into an integer-keyed event on
 * eventsRelay, and each presenter-facing stream picks its events back out by key. Toolbar, list
 * and dialog callbacks push (key, payload) pairs, and the on* methods filter that relay, some with
 * a time window and some without. In the other direction, renderViewState hands the current and
 * previous state to a dispatcher targeting this class, which calls the render* methods. The
 * binding exists only between initializeView and onDestroyView, and every render method
 * dereferences it with !!, so they must only run inside that window.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import ui.listeners3.EpoxyClickListener
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.mvi.listeners.SearchKeyboardRunnable

import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.Observable

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.search.main.di.SearchMainModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.items.EndlessRecyclerViewScrollListener
import ru.ralvodex.dallavik.ui.core.utils.GridSpanDecoration
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholAgeLimitBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholDeliveryRestrictionDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerSearchBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.di.CatalogPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.di.SearchProductListPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.controllers.SearchProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.controllers.SearchProductListPlaceholderEpoxyController

import search.entities.SearchResponseListUiState

import toothpick.config.Module

class SearchController :
    ScopedMviController<SearchScreen.ViewState, SearchScreen.View, SearchPresenter>(),
    SearchScreen.View,
    SearchScreen.Renderer {

    /**
     * Non-null only while the view exists; it is set in initializeView and cleared in
     * onDestroyView.
     */
    var binding: ControllerSearchBinding? = null

    /**
     * Each dialog reference is kept so a newer state can dismiss the dialog on screen before
     * another is shown, and so view teardown can close it.
     */
    private var alcoholAgeDialog: BottomSheetDialog? = null
    private var deliveryDialog: BottomSheetDialog? = null

    private val viewStateDispatcher: ViewStateDiffDispatcher =
        ViewStateDiffDispatcher
            .Builder()
            .target(this)
            .build()

    /**
     * A single shared instance, so the product data it holds survives swaps to the placeholder
     * controller during loading.
     */
    private val productListController = SearchProductListEpoxyController()

    override fun initializeView(rootView: View) {
        binding = ControllerSearchBinding.bind(rootView).apply {
            // The error view's retry button sends the same event as the keyboard search button, so
            // a retry goes through onSearchButton and its time window.
            errorView.setButtonClickListener { eventsRelay.accept(EVENT_SEARCH_BUTTON to Unit) }
        }
        with(binding!!) {

            with(toolbar) {
                navigationBackListener = {
                    eventsRelay.accept(EVENT_NAVIGATE_BACK to Unit)
                }
                searchView.setEditable(true)
                searchView.setOnTextChangedListener { query ->
                    eventsRelay.accept(EVENT_SEARCH_INPUT to query)
                }
                searchView.setOnSearchButtonListener {
                    eventsRelay.accept(EVENT_SEARCH_BUTTON to Unit)
                }
                searchView.setBarcodeVisible(View.GONE)
                shoppingCart.setOnClickListener {
                    eventsRelay.accept(EVENT_SHOPPING_CART_CLICKED to Unit)
                }
            }

            with(list) {

                val itemSpacing =
                    context.resources.getDimensionPixelOffset(R.dimen.dp16)

                val lineSpacing =
                    context.resources.getDimensionPixelOffset(R.dimen.dp4)

                // With no item animator, rebinding or swapping controllers updates cells without
                // change animations.
                itemAnimator = null

                addItemDecoration(
                    GridSpanDecoration(
                        itemSpacing,
                        itemSpacing,
                        lineSpacing
                    )
                )

                // Both listeners are lazy properties, so the instance added here is the same one
                // that onDestroyView removes.
                addOnScrollListener(endlessScrollListener)

                addOnScrollListener(scrollListener)
            }

            // The same key query is bound into SearchScreen.Params in createScopedConfig, so the
            // search box and the presenter start from one value, which may be null.
            val initialSearchQuery = (key() as SearchKey).query
            if (initialSearchQuery != null) {
                toolbar.apply {

                    searchView.setText(initialSearchQuery)

                    // Puts the cursor after the last character; for "milk" the selection index is
                    // 4.
                    searchView.setSelection(initialSearchQuery.length)
                }
            }
        }
    }

    override fun onDestroyView(view: View) {
        with(binding!!) {

            list.removeOnScrollListener(endlessScrollListener)
            list.removeOnScrollListener(scrollListener)
            // The dialogs are dismissed without reporting a dismiss event, then the references are
            // dropped.
            alcoholAgeDialog?.setOnDismissListener(null)
            alcoholAgeDialog?.dismiss()
            deliveryDialog?.setOnDismissListener(null)
            deliveryDialog?.dismiss()
            alcoholAgeDialog = null
            deliveryDialog = null

            binding = null
        }
        // The base class is called only after the listeners, dialogs and binding are released.
        super.onDestroyView(view)
    }

    override fun renderAlcoholAgeRestrictionDialogState(
        alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState
    ) {
        // Any earlier dialog is closed first, so a repeated render never stacks two age dialogs.
        alcoholAgeDialog?.dismiss()
        val positiveButton = alcoholAgeRestrictionDialogState.positiveButtonText to EpoxyClickListener(7, alcoholAgeRestrictionDialogState, this)
        val negativeButton = alcoholAgeRestrictionDialogState.negativeButtonText?.let {
            it to View.OnClickListener {
                eventsRelay.accept(EVENT_AGE_RESTRICTION_DIALOG_NEGATIVE_BUTTON to Unit)
            }
        }
        // When the state is not visible, no new dialog is built and the reference still points at
        // the dialog dismissed above.
        if (alcoholAgeRestrictionDialogState.isVisible) {
            alcoholAgeDialog =
                activity!!.alcoholAgeLimitBottomSheetDialog(
                    title = alcoholAgeRestrictionDialogState.title,
                    description = alcoholAgeRestrictionDialogState.description,
                    positiveButtonContent = positiveButton,
                    negativeButtonContent = negativeButton,
                    dismissListener = {
                        eventsRelay.accept(EVENT_AGE_RESTRICTION_DIALOG_DISMISSED to Unit)
                    }
                )
        }
    }

    override fun renderDeliveryRestrictionDialogState(
        deliveryRestrictionDialogState: DeliveryRestrictionDialogState
    ) {
        // Unlike the age dialog, this field is reassigned on every render, so it becomes null
        // whenever the state is not visible.
        deliveryDialog?.dismiss()
        deliveryDialog =
            if (deliveryRestrictionDialogState.isVisible)
                activity!!.alcoholDeliveryRestrictionDialog(
                    title = deliveryRestrictionDialogState.title,
                    description = deliveryRestrictionDialogState.description,
                    positiveButtonContent = deliveryRestrictionDialogState.positiveButtonText to View.OnClickListener {
                        eventsRelay.accept(EVENT_CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON to Unit)
                    },
                    negativeButtonButtonContent = deliveryRestrictionDialogState.negativeButtonText to View.OnClickListener {
                        eventsRelay.accept(EVENT_CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON to Unit)
                    },
                    dismissListener = {
                        eventsRelay.accept(EVENT_DELIVERY_RESTRICTION_DIALOG_DISMISSED to Unit)
                    }
                )
            else null
    }

    override fun renderEmpty(isEmpty: Boolean) {
        binding!!.empty.isVisible = isEmpty
    }

    override fun renderError(error: SearchScreen.ErrorState) {
        with(binding!!.errorView) {
            isVisible = error.isError
            // The message is set even when the view is being hidden.
            setMessage(error.errorMessage)
        }
    }

    override fun renderIsKeyboardVisible(isKeyboardVisible: Boolean) {
        // The keyboard change is posted to the search view's queue, so it runs on a later
        // main-thread pass rather than during this render.
        binding!!.toolbar.searchView.post(
            SearchKeyboardRunnable(
                isKeyboardVisible,
                this
            )
        )
    }

    override fun renderLoading(isLoading: Boolean) {
        // Each loading render builds a fresh placeholder controller, and finishing restores
        // productListController with whatever data it already had.
        binding!!.list.setController(
            if (isLoading) {
                SearchProductListPlaceholderEpoxyController()
            } else {
                productListController
            }
        )
    }

    override fun renderNothingFound(isNothingFound: Boolean) {
        binding!!.nothingFound.root.isVisible = isNothingFound
    }

    override fun renderPageLoaded(isPageLoaded: Boolean) {
        // Only a true value reaches the scroll listener, and a false value leaves it untouched.
        if (isPageLoaded) {
            endlessScrollListener.loadCompleted(false)
        }
    }

    override fun renderSearchResponseListUiState(
        searchResponseListUiState: SearchResponseListUiState?,
        pageState: PagedListState?
    ) {
        // A null state gives false here, so setData gets (null, pageState); a non-null but empty
        // state clears both arguments, dropping the page state too.
        val isEmpty = searchResponseListUiState?.isEmpty() == true
        if (isEmpty) {
            productListController.setData(null, null)
        } else {
            productListController.setData(searchResponseListUiState, pageState)
        }
    }

    override fun renderShoppingCartState(
        shoppingCartState: SearchScreen.ShoppingCartState
    ) {
        with(binding!!.toolbar.shoppingCart) {
            // The branches are checked in order, so isOnlyIcon wins even when isLoading is also
            // true, and totalPrice is ignored in that case.
            when {
                shoppingCartState.isOnlyIcon -> {
                    setState(ShoppingCartView.State.OnlyIcon)
                }
                shoppingCartState.isLoading -> {
                    setState(ShoppingCartView.State.Placeholder(shoppingCartState.totalPrice))
                }
                else -> {
                    setState(ShoppingCartView.State.Price(shoppingCartState.totalPrice))
                }
            }
        }
    }

    private val endlessScrollListener by lazy {
        EndlessRecyclerViewScrollListener(
            1,
            8,
            EventsRelayDispatcher(this)
        )
    }

    // Emits a user scroll event when a single downward scroll step exceeds scrollDistance
    private val scrollListener by lazy {
        // dy is the vertical pixel change of one onScrolled call, positive when content moves up;
        // dy = 60 emits an event, while dy = 30 or dy = -80 does not.
        object : RecyclerView.OnScrollListener() {
            val scrollDistance = 50

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > scrollDistance) {
                    eventsRelay.accept(EVENT_USER_SCROLL to Unit)
                }
            }
        }
    }

    override fun onCategoryClick(): Observable<SimpleCategory> = productListController.categoryClicked()

    override fun onProductClick(): Observable<ProductItem> = productListController.itemProductClicked()

    override fun onProductIncremented(): Observable<ProductItem> = productListController.productIncremented()

    override fun onProductDecremented(): Observable<ProductItem> = productListController.productDecremented()

    /**
     * Not windowed, unlike most streams here, so each emitted page number reaches the presenter.
     */
    override fun onNextPage(): Observable<Int> =
        eventsRelay.filterEvents(EVENT_NEXT_PAGE)

    override fun onRetryLastPageClick(): Observable<Unit> =
        productListController.lastPageRetryClicked()

    /**
     * The press is reported as handled here, and the actual navigation is left to whoever
     * subscribes to onNavigateBack.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_NAVIGATE_BACK to Unit)
        return true
    }

    /**
     * Text changes are filtered with the SEARCH_INPUT_DEBOUNCE_DURATION window rather than passed
     * through one per keystroke.
     */
    override fun onSearchInput(): Observable<String> {
        return eventsRelay.filterDebounced(
            type = EVENT_SEARCH_INPUT,
            millis = SEARCH_INPUT_DEBOUNCE_DURATION
        )
    }

    override fun onSearchButton(): Observable<Unit> =
        eventsRelay.filterDebounced(
            type = EVENT_SEARCH_BUTTON,
            millis = SEARCH_INPUT_DEBOUNCE_DURATION
        )

    /**
     * These three streams use filterDebounced with its default window, unlike the search streams,
     * which pass an explicit duration.
     */
    override fun onNavigateBack(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_NAVIGATE_BACK)

    override fun onShoppingCartClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_SHOPPING_CART_CLICKED)

    override fun onUserScroll(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_USER_SCROLL)

    /**
     * The dialog button streams use plain filterEvents, so every click or dismissal is delivered.
     */
    override fun onAgeVerificationPositiveButtonClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_AGE_RESTRICTION_DIALOG_POSITIVE_BUTTON)
    }

    override fun onAgeVerificationNegativeButtonClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_AGE_RESTRICTION_DIALOG_NEGATIVE_BUTTON)
    }

    override fun onAgeRestrictionDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_AGE_RESTRICTION_DIALOG_DISMISSED)
    }

    override fun onSectionUnavailablePositiveButtonClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_SECTION_UNAVAILABLE_POSITIVE_BUTTON)
    }

    override fun onChangeDeliveryDialogPositiveButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON)
    }

    override fun onChangeDeliveryDialogNegativeButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON)
    }

    override fun onDeliveryRestrictionDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_DELIVERY_RESTRICTION_DIALOG_DISMISSED)
    }

    override fun renderViewState(viewState: SearchScreen.ViewState) {
        // The local copy takes the base-class value before dispatching, and both current and
        // previous state go to the dispatcher together.
        val previousViewState = previousViewState
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createPresenter(): SearchPresenter {
        // The presenter comes from the screen scope, which is built from the modules and bindings
        // in createScopedConfig.
        return screenScope.getInstance(SearchPresenter::class.java)
    }

    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override val presenterClass: Class<*>
                get() = SearchPresenter::class.java

            override val viewLayoutResource: Int = R.layout.controller_search

            override fun screenBindings() = object : ToothpickModuleBindings {
                override fun bindInto(module: Module) {
                    // Binds the query from the screen key, which may be null, so the presenter can
                    // read the initial search text.
                    module.bind(SearchScreen.Params::class.java)
                        .toInstance(SearchScreen.Params((key() as SearchKey).query))
                }
            }

            override fun screenModules() = listOf(
                DomainProfileModule(),
                SearchMainModule(),
                SearchProductListPresentationModule(),
                ShoppingCartCatalogModule(),
                CatalogPresentationModule()
            )
        }
    }
}
