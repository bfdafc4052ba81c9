/*
 * Shows a paged grid of favorite products with a cart button, empty and error views,
 * pull-to-refresh and several bottom-sheet dialogs about the delivery address, as the view half of
 * an MVI screen. User actions go into eventsRelay as pairs of an integer code and a payload, and
 * each onXxx method gives the presenter the stream for one code through filterEvents or
 * filterDebounced, or forwards a stream from the favorites Epoxy controller. Rendering runs the
 * other way: renderViewState passes the new and previous state to viewStateDispatcher, which is
 * built with this controller as its target. Each dialog lives in a nullable field: a null argument
 * dismisses and drops it, and onDestroyView drops them all. The presenter and its dependencies
 * come from a screen scope built from the modules listed in createScopedConfig.
 */
package go.favorites

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import common.entities.ShippingAddressUi
import go.favorites.list.controller.GoFavoritesEpoxyController
import go.favorites.list.entities.GoPagedFavoritesListUi
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.shop.ixvaren.di.AddressSuggestModule
import ru.ralvodex.dallavik.domain.shop.catalog.main.di.SparGoMarketPlaceModule
import ru.ralvodex.dallavik.domain.shop.product.favorites.di.GoFavoritesModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.GoShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.items.EndlessRecyclerViewScrollListener
import ru.ralvodex.dallavik.ui.core.mappers.address.getUiModels
import ru.ralvodex.dallavik.ui.core.utils.GridSpanDecoration
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoControllerFavoritesBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.di.ProductListPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListPlaceholderEpoxyController
import toothpick.config.Module

/**
 * Acts both as the View, whose methods return input streams, and as the Renderer, whose methods
 * apply single slices of state to the binding and dialogs.
 */
class GoFavoritesController :
    ScopedMviController<GoFavoritesScreen.ViewState, GoFavoritesScreen.View, GoFavoritesPresenter>(),
    GoFavoritesScreen.View,
    GoFavoritesScreen.Renderer {

    /**
     * Receives each state with the previous one, so the render methods below can be driven by what
     * changed rather than by the whole state.
     */
    private val viewStateDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * One instance for the controller's whole life, so the streams forwarded at the end of the
     * class stay tied to the same object even when the view is rebuilt.
     */
    private val favoritesEpoxyController: GoFavoritesEpoxyController = GoFavoritesEpoxyController()

    /**
     * A null field means no dialog is held; the render methods check it or isShowing before
     * deciding whether to update or build one.
     */
    private var specifyAddressDialog: SparBottomSheetDialog? = null
    private var addressSearchDialog: SearchBottomSheetDialog? = null
    private var pickAddressDialog: SparBottomSheetDialog? = null
    private var skuOverspendingDialog: SparBottomSheetDialog? = null
    private var incorrectAddressDialog: SparBottomSheetDialog? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding? {
        // Passing false leaves the inflated root unattached to container and returns it to the
        // caller.
        return GoControllerFavoritesBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): GoFavoritesPresenter {
        // The scope queried here is set up from createScopedConfig, so the presenter's
        // dependencies come from the modules listed there.
        return screenScope.getInstance(GoFavoritesPresenter::class.java)
    }

    override fun initializeView(rootView: View) {
        requireBinding().shoppingCart
            .also {
                it.setOnClickListener {
                    // Code 1002 is read only by onShoppingCartClicked, through filterDebounced.
                    eventsRelay.accept(1002 to Unit)
                }
                // The same dark green goes to icon and text; activity!! throws if the controller
                // is not attached to an activity at this point.
                activity!!.toColor(R.color.primary_green_dark).run {
                    it.setIconColor(this)
                    it.setTextColor(this)
                }
                it.setCartBackgroundColor(activity!!.toColor(R.color.primary_green_60))
            }

        // The empty-state button, the error refresh button and the swipe gesture all send 1003, so
        // the presenter sees one refresh stream from onRefreshContentClicked.
        requireBinding().empty.setButtonClickListener { eventsRelay.accept(1003 to Unit) }
        requireBinding().errorView.setRefreshButtonClickListener { eventsRelay.accept(1003 to Unit) }

        requireBinding().toolbar.setNavigationOnClickListener {
            // Code 1001 is also what handleBack sends, so the toolbar arrow and the system back
            // key reach the presenter the same way.
            eventsRelay.accept(1001 to Unit)
        }

        requireBinding().list.apply {
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            val spanSize16 = context.resources.getDimensionPixelOffset(R.dimen.dp16)
            val spanSize4 = context.resources.getDimensionPixelOffset(R.dimen.dp4)
            // Item spacing uses the dp16 dimension twice and dp4 once, converted to pixels from
            // the list's own context.
            addItemDecoration(GridSpanDecoration(spanSize16, spanSize16, spanSize4))
            // This is the first access to the lazy scrollListener, which creates it here.
            addOnScrollListener(scrollListener)
        }

        requireBinding().swipeRefresh.setOnRefreshListener {
            eventsRelay.accept(1003 to Unit)
        }
    }

    override fun onDestroyView(view: View) {
        // Dialogs are dismissed without reporting to the presenter, and references are dropped.
        // Later renders then see a null dialog, treat it as not showing, and build a new one on
        // the new view.
        specifyAddressDialog?.apply { setOnDismissListener {} }?.dismiss()
        pickAddressDialog?.apply { setOnDismissListener {} }?.dismiss()
        addressSearchDialog?.apply { setOnDismissListener {} }?.dismiss()
        skuOverspendingDialog?.apply { setOnDismissListener {} }?.dismiss()
        incorrectAddressDialog?.apply { setOnDismissListener {} }?.dismiss()
        specifyAddressDialog = null
        pickAddressDialog = null
        addressSearchDialog = null
        skuOverspendingDialog = null
        incorrectAddressDialog = null
        super.onDestroyView(view)
    }

    override fun renderViewState(viewState: GoFavoritesScreen.ViewState) {
        // previousViewState comes from the base class and lets the dispatcher compare the old and
        // new state.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderInitialLoading(isInitialLoading: Boolean) {
        // While initial loading is true a fresh placeholder controller is set; once it is false
        // the refresh spinner stops and the shared favorites controller comes back, keeping the
        // data set on it.
        requireBinding().list.setController(
            if (isInitialLoading) ProductListPlaceholderEpoxyController()
            else {
                requireBinding().swipeRefresh.isRefreshing = false
                favoritesEpoxyController
            },
        )
    }

    override fun renderPageLoaded(isPageLoaded: Boolean) {
        if (isPageLoaded) {
            // Only a true value reaches the scroll listener; false leaves it as it is.
            scrollListener.loadCompleted(false)
        }
    }

    override fun renderContent(isContent: Boolean) {
        requireBinding().list.isVisible = isContent
    }

    override fun renderProductListUiState(
        productListUiState: GoPagedFavoritesListUi?,
        pageState: PagedListState?
    ) {
        // The empty view appears only for a non-null, empty list; a null state hides it.
        requireBinding().empty.isVisible = productListUiState?.productListUi?.isEmpty() == true

        // Both arguments may be null and are passed to the Epoxy controller unchanged.
        favoritesEpoxyController.setData(
            productListUiState?.productListUi,
            pageState
        )
    }

    override fun onShoppingCartClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(1002)
    }

    override fun onPickAddressBackButton(): Observable<Unit> {
        // Unlike the filterDebounced streams, filterEvents streams here take no delay argument.
        return eventsRelay.filterEvents(9914)
    }

    override fun onRefreshContentClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(1003)
    }

    override fun onMyAddressesClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(9915)
    }

    override fun onBackClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(1001)
    }

    override fun handleBack(): Boolean {
        // Returning true marks the back press as handled here; the presenter decides what to do
        // through onBackClicked.
        eventsRelay.accept(1001 to Unit)
        return true
    }

    override fun renderError(error: GoFavoritesScreen.ErrorState) {
        // Only visibility and message are set here; title and button text come from
        // renderErrorView.
        requireBinding().errorView.isVisible = error.isError
        requireBinding().errorView.setMessage(error.errorMessage)
    }

    override fun renderErrorView(errorItem: GoFavoritesScreen.ErrorItem) {
        requireBinding().errorView.apply {
            // Each field is passed through toString before it reaches the error view.
            setTitle(errorItem.errorTitle.toString())
            setMessage(errorItem.errorDescription.toString())
            setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    override fun renderShoppingCartState(shoppingCartState: GoFavoritesScreen.ShoppingCartState) {
        // Both states carry totalPrice; showPlaceholder only picks which cart view state wraps it.
        requireBinding().shoppingCart.setState(
            if (shoppingCartState.showPlaceholder) {
                ShoppingCartView.State.Placeholder(shoppingCartState.totalPrice)
            } else {
                ShoppingCartView.State.Price(shoppingCartState.totalPrice)
            }
        )
    }

    /**
     * Null dismisses and forgets the dialog; otherwise a showing dialog gets new models and a
     * hidden or missing one is built and shown.
     */
    override fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?) {
        if (addresses == null) {
            pickAddressDialog?.dismiss()
            pickAddressDialog = null

        } else {
            // Each address model's click sends 9907 with that address, which onAddressSelected
            // reads.
            val userAddresses = addresses.getUiModels {
                eventsRelay.accept(9907 to it)
            }

            // Checking isShowing rather than null means a dialog that was dismissed but is still
            // referenced gets replaced by a new one.
            val dialogIsAttached = pickAddressDialog?.isShowing == true
            if (dialogIsAttached) {
                pickAddressDialog?.setModels(userAddresses)
            } else {
                pickAddressDialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.address))
                    .setPositiveButton(R.string.action_selected) {
                        eventsRelay.accept(9912 to Unit)
                    }
                    .setContent(userAddresses)
                    .setBackButtonClickListener {
                        eventsRelay.accept(9914 to Unit)
                    }
                    .build()
                    .apply {
                        // onDestroyView swaps this listener for an empty one before dismissing, so
                        // leaving the view does not send 9913.
                        this.setOnDismissListener {
                            eventsRelay.accept(9913 to Unit)
                        }
                    }.also { it.show() }
            }
        }
    }

    override fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?) {
        // Any old dialog is dismissed first, so every call with non-null text shows a newly built
        // dialog, even when the text has not changed.
        specifyAddressDialog?.dismiss()

        specifyAddressDialog = if (specifyAddressDialogText == null) {
            null
        } else {
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.enter_address))
                .setDescription(specifyAddressDialogText)
                .setPositiveButton(R.string.later) {
                    eventsRelay.accept(9910 to Unit)
                }
                .setNegativeButton(R.string.specify) {
                    eventsRelay.accept(9911 to Unit)
                }
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build()
        }?.apply {
            setOnDismissListener {
                eventsRelay.accept(9906 to Unit)
            }
        }?.also { it.show() }
    }

    override fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?) {
        // Same pattern as the pick-address dialog: null drops the dialog, otherwise it is updated
        // in place or built.
        if (addressSearchState == null) {
            addressSearchDialog?.dismiss()
            addressSearchDialog = null
        } else {
            val addressUi = addressSearchState.getUiModels {
                eventsRelay.accept(9909 to it)
            }
            // The same four setters run in both branches, so an existing dialog and a new one end
            // in the same state.
            if (addressSearchDialog?.isShowing == true) {
                addressSearchDialog?.setModels(addressUi)
                addressSearchDialog?.setMessageState(addressSearchState.messageState)
                addressSearchDialog?.setText(addressSearchState.query)
                addressSearchDialog?.setSelection(addressSearchState.selection)
            } else {
                // Typed text goes out as 9908, with orEmpty turning a null text into an empty
                // string; the second callback sends 9915, the code that onMyAddressesClicked
                // reads.
                addressSearchDialog = SearchBottomSheetDialog(
                    requireBinding().root,
                    activity!!,
                    resources!!.getString(R.string.my_addresses),
                    { searchText ->
                        eventsRelay.accept(9908 to searchText.orEmpty())
                    },
                    { eventsRelay.accept(9915 to Unit) }
                ).apply {
                    setOnDismissListener {
                        // Dismissal sends 9910, the same code as the later button of the
                        // specify-address dialog; both reach onAddressSearchDialogDismissed.
                        eventsRelay.accept(9910 to Unit)
                    }
                }.also { it.show() }
                addressSearchDialog?.setModels(addressUi)
                addressSearchDialog?.setMessageState(addressSearchState.messageState)
                addressSearchDialog?.setText(addressSearchState.query)
                addressSearchDialog?.setSelection(addressSearchState.selection)
            }
        }
    }

    override fun renderSnackBarMessage(snackbarMessage: SingleEvent<String>?) {
        // A snack bar appears only when getValue returns non-null.
        val message = snackbarMessage?.getValue()
        if (message != null) {
            buildSnackbar(
                message,
                maxLines = 5,
                leftIcon = R.drawable.ic_info_r,
                bgColor = activity!!.toColor(R.color.primary_gray_90)
            ).show()
        }
    }

    /**
     * Like the specify-address dialog, any old dialog is dismissed and a new one is built whenever
     * the count is non-null.
     */
    override fun renderSkuOverspending(skuOverspending: Int?) {
        skuOverspendingDialog?.dismiss()
        skuOverspendingDialog =
            if (skuOverspending == null) {
                null
            } else {
                // The count is inserted into the string resource as text, then the result is
                // parsed as HTML in legacy mode before it becomes the description.
                SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.go_delivery_type_changed_title))
                    .setDescription(
                        Html.fromHtml(
                            resources!!.getString(
                                R.string.go_delivery_type_changed_description,
                                skuOverspending.toString()
                            ),
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    )
                    .setPositiveButton(R.string.go_shopping_cart_checkout_spar_online) {
                        eventsRelay.accept(8801 to Unit)
                    }
                    .setNegativeButton(R.string.go_delivery_type_changed_cancel) {
                        // The cancel button and the dismiss listener both send 8802, so
                        // onToMuchProductsDialogDismissed fires either way.
                        eventsRelay.accept(8802 to Unit)
                    }
                    .build()
            }?.apply {
                setOnDismissListener {
                    eventsRelay.accept(8802 to Unit)
                }
            }?.also { it.show() }
    }

    override fun renderNewsError(newsError: Oneshot<String>?) {
        // The error snack bar and the 1004 event happen only when getValue returns non-null.
        val errorMessage = newsError?.getValue()
        if (errorMessage != null) {
            showErrorSnackbar(errorMessage, onDismiss = {})
            eventsRelay.accept(1004 to Unit)
        }
    }

    override fun renderIncorrectAddressDialog(incorrectAddress: String?) {
        // Same replace-on-every-call pattern as the other confirmation dialogs.
        incorrectAddressDialog?.dismiss()
        incorrectAddressDialog =
            if (incorrectAddress == null) {
                null
            } else {
                SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.go_shopping_cart_address_outside_area))
                    .setDescription(
                        resources!!.getString(R.string.go_shopping_cart_address_outside_area_description)
                    )
                    .setNegativeButton(R.string.go_shopping_cart_address_outside_area_change) {
                        // The change button reuses 9915, the code of the search dialog's second
                        // callback, so both reach onMyAddressesClicked.
                        eventsRelay.accept(9915 to Unit)
                    }
                    .setPositiveButton(
                        R.string.go_shopping_cart_goto_spar_online
                    ) {
                        // The positive button reuses 8801, shared with the checkout button of the
                        // overspending dialog.
                        eventsRelay.accept(8801 to Unit)
                    }
                    .setContent(R.layout.view_address_description)
                    .build()
                    .apply {
                        // The back key and dismissal both send 8803, so
                        // onIncorrectAddressDialogDismiss sees either one.
                        onBackPressedListener { eventsRelay.accept(8803 to Unit) }
                        // The address text is the first child of the content layout
                        getContent().run {
                            // Both casts throw if view_address_description changes so that its
                            // first child is not a ViewGroup whose first child is a
                            // MaterialTextView.
                            val contentLayout = getChildAt(0) as ViewGroup
                            val addressText = contentLayout.getChildAt(0) as MaterialTextView
                            addressText.text = incorrectAddress
                        }
                        setOnDismissListener {
                            eventsRelay.accept(8803 to Unit)
                        }
                    }
                    .also { it.show() }
            }

    }

    override fun onAddressSelected(): Observable<ShippingAddressUi> {
        return eventsRelay.filterEvents(9907)
    }

    override fun onAddressSearchInput(): Observable<String> {
        // Search text goes through filterDebounced with a 1000L argument, unlike the address
        // streams around it, which use filterEvents.
        return eventsRelay.filterDebounced(9908, 1000L)
    }

    override fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails> {
        return eventsRelay.filterEvents(9909)
    }

    override fun onAddressSearchDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(9910)
    }

    override fun onChangeAddressClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(9911)
    }

    override fun onPickAddressDialogButton(): Observable<Unit> {
        return eventsRelay.filterEvents(9912)
    }

    override fun onPickAddressDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(9913)
    }

    override fun onSpecifyAddressDialogDismiss(): Observable<Unit> {
        return eventsRelay.filterEvents(9906)
    }

    override fun onIncorrectAddressDialogDismiss(): Observable<Unit> {
        return eventsRelay.filterEvents(8803)
    }

    override fun onToMuchProductsDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(8802)
    }

    override fun onGoToSparOnline(): Observable<Unit> {
        return eventsRelay.filterEvents(8801)
    }

    override fun onLastPageRetryClicked(): Observable<Unit> {
        // These five streams come from the single Epoxy controller rather than eventsRelay, so
        // list item clicks never pass through the integer codes.
        return favoritesEpoxyController.lastPageRetryClicked()
    }

    override fun onProductIncremented(): Observable<ProductItem> {
        return favoritesEpoxyController.productIncremented()
    }

    override fun onProductDecremented(): Observable<ProductItem> {
        return favoritesEpoxyController.productDecremented()
    }

    override fun onProductSelected(): Observable<ProductItem> {
        return favoritesEpoxyController.itemProductClicked()
    }

    override fun onProductFavoriteButtonClicked(): Observable<ProductItem> {
        return favoritesEpoxyController.favoriteClicked()
    }

    override fun onNextPageScrolled(): Observable<Int> {
        // The payload is the page number that scrollListener sends with code 1005.
        return eventsRelay.filterEvents(1005)
    }

    /**
     * Names the presenter class and the scope, and lists the modules from which the screen's
     * dependencies are resolved.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<*> = GoFavoritesPresenter::class.java

            override val screenScopeName: String = "go_favorites_screen_scope"

            override fun screenModules(): List<Module> {
                return listOf(
                    ProductListPresentationModule(),
                    GoShoppingCartCatalogModule(),
                    SparGoMarketPlaceModule(),
                    GoFavoritesModule(),
                    AddressSuggestModule(HouseZone.EMPTY)
                )
            }
        }
    }

    /**
     * The listener is created lazily on first use in initializeView, and then the same instance is
     * added to every list built afterwards.
     */
    internal val scrollListener: EndlessRecyclerViewScrollListener by lazy {
        // Each callback sends the page number as the payload of 1005; the second callback argument
        // is ignored.
        EndlessRecyclerViewScrollListener(1, 8) { page, _ ->
            eventsRelay.accept(1005 to page)
        }
    }

    private fun requireBinding(): GoControllerFavoritesBinding {
        // The cast relies on createViewBinding always returning GoControllerFavoritesBinding.
        return viewBinding as GoControllerFavoritesBinding
    }
}
