/*
 * Runs the delivery step of the shop flow: it binds four layout bindings onto one root view and
 * turns clicks and text edits into numbered events pushed into eventsRelay. The presenter reads
 * those events through the filtered Observable fields. Each new ViewState goes with the previous
 * one to a dispatcher that targets this controller, which then calls the render methods. Bindings
 * and dialogs exist only between initializeView and onDestroyView. Every render method
 * dereferences the bindings with !!, so rendering outside that window throws. Dialogs opened by
 * rendering feed their selections and dismissals back into the same relay.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.shop.shipping.di.ShippingModule
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.markRequired
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerDeliveryBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutSelfPickupStoreBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutShippingAddressBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutShippingMethodBinding
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.di.DeliveryPresentationModule
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.dialog.alcoholDeliveryRestrictionDialogShop
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.AddressUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.createHistoryAddressChooserDialog
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.createShippingMethodPicker

import toothpick.config.Module

class DeliveryController :
  ScopedMviController<DeliveryScreen.ViewState, DeliveryScreen.View, DeliveryPresenter>(),
  DeliveryScreen.View,
  DeliveryScreen.Renderer {

  /**
   * Built once per controller with this controller as its target; renderViewState hands it the new
   * and previous state.
   */
  private val diffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this).build()

  /**
   * A null field means no history dialog is held, and renderHistoryAddresses relies on that to
   * decide whether to build one.
   */
  private var historyAddressDialog: BottomSheetDialog? = null
  private var alcoholRestrictionDialog: BottomSheetDialog? = null
  private var alertDialog: AlertDialog? = null

  /**
   * Bindings are set in initializeView and cleared in onDestroyView.
   */
  private var binding: ControllerDeliveryBinding? = null
  private var shippingMethodBinding: LayoutShippingMethodBinding? = null
  private var storeBinding: LayoutSelfPickupStoreBinding? = null
  private var addressBinding: LayoutShippingAddressBinding? = null

  // View events travel through the relay as pairs of an event id and its payload.
  override val onNextClicked: Observable<Unit> = eventsRelay.filterDebounced(1)

  /**
   * Each id here must match the number the matching listener below sends; changing one side alone
   * silences the stream.
   */
  override val onShippingMethodClicked: Observable<Unit> = eventsRelay.filterDebounced(4)

  override val onAddAddressClicked: Observable<Unit> = eventsRelay.filterDebounced(5)

  /**
   * The flat, floor and entrance streams carry the typed text as payload, sent by the text
   * listeners under ids 6, 15 and 16.
   */
  override val onFlatChanged: Observable<String> = eventsRelay.filterDebounced(6)

  override val onFloorChanged: Observable<String> = eventsRelay.filterDebounced(15)

  override val onEntranceChanged: Observable<String> = eventsRelay.filterDebounced(16)

  override val onAddressChooserClicked: Observable<Unit> = eventsRelay.filterDebounced(7)

  /**
   * The payload is the ShippingMethodUi passed to the picker's onSelected callback.
   */
  override val onShippingMethodDialogSelected: Observable<ShippingMethodUi> = eventsRelay.filterDebounced(2)

  /**
   * Dialog results, dismissals, refresh and the news acknowledgement go through filterEvents
   * rather than filterDebounced.
   */
  override val onShippingMethodDialogDismissed: Observable<Unit> = eventsRelay.filterEvents(3)

  /**
   * Filled by the history dialog's onPositionSelected callback with whatever that callback passes.
   */
  override val onHistoryAddressDialogSelected: Observable<Address> = eventsRelay.filterDebounced(10)

  override val onHistoryAddressDialogDismissed: Observable<Unit> = eventsRelay.filterEvents(11)

  override val onShopChooserClicked: Observable<Unit> = eventsRelay.filterDebounced(12)

  /**
   * Sent by renderNewsError right after it shows a snackbar, telling the presenter the message was
   * shown.
   */
  override val onNewsErrorShown: Observable<Unit> = eventsRelay.filterEvents(13)

  override val onRefreshClicked: Observable<Unit> = eventsRelay.filterEvents(14)

  /**
   * Ids 17 and 19 come only from the alcohol restriction dialog's positive button and dismiss
   * callbacks.
   */
  override val onDeliveryRestrictionDialogPositiveButton: Observable<Unit> =
    eventsRelay.filterEvents(17)

  override val onDeliveryRestrictionDialogDismissed: Observable<Unit> = eventsRelay.filterEvents(19)

  override fun initializeView(rootView: View) {
    with(rootView) {
      // All four bindings bind the same root, so their sections must sit inside
      // controller_delivery's hierarchy.
      binding = ControllerDeliveryBinding.bind(this)
      shippingMethodBinding = LayoutShippingMethodBinding.bind(this)
      storeBinding = LayoutSelfPickupStoreBinding.bind(this)
      addressBinding = LayoutShippingAddressBinding.bind(this)
    }
    val b = binding!!

    // Back navigation pops this controller straight off the router without sending an event to the
    // presenter.
    b.toolbar.setNavigationOnClickListener { router.popCurrentController() }

    // activity!! assumes the controller is attached while its view is being initialized.
    val colorPrimary: Int = ContextCompat.getColor(activity!!, R.color.colorPrimary)
    shippingMethodBinding!!.shippingMethodLayout.markRequired(colorPrimary)
    addressBinding!!.shippingAddressLayout.markRequired(colorPrimary)

    // Each listener sends a pair of an event id and a payload, Unit for plain clicks.
    shippingMethodBinding!!.shippingMethodInput.setOnClickListener {
      eventsRelay.accept(4 to Unit)
    }
    addressBinding!!.shippingAddressInput.setOnClickListener {
      eventsRelay.accept(5 to Unit)
    }
    addressBinding!!.shippingAddressChooserBtn.setOnClickListener {
      eventsRelay.accept(7 to Unit)
    }

    b.nextButton.setOnClickListener { eventsRelay.accept(1 to Unit) }

    addressBinding!!.shippingFlatInput.setOnTextChangedListener { eventsRelay.accept(6 to it) }
    addressBinding!!.shippingFloorInput.setOnTextChangedListener { eventsRelay.accept(15 to it) }
    addressBinding!!.shippingEntranceInput.setOnTextChangedListener { eventsRelay.accept(16 to it) }
    // A back key pressed while the keyboard is up clears focus from the floor input before the IME
    // handles it.
    addressBinding!!.shippingFloorInput.setKeyPreImeListener { keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        addressBinding!!.shippingFloorInput.clearFocus()
      }
    }
    // Returning false leaves the editor action unconsumed, so default handling still runs after
    // focus is cleared.
    addressBinding!!.shippingFloorInput.setOnEditorActionListener { textView, _, _ ->
      textView.clearFocus()
      false
    }

    storeBinding!!.selfPickupStoreLayoutChooserBtn.setOnClickListener {
      eventsRelay.accept(12 to Unit)
    }

    // The retry button inside the error view sends id 14, read as onRefreshClicked.
    b.errorView.button.setOnClickListener { eventsRelay.accept(14 to Unit) }
  }

  override fun onDestroyView(view: View) {
    // The dialogs are dismissed without their dismiss listeners, so the presenter still has them
    // shown and the next view shows them again.
    historyAddressDialog?.apply { setOnDismissListener(null) }?.dismiss()
    // Clearing the field lets a later visible render build a fresh dialog instead of treating the
    // dismissed one as still shown.
    historyAddressDialog = null
    alcoholRestrictionDialog?.apply { setOnDismissListener(null) }?.dismiss()
    alcoholRestrictionDialog = null
    alertDialog?.apply { setOnDismissListener(null) }?.dismiss()
    alertDialog = null

    // Bindings are dropped before super so they hold no views of the destroyed hierarchy.
    binding = null
    addressBinding = null
    shippingMethodBinding = null
    storeBinding = null

    super.onDestroyView(view)
  }

  override fun renderAddress(address: String?) {
    with(addressBinding!!) { shippingAddressInput.setText(address) }
  }

  override fun renderAddressHistoryEnabled(isAddressHistoryEnabled: Boolean) {
    with(addressBinding!!) { shippingAddressChooserBtn.isEnabled = isAddressHistoryEnabled }
  }

  override fun renderAddressHistoryLoading(isAddressHistoryLoading: Boolean) {
    with(addressBinding!!.shippingAddressChooserProgressBar) {
      visibility = if (isAddressHistoryLoading) View.VISIBLE else View.GONE
    }
    with(addressBinding!!.shippingAddressChooserBtn) {
      // INVISIBLE rather than GONE keeps the chooser button's space in the layout while loading.
      visibility = if (isAddressHistoryLoading) View.INVISIBLE else View.VISIBLE
    }
  }

  override fun renderAddressSectionVisible(isAddressSectionVisible: Boolean) {
    listOf<View>(
      addressBinding!!.shippingHouseZone,
      addressBinding!!.shippingAddressLayout,
      addressBinding!!.shippingAddressLayoutHeader
    ).forEach { it.visibility = if (isAddressSectionVisible) View.VISIBLE else View.GONE }
  }

  override fun renderAlcoholDeliveryRestrictionDialogVisible(
    isAlcoholDeliveryRestrictionDialogVisible: Boolean
  ) {
    // Every call closes the held dialog first; only true creates a replacement, so false leaves
    // the field null.
    alcoholRestrictionDialog?.dismiss()
    alcoholRestrictionDialog = if (isAlcoholDeliveryRestrictionDialogVisible) {
      activity!!.alcoholDeliveryRestrictionDialogShop(
        positiveButtonListener = View.OnClickListener { eventsRelay.accept(17 to Unit) },
        dismissListener = { eventsRelay.accept(19 to Unit) }
      )
    } else {
      null
    }
  }

  override fun renderContent(
    contentState: LceStateGeneric<Unit, String>,
    isShoppingCartLoaded: Boolean
  ) {
    val showProgress: Boolean
    val showContent: Boolean
    val showError: Boolean
    var errorText: CharSequence? = null
    // The branch order matters: content needs both flags, so isContent with isShoppingCartLoaded
    // false falls through to progress, while an error shows even before the cart is loaded.
    when {
      contentState.isContent && isShoppingCartLoaded -> {
        showProgress = false
        showContent = true
        showError = false
      }
      contentState.isError -> {
        showProgress = false
        showContent = false
        showError = true
        errorText = contentState.error
      }
      else -> {
        showProgress = true
        showContent = false
        showError = false
      }
    }
    binding!!.progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
    binding!!.content.visibility = if (showContent) View.VISIBLE else View.GONE
    binding!!.nextButton.visibility = if (showContent) View.VISIBLE else View.GONE
    binding!!.errorView.visibility = if (showError) View.VISIBLE else View.GONE
    // errorText stays null outside the error branch, so the previous message is cleared.
    binding!!.errorView.textView.text = errorText
  }

  override fun renderContentProgressVisible(isContentProgressVisible: Boolean) {
    binding!!.nextButton.showProgress = isContentProgressVisible
  }

  override fun renderDeliveryShop(deliveryShop: DeliveryScreen.DeliveryShopUi?) {
    with(storeBinding!!) {
      selfPickupStoreLayoutName.text = deliveryShop?.name
      selfPickupStoreLayoutStreet.text = deliveryShop?.street
      selfPickupStoreLayoutOpeningHours.text = deliveryShop?.openingHours
    }
  }

  override fun renderEntrance(entrance: String?) {
    // Writing without triggering the listener keeps a rendered value from being sent back as id 16
    // and echoed into the next state.
    with(addressBinding!!) { shippingEntranceInput.setTextWithoutTriggeringListener(entrance) }
  }

  override fun renderFlat(flat: String?) {
    with(addressBinding!!) { shippingFlatInput.setTextWithoutTriggeringListener(flat) }
  }

  override fun renderFloor(floor: String?) {
    with(addressBinding!!) { shippingFloorInput.setTextWithoutTriggeringListener(floor) }
  }

  override fun renderHistoryAddresses(
    isHistoryAddressDialogVisible: Boolean,
    address: String?,
    addressUiList: List<AddressUi>
  ) {
    // A dialog is built and shown only when visible is true and none is held; every other call
    // dismisses any held dialog and clears the field.
    historyAddressDialog = if (isHistoryAddressDialogVisible && historyAddressDialog == null) {
      activity!!
        .createHistoryAddressChooserDialog(
          addresses = addressUiList,
          selectedAddress = address,
          onPositionSelected = { eventsRelay.accept(10 to it) },
          onDismiss = { eventsRelay.accept(11 to Unit) }
        )
        .also { it.show() }
    } else {
      historyAddressDialog?.dismiss()
      null
    }
  }

  override fun renderNewsError(newsError: Oneshot<String>?) {
    // Only a non-null value from getValue shows a snackbar and sends id 13; a null Oneshot does
    // nothing.
    newsError?.getValue()?.let { message ->
      showErrorSnackbar(
        message = message,
        onDismiss = {}
      )
      eventsRelay.accept(13 to Unit)
    }
  }

  override fun renderShippingMethod(shippingMethod: ShippingMethodUi?) {
    shippingMethodBinding!!.shippingMethodInput.setText(shippingMethod?.name)
    // The description shows only when it is non-blank, so a null method or a description of spaces
    // hides it while its text is still set.
    shippingMethodBinding!!.shippingMethodDescription.visibility =
      if (shippingMethod?.description.isNullOrBlank().not()) View.VISIBLE else View.GONE
    shippingMethodBinding!!.shippingMethodDescription.text = shippingMethod?.description
  }

  override fun renderShippingMethodDialog(
    isShippingMethodDialogVisible: Boolean,
    shippingMethod: ShippingMethodUi?,
    shippingMethodList: List<ShippingMethodUi>
  ) {
    // Each visible render builds and shows a new picker in place of the held one.
    alertDialog = if (isShippingMethodDialogVisible) {
      // A picker still held is closed quietly first, so a later render does not stack a second one.
      alertDialog?.apply { setOnDismissListener(null) }?.dismiss()
      activity!!
        .createShippingMethodPicker(
          shippingMethods = shippingMethodList,
          selectedShippingMethod = shippingMethod,
          onSelected = { eventsRelay.accept(2 to it) },
          onDismiss = { eventsRelay.accept(3 to Unit) }
        )
        .also { it.show() }
    } else {
      // Unlike the quiet close above, this dismissal keeps the dialog's dismiss listener attached.
      alertDialog?.dismiss()
      null
    }
  }

  override fun renderStoreSectionContentVisible(isStoreSectionContentVisible: Boolean) {
    with(storeBinding!!.selfPickupStoreLayoutContent) {
      visibility = if (isStoreSectionContentVisible) View.VISIBLE else View.GONE
    }
  }

  override fun renderStoreSectionHeaderVisible(isStoreSectionHeaderVisible: Boolean) {
    with(storeBinding!!) {
      selfPickupStoreLayoutHeader.visibility = if (isStoreSectionHeaderVisible) View.VISIBLE else View.GONE
    }
  }

  override fun renderValidForm(isValidForm: Boolean) {
    with(binding!!) { nextButton.isEnabled = isValidForm }
  }

  /**
   * The presenter is resolved from the screen scope, whose modules come from createScopedConfig.
   */
  override fun createPresenter(): DeliveryPresenter =
    screenScope.getInstance(DeliveryPresenter::class.java)

  override fun renderViewState(viewState: DeliveryScreen.ViewState) {
    // previousViewState comes from the base controller; the dispatcher receives it alongside the
    // new state.
    diffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig =
    object : ScopedMviController.ScopedConfig {
      override val presenterClass: Class<*> = DeliveryPresenter::class.java
      override val viewLayoutResource = R.layout.controller_delivery
      // These modules are installed into the screen scope that createPresenter resolves
      // DeliveryPresenter from.
      override fun screenModules(): List<Module> = listOf(ShippingModule(), DeliveryPresentationModule())
    }

}
