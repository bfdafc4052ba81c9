/*
 * Shows the shopping cart screen as a scoped MVI controller: it binds the layout, turns toolbar,
 * button, swipe and dialog interactions into integer-tagged events on eventsRelay, and exposes
 * them, along with list events from ShoppingCartEpoxyController, as the View observables the
 * presenter reads. Incoming view states go to viewStateDispatcher, which targets this controller
 * and calls its render methods. Render methods reach the layout through binding, so they need
 * initializeView to have run and onDestroyView not to have cleared it yet. The dialogs are kept in
 * fields so that later renders and view teardown can dismiss them.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartModule
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerShoppingCartBinding
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.di.ShoppingCartPresentationModule
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductModel
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductsBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.getBottomSheetHeight
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CartState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CheckoutState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ProductSwipeMenuState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController
import toothpick.config.Module

class ShoppingCartController :
    ScopedMviController<ShoppingCartScreen.ViewState, ShoppingCartScreen.View, ShoppingCartPresenter>(),
    ShoppingCartScreen.View, ShoppingCartScreen.Renderer {

  /**
   * Set at the end of initializeView and cleared at the end of onDestroyView; render methods
   * dereference it with !! and so must not run outside that window.
   */
  private var binding: ControllerShoppingCartBinding? = null
  /**
   * Looked up once after the toolbar menu is inflated and nulled on view teardown, so
   * renderCanCleaned and renderShareButtonVisible use safe calls and do nothing without a view.
   */
  private var clearMenuItem: MenuItem? = null
  private var shareMenuItem: MenuItem? = null
  /**
   * Each dialog field is non-null while the dialog created by its render method is showing; the
   * field serves both as an "already shown" check and as the handle to dismiss it.
   */
  private var clearShoppingCartDialog: AlertDialog? = null
  private var deleteProductDialog: AlertDialog? = null
  private var deleteCouponDialog: AlertDialog? = null
  private var unavailableProductsDialog: UnavailableProductsBottomSheetDialog? = null

  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
  /**
   * Declared before the overriding observable properties below because their initializers call
   * into it, and properties are initialized in declaration order.
   */
  private val epoxyController = ShoppingCartEpoxyController()

  override fun initializeView(rootView: android.view.View) {
    val binding = ControllerShoppingCartBinding.bind(rootView)

    binding.run {
      // consumes clicks on the overlay
      overlay.setOnClickListener { }
      shoppingCartControllerRecyclerView.setController(epoxyController)

      shoppingCartControllerToolbar.run {
        // The menu must be inflated before findItem can return the clear and share items.
        inflateMenu(R.menu.my_shopping_cart)
        clearMenuItem = menu.findItem(R.id.item_clear)
        shareMenuItem = menu.findItem(R.id.item_share)
        // Event codes used here and below: 1 reload, 2 refresh, 3 checkout, 4 clear, 5 share, 6/7
        // clear-cart dialog, 8/9 delete-product dialog, 10/11 delete-coupon dialog, 12/13
        // unavailable-products sheet; returning true marks the item as handled.
        setOnMenuItemClickListener { item ->
          when (item.itemId) {
            R.id.item_clear -> {
              eventsRelay.accept(4 to Unit)
              true
            }
            R.id.item_share -> {
              eventsRelay.accept(5 to Unit)
              true
            }
            else -> false
          }
        }
        setNavigationOnClickListener { router.popCurrentController() }
      }

      shoppingCartControllerSwipeToRefresh.setOnRefreshListener { eventsRelay.accept(2 to Unit) }
      shoppingCartControllerError.button.setOnClickListener { eventsRelay.accept(1 to Unit) }
      shoppingCartControllerCheckout.setOnClickListener { eventsRelay.accept(3 to Unit) }
    }

    // Stored only after every listener is wired, so the binding field never points at a
    // half-configured layout.
    this.binding = binding
  }

  override fun onDestroyView(view: android.view.View) {
    // Detaches the list from the epoxy adapter, which lives as long as this controller rather than
    // the view.
    binding!!.run {
      shoppingCartControllerRecyclerView.adapter = null
    }

    clearMenuItem = null
    shareMenuItem = null

    // Dismissing each dialog before dropping its reference keeps none of them on screen once the
    // view is gone.
    unavailableProductsDialog?.dismiss()
    unavailableProductsDialog = null
    clearShoppingCartDialog?.dismiss()
    clearShoppingCartDialog = null
    deleteProductDialog?.dismiss()
    deleteProductDialog = null
    deleteCouponDialog?.dismiss()
    deleteCouponDialog = null

    // binding is cleared only after super returns, so it stays available during the base class
    // teardown.
    super.onDestroyView(view)
    binding = null
  }

  override fun renderCartState(
    cartState: CartState?,
    checkoutState: CheckoutState
  ) {
    // The list receives the checkout state as well as the cart, so both are passed on every cart
    // render.
    epoxyController.setData(cartState, checkoutState)
  }

  override fun renderCheckoutState(
    checkoutState: CheckoutState
  ) {
    // Undefined gives no title, disabled and hidden; Empty gives the go-to-catalog title, enabled;
    // Available gives the checkout title with totalPrice, enabled only for the Active subtype.
    val (title, enabled) = when (checkoutState) {
      is CheckoutState.Undefined -> null to false
      is CheckoutState.Empty     -> resources!!.getString(R.string.shopping_cart_go_to_catalog) to true
      is CheckoutState.Available -> resources!!.getString(R.string.shopping_cart_checkout, checkoutState.totalPrice) to
          (checkoutState is CheckoutState.Available.Active)
    }

    binding!!.shoppingCartControllerCheckout.run {
      // A null title from the Undefined case becomes empty text.
      text = title ?: ""
      isEnabled = enabled
      isGone = (checkoutState is CheckoutState.Undefined)
    }
  }

  override fun renderClearShoppingCartDialog(
    isClearShoppingCartDialogVisible: Boolean
  ) {
    // A dialog is created and shown only when visibility is requested and none is held; otherwise
    // any held dialog is dismissed and the field cleared.
    clearShoppingCartDialog = if (isClearShoppingCartDialogVisible && clearShoppingCartDialog == null) {
      // The first callback emits code 7, read by onClearShoppingCartAccept, and the second emits
      // 6, read by onClearShoppingCartDismissed.
      activity!!.createClearShoppingCartDialog(
        {
          eventsRelay.accept(7 to Unit)
        },
        {
          eventsRelay.accept(6 to Unit)
        }).apply { show() }
    } else {
      clearShoppingCartDialog?.dismiss()
      null
    }
  }

  override fun renderContent(isContent: Boolean) {
    binding!!.run {
      shoppingCartControllerRecyclerView.isVisible = isContent
    }
  }

  override fun renderContentLoading(isContentLoading: Boolean) {
    binding!!.run {
      shoppingCartControllerCheckout.showProgress = isContentLoading
    }
  }

  override fun renderDeleteCouponDialogVisible(isDeleteCouponDialogVisible: Boolean) {
    deleteCouponDialog = if (isDeleteCouponDialogVisible && deleteCouponDialog == null) {
      // The first callback emits 11 (onCouponDeleteAccept), the second 10
      // (onCouponDeleteDismissed).
      activity!!.createDeleteCouponDialog(
        {
          eventsRelay.accept(11 to Unit)
        },
        {
          eventsRelay.accept(10 to Unit)
        }).apply { show() }
    } else {
      deleteCouponDialog?.dismiss()
      null
    }
  }

  override fun renderDeleteProductDialogVisible(
    isDeleteProductDialogVisible: Boolean
  ) {
    deleteProductDialog = if (isDeleteProductDialogVisible && deleteProductDialog == null) {
      // The first callback emits 9 (onDeleteProductDialogAccept), the second 8
      // (onDeleteProductDialogDismissed).
      activity!!.createDeleteProductDialog(
        {
          eventsRelay.accept(9 to Unit)
        },
        {
          eventsRelay.accept(8 to Unit)
        }).apply { show() }
    } else {
      deleteProductDialog?.dismiss()
      null
    }
  }

  override fun renderEmpty(isEmpty: Boolean) {
    binding!!.run {
      shoppingCartControllerEmpty.isVisible = isEmpty
    }
  }

  override fun renderError(error: ShoppingCartScreen.ErrorState) {
    binding!!.run {
      shoppingCartControllerError.run {
        isVisible = error.isError
        textView.text = error.errorMessage
      }
    }
  }

  override fun renderLoading(isLoading: Boolean) {
    binding!!.run {
      shoppingCartControllerProgress.isVisible = isLoading
    }
  }

  override fun renderOverlayVisible(isOverlayVisible: Boolean) {
    binding!!.run {
      overlay.isVisible = isOverlayVisible
    }
  }

  override fun renderProductsCount(productsCount: Int?) {
    var title = resources!!.getString(R.string.shopping_cart_my_shopping_cart)

    // A null or zero count leaves the plain title; for example, 3 appends the count suffix
    // formatted with 3.
    if (productsCount != null && productsCount > 0) {
      title += resources!!.getString(R.string.shopping_cart_title_count, productsCount)
    }

    binding!!.run {
      shoppingCartControllerToolbar.title = title
    }
  }

  override fun renderRefreshing(isRefreshing: Boolean) {
    binding!!.run {
      shoppingCartControllerSwipeToRefresh.isRefreshing = isRefreshing
    }
  }

  override fun renderCanCleaned(canCleaned: Boolean) {
    clearMenuItem?.isVisible = canCleaned
  }

  override fun renderShareButtonVisible(
    isShareButtonVisible: Boolean
  ) {
    shareMenuItem?.isVisible = isShareButtonVisible
  }

  override fun renderShareLinkState(
    shareCartLinkState: SingleEvent<String>?
  ) {
    // A null event or a null value from getValue shows nothing; a blank link shows an error
    // snackbar, any other link opens a plain-text share chooser.
    shareCartLinkState?.getValue()?.let { link ->
      if (link.isBlank()) {
        showErrorSnackbar(resources!!.getString(R.string.shopping_cart_cannot_create_link))
      } else {
        Intent(Intent.ACTION_SEND).run {
          type = "text/plain"
          putExtra(Intent.EXTRA_TEXT, link)
          startActivity(Intent.createChooser(this, resources!!.getString(R.string.action_share)))
        }
      }
    }
  }

  override fun renderSnackbarError(
    snackbarError: SingleEvent<String>?
  ) {
    snackbarError?.getValue()?.let { error -> showErrorSnackbar(error) }
  }

  override fun renderUnavailableProductsDialog(
    isUnavailableProductsDialogVisible: Boolean,
    unavailableProducts: List<UnavailableProductModel>
  ) {
    // Same create-or-dismiss rule as the other dialogs; the product list is read only when the
    // sheet is created, so later list changes do not reach an open sheet.
    unavailableProductsDialog =
      if (isUnavailableProductsDialogVisible && unavailableProductsDialog == null) {
        UnavailableProductsBottomSheetDialog(
          view!!.context,
          activity!!.getBottomSheetHeight(),
          unavailableProducts,
          resources!!.getString(R.string.dear_customers),
          resources!!.getString(R.string.not_available_products_message),
          {
            // The sheet's action callback emits 13, read by onUnavailableProductsDeleted.
            eventsRelay.accept(13 to Unit)
          }
        ).apply {
          // Any dismissal of the sheet emits 12, read by onUnavailableProductsDismissed.
          setOnDismissListener { eventsRelay.accept(12 to Unit) }
          show()
        }
      } else {
        unavailableProductsDialog?.dismiss()
        null
      }
  }

  override fun renderUnavailableProductsDialogProgress(
    unavailableProductsDialogProgress: Boolean
  ) {
    // Does nothing when no sheet is held; while progress is shown the sheet is disabled.
    unavailableProductsDialog?.run {
      setProgress(unavailableProductsDialogProgress)
      setEnabled(!unavailableProductsDialogProgress)
    }
  }

  override fun createPresenter(): ShoppingCartPresenter =
    screenScope.getInstance(ShoppingCartPresenter::class.java)

  override fun renderViewState(viewState: ShoppingCartScreen.ViewState) {
    // The previous state is passed along with the new one so the dispatcher can tell which render
    // methods to call.
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  /**
   * Each event observable selects its code from eventsRelay through filterDebounced, so a code
   * must match the one emitted by the corresponding listener or callback above.
   */
  override val onReloadClicked: Observable<Unit> =
    eventsRelay.filterDebounced(1)
  override val onPullToRefreshClicked: Observable<Unit> =
    eventsRelay.filterDebounced(2)
  override val onClearClicked: Observable<Unit> =
    eventsRelay.filterDebounced(4)
  override val onProductChanged: Observable<Unit> =
    eventsRelay.filterDebounced(5)
  /**
   * List interactions come straight from the epoxy controller rather than through eventsRelay.
   */
  override val onProductDeleted: Observable<Int> =
    epoxyController.productDeleteClick()
  override val onProductQuantityIncremented: Observable<Int> =
    epoxyController.productQuantityIncrement()
  override val onProductQuantityDecremented: Observable<Int> =
    epoxyController.productQuantityDecrement()
  override val onProductQuantityChanged: Observable<ProductQuantity> =
    epoxyController.productQuantityChange()
  override val onProductUntilClicked: Observable<Int> =
    epoxyController.productUntilClick()
  override val onCheckoutClicked: Observable<Unit> =
    eventsRelay.filterDebounced(3)
  override val onClearShoppingCartAccept: Observable<Unit> =
    eventsRelay.filterDebounced(7)
  override val onClearShoppingCartDismissed: Observable<Unit> =
    eventsRelay.filterDebounced(6)
  override val onDeleteProductDialogAccept: Observable<Unit> =
    eventsRelay.filterDebounced(9)
  override val onDeleteProductDialogDismissed: Observable<Unit> =
    eventsRelay.filterDebounced(8)
  override val onProductSwipeMenuStateChange: Observable<ProductSwipeMenuState> =
    epoxyController.productSwipeMenuStateChange()
  override val onCouponAdded: Observable<String> =
    epoxyController.couponAdd()
  override val onCouponDelete: Observable<String> =
    epoxyController.couponDelete()
  override val onCouponDeleteAccept: Observable<Unit> =
    eventsRelay.filterDebounced(11)
  override val onCouponDeleteDismissed: Observable<Unit> =
    eventsRelay.filterDebounced(10)
  override val onCouponChange: Observable<Unit> =
    epoxyController.couponChange()
  override val onUnavailableProductsDeleted: Observable<Unit> =
    eventsRelay.filterDebounced(13)
  override val onUnavailableProductsDismissed: Observable<Unit> =
    eventsRelay.filterDebounced(12)
  override val onShareClicked: Observable<Unit> =
    eventsRelay.filterDebounced(5)

  /**
   * Supplies the layout, presenter class and DI modules for this screen's scope; createPresenter
   * resolves the presenter from that scope.
   */
  override fun createScopedConfig(): ScopedMviController.ScopedConfig =
    object : ScopedMviController.ScopedConfig {
      override val viewLayoutResource: Int = R.layout.controller_shopping_cart
      override val presenterClass: Class<*> = ShoppingCartPresenter::class.java
      override fun screenModules(): List<Module> = listOf(ShoppingCartModule(), ShoppingCartPresentationModule())
      override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
        override fun bindInto(module: Module) {
          // Binds the screen Params, built from the navigation key's overloadItems, so objects in
          // this scope can inject them.
          module.bind(ShoppingCartScreen.Params::class.java).toInstance(
            ShoppingCartScreen.Params(key<ShoppingCartKey>().overloadItems)
          )
        }
      }
    }
}
