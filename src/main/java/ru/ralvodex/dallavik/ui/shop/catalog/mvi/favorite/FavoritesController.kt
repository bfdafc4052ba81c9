/*
 * Shows the favorites product grid with a cart total, loading, error and empty states, and two
 * alcohol restriction dialogs, and turns every user action into an intent stream for the
 * presenter. Clicks, scrolling and dialog buttons push an (event id, payload) pair into
 * eventsRelay, and each intent method picks its events out of that relay by id; item clicks inside
 * the list come straight from listController instead. Each new view state goes, together with the
 * previous one, to the dispatcher, whose target is this controller. The render methods use
 * binding!!, so they may only run between initializeView and onDestroyView. The scope name and
 * module list build the injection scope that supplies the presenter.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.product.favorites.di.FavoritesModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.items.EndlessRecyclerViewScrollListener
import ru.ralvodex.dallavik.ui.core.utils.GridSpanDecoration
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholAgeLimitBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholDeliveryRestrictionDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerFavoritesBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.di.FavoritesPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.list.FavoritesEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListPlaceholderEpoxyController

import toothpick.config.Module

/**
 * Name of the injection scope that createScopedConfig declares for this screen.
 */
const val FAVORITES_SCOPE_NAME = "favorites_scope"

/**
 * Ids tag the pairs in eventsRelay; each intent method selects by one id, so the ids must stay
 * distinct.
 */
private const val EVENT_BACK_BUTTON = 1001
private const val EVENT_SHOPPING_CART_BUTTON = 1002
private const val EVENT_RETRY_BUTTON = 1003
private const val EVENT_NEWS_ERROR_SHOWN = 1004
private const val EVENT_PAGE_ENDED = 1005
const val EVENT_CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON = 1006
const val EVENT_CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON = 1007
const val EVENT_DELIVERY_RESTRICTION_DIALOG_DISMISSED = 1008
const val EVENT_AGE_RESTRICTION_DIALOG_POSITIVE_BUTTON = 1009
const val EVENT_AGE_RESTRICTION_DIALOG_NEGATIVE_BUTTON = 1010
const val EVENT_AGE_RESTRICTION_DIALOG_DISMISSED = 1011

class FavoritesController : ScopedMviController<FavoritesScreen.ViewState, FavoritesScreen.View, FavoritesPresenter>(),
        FavoritesScreen.View, FavoritesScreen.Renderer {
    /**
     * Null before initializeView and after onDestroyView; the render methods dereference it with
     * !!, so they throw outside that window.
     */
    private var binding: ControllerFavoritesBinding? = null
    /**
     * Holds the dialog that is on screen, so that the next render or the view's destruction can
     * dismiss it before it is replaced.
     */
    private var ageRestrictionDialog: BottomSheetDialog? = null
    private var deliveryRestrictionDialog: BottomSheetDialog? = null
    /**
     * Created once per controller, not per view; renderInitialLoading attaches it to the list once
     * the initial loading ends.
     */
    private val listController = FavoritesEpoxyController()

    // Reports the page to load next once the list is scrolled near its end
    private val scrollListener by lazy {
        // The callback's second argument is ignored; only the page number goes into the event that
        // onNextPageScrolled returns.
        EndlessRecyclerViewScrollListener(1, 8) { page, _ -> eventsRelay.accept(EVENT_PAGE_ENDED to page) }
    }

    /**
     * Targets this controller, so renderViewState reaches the Renderer methods below.
     */
    private val dispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

    /**
     * Resolved from the screen scope, so its dependencies come from the modules listed in
     * screenModules.
     */
    override fun createPresenter(): FavoritesPresenter =
        screenScope.getInstance(FavoritesPresenter::class.java)

    override fun createScopedConfig(): ScopedMviController.ScopedConfig =
        object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<*> = FavoritesPresenter::class.java
            override val viewLayoutResource: Int = R.layout.controller_favorites
            override val screenScopeName: String? = FAVORITES_SCOPE_NAME

            override fun screenModules(): List<Module> = listOf(
                DomainProfileModule(),
                FavoritesPresentationModule(),
                FavoritesModule(),
                ShoppingCartCatalogModule()
            )
        }

    /**
     * Swipe refresh and the error view's retry button both post EVENT_RETRY_BUTTON, so the
     * presenter sees a single refresh intent for either action.
     */
    override fun initializeView(rootView: View) {
        binding = ControllerFavoritesBinding.bind(rootView).apply {
            shoppingCartView.setOnClickListener { eventsRelay.accept(EVENT_SHOPPING_CART_BUTTON to Unit) }
            errorView.setButtonClickListener { eventsRelay.accept(EVENT_RETRY_BUTTON to Unit) }

            toolbar.setNavigationOnClickListener { eventsRelay.accept(EVENT_BACK_BUTTON to Unit) }
            swipeRefresh.setOnRefreshListener { eventsRelay.accept(EVENT_RETRY_BUTTON to Unit) }

            list.apply {
                val spanSpacingPx = context.resources.getDimensionPixelOffset(R.dimen.dp16)
                val rowSpacingPx = context.resources.getDimensionPixelOffset(R.dimen.dp4)
                addItemDecoration(GridSpanDecoration(spanSpacingPx, spanSpacingPx, rowSpacingPx))
                addOnScrollListener(scrollListener)
            }
        }
    }

    /**
     * Dismisses both dialogs before the binding is dropped, so no dialog outlives the view.
     */
    override fun onDestroyView(view: View) {
        ageRestrictionDialog?.dismiss()
        ageRestrictionDialog = null

        deliveryRestrictionDialog?.dismiss()
        deliveryRestrictionDialog = null

        binding = null

        super.onDestroyView(view)
    }

    override fun renderViewState(viewState: FavoritesScreen.ViewState) = dispatcher.dispatch(viewState, previousViewState)

    override fun onFavoriteClicked(): Observable<ProductItem> = listController.productFavoriteClicked()
    override fun onProductSelected(): Observable<ProductItem> = listController.itemProductClicked()
    override fun onProductIncremented(): Observable<ProductItem> = listController.productIncremented()
    override fun onProductDecremented(): Observable<ProductItem> = listController.productDecremented()
    override fun onLastPageRetryClicked(): Observable<Unit> = listController.lastPageRetryClicked()
    /**
     * These events are posted by the dialog listeners set up in the two dialog render methods.
     */
    override fun onChangeDeliveryDialogPositiveButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON)
    override fun onChangeDeliveryDialogNegativeButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON)
    override fun onAgeVerificationPositiveButtonClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_AGE_RESTRICTION_DIALOG_POSITIVE_BUTTON)
    override fun onAgeVerificationNegativeButtonClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_AGE_RESTRICTION_DIALOG_NEGATIVE_BUTTON)
    override fun onAgeRestrictionDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_AGE_RESTRICTION_DIALOG_DISMISSED)
    override fun onDeliveryRestrictionDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_DELIVERY_RESTRICTION_DIALOG_DISMISSED)
    /**
     * Back, cart and refresh are read with filterDebounced, while all other events use
     * filterEvents.
     */
    override fun onBackClicked(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_BACK_BUTTON)
    override fun onShoppingCartClicked(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_SHOPPING_CART_BUTTON)
    override fun onRefreshContentClicked(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_RETRY_BUTTON)
    override fun onNewsErrorShown(): Observable<Unit> = eventsRelay.filterEvents(EVENT_NEWS_ERROR_SHOWN)

    /**
     * Unlike the Unit payloads of the other events, this payload is the Int page number from
     * scrollListener.
     */
    override fun onNextPageScrolled(): Observable<Int> = eventsRelay.filterEvents(EVENT_PAGE_ENDED)

    override fun renderFavoritesListState(
        favoritesListState: FavoritesScreen.FavoritesListState?,
        pageState: PagedListState?
    ) {
        listController.setData(favoritesListState, pageState)
    }

    /**
     * While loading, the list shows a new placeholder controller; afterwards the swipe spinner is
     * stopped and listController is swapped back in.
     */
    override fun renderInitialLoading(isInitialLoading: Boolean) {
        binding!!.apply {
            if (isInitialLoading) {
                list.setController(ProductListPlaceholderEpoxyController(false))
            } else {
                swipeRefresh.isRefreshing = false
                list.setController(listController)
            }
        }
    }

    /**
     * Both cart states carry totalPrice; showPlaceholder only chooses which form the view shows.
     */
    override fun renderShoppingCartState(shoppingCartState: FavoritesScreen.ShoppingCartState) {
        binding!!.shoppingCartView.setState(
            if (shoppingCartState.showPlaceholder) {
                ShoppingCartView.State.Placeholder(shoppingCartState.totalPrice)
            } else {
                ShoppingCartView.State.Price(shoppingCartState.totalPrice)
            }
        )
    }

    /**
     * The message is set even when the error view is hidden.
     */
    override fun renderError(error: FavoritesScreen.ErrorState) {
        binding!!.errorView.apply {
            visibility = if (error.isError) View.VISIBLE else View.GONE
            setMessage(error.errorMessage)
        }
    }

    override fun renderContent(isContent: Boolean) = binding!!.let {
        it.list.visibility = if (isContent) View.VISIBLE else View.GONE
    }

    override fun renderNothingFound(isNothingFound: Boolean) = binding!!.let {
        it.nothingFound.visibility = if (isNothingFound) View.VISIBLE else View.GONE
    }

    /**
     * Every render dismisses and drops the old dialog and builds a new one only when isVisible is
     * true. A state with isVisible false therefore closes it, and two visible renders in a row
     * show a fresh dialog each time. Building the dialog uses activity!!, so it needs an attached
     * activity.
     */
    override fun renderDeliveryRestrictionDialogState(deliveryRestrictionDialogState: DeliveryRestrictionDialogState) {
        deliveryRestrictionDialog?.let { it.dismiss() }
        deliveryRestrictionDialog = null

        if (deliveryRestrictionDialogState.isVisible) {
            deliveryRestrictionDialog = activity!!.alcoholDeliveryRestrictionDialog(
                deliveryRestrictionDialogState.title,
                deliveryRestrictionDialogState.description,
                deliveryRestrictionDialogState.positiveButtonText to View.OnClickListener {
                    eventsRelay.accept(EVENT_CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON to Unit)
                },
                deliveryRestrictionDialogState.negativeButtonText to View.OnClickListener {
                    eventsRelay.accept(EVENT_CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON to Unit)
                },
                {
                    eventsRelay.accept(EVENT_DELIVERY_RESTRICTION_DIALOG_DISMISSED to Unit)
                }
            )
        }
    }

    /**
     * Any open dialog is dismissed first, and a new one is built only when isVisible is true.
     */
    override fun renderAlcoholAgeRestrictionDialogState(alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState) {
        ageRestrictionDialog?.let { it.dismiss() }

        val positiveButton = alcoholAgeRestrictionDialogState.positiveButtonText to View.OnClickListener {
            eventsRelay.accept(EVENT_AGE_RESTRICTION_DIALOG_POSITIVE_BUTTON to Unit)
        }
        // Null when negativeButtonText is null, and that null is passed on to the dialog builder
        // as the negative button.
        val negativeButton = alcoholAgeRestrictionDialogState.negativeButtonText?.let {
            it to View.OnClickListener { eventsRelay.accept(EVENT_AGE_RESTRICTION_DIALOG_NEGATIVE_BUTTON to Unit) }
        }

        if (alcoholAgeRestrictionDialogState.isVisible) {
            ageRestrictionDialog = activity!!.alcoholAgeLimitBottomSheetDialog(
                alcoholAgeRestrictionDialogState.title,
                alcoholAgeRestrictionDialogState.description,
                positiveButton,
                negativeButton,
                { eventsRelay.accept(EVENT_AGE_RESTRICTION_DIALOG_DISMISSED to Unit) }
            )
        }
    }

    /**
     * A snackbar is shown only if both the wrapper and its value are non-null; after that,
     * EVENT_NEWS_ERROR_SHOWN is posted for onNewsErrorShown.
     */
    override fun renderNewsError(newsError: Oneshot<String?>?) {
        newsError?.getValue()?.let { message ->
            showErrorSnackbar(
                message = message,
                onDismiss = {}
            )
            eventsRelay.accept(EVENT_NEWS_ERROR_SHOWN to Unit)
        }
    }

    /**
     * A false value leaves scrollListener untouched.
     */
    override fun renderPageLoaded(isPageLoaded: Boolean) {
        if (isPageLoaded) {
            scrollListener.loadCompleted(false)
        }
    }

    /**
     * System back posts the same event as the toolbar's navigation button, so both reach the
     * presenter through onBackClicked; returning true consumes the back press here.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_BACK_BUTTON to Unit)
        return true
    }
}
