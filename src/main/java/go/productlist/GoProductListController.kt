/*
 * Drives a product-list screen for one category as an MVI view: UI callbacks push (key, payload)
 * pairs into eventsRelay, and each on*() method exposes as an Observable for
 * GoProductListPresenter either one key's stream or one of the Epoxy controller's streams. New
 * ViewState values arrive through renderViewState and go to a dispatcher targeted at this
 * controller, whose Renderer methods are the render* functions here. Several dialogs live in
 * nullable fields, and their render methods create, update or dismiss them to match the state;
 * onDestroyView clears them all. createPresenter reads from screenScope, whose name, modules and
 * bindings createScopedConfig supplies.
 */
package go.productlist

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import common.entities.ShippingAddressUi
import go.productlist.GoProductListScreen.ErrorItem
import go.productlist.GoProductListScreen.ErrorState
import go.productlist.GoProductListScreen.Params
import go.productlist.GoProductListScreen.ShoppingCartState
import go.productlist.GoProductListScreen.ViewState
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
import ru.ralvodex.dallavik.ui.core.utils.cameraPermissionsSettingsDialog
import ru.ralvodex.dallavik.ui.core.utils.runWithPermissions
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoControllerProductListBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.controller.GoProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoProductListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.di.ProductListPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListPlaceholderEpoxyController
import toothpick.config.Module

/**
 * Same value, 1007, as Key.BARCODE_SEARCH_CLICKED below, but public and at top level.
 */
const val EVENT_BARCODE_SEARCH_CLICKED = 1007

class GoProductListController:
    ScopedMviController<GoProductListScreen.ViewState, GoProductListScreen.View, GoProductListPresenter>(),
    GoProductListScreen.View, GoProductListScreen.Renderer {

    /**
     * Built once with this controller as its target; renderViewState passes it each new ViewState
     * together with previousViewState.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this@GoProductListController)
        .build()
    /**
     * A single instance for the controller's whole life: the category, product, favorite, quantity
     * and retry streams are taken from it, and renderInitialLoading puts it back on the list after
     * the placeholder.
     */
    private val productListController = GoProductListEpoxyController()

    /**
     * Lazy, so the listener (which holds a ProductListEventSender over this controller) is created
     * on first access in initializeView and then shared with renderPageLoaded.
     */
    private val endlessScrollListener = lazy {
        EndlessRecyclerViewScrollListener(1, 8, ProductListEventSender(this))
    }

    /**
     * Each dialog field is null when no such dialog is kept; the matching render method dismisses,
     * reuses or replaces it, and onDestroyView clears it.
     */
    private var cameraPermissionsDialog: AlertDialog? = null

    private var pickAddressDialog: SparBottomSheetDialog? = null

    private var specifyAddressDialog: SparBottomSheetDialog? = null

    private var skuOverspendingDialog: SparBottomSheetDialog? = null

    private var incorrectAddressDialog: SparBottomSheetDialog? = null

    private var addressSearchDialog: SearchBottomSheetDialog? = null

    /**
     * The scope name embeds the category id, so categoryId 42 gives "GoProductListScreenScope:42"
     * and screens for different categories get separate scopes; the same name is also bound into
     * Params.
     */
    override fun createScopedConfig(): ScopedConfig {
        val categoryId = key<GoProductListKey>().categoryId
        val scopeName = "GoProductListScreenScope:$categoryId"
        return object : ScopedConfig {
            override val screenScopeName: String = scopeName

            override val presenterClass: Class<*>
                get() = GoProductListPresenter::class.java

            /**
             * Modules installed into the screen scope; AddressSuggestModule is constructed with
             * HouseZone.EMPTY here.
             */
            override fun screenModules(): List<Module> = listOf(
                ProductListPresentationModule(),
                GoShoppingCartCatalogModule(),
                SparGoMarketPlaceModule(),
                GoFavoritesModule(),
                AddressSuggestModule(houseZone = HouseZone.EMPTY)
            )

            override fun screenBindings(): ToothpickModuleBindings {
                return object: ToothpickModuleBindings {
                    /**
                     * Binds one Params instance, built from the key's category id and the scope
                     * name, so members of this scope can obtain it by type.
                     */
                    override fun bindInto(module: Module) {
                        module.bind(Params::class.java)
                            .toInstance(
                                Params(
                                    categoryId,
                                    scopeName
                                )
                            )
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding = GoControllerProductListBinding.inflate(inflater, container, false)

    /**
     * Wires the fixed toolbar, search and error-view callbacks to eventsRelay; the on*() streams
     * below filter on the same keys, so changing a key on one side means changing it on the other.
     */
    override fun initializeView(rootView: View) {
        // Passing null gives this RecyclerView its own newly created pool instead of a shared one.
        requireBinding().list.setRecycledViewPool(null)
        requireBinding().toolbar.shoppingCart.setOnClickListener { eventsRelay.accept(Key.TOOLBAR_SHOPPING_CART_CLICKED to Unit) }
        requireBinding().toolbar.searchView.setOnPlaceholderClickListener { eventsRelay.accept(Key.SEARCH_CLICKED to Unit) }
        requireBinding().toolbar.searchView.setOnBarcodeSearchButtonListener { eventsRelay.accept(Key.BARCODE_SEARCH_CLICKED to Unit) }
        requireBinding().errorView.setRefreshButtonClickListener { eventsRelay.accept(Key.TOOLBAR_REFRESH_CONTENT to Unit) }
        requireBinding().toolbar.setNavigationBackListener { eventsRelay.accept(Key.TOOLBAR_BACK_CLICKED to Unit) }
        with(requireBinding().list) {
            // With no item animator, changed items are redrawn in place without change animations.
            itemAnimator = null
            // dp16 is used for both the outer margin and the top spacing, and dp4 for the gap
            // between columns.
            val margin = this.context.resources.getDimensionPixelOffset(R.dimen.dp16)
            val horizontalSpacing = this.context.resources.getDimensionPixelOffset(R.dimen.dp4)
            addItemDecoration(
                GridSpanDecoration(
                    margin = margin, topSpacing = margin, horizontalSpacing = horizontalSpacing
                )
            )
            // First access of the lazy listener, which creates it here.
            addOnScrollListener(endlessScrollListener.value)
        }
    }

    /**
     * Resolved from screenScope, so it depends on the scope described by createScopedConfig
     * already existing.
     */
    override fun createPresenter(): GoProductListPresenter {
        return screenScope.getInstance(GoProductListPresenter::class.java)
    }

    /**
     * Forwards only; the previous state is passed alongside the new one.
     */
    override fun renderViewState(viewState: ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Dialog references are dropped before the view goes away, so later renders build dialogs
     * against the new view. Every dialog is dismissed here.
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
        cameraPermissionsDialog?.dismiss()
        cameraPermissionsDialog = null
        super.onDestroyView(view)
    }

    override fun onBackClicked(): Observable<Unit> = eventsRelay.filterDebounced<Unit>(Key.TOOLBAR_BACK_CLICKED)

    override fun onShoppingCartClicked(): Observable<Unit> = eventsRelay.filterDebounced(Key.TOOLBAR_SHOPPING_CART_CLICKED)

    override fun onChangeAddressClicked(): Observable<Unit> = eventsRelay.filterEvents(Key.GO_TO_ADDRESS_DIALOG)

    override fun onMyAddressesClicked(): Observable<Unit> =
        eventsRelay.filterEvents<Unit>(Key.MY_ADDRESSES)

    /**
     * The only stream that gives filterDebounced an explicit second argument, 1000L; the text
     * comes from the search dialog's input callback, with null turned into an empty string.
     */
    override fun onAddressSearchInput(): Observable<String> =
        eventsRelay.filterDebounced(Key.ADDRESS_SEARCH_INPUT, 1000L)

    override fun onAddressSearchDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(Key.ADDRESS_IN_HOUSE_SEARCH_DISMISSED)

    override fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails> =
        eventsRelay.filterEvents(Key.ADDRESS_IN_HOUSE_SEARCH_ITEM_SELECTED)

    override fun onRefreshContentClicked(): Observable<Unit> = eventsRelay.filterDebounced<Unit>(Key.TOOLBAR_REFRESH_CONTENT)

    override fun onGoToSparOnline(): Observable<Unit> = eventsRelay.filterEvents<Unit>(Key.TOOLBAR_GO_TO_SPAR_ONLINE_CLICKED)

    /**
     * These product streams come from productListController rather than eventsRelay, so they only
     * see clicks while that shared instance, and not the placeholder, is set on the list.
     */
    override fun onCategoryItemClicked(): Observable<SimpleCategory> = productListController.itemSelected()

    override fun onProductSelected(): Observable<ProductItem> = productListController.itemProductClicked()

    override fun onProductFavoriteButtonClicked(): Observable<ProductItem> = productListController.favoriteClicked()

    override fun onProductIncremented(): Observable<ProductItem> = productListController.productIncremented()

    override fun onProductDecremented(): Observable<ProductItem> = productListController.productDecremented()

    /**
     * Int payload sent under NEXT_PAGE_SCROLLED.
     */
    override fun onNextPageScrolled(): Observable<Int> = eventsRelay.filterEvents<Int>(Key.NEXT_PAGE_SCROLLED)

    override fun onLastPageRetryClicked(): Observable<Unit> = productListController.lastPageRetryClicked()

    override fun onCameraPermissionDenied(): Observable<Unit> =
        eventsRelay.filterDebounced(Key.CAMERA_PERMISSION_DENIED)

    override fun onCameraPermissionGranted(): Observable<Unit> =
        eventsRelay.filterDebounced(Key.CAMERA_PERMISSION_GRANTED)

    override fun onCameraPermissionDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(Key.CAMERA_PERMISSION_DIALOG_DISMISSED)

    override fun onSearchClicked(): Observable<Unit> = eventsRelay.filterDebounced(Key.SEARCH_CLICKED)

    override fun onBarcodeSearchClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(Key.BARCODE_SEARCH_CLICKED)

    override fun onPickAddressDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(Key.PICK_ADDRESS_DIALOG_DISMISSED)

    override fun onPickAddressBackButton(): Observable<Unit> = eventsRelay.filterEvents(Key.PICK_ADDRESS_BACK_CLICKED)

    override fun onPickAddressDialogButton(): Observable<Unit> =
        eventsRelay.filterEvents(Key.PICK_ADDRESS_SELECTED_BUTTON)

    override fun onAddressSelected(): Observable<ShippingAddressUi> =
        eventsRelay.filterEvents<ShippingAddressUi>(Key.PICK_ADDRESS_ITEM_SELECTED)

    override fun onSpecifyAddressDialogDismiss(): Observable<Unit> =
        eventsRelay.filterEvents<Unit>(Key.SPECIFY_ADDRESS_DISMISSED)

    override fun onToMuchProductsDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(Key.TO_MUCH_DIALOG_DISMISSED)

    override fun onIncorrectAddressDialogDismiss(): Observable<Unit> =
        eventsRelay.filterEvents(Key.INCORRECT_ADDRESS_DIALOG_DISMISSED)

    /**
     * Unchecked cast of viewBinding; call it only while the view exists, between createViewBinding
     * and onDestroyView, or the cast fails.
     */
    private fun requireBinding() = viewBinding as GoControllerProductListBinding

    /**
     * System back becomes the same TOOLBAR_BACK_CLICKED event as the toolbar arrow and is always
     * reported as handled, which leaves navigation to whoever subscribes to onBackClicked.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(Key.TOOLBAR_BACK_CLICKED to Unit)
        return true
    }

    /**
     * true sets a fresh placeholder controller; false puts back the shared productListController
     * so clicks reach the streams taken from it.
     */
    override fun renderInitialLoading(isInitialLoading: Boolean) {
        with(requireBinding().list) {
            setController(if (isInitialLoading) {
                ProductListPlaceholderEpoxyController()
            } else productListController)
        }
    }

    /**
     * This method and renderErrorView both call setMessage on the same view, so whichever runs
     * later decides the text shown.
     */
    override fun renderError(error: ErrorState) {
        with(requireBinding().errorView) {
            this.isVisible = error.isError
            setMessage(error.errorMessage)
        }
    }

    override fun renderErrorView(errorItem: ErrorItem) {
        with(requireBinding().errorView) {
            setTitle(title = errorItem.errorTitle.toString())
            setMessage(message = errorItem.errorDescription.toString())
            setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    override fun renderContent(isContent: Boolean) {
        requireBinding().list.isVisible = isContent
    }

    override fun renderProductListUiState(productListUiState: GoProductListUiState?, pageState: PagedListState?) {
        productListController.setData(productListUiState, pageState)
    }

    override fun renderShoppingCartState(shoppingCartState: ShoppingCartState) {
        // Both variants carry totalPrice; showPlaceholder only picks which ShoppingCartView state
        // is set.
        val state = if (shoppingCartState.showPlaceholder)
            ShoppingCartView.State.Placeholder(shoppingCartState.totalPrice)
        else ShoppingCartView.State.Price(shoppingCartState.totalPrice)
        requireBinding().toolbar.shoppingCart.setState(state)

    }

    /**
     * Acts only when getValue() returns true; null or any other value does nothing. The permission
     * result comes back as a CAMERA_PERMISSION_GRANTED or CAMERA_PERMISSION_DENIED event.
     */
    override fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?) {
        if (isPermissionDialogVisible?.getValue() == true) {
            runWithPermissions(
                arrayOf(Manifest.permission.CAMERA),
                { eventsRelay.accept(Key.CAMERA_PERMISSION_GRANTED to Unit) },
                { eventsRelay.accept(Key.CAMERA_PERMISSION_DENIED to Unit) }
            )
        }
    }

    override fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean) {
        // The old dialog is always dismissed first, so false just closes it and true replaces it
        // rather than stacking a second one.
        cameraPermissionsDialog?.dismiss()
        cameraPermissionsDialog =
            if (isCameraPermissionSettingsDialogVisible) cameraPermissionsSettingsDialog(
                { _, _ ->
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:${activity!!.packageName}"))
                    )
                },
                { _, _ -> cameraPermissionsDialog?.dismiss() },
                { eventsRelay.accept(Key.CAMERA_PERMISSION_DIALOG_DISMISSED to Unit) }
            ) else null
    }

    override fun renderSnackBarMessage(snackbarMessage: SingleEvent<String>?) {
        // Shown only when the event holds a non-null message: at the top, up to five lines, with
        // an info icon on a gray background.
        snackbarMessage?.getValue()?.let { message ->
            buildSnackbar(
                message = message,
                onTop = true,
                maxLines = 5,
                leftIcon = R.drawable.ic_info_r,
                bgColor = activity!!.toColor(R.color.primary_gray_90),
            ).show()
        }
    }

    /**
     * A null list, or null from getUiModels, dismisses and drops the dialog. A non-null list
     * builds and shows a dialog only when none is showing, and otherwise swaps the models in the
     * open one so it stays on screen across renders.
     */
    override fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?) {
        // Each row's selection is sent under PICK_ADDRESS_ITEM_SELECTED, with the chosen
        // ShippingAddressUi as payload.
        addresses?.getUiModels { eventsRelay.accept(Key.PICK_ADDRESS_ITEM_SELECTED to it) }?.apply {
            if (pickAddressDialog?.isShowing != true) {
                pickAddressDialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.address))
                    .setPositiveButton(R.string.action_selected) { eventsRelay.accept(Key.PICK_ADDRESS_SELECTED_BUTTON to Unit) }
                    .setContent(this)
                    .setBackButtonClickListener { eventsRelay.accept(Key.PICK_ADDRESS_BACK_CLICKED to Unit) }
                    .build()
                    .also { dialog ->
                        dialog.setOnDismissListener  {
                            eventsRelay.accept(Key.PICK_ADDRESS_DIALOG_DISMISSED to Unit)
                        }
                        dialog.show()
                    }
            } else pickAddressDialog?.setModels(this)
        } ?: run {
            pickAddressDialog?.let {
                it.dismiss()
            }
            pickAddressDialog = null
        }
    }

    /**
     * Rebuilt on every call: any old dialog is dismissed, and a new one is shown only for non-null
     * text, so the same text rendered twice gives a fresh dialog.
     */
    override fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?) {
        specifyAddressDialog?.apply { dismiss() }
        specifyAddressDialog = specifyAddressDialogText?.let { dialogText ->
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.enter_address))
                .setDescription(dialogText)
                .setPositiveButton(R.string.later) {
                    // The "later" button sends the dismiss event itself and then closes the
                    // dialog.
                    eventsRelay.accept(Key.SPECIFY_ADDRESS_DISMISSED to Unit)
                    specifyAddressDialog?.dismiss()
                }
                .setNegativeButton(R.string.specify) { eventsRelay.accept(Key.GO_TO_ADDRESS_DIALOG to Unit) }
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build()
                .also { dialog ->
                    dialog.setOnDismissListener { eventsRelay.accept(Key.SPECIFY_ADDRESS_DISMISSED to Unit) }
                    dialog.show()
                }
        }
    }

    /**
     * The count is inserted as text into the description string, which is then parsed as HTML, so
     * 3 appears as "3" inside whatever markup the resource holds. A null count only dismisses the
     * old dialog.
     */
    override fun renderSkuOverspending(skuOverspending: Int?) {
        skuOverspendingDialog?.apply { dismiss() }
        skuOverspendingDialog = skuOverspending?.let { count ->
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.go_delivery_type_changed_title))
                .setDescription(
                    Html.fromHtml(
                        resources!!.getString(R.string.go_delivery_type_changed_description, count.toString()),
                        Html.FROM_HTML_MODE_LEGACY,
                    )
                )
                .setPositiveButton(R.string.go_shopping_cart_checkout_spar_online) { eventsRelay.accept(Key.TOOLBAR_GO_TO_SPAR_ONLINE_CLICKED to Unit) }
                .setNegativeButton(R.string.go_delivery_type_changed_cancel) {
                    eventsRelay.accept(Key.TO_MUCH_DIALOG_DISMISSED to Unit)
                    skuOverspendingDialog?.dismiss()
                }
                .build()
                .also { dialog ->
                    dialog.setOnDismissListener { eventsRelay.accept(Key.TO_MUCH_DIALOG_DISMISSED to Unit) }
                    dialog.show()
                }
        }
    }


    /**
     * The given address string is shown inside the custom content layout; the title and
     * description come from fixed resources. Null only dismisses the old dialog.
     */
    override fun renderIncorrectAddressDialog(incorrectAddress: String?) {
        incorrectAddressDialog?.apply { dismiss() }
        incorrectAddressDialog = incorrectAddress?.let { address ->
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.go_shopping_cart_address_outside_area))
                .setDescription(resources!!.getString(R.string.go_shopping_cart_address_outside_area_description))
                .setNegativeButton(R.string.go_shopping_cart_address_outside_area_change) { eventsRelay.accept(Key.GO_TO_ADDRESS_DIALOG to Unit) }
                .setPositiveButton(R.string.go_shopping_cart_goto_spar_online) { eventsRelay.accept(Key.TOOLBAR_GO_TO_SPAR_ONLINE_CLICKED to Unit) }
                .setContent(R.layout.view_address_description)
                .build()
                .also { dialog ->
                    dialog.onBackPressedListener { eventsRelay.accept(Key.INCORRECT_ADDRESS_DIALOG_DISMISSED to Unit) }
                    ((dialog.getContent().getChildAt(0) as ViewGroup).getChildAt(0) as MaterialTextView).text = address
                    dialog.setOnDismissListener { eventsRelay.accept(Key.INCORRECT_ADDRESS_DIALOG_DISMISSED to Unit) }
                    dialog.show()
                }
        }
    }

    /**
     * A non-null state either updates the open dialog or creates and shows a new one, then applies
     * the same four setters; null dismisses the dialog and forgets it.
     */
    override fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?) {
        if (addressSearchState != null) {
            val uiModels = addressSearchState.getUiModels { eventsRelay.accept(Key.ADDRESS_IN_HOUSE_SEARCH_ITEM_SELECTED to it) }
            // Comparing with true treats a null field as not showing, which leads to creation.
            if (addressSearchDialog?.isShowing == true) {
                addressSearchDialog?.setModels(uiModels)
                addressSearchDialog?.setMessageState(addressSearchState.messageState)
                // setSelection follows setText, so the selection is placed on the query just
                // written.
                addressSearchDialog?.setText(addressSearchState.query)
                addressSearchDialog?.setSelection(addressSearchState.selection)
            } else {
                // Input changes are sent as ADDRESS_SEARCH_INPUT with null mapped to an empty
                // string; the second callback sends MY_ADDRESSES.
                addressSearchDialog = SearchBottomSheetDialog(
                    requireBinding().root,
                    activity!!,
                    resources!!.getString(R.string.my_addresses),
                    { eventsRelay.accept(Key.ADDRESS_SEARCH_INPUT to it.orEmpty()) },
                    { eventsRelay.accept(Key.MY_ADDRESSES to Unit) },
                ).also { it.setOnDismissListener { eventsRelay.accept(Key.ADDRESS_IN_HOUSE_SEARCH_DISMISSED to Unit) } }
                    .also { it.show() }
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

    override fun renderNewsError(newsError: Oneshot<String>?) {
        // Shows the error in a top snackbar for a non-null value, then echoes NEWS_ERROR into
        // eventsRelay.
        newsError?.getValue()?.let {
            showErrorSnackbar(it, onTop = true)
            eventsRelay.accept(Key.NEWS_ERROR to Unit)
        }
    }

    override fun renderPageLoaded(isPageLoaded: Boolean) {
        // Only true reaches the scroll listener, as loadCompleted(false); false does nothing.
        if (isPageLoaded) endlessScrollListener.value.loadCompleted(false)
    }

    // Keys of the events sent through eventsRelay
    private object Key {
        /**
         * All values are distinct, and each on*() stream selects events by one of them, so reusing
         * a value would send one event to two streams; their numeric order carries no meaning.
         */
        const val TOOLBAR_BACK_CLICKED = 1001
        const val TOOLBAR_SHOPPING_CART_CLICKED = 1002
        const val TOOLBAR_REFRESH_CONTENT = 1003
        const val TOOLBAR_GO_TO_SPAR_ONLINE_CLICKED = 8801
        const val NEXT_PAGE_SCROLLED = 1005
        const val CAMERA_PERMISSION_DENIED = 1009
        const val CAMERA_PERMISSION_GRANTED = 1008
        const val SEARCH_CLICKED = 1006
        const val BARCODE_SEARCH_CLICKED = 1007
        const val PICK_ADDRESS_SELECTED_BUTTON = 9912
        const val PICK_ADDRESS_DIALOG_DISMISSED = 9913
        const val PICK_ADDRESS_ITEM_SELECTED = 9907
        const val CAMERA_PERMISSION_DIALOG_DISMISSED = 1010
        const val GO_TO_ADDRESS_DIALOG = 9911
        const val PICK_ADDRESS_BACK_CLICKED = 9914
        const val SPECIFY_ADDRESS_DISMISSED = 9906
        const val TO_MUCH_DIALOG_DISMISSED = 8802
        const val INCORRECT_ADDRESS_DIALOG_DISMISSED = 8803
        const val NEWS_ERROR = 1004
        const val MY_ADDRESSES = 9915
        const val ADDRESS_SEARCH_INPUT = 9908
        const val ADDRESS_IN_HOUSE_SEARCH_ITEM_SELECTED = 9909
        const val ADDRESS_IN_HOUSE_SEARCH_DISMISSED = 9910
    }
}
