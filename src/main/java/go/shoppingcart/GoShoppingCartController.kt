/*
 * Draws the Go cart screen from the presenter's view state and turns every tap, menu choice,
 * pull-to-refresh and dialog result into an event on eventsRelay. Each event is a pair of an
 * integer key and a payload. The override val streams filter eventsRelay by those keys, or come
 * from the epoxy list controller, and together form the View that the presenter subscribes to.
 * renderViewState passes each new state and the previous one to a ViewStateDiffDispatcher aimed at
 * this controller. Every dialog lives in a nullable field: render methods build it when the state
 * asks for it and dismiss and null it otherwise, and onDestroyView clears them all before calling
 * super.
 */
package go.shoppingcart

import android.content.Intent
import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import common.entities.ShippingAddressUi
import go.shoppingcart.dialog.GoUnavailableProductsBottomSheetDialog
import go.shoppingcart.list.GoCartItemToProductTransformer
import go.shoppingcart.list.GoCartItemToProductTransformerImpl
import go.shoppingcart.list.GoShoppingCartEpoxyController
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.domain.shop.ixvaren.di.AddressSuggestModule
import ru.ralvodex.dallavik.domain.shop.catalog.main.di.SparGoMarketPlaceModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.GoShoppingCartModule
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.mappers.address.getUiModels
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoControllerShoppingCartBinding
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.di.ShoppingCartPresentationModule
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductModel
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.getBottomSheetHeight
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CheckoutState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ProductSwipeMenuState
import toothpick.config.Module

/**
 * Serves as its own View and Renderer, so the presenter's intents and the dispatcher's render
 * calls both land on this object.
 */
class GoShoppingCartController :
    ScopedMviController<GoShoppingCartScreen.ViewState, GoShoppingCartScreen.View, GoShoppingCartPresenter>(),
    GoShoppingCartScreen.View, GoShoppingCartScreen.Renderer {

    /**
     * Casts the binding made in createViewBinding; the cast throws if viewBinding holds any other
     * binding type.
     */
    private val binding: GoControllerShoppingCartBinding
        get() = viewBinding as GoControllerShoppingCartBinding

    /**
     * Built once per controller with this controller as target, so it outlives any single view and
     * depends on the render methods below.
     */
    private val viewStateDiffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Created with the controller rather than with the view, so the product streams below can be
     * taken from it at construction; it is attached to the recycler in initializeView and detached
     * by nulling the adapter in onDestroyView.
     */
    private val productsController = GoShoppingCartEpoxyController()

    /**
     * Holds the snackbar currently on screen; while it is non-null, renderSnackbarMessage skips
     * new lists, and the dismiss callbacks set it back to null.
     */
    private var snackbar: Snackbar? = null

    /**
     * Bottom sheet shown when checkout finds no delivery to the cart address; rebuilt on every
     * non-null render.
     */
    private var incorrectAddressDialog: SparBottomSheetDialog? = null
    /**
     * Bottom sheet for a failed express delivery check, built from the title, text and button
     * labels in the state.
     */
    private var clearanceNotAvailableDialog: SparBottomSheetDialog? = null
    /**
     * Address search sheet; it is kept and updated in place while showing, so typing is not
     * interrupted.
     */
    private var addressSearchDialog: SearchBottomSheetDialog? = null
    /**
     * List of saved addresses to pick from; once shown, only its models are replaced.
     */
    private var pickAddressDialog: SparBottomSheetDialog? = null
    /**
     * Warning shown before the address of a filled cart is changed.
     */
    private var changeAddressDialog: SparBottomSheetDialog? = null

    /**
     * Toolbar items found in initializeView; they stay null before that and after onDestroyView,
     * which the render methods allow for with safe calls.
     */
    private var clearCartMenuItem: MenuItem? = null
    private var shareMenuItem: MenuItem? = null

    /**
     * Confirmation dialogs built by the activity extension functions; each field is non-null only
     * while its dialog is meant to be on screen.
     */
    private var clearShoppingCartDialog: AlertDialog? = null
    private var deleteProductDialog: AlertDialog? = null
    private var deleteCouponDialog: AlertDialog? = null
    /**
     * Sheet listing unavailable products, with a delete action and a progress mode.
     */
    private var unavailableProductsDialog: GoUnavailableProductsBottomSheetDialog? = null
    /**
     * Sheet shown when the cart has more lines than the products limit.
     */
    private var skuOverspendingDialog: SparBottomSheetDialog? = null

    /**
     * Each key here must match a number passed to eventsRelay.accept in this class: 1 is the error
     * view's refresh button, 2 pull-to-refresh, 4 the clear menu item, 14 the share menu item and
     * 3 the checkout button.
     */
    override val onReloadClicked: Observable<Unit> = eventsRelay.filterDebounced(1)
    override val onPullToRefreshClicked: Observable<Unit> = eventsRelay.filterDebounced(2)
    override val onClearClicked: Observable<Unit> = eventsRelay.filterDebounced(4)
    /**
     * Key 5 is not sent by any code in this class.
     */
    override val onProductChanged: Observable<Unit> = eventsRelay.filterDebounced(5)
    /**
     * These product and coupon streams come straight from the epoxy controller, not from
     * eventsRelay, so they exist as soon as the controller is constructed.
     */
    override val onProductDeleted: Observable<Int> = productsController.productDeleteClick()
    override val onProductQuantityIncremented: Observable<Int> = productsController.productQuantityIncrement()
    override val onProductQuantityDecremented: Observable<Int> = productsController.productQuantityDecrement()
    override val onProductQuantityChanged: Observable<ProductQuantity> = productsController.productQuantityChange()
    override val onProductUntilClicked: Observable<Int> = productsController.productUntilClick()
    override val onCouponButtonClicked: Observable<String> = productsController.couponButtonClicked()
    override val onCouponInput: Observable<String> = productsController.couponInput()
    override val onCouponFocusChanged: Observable<Boolean> = productsController.couponFocusChanged()
    /**
     * Confirmation dialogs send their accept key one above their dismiss key: 7 and 6 for clearing
     * the cart, 9 and 8 for deleting a product, 11 and 10 for deleting a coupon, 13 and 12 for the
     * unavailable products sheet.
     */
    override val onCheckoutClicked: Observable<Unit> = eventsRelay.filterDebounced(3)
    override val onClearShoppingCartAccept: Observable<Unit> = eventsRelay.filterDebounced(7)
    override val onClearShoppingCartDismissed: Observable<Unit> = eventsRelay.filterDebounced(6)
    override val onDeleteProductDialogAccept: Observable<Unit> = eventsRelay.filterDebounced(9)
    override val onDeleteProductDialogDismissed: Observable<Unit> = eventsRelay.filterDebounced(8)
    override val onProductSwipeMenuStateChange: Observable<ProductSwipeMenuState> =
        productsController.productSwipeMenuStateChange()
    override val onCouponDeleteAccept: Observable<Unit> = eventsRelay.filterDebounced(11)
    override val onCouponDeleteDismissed: Observable<Unit> = eventsRelay.filterDebounced(10)
    override val onUnavailableProductsDeleted: Observable<Unit> = eventsRelay.filterDebounced(13)
    override val onUnavailableProductsDismissed: Observable<Unit> = eventsRelay.filterDebounced(12)
    override val onShareClicked: Observable<Unit> = eventsRelay.filterDebounced(14)

    /**
     * These use filterEvents instead of filterDebounced; key 22 is sent both by the clearance
     * sheet's positive button and by the overspending sheet's cancel button and dismiss, so all
     * three reach the presenter as the same dismissal.
     */
    override val onGoToCatolog: Observable<Unit> = eventsRelay.filterEvents(15)
    override val onIncorrectAddressDialogDismiss: Observable<Unit> = eventsRelay.filterEvents(18)
    override val onClearanceNotAvailableDialogDismiss: Observable<Unit> = eventsRelay.filterEvents(19)
    override val onGoToSparOnline: Observable<Unit> = eventsRelay.filterEvents(17)
    override val onToMuchProductsDialogDismissed: Observable<Unit> = eventsRelay.filterEvents(22)

    /**
     * Keys 20 and 21 come from the change-address warning, and keys 9907 to 9915 from the address
     * view, the search sheet and the pick sheet built below.
     */
    override val onChangeAddressWarningDialogDismissed: Observable<Unit> = eventsRelay.filterEvents(20)
    /**
     * Key 9911 is sent both by the address view's button and by the incorrect-address sheet's
     * change button, so both start the same address change.
     */
    override val onChangeAddressClicked: Observable<Unit> = eventsRelay.filterEvents(9911)
    override val onAddressSelected: Observable<ShippingAddressUi> = eventsRelay.filterEvents(9907)
    override val onPickAddressDialogDismissed: Observable<Unit> = eventsRelay.filterEvents(9913)
    /**
     * The search sheet sends each query change under key 9908; this is the only stream here given
     * a second argument, 1000L, besides its key.
     */
    override val onAddressSearchInput: Observable<String> = eventsRelay.filterDebounced(9908, 1000L)
    override val onAddressSearchItemSelected: Observable<AddressSuggestDetails> = eventsRelay.filterEvents(9909)
    override val onAddressSearchDialogDismissed: Observable<Unit> = eventsRelay.filterEvents(9910)
    override val onPickAddressDialogButton: Observable<Unit> = eventsRelay.filterEvents(9912)
    override val onPickAddressBackButton: Observable<Unit> = eventsRelay.filterEvents(9914)
    override val onMyAddressesClicked: Observable<Unit> = eventsRelay.filterEvents(9915)
    override val onAddressChangeIntentButtonClicked: Observable<Unit> = eventsRelay.filterEvents(21)

    /**
     * Takes the presenter from screenScope, the scope built from the modules and bindings in
     * createScopedConfig.
     */
    override fun createPresenter(): GoShoppingCartPresenter =
        screenScope.getInstance(GoShoppingCartPresenter::class.java)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding? {
        // attachToParent is false, so the inflated root is returned without being added to
        // container.
        return GoControllerShoppingCartBinding.inflate(inflater, container, false)
    }

    /**
     * Wires every listener once per view; the menu items found here are what renderCanCleaned and
     * renderShareButtonVisible later toggle.
     */
    override fun initializeView(rootView: View) {
        binding.addressModel.run {
            setTitleTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_Bold)
            setAddressAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_RedesignSecondary)
            // Sends the same key 9911 as the incorrect-address sheet's change button.
            setAddressButtonClickListener { eventsRelay.accept(9911 to Unit) }
        }
        binding.shoppingCartControllerRecyclerView.setController(productsController)

        binding.shoppingCartControllerToolbar.run {
            // The menu is inflated in code, so the two items exist only after this call and the
            // icons are set here rather than in the menu resource.
            inflateMenu(R.menu.my_shopping_cart)
            clearCartMenuItem = menu.findItem(R.id.item_clear).apply {
                setIcon(R.drawable.ic_clear_cart)
            }
            shareMenuItem = menu.findItem(R.id.item_share).apply {
                setIcon(R.drawable.ic_cart_share)
            }

            // Returning true consumes the click for the clear and share items; any other item
            // returns false and is left to default handling.
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.item_clear) {
                    eventsRelay.accept(4 to Unit)
                    true
                } else if (menuItem.itemId == R.id.item_share) {
                    eventsRelay.accept(14 to Unit)
                    true
                } else {
                    false
                }
            }
        }

        binding.shoppingCartControllerToolbar.setNavigationOnClickListener {
            // activity!! throws if the controller is no longer attached to an activity.
            activity!!.onBackPressed()
        }

        binding.shoppingCartControllerSwipeToRefresh.setOnRefreshListener {
            // Becomes Refresh in the presenter, which keeps the current content while the cart
            // reloads.
            eventsRelay.accept(2 to Unit)
        }
        // Becomes Reload, a full reload that also checks the service again.
        binding.shoppingCartControllerError.setRefreshButtonClickListener { eventsRelay.accept(1 to Unit) }

        // The presenter pairs this event with the latest cart before handling Checkout.
        binding.cartButton.setOnClickListener { eventsRelay.accept(3 to Unit) }

        // Key 15 becomes GoToCatolog, which pops back to the authorized tabs.
        binding.shoppingCartControllerEmpty.setButtonClickListener { eventsRelay.accept(15 to Unit) }
        binding.shoppingCartControllerEmpty.setButtonBackClickListener { activity!!.onBackPressed() }
        binding.shoppingCartControllerError.setButtonBackClickListener { activity!!.onBackPressed() }
    }

    /**
     * Releases everything tied to the view; super is called last, after the binding has been used
     * to clear the recycler's adapter.
     */
    override fun onDestroyView(view: View) {
        // Setting the adapter to null lets the recycler let go of the epoxy adapter, since
        // productsController outlives the view.
        binding.shoppingCartControllerRecyclerView.adapter = null
        clearCartMenuItem = null
        shareMenuItem = null

        // Each dialog is dismissed and its field nulled, so the next view's render calls start
        // with no dialog held.
        incorrectAddressDialog?.dismiss()
        incorrectAddressDialog = null
        clearanceNotAvailableDialog?.dismiss()
        clearanceNotAvailableDialog = null

        // Only the reference is dropped here; the snackbar itself is not dismissed.
        snackbar = null

        unavailableProductsDialog?.dismiss()
        unavailableProductsDialog = null

        skuOverspendingDialog?.dismiss()
        skuOverspendingDialog = null

        clearShoppingCartDialog?.dismiss()
        clearShoppingCartDialog = null
        deleteProductDialog?.dismiss()
        deleteProductDialog = null
        deleteCouponDialog?.dismiss()
        deleteCouponDialog = null

        addressSearchDialog?.dismiss()
        addressSearchDialog = null
        changeAddressDialog?.dismiss()
        changeAddressDialog = null
        pickAddressDialog?.dismiss()
        pickAddressDialog = null

        super.onDestroyView(view)
    }

    override fun renderViewState(viewState: GoShoppingCartScreen.ViewState) {
        // previousViewState comes from the base class and is passed alongside the new state so the
        // dispatcher can compare them.
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderRefreshing(isRefreshing: Boolean) {
        binding.shoppingCartControllerSwipeToRefresh.isRefreshing = isRefreshing
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.shoppingCartControllerProgress.isVisible = isLoading
    }

    override fun renderOverlayVisible(isOverlayVisible: Boolean) {
        binding.overlay.isVisible = isOverlayVisible
    }

    /**
     * While the content loads, the checkout button shows a spinner in place of its name and total.
     */
    override fun renderContentLoading(isContentLoading: Boolean) {
        binding.buttonLoading.isVisible = isContentLoading
        binding.buttonName.isVisible = !isContentLoading
        binding.buttonTotal.isVisible = !isContentLoading
    }

    override fun renderContent(isContent: Boolean) {
        binding.shoppingCartControllerRecyclerView.isVisible = isContent
    }

    override fun renderProductsCount(productsCount: Int?) {
        // The products count is not shown on this screen
    }

    override fun renderEmpty(isEmpty: Boolean) {
        binding.shoppingCartControllerEmpty.isVisible = isEmpty
        binding.shoppingCartControllerEmpty.setButtonBackClickListener { activity!!.onBackPressed() }
    }

    /**
     * Shows the checkout button only for Available states and tints it by activity. For example,
     * Available.Active with a total of 949 shows the button with "949" in primary_red_100,
     * Inactive shows it in primary_red_60, and Empty or Undefined hide it with an empty total. An
     * inactive button still sends key 3, and the presenter answers with the minimal sum snackbar.
     */
    override fun renderCheckoutState(checkoutState: CheckoutState) {

        val (total: String?, active) = when (checkoutState) {
            is CheckoutState.Available -> {
                checkoutState.totalPrice to (checkoutState is CheckoutState.Available.Active)
            }
            CheckoutState.Empty -> null to false
            CheckoutState.Undefined -> null to false
        }

        // Equivalent to checkoutState being Available, since the sealed type has only these three
        // branches here.
        val visible = checkoutState !is CheckoutState.Undefined && checkoutState !is CheckoutState.Empty

        binding.cartButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.buttonTotal.text = total ?: ""

        val colorRes =
            if (active) R.color.primary_red_100 else R.color.primary_red_60
        // The tint needs the activity to resolve the color and throws if the controller is
        // detached.
        binding.cartButton.backgroundTintList =
            ColorStateList.valueOf(activity!!.toColor(colorRes))
    }

    override fun renderCanCleaned(canCleaned: Boolean) {
        // Does nothing before initializeView has found the menu item.
        clearCartMenuItem?.setVisible(canCleaned)
    }

    override fun renderShareButtonVisible(isShareButtonVisible: Boolean) {
        shareMenuItem?.setVisible(isShareButtonVisible)
    }

    override fun renderCartState(
        cartState: GoShoppingCartScreen.CartState?,
        checkoutState: CheckoutState
    ) {
        // Hands both values to the epoxy controller, which rebuilds the list of products, coupon
        // and totals from them.
        productsController.setData(cartState, checkoutState)
    }

    /**
     * Fills the error view with the three texts the presenter takes from dynamic text ids when it
     * builds its first state.
     */
    override fun renderErrorView(errorItem: GoShoppingCartScreen.ErrorItem) {
        binding.shoppingCartControllerError.run {
            setTitle(errorItem.errorTitle.toString())
            setMessage(errorItem.errorDescription.toString())
            setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    /**
     * Dismisses any held sheet first, so every call with a non-null address builds and shows a new
     * sheet, and a null address leaves none.
     */
    override fun renderIncorrectAddressDialog(incorrectAddress: String?) {
        incorrectAddressDialog?.dismiss()
        incorrectAddressDialog = if (incorrectAddress != null) {
            // Change sends 9911 and opens the address change; the positive button sends 17, which
            // hands the cart items to the online shop.
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.go_shopping_cart_address_outside_area))
                .setDescription(resources!!.getString(R.string.go_shopping_cart_address_outside_area_description))
                .setNegativeButton(
                    R.string.go_shopping_cart_address_outside_area_change,
                    { eventsRelay.accept(9911 to Unit) })
                .setPositiveButton(
                    R.string.go_shopping_cart_goto_spar_online,
                    { eventsRelay.accept(17 to Unit) })
                .setContent(R.layout.view_address_description).build().apply {
                    // A back press in the sheet also backs the activity and then dismisses the
                    // sheet.
                    onBackPressedListener {
                        activity!!.onBackPressed()
                        incorrectAddressDialog?.dismiss()
                    }
                    // Requires view_address_description to have a layout as its first child with
                    // the address text view as that layout's first child; any other structure
                    // fails these casts.
                    val addressLayout = getContent().getChildAt(0) as ViewGroup
                    val address = addressLayout.getChildAt(0) as MaterialTextView
                    address.text = incorrectAddress
                    setOnDismissListener {
                        // Key 18 becomes IncorrectAddressDialogDismissed, which clears
                        // incorrectAddress in the state.
                        eventsRelay.accept(18 to Unit)
                    }
                    show()
                }
        } else {
            null
        }
    }

    /**
     * Built fresh on each true render; Change sends 21, which closes the warning and opens an
     * empty address search, while Cancel and dismiss send 20.
     */
    override fun renderChangeAddressDialog(isChangeAddressWarningDialogVisible: Boolean) {
        changeAddressDialog?.dismiss()
        changeAddressDialog = if (isChangeAddressWarningDialogVisible) {
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.go_shopping_cart_change_address_warning_title))
                .setDescription(resources!!.getString(R.string.go_shopping_cart_change_address_warning_description))
                .setPositiveButton(R.string.action_change, { eventsRelay.accept(21 to Unit) })
                .setNegativeButton(
                    R.string.action_cancel,
                    { eventsRelay.accept(20 to Unit) })
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build()
                .apply {
                    setOnDismissListener { eventsRelay.accept(20 to Unit) }
                    show()
                }
        } else {
            null
        }
    }

    /**
     * Built from the texts in the state; the positive button sends 22, clearing both this state
     * and skuOverspending, while Cancel and dismiss send 19, clearing only this state.
     */
    override fun renderClearanceNotAvailableDialog(clearanceNotAvailableDialogState: GoShoppingCartScreen.ClearanceNotAvailableDialogState?) {
        clearanceNotAvailableDialog?.dismiss()
        clearanceNotAvailableDialog = if (clearanceNotAvailableDialogState != null) {
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(clearanceNotAvailableDialogState.title)
                .setDescription(clearanceNotAvailableDialogState.description)
                .setPositiveButton(clearanceNotAvailableDialogState.positiveButton, {
                    eventsRelay.accept(22 to Unit)
                })
                .setNegativeButton(
                    clearanceNotAvailableDialogState.negativeButton,
                    { eventsRelay.accept(19 to Unit) })
                .build()
                .apply {
                    setOnDismissListener { eventsRelay.accept(19 to Unit) }
                    show()
                }
        } else {
            null
        }
    }

    /**
     * Shows a list of messages as a queue of snackbars, one after another.
     */
    override fun renderSnackbarMessage(snackbarMessage: SingleEvent<List<GoShoppingCartScreen.SnackbarMessage>>?) {
        // While a snackbar is showing, the method returns before reading snackbarMessage at all.
        if (snackbar.isNotNull()) {
            return
        }
        // A null event, a null value or an empty list shows nothing.
        snackbarMessage?.getValue()?.takeIf { it.isNotEmpty() }?.let { filteredMessages ->
            var messages = filteredMessages

            // Shows the messages one after another, each after the previous one is dismissed
            fun showSnackbar(message: GoShoppingCartScreen.SnackbarMessage) {
                val leftIconRes = R.drawable.ic_info_r
                // Falls back to LENGTH_LONG when the message has no duration, and lets long texts
                // wrap to five lines.
                buildSnackbar(
                    message.message,
                    duration = message.duration ?: Snackbar.LENGTH_LONG,
                    maxLines = 5,
                    leftIcon = leftIconRes,
                    bgColor = activity!!.toColor(R.color.primary_gray_90)
                ).apply {
                    show()
                    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            // For a list of three messages A, B and C: A shows, its dismissal
                            // drops A and shows B, B's dismissal shows C, and after C the field
                            // stays null.
                            snackbar = null
                            messages = messages.drop(1)
                            if (messages.isNotEmpty()) {
                                showSnackbar(messages.first())
                            }
                        }
                    })
                    // The field is set after show(), so the dismissal callback, which nulls it,
                    // always runs after this assignment.
                    snackbar = this
                }
            }

            showSnackbar(messages.first())
        }
    }

    /**
     * While unavailable products are being deleted, the sheet shows progress and its buttons are
     * disabled.
     */
    override fun renderUnavailableProductsDialogProgress(unavailableProductsDialogProgress: Boolean) {
        unavailableProductsDialog?.apply {
            setProgress(unavailableProductsDialogProgress)
            setEnabled(!unavailableProductsDialogProgress)
        }
    }

    override fun renderUnavailableProductsDialog(
        isUnavailableProductsDialogVisible: Boolean,
        unavailableProducts: List<UnavailableProductModel>
    ) {
        // Builds a sheet only when visibility is asked for and none is held; every other call
        // dismisses any held sheet and drops it.
        unavailableProductsDialog = if (isUnavailableProductsDialogVisible && unavailableProductsDialog == null) {
            GoUnavailableProductsBottomSheetDialog(
                view!!.context,
                activity!!.getBottomSheetHeight(),
                unavailableProducts,
                resources!!.getString(R.string.dear_customers),
                resources!!.getString(R.string.not_available_products_message),
                { eventsRelay.accept(13 to Unit) }
            ).apply {
                // Key 13 from the delete action becomes UnavailableProductsNeedDelete; key 12 on
                // dismiss hides the sheet in the state.
                setOnDismissListener { eventsRelay.accept(12 to Unit) }
                show()
            }
        } else {
            unavailableProductsDialog?.dismiss()
            null
        }
    }

    /**
     * Rebuilt on every non-null value; the limit is put into the description as text and rendered
     * as HTML. The positive button sends 17 to move the cart to the online shop, while cancel and
     * dismiss send 22.
     */
    override fun renderSkuOverspending(skuOverspending: Int?) {
        skuOverspendingDialog?.dismiss()
        skuOverspendingDialog = if (skuOverspending != null) {
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.go_delivery_type_changed_title))
                .setDescription(
                    Html.fromHtml(
                        resources!!.getString(
                            R.string.go_delivery_type_changed_description,
                            skuOverspending.toString()
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                )
                .setPositiveButton(
                    R.string.go_shopping_cart_checkout_spar_online,
                    { eventsRelay.accept(17 to Unit) })
                .setNegativeButton(
                    R.string.go_delivery_type_changed_cancel,
                    { eventsRelay.accept(22 to Unit) })
                .build().apply {
                    setOnDismissListener {
                        eventsRelay.accept(22 to Unit)
                    }
                    show()
                }
        } else {
            null
        }
    }

    /**
     * While the sheet is showing, only its list, message, text and selection are updated, so the
     * field keeps focus as the user types; otherwise a new sheet is created, shown and then
     * filled. A null state dismisses it.
     */
    override fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?) {
        if (addressSearchState != null) {
            val uiModels =
                addressSearchState.getUiModels { eventsRelay.accept(9909 to it) }
            if (addressSearchDialog?.isShowing == true) {
                addressSearchDialog?.setModels(uiModels)
                addressSearchDialog?.setMessageState(addressSearchState.messageState)
                addressSearchDialog?.setText(addressSearchState.query)
                addressSearchDialog?.setSelection(addressSearchState.selection)
            } else {
                // A null query is sent as an empty string; the my-addresses action sends 9915,
                // which fetches the saved addresses.
                addressSearchDialog = SearchBottomSheetDialog(
                    binding.root,
                    activity!!,
                    resources!!.getString(R.string.my_addresses),
                    { query -> eventsRelay.accept(9908 to (query ?: "")) },
                    { eventsRelay.accept(9915 to Unit) }
                ).apply {
                    setOnDismissListener { eventsRelay.accept(9910 to Unit) }
                    show()
                    setModels(uiModels)
                    setMessageState(addressSearchState.messageState)
                    setText(addressSearchState.query)
                    setSelection(addressSearchState.selection)
                }
            }
        } else {
            addressSearchDialog?.dismiss()
            addressSearchDialog = null
        }
    }

    override fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?) {
        addresses?.let { list ->
            val uiModels = list.getUiModels { eventsRelay.accept(9907 to it) }

            // Built only when no pick sheet is showing; later lists just replace its models.
            // Address taps send 9907, the button 9912, back 9914 and dismiss 9913.
            if (pickAddressDialog?.isShowing != true) {
                pickAddressDialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.address))
                    .setPositiveButton(
                        R.string.action_selected,
                        { eventsRelay.accept(9912 to Unit) })
                    .setContent(uiModels)
                    .setBackButtonClickListener { eventsRelay.accept(9914 to Unit) }
                    .build().apply {
                        setOnDismissListener {
                            eventsRelay.accept(9913 to Unit)
                        }
                        show()
                    }
            } else {
                pickAddressDialog?.setModels(uiModels)
            }
        } ?: run {
            // A null list closes the pick sheet.
            pickAddressDialog?.dismiss()
            pickAddressDialog = null
        }
    }

    override fun renderShareLinkState(shareCartLinkState: SingleEvent<String>?) {
        // A blank link shows a red snackbar that is not stored in the snackbar field; any other
        // link opens the system share chooser.
        shareCartLinkState?.getValue()?.let { link ->
            if (link.isBlank()) {
                buildSnackbar(
                    resources!!.getString(R.string.shopping_cart_cannot_create_link),
                    bgColor = activity!!.toColor(R.color.primary_red_100),
                    leftIcon = R.drawable.ic_info_r
                ).apply {
                    show()
                    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            snackbar = null
                        }
                    })
                }
            } else {
                // Shares the link as plain text through ACTION_SEND, wrapped in a chooser titled
                // with action_share.
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, link)
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        resources!!.getString(R.string.action_share)
                    )
                )
            }
        }
    }

    override fun renderError(error: GoShoppingCartScreen.ErrorState) {
        binding.shoppingCartControllerError.run {
            // Visibility follows error.isError, and the message is set whether or not the view is
            // visible.
            isVisible = error.isError
            setMessage(error.errorMessage)
        }
    }

    override fun renderAddress(addressState: GoShoppingCartScreen.AddressState) {
        binding.addressModel.run {
            setLoading(addressState.isLoading)
            setAddress(addressState.address)
            // A null title keeps whatever title the view already shows.
            addressState.title?.let { setTitle(it) }
        }
    }

    /**
     * Builds a dialog only when it is asked for and none is held; accept sends 9 and dismiss sends
     * 8. Every other call dismisses and drops the held dialog.
     */
    override fun renderDeleteProductDialogVisible(isDeleteProductDialogVisible: Boolean) {
        deleteProductDialog = if (isDeleteProductDialogVisible && deleteProductDialog == null) {
            activity!!.createDeleteProductDialog(
                { eventsRelay.accept(9 to Unit) },
                { eventsRelay.accept(8 to Unit) }
            ).apply {
                show()
            }
        } else {
            deleteProductDialog?.dismiss()
            null
        }
    }

    override fun renderClearShoppingCartDialog(isClearShoppingCartDialogVisible: Boolean) {
        // Same pattern as the delete dialog, with 7 for accept and 6 for dismiss.
        clearShoppingCartDialog =
            if (isClearShoppingCartDialogVisible && clearShoppingCartDialog == null) {
                activity!!.createClearShoppingCartDialog(
                { eventsRelay.accept(7 to Unit) },
                    { eventsRelay.accept(6 to Unit) }
                ).apply {
                    show()
                }
            } else {
                clearShoppingCartDialog?.dismiss()
                null
            }
    }

    override fun renderDeleteCouponDialogVisible(isDeleteCouponDialogVisible: Boolean) {
        // Same pattern, with 11 for accept and 10 for dismiss.
        deleteCouponDialog =
            if (isDeleteCouponDialogVisible && deleteCouponDialog == null) {
                activity!!.createDeleteCouponDialog(
                { eventsRelay.accept(11 to Unit) },
                    { eventsRelay.accept(10 to Unit) }
                ).apply {
                    show()
                }
            } else {
                deleteCouponDialog?.dismiss()
                null
            }
    }

    /**
     * Supplies the screen scope from which createPresenter takes the presenter; the address
     * suggest module is given HouseZone.EMPTY.
     */
    override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
        override fun screenModules() = listOf(
            GoShoppingCartModule(),
            SparGoMarketPlaceModule(),
            ShoppingCartPresentationModule(),
            AddressSuggestModule(HouseZone.EMPTY)
        )

        override val presenterClass: Class<*> =
            GoShoppingCartPresenter::class.java

        override fun screenBindings() = object : ToothpickModuleBindings {
            override fun bindInto(module: Module) {
                // One transformer instance is shared within the screen scope.
                module.bind(GoCartItemToProductTransformer::class.java)
                    .to(GoCartItemToProductTransformerImpl::class.java)
                    .singleton()
                // Params wraps the overload items from this screen's key; the presenter reads them
                // as params.overloadList for its first state and for the one-time overload
                // snackbar.
                module.bind(GoShoppingCartScreen.Params::class.java).toInstance(
                    GoShoppingCartScreen.Params(key<GoShoppingCartKey>().overloadItems)
                )
            }
        }
    }
}
