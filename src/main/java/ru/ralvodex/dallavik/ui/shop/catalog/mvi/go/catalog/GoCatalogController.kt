/*
 * Hosts the Go catalog screen as an MVI view built on ScopedMviController. Each user input is
 * pushed into eventsRelay as a (code, payload) pair. This includes taps on header views, items in
 * the two epoxy lists, and buttons or dismissals of bottom sheet dialogs. Each on*() method
 * filters one code into an Observable that the presenter gets through GoCatalogScreen.View. In the
 * other direction, renderViewState passes each new state, with the previous one, to a diff
 * dispatcher aimed at this controller. The render* methods then set views and create, update or
 * dismiss dialogs. Each dialog is held in a field so a later render or onDestroyView can dismiss
 * it. The presenter and its dependencies come from a Toothpick scope built from the listed
 * modules.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import app.catalog.go.GoCatalogSecondaryClickListener
import app.dialogs.listeners.ScopedDialogListener
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import common.entities.ShippingAddressUi
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.catalog.go.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.ixvaren.di.AddressSuggestModule
import ru.ralvodex.dallavik.domain.shop.catalog.main.di.CatalogMainModule
import ru.ralvodex.dallavik.domain.shop.catalog.main.di.SparGoMarketPlaceModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.GoShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.mappers.address.getUiModels
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.cameraPermissionsSettingsDialog
import ru.ralvodex.dallavik.ui.core.utils.runWithPermissions
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoControllerCatalogBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.entities.WelcomeLoader
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.GoCatalogEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.AdsBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.di.CatalogPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.BannersEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.BannerUi
import toothpick.config.Module
import util.getScreenHeight

/**
 * Named event codes: they are the first element of the pairs in eventsRelay. The rest of the class
 * uses bare numbers in the same code space, so a new code must not collide with 1000–1023, 3009,
 * 8801–8803 or 9906–9915. A code can have several senders, and one filter receives them all: 1001,
 * for example, comes from the cart icon and from the overspending dialog's negative button.
 */
const val EVENT_INFO_CLICKED = 1014
const val EVENT_PRODUCT_CLICKED = 1015
const val EVENT_PRODUCT_TO_CART_INC = 1016
const val EVENT_PRODUCT_TO_CART_DEC = 1017
const val EVENT_CATEGORY_CLICKED = 1018
const val EVENT_SUBCATEGORY_CLICKED = 1019
const val EVENT_ORDERS_FAVORITE = 1020
const val EVENT_CATALOG = 1021
const val EVENT_ORDERS_HISTORY = 1022
const val EVENT_SHOP_INFO = 1023

/**
 * Plays two roles at once: as GoCatalogScreen.View it is the event source the presenter reads, and
 * as GoCatalogScreen.Renderer it is the target the diff dispatcher writes to.
 */
class GoCatalogController :
        ScopedMviController<GoCatalogScreen.ViewState, GoCatalogScreen.View, GoCatalogPresenter>(),
        GoCatalogScreen.View,
        GoCatalogScreen.Renderer {

    /**
     * Casts the base class's viewBinding to the type that createViewBinding inflates, so it is
     * valid only while that view exists.
     */
    private val binding: GoControllerCatalogBinding get() = viewBinding as GoControllerCatalogBinding

    /**
     * Nullable so that onDestroyView can drop them. renderContent and renderBanners call through
     * ?., so a render after that point does nothing instead of touching a destroyed RecyclerView.
     */
    private var catalogController: GoCatalogEpoxyController? = null
    private var bannersController: BannersEpoxyController? = null

    /**
     * One field per dialog kind. Each render method dismisses or reuses the instance held here
     * before it shows another one, so at most one dialog of each kind is tracked.
     */
    private var specifyAddressDialog: SparBottomSheetDialog? = null
    private var addressSearchDialog: SearchBottomSheetDialog? = null
    private var skuOverspendingDialog: SparBottomSheetDialog? = null
    private var pickAddressDialog: SparBottomSheetDialog? = null
    private var incorrectAddressDialog: SparBottomSheetDialog? = null
    private var cameraPermissionDialog: AlertDialog? = null
    private var adsDialog: AdsBottomSheetDialog? = null

    /**
     * Built once per controller with this instance as its target. renderViewState gives it both
     * the new and the previous state to compare.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher
            .Builder()
            .target(this)
            .build()

    /**
     * Passes false for attachToParent because attaching the root is left to the caller of
     * createViewBinding.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        GoControllerCatalogBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        // Both epoxy controllers get the same eventsRelay. List clicks therefore arrive in the
        // same stream, and are filtered by the same on*() methods, as the header taps set up
        // below.
        val epoxyController = GoCatalogEpoxyController(eventsRelay)
        binding.content.setController(epoxyController)
        catalogController = epoxyController

        val bannersController = BannersEpoxyController(eventsRelay)
        // The same dp16 value is used as left and right padding. dp8 separates the banners, and
        // 1.1 views per screen shows one full banner plus a tenth of the next.
        val bannersHorizontalSpace = resources!!.getDimensionPixelSize(R.dimen.dp16)
        binding.banners.setController(bannersController)
        binding.banners.setNumViewsToShowOnScreen(1.1f)
        binding.banners.setItemSpacingPx(resources!!.getDimensionPixelSize(R.dimen.dp8))
        binding.banners.setPadding(bannersHorizontalSpace, 0, bannersHorizontalSpace, 0)
        this.bannersController = bannersController

        // Plain taps send Unit as payload. The catalogue button uses EVENT_CATALOG, which
        // onCategoryAllClicked filters with debounce.
        binding.serviceButtons.catalogue.setOnClickListener { eventsRelay.accept(EVENT_CATALOG to Unit) }
        binding.serviceButtons.info.setOnClickListener(GoCatalogSecondaryClickListener(this, 0))
        binding.serviceButtons.orders.setOnClickListener { eventsRelay.accept(EVENT_ORDERS_HISTORY to Unit) }
        binding.serviceButtons.favorite.setOnClickListener { eventsRelay.accept(EVENT_ORDERS_FAVORITE to Unit) }
        // 9911 is also sent by the "specify" button of the specify-address dialog and by the
        // change button of the incorrect-address dialog. onChangeAddressClicked receives all
        // three.
        binding.addressView.setOnClickListener { eventsRelay.accept(9911 to Unit) }
        // 1000 is the same code that handleBack sends, so the back arrow and the system back press
        // reach the presenter through one stream, onBackPressed.
        binding.addressView.setButtonBackClickListener { eventsRelay.accept(1000 to Unit) }
        binding.searchBar.searchView.setOnPlaceholderClickListener { eventsRelay.accept(1005 to Unit) }
        binding.searchBar.searchView.setOnBarcodeSearchButtonListener { eventsRelay.accept(1007 to Unit) }
        binding.searchBar.shoppingCart.setOnClickListener { eventsRelay.accept(1001 to Unit) }
        // 1002 reaches the presenter as onRefreshContentClicked.
        binding.error.setRetryButtonClickListener { eventsRelay.accept(1002 to Unit) }
    }

    /**
     * Every dialog is dismissed explicitly here, and both epoxy controllers are released.
     */
    override fun onDestroyView(view: View) {
        catalogController = null
        bannersController = null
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
        cameraPermissionDialog?.dismiss()
        cameraPermissionDialog = null
        adsDialog?.dismiss()
        adsDialog = null

        // The base class is called only after every reference here is cleared and every dialog is
        // dismissed.
        super.onDestroyView(view)
    }

    /**
     * Names the Toothpick scope and the modules installed into it. createPresenter below resolves
     * GoCatalogPresenter from that scope, so the presenter's dependencies must be bound by one of
     * these modules.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
        override val presenterClass: Class<*> = GoCatalogPresenter::class.java
        override val screenScopeName: String = "goCatalogScope"
        override fun screenModules(): List<Module> = listOf(
                GoShoppingCartCatalogModule(),
                DomainProfileModule(),
                CatalogMainModule(),
                SparGoMarketPlaceModule(),
                CatalogPresentationModule(),
                AddressSuggestModule(HouseZone.EMPTY)
        )
    }

    /**
     * The presenter comes from screenScope rather than being constructed here, so its dependencies
     * come from the modules listed above.
     */
    override fun createPresenter(): GoCatalogPresenter =
            screenScope.getInstance(GoCatalogPresenter::class.java)

    override fun renderViewState(viewState: GoCatalogScreen.ViewState) {
        // previousViewState comes from the base class. The dispatcher gets both states so it can
        // compare them.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderAdsState(adsState: AdsBottomSheetDialog.AdsState) {
        // Any state other than Empty shows the dialog or updates it; Empty only dismisses it.
        if (adsState !is AdsBottomSheetDialog.AdsState.Empty) {
            val activity = activity!!
            // Reuses the held dialog if there is one, so repeated non-Empty states update a single
            // instance instead of stacking sheets.
            val adsBottomSheetDialog = adsDialog ?: run {
                val screenHeight = activity.getScreenHeight()
                // The sheet height is the screen height minus the dp116 margin: a 2000 px screen
                // with a 300 px margin gives a 1700 px sheet.
                val marginPx = resources!!.getDimensionPixelSize(R.dimen.dp116)
                AdsBottomSheetDialog(activity, screenHeight - marginPx)
            }
            adsDialog = adsBottomSheetDialog
            // show() is called only if the dialog is not already visible, so a state update does
            // not show it again.
            if (!adsBottomSheetDialog.isShowing) {
                adsBottomSheetDialog.show()
            }
            // The retry (1011) and dismiss (1012) listeners are set again on every non-Empty
            // render, replacing the ones set before, and setState comes last.
            adsBottomSheetDialog.setOnRetryListener {
                eventsRelay.accept(1011 to Unit)
            }
            adsBottomSheetDialog.setOnDismissListener {
                eventsRelay.accept(1012 to Unit)
            }
            adsBottomSheetDialog.setState(adsState)
        } else {
            // The dialog is dismissed but the reference is kept, so the next non-Empty state
            // reuses this instance.
            adsDialog?.dismiss()
        }
    }

    override fun renderSnackBarMessage(snackbarMessage: SingleEvent<GoCatalogScreen.SnackBarMessage>?) {
        // the event value is read once and reused below
        val snackBarMessage = snackbarMessage?.getValue()
        // Nothing is shown when the event is null, has already been read, or holds a null message.
        snackBarMessage?.message?.let { message ->
            buildSnackbar(message = message,
                    duration = snackBarMessage.durationMills ?: 0,
                    maxLines = 5,
                    leftIcon = R.drawable.ic_info_r,
                    bgColor = activity!!.toColor(R.color.primary_gray_90)).show()
        }
    }

    override fun renderContent(isLoading: Boolean, content: GoCatalogScreen.ListState?) {
        catalogController?.setData(isLoading, content)
    }

    override fun renderWelcomeLoader(isLoading: Boolean, welcomeLoader: WelcomeLoader, content: GoCatalogScreen.ListState?) {
        // The full-screen loader is shown only on a first load: loading with content still null
        // gives VISIBLE. A reload with content already present (isLoading true, content set) gives
        // GONE.
        val progressControllerState = if (content.isNull() && isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The images and title are set on every call, whatever the visibility. animation gets
        // isLoading even when visibility is GONE.
        binding.welcomeLoader.apply {
            visibility = progressControllerState
            setBackgroundImage(welcomeLoader.backgroundImage)
            setContentImage(welcomeLoader.contentImage)
            setTitle(welcomeLoader.title)
        }.animation(isLoading)
    }

    override fun renderError(error: GoCatalogScreen.ErrorState) {
        // Only the error flag decides visibility; the retry button inside sends 1002.
        binding.error.visibility = if (error.isError) View.VISIBLE else View.GONE
    }

    override fun renderBanners(isBannerLoading: Boolean, banners: List<BannerUi>?) {
        bannersController?.setData(isBannerLoading, banners)
    }

    override fun renderShoppingCartState(shoppingCartState: GoCatalogScreen.ShoppingCartState) {
        // Both branches show totalPrice. showPlaceholder only picks which ShoppingCartView state
        // shows it.
        val shoppingCartViewState = if (shoppingCartState.showPlaceholder) {
            ShoppingCartView.State.Placeholder(text = shoppingCartState.totalPrice)
        } else {
            ShoppingCartView.State.Price(text = shoppingCartState.totalPrice)
        }
        binding.searchBar.shoppingCart.setState(shoppingCartViewState)
    }

    override fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?) {
        // A null event, a value already read, or false all give no request; only a fresh true asks
        // for CAMERA.
        val isVisible = isPermissionDialogVisible?.getValue() == true
        if (isVisible) {
            // The result goes back into the stream: 1008 on grant and 1009 on denial.
            // onCameraPermissionGranted and onCameraPermissionDenied filter them with debounce.
            runWithPermissions(permissions = arrayOf(Manifest.permission.CAMERA),
                    onPermissionGranted = { eventsRelay.accept(1008 to Unit) },
                    onPermissionDenied = { eventsRelay.accept(1009 to Unit) })
        }
    }

    override fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean) {
        // Any previous settings dialog is dismissed before the new value is applied, so at most
        // one is held. The positive button opens the app's settings; a dismissal reports 1010.
        cameraPermissionDialog?.dismiss()
        cameraPermissionDialog = if (isCameraPermissionSettingsDialogVisible) {
            cameraPermissionsSettingsDialog(
                    positiveButtonListener = ScopedDialogListener(this, 2),
                    negativeButtonListener = { _, _ ->
                        cameraPermissionDialog?.dismiss()
                    },
                    dismissListener = {
                        eventsRelay.accept(1010 to Unit)
                    })
        } else {
            null
        }
    }

    override fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?) {
        // A null state means the search sheet should be closed; any other state shows it or
        // updates it.
        if (addressSearchState != null) {
            // Each suggestion model is given a callback that sends the picked details as 9909.
            // onAddressSearchItemSelected receives that.
            val models = addressSearchState.getUiModels { details: AddressSuggestDetails ->
                eventsRelay.accept(9909 to details)
            }
            val existingDialog = addressSearchDialog
            // A sheet that is already showing is updated in place: models, message, query text and
            // selection. This keeps the user's open input instead of rebuilding the sheet.
            if (existingDialog != null && existingDialog.isShowing) {
                with(existingDialog) {
                    setModels(models)
                    setMessageState(addressSearchState.messageState)
                    setText(addressSearchState.query)
                    setSelection(addressSearchState.selection)
                }
            } else {
                // Any other case, with no sheet or a hidden one, builds a new sheet. Typed text
                // goes out as 9908, "my addresses" as 9915, and dismissal as 9910.
                val modalDialog = SearchBottomSheetDialog(
                        view = binding.root,
                        activity = activity!!,
                        buttonTitle = resources!!.getString(R.string.my_addresses),
                        searchInputListener = { query ->
                            eventsRelay.accept(9908 to query)
                        },
                        buttonClickLister = View.OnClickListener { eventsRelay.accept(9915 to Unit) })
                modalDialog.setOnDismissListener {
                    eventsRelay.accept(9910 to Unit)
                }
                // The content setters run after show(), with the same four values as the update
                // path above.
                modalDialog.show()
                with(modalDialog) {
                    setModels(models)
                    setMessageState(addressSearchState.messageState)
                    setText(addressSearchState.query)
                    setSelection(addressSearchState.selection)
                }
                addressSearchDialog = modalDialog
            }
        } else {
            // Clears the field as well, so the next non-null state builds a new sheet.
            addressSearchDialog?.dismiss()
            addressSearchDialog = null
        }
    }

    override fun renderShopInfoButtonTitle(shopInfoButtonTitle: String) {
        binding.serviceButtons.info.text = shopInfoButtonTitle
    }

    override fun renderSkuOverspending(skuOverspending: Int?) {
        // Any previous overspending sheet is dismissed before each render, so every non-null value
        // builds and shows a new sheet.
        skuOverspendingDialog?.dismiss()
        skuOverspendingDialog = if (skuOverspending != null) {
            // The count is turned into a string and put into the HTML description; for example, 3
            // is formatted into the template as "3". Checkout sends 8801 (onGoToSparOnline),
            // reduce sends 1001 (the cart tap code), and dismissal sends 8802.
            SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.go_delivery_type_changed_title))
                    .setDescription(Html.fromHtml(resources!!.getString(R.string.go_delivery_type_changed_description,
                            skuOverspending.toString()), Html.FROM_HTML_MODE_LEGACY))
                    .setPositiveButton(R.string.go_shopping_cart_checkout_spar_online, View.OnClickListener { eventsRelay.accept(8801 to Unit) })
                    .setNegativeButton(R.string.go_shopping_cart_checkout_reduce, View.OnClickListener { eventsRelay.accept(1001 to Unit) })
                    .build()
                    .apply {
                        setOnDismissListener { eventsRelay.accept(8802 to Unit) }
                        show()
                    }
        } else {
            null
        }
    }

    override fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?) {
        // Like the other replace-on-render dialogs, the old sheet is dismissed first. A null text
        // leaves none showing.
        specifyAddressDialog?.dismiss()
        specifyAddressDialog = if (specifyAddressDialogText != null) {
            SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.enter_address))
                    .setDescription(specifyAddressDialogText)
                    .setPositiveButton(R.string.later, View.OnClickListener { specifyAddressDialog?.dismiss() })
                    .setNegativeButton(R.string.specify, View.OnClickListener { eventsRelay.accept(9911 to Unit) })
                    .setButtonOrientation(LinearLayout.HORIZONTAL)
                    .build()
                    .apply {
                        setOnDismissListener { eventsRelay.accept(9906 to Unit) }
                        show()
                    }
        } else {
            null
        }
    }

    override fun renderShopName(shopName: String) {
        binding.addressView.setName(shopName)
    }

    override fun renderAddress(address: String) {
        binding.addressView.setAddress(address)
    }

    override fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?) {
        if (addresses != null) {
            // Each address model sends its ShippingAddressUi as 9907 when tapped;
            // onAddressSelected receives it.
            val models = addresses.getUiModels { details: ShippingAddressUi ->
                eventsRelay.accept(9907 to details)
            }

            val dialog = pickAddressDialog
            // A sheet that is already showing only gets new models. Its title, buttons and
            // listeners stay as they were when it was built.
            if (dialog != null && dialog.isShowing) {
                dialog.setModels(models)
            } else {
                // A new sheet sends 9912 for its confirm button, 9914 for back and 9913 on
                // dismiss.
                pickAddressDialog = SparBottomSheetDialog.Builder(activity!!)
                        .setTitle(resources!!.getString(R.string.address))
                        .setPositiveButton(R.string.action_selected, View.OnClickListener { eventsRelay.accept(9912 to Unit) })
                        .setContent(models)
                        .setBackButtonClickListener(View.OnClickListener { eventsRelay.accept(9914 to Unit) })
                        .build()
                        .apply {
                            setOnDismissListener { eventsRelay.accept(9913 to Unit) }
                            show()
                        }
            }
        } else {
            // Null addresses close the sheet and clear the field, so the next list builds a new
            // one.
            pickAddressDialog?.dismiss()
            pickAddressDialog = null
        }
    }

    override fun renderExternalUrl(externalUrl: SingleEvent<String>?) {
        // The URL is opened only once per event and is handed to whatever app handles ACTION_VIEW
        // for it.
        externalUrl?.getValue()?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    override fun renderIncorrectAddressDialog(incorrectAddress: String?) {
        // The previous sheet is dismissed, then a new one is built for a non-null address or the
        // field is set to null.
        incorrectAddressDialog?.dismiss()
        incorrectAddressDialog = if (incorrectAddress != null) {
            SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.go_shopping_cart_address_outside_area))
                    .setDescription(resources!!.getString(R.string.go_shopping_cart_address_outside_area_description))
                    .setNegativeButton(R.string.go_shopping_cart_address_outside_area_change, View.OnClickListener { eventsRelay.accept(9911 to Unit) })
                    .setPositiveButton(R.string.go_shopping_cart_goto_spar_online, View.OnClickListener {
                                eventsRelay.accept(8801 to Unit)
                            }).setContent(R.layout.view_address_description)
                    .build()
                    .apply {
                        // A back press on the sheet and its dismissal both send 8803, which
                        // onIncorrectAddressDialogDismiss filters.
                        onBackPressedListener {
                            eventsRelay.accept(8803 to Unit)
                        }
                        (this.getContent().getChildAt(0) as ViewGroup)
                                .run {
                                    // The address text is placed by position in
                                    // view_address_description. The content's first child must be
                                    // a ViewGroup whose first child is a MaterialTextView, or
                                    // these casts throw.
                                    val addressTextView = getChildAt(0) as MaterialTextView
                                    addressTextView.text = incorrectAddress
                                }
                        setOnDismissListener { eventsRelay.accept(8803 to Unit) }
                        show()
                    }
        } else {
            null
        }
    }

    /**
     * Returns true so the back press is always consumed here. Whether to leave the screen is left
     * to the presenter, which gets code 1000 through onBackPressed.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(1000 to Unit)
        return true
    }

    /**
     * 1000 is filtered with filterEvents, not debounced; the address view's back arrow sends it
     * too.
     */
    override fun onBackPressed(): Observable<Unit> = eventsRelay
            .filterEvents(1000)

    /**
     * 1001 arrives from both the cart icon and the overspending dialog's "reduce" button.
     */
    override fun onShoppingCartClicked(): Observable<Unit> = eventsRelay
            .filterDebounced(1001)

    override fun onInfoClicked(): Observable<Unit> = eventsRelay
            .filterDebounced(EVENT_INFO_CLICKED)

    override fun onProductClicked(): Observable<ProductItem> = eventsRelay
            .filterDebounced(EVENT_PRODUCT_CLICKED)

    /**
     * Increment and decrement use filterThrottleFirst, while most other taps use filterDebounced
     * and dialog callbacks use filterEvents.
     */
    override fun onProductIncremented(): Observable<ProductItem> = eventsRelay
            .filterThrottleFirst(EVENT_PRODUCT_TO_CART_INC)

    override fun onProductDecremented(): Observable<ProductItem> = eventsRelay
            .filterThrottleFirst(EVENT_PRODUCT_TO_CART_DEC)

    override fun onRefreshContentClicked(): Observable<Unit> = eventsRelay
            .filterDebounced(1002)

    override fun onRefreshShippingCartClicked(): Observable<Unit> = eventsRelay
            .filterEvents(1013)

    /**
     * Banner clicks carry a Long payload. This code, and 1013 and 1015–1019, are not sent
     * by the listeners in this class.
     */
    override fun onBannerClicked(): Observable<Long> = eventsRelay
            .filterDebounced(3009)

    /**
     * Receives 9911 from the address view, the specify-address dialog and the incorrect-address
     * dialog.
     */
    override fun onChangeAddressClicked(): Observable<Unit> = eventsRelay
            .filterEvents(9911)

    override fun onSearchClick(): Observable<Unit> = eventsRelay
            .filterDebounced(1005)

    override fun onBarcodeSearchClicked(): Observable<Unit> = eventsRelay
            .filterDebounced(1007)

    override fun onCategoryItemClicked(): Observable<PromotionCategory> = eventsRelay
            .filterEvents(EVENT_CATEGORY_CLICKED)

    override fun onCategoryAllClicked(): Observable<Unit> = eventsRelay
            .filterDebounced(EVENT_CATALOG)

    override fun onSubCategoryItemClicked(): Observable<SubCategory> = eventsRelay
            .filterEvents(EVENT_SUBCATEGORY_CLICKED)

    override fun onAddressSearchDialogDismissed(): Observable<Unit> = eventsRelay
            .filterEvents(9910)

    override fun onToMuchProductsDialogDismissed(): Observable<Unit> = eventsRelay
            .filterEvents(8802)

    /**
     * This is the only filter that passes an explicit 1000L to filterDebounced, so typed queries
     * are handled with a longer window than the other debounced taps.
     */
    override fun onAddressSearchInput(): Observable<String> = eventsRelay
            .filterDebounced(9908, 1000L)

    override fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails> = eventsRelay
            .filterEvents(9909)

    override fun onPickAddressDialogDismissed(): Observable<Unit> = eventsRelay
            .filterEvents(9913)

    override fun onPickAddressBackButton(): Observable<Unit> = eventsRelay
            .filterEvents(9914)

    override fun onPickAddressDialogButton(): Observable<Unit> = eventsRelay
            .filterEvents(9912)

    override fun onAddressSelected(): Observable<ShippingAddressUi> = eventsRelay
            .filterEvents(9907)

    override fun onGoToSparOnline(): Observable<Unit> = eventsRelay
            .filterEvents(8801)

    override fun onIncorrectAddressDialogDismiss(): Observable<Unit> = eventsRelay
            .filterEvents(8803)

    override fun onMyAddressesClicked(): Observable<Unit> = eventsRelay
            .filterEvents(9915)

    override fun onSpecifyAddressDialogDismiss(): Observable<Unit> = eventsRelay
            .filterEvents(9906)

    /**
     * 1009 and 1008 come from the runWithPermissions callbacks in renderIsPermissionDialogVisible.
     */
    override fun onCameraPermissionDenied(): Observable<Unit> = eventsRelay
            .filterDebounced(1009)

    override fun onCameraPermissionGranted(): Observable<Unit> = eventsRelay
            .filterDebounced(1008)

    /**
     * 1010 is sent by the settings dialog's dismiss listener.
     */
    override fun onCameraPermissionDialogDismissed(): Observable<Unit> = eventsRelay
            .filterEvents(1010)

    override fun onOrdersHistoryClicked(): Observable<Unit> = eventsRelay
            .filterDebounced(EVENT_ORDERS_HISTORY)

    override fun onAdsDialogRetryClicked(): Observable<Unit> = eventsRelay
            .filterDebounced(1011)

    override fun onQuestionClicked(): Observable<Unit> = eventsRelay
            .filterDebounced(EVENT_SHOP_INFO)

    override fun onFavoriteClicked(): Observable<Unit> = eventsRelay
            .filterDebounced(EVENT_ORDERS_FAVORITE)

    override fun onAdsDialogDismissed(): Observable<Unit> = eventsRelay
            .filterEvents(1012)
}
