/*
 * Runs a shipping form screen where the user picks a shipping method, address details, a date and
 * time slot, or a self-pickup store, and then presses next. Each view listener pushes a pair of an
 * integer code and a payload into eventsRelay. For each code there is an Observable below that
 * filters it back out for the presenter, so the numbers on both sides must match. Incoming view
 * states go through renderViewState to a ViewStateDiffDispatcher that targets this controller, and
 * its render methods set texts, visibility and enabled flags, and show or dismiss dialogs. Section
 * bindings and dialogs are held in fields only between initializeView and onDestroyView, and the
 * presenter comes from a Toothpick screen scope built in createScopedConfig.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import org.threeten.bp.LocalDate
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
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerShippingBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutSelfPickupStoreBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutShippingAddressBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutShippingDateBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutShippingMethodBinding
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.di.ShippingPresentationModule
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.AddressUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.createHistoryAddressChooserDialog
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.createMinPriceDialog
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.createShippingDatePicker
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.createShippingMethodPicker
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.createShippingTimePicker
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductsBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.getBottomSheetHeight
import toothpick.config.Module

class ShippingController :
        ScopedMviController<ShippingScreen.ViewState, ShippingScreen.View, ShippingPresenter>(),
        ShippingScreen.View,
        ShippingScreen.Renderer {

    /**
     * Built with this controller as its only target, so the render methods of this Renderer are
     * the methods it can call.
     */
    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Section bindings over parts of the root view; the render methods dereference them with !!,
     * so they must only run after initializeView and before onDestroyView clears them.
     */
    private var shippingMethodBinding: LayoutShippingMethodBinding? = null
    private var selfPickupStoreBinding: LayoutSelfPickupStoreBinding? = null
    private var addressBinding: LayoutShippingAddressBinding? = null
    private var dateBinding: LayoutShippingDateBinding? = null

    /**
     * Each field holds the dialog currently shown for one flag of the view state, or null when
     * none is shown; the render methods compare against null to decide whether to build a new one.
     */
    private var shippingMethodDialog: AlertDialog? = null
    private var shippingDateDialog: AlertDialog? = null
    private var shippingTimeDialog: AlertDialog? = null
    private var minPriceDialog: AlertDialog? = null
    private var historyAddressDialog: BottomSheetDialog? = null
    private var unavailableProductsDialog: UnavailableProductsBottomSheetDialog? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return ControllerShippingBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        // The method, pickup-store and address sections are bound directly on the root view, which
        // works only while their views sit inside that hierarchy.
        shippingMethodBinding = LayoutShippingMethodBinding.bind(rootView)
        selfPickupStoreBinding = LayoutSelfPickupStoreBinding.bind(rootView)
        addressBinding = LayoutShippingAddressBinding.bind(rootView)
        // The date section has a root of its own (layout_shipping_date), so hiding it leaves the step.
        dateBinding = LayoutShippingDateBinding.bind(rootView.findViewById(R.id.shipping_date_section))

        // The toolbar's back arrow pops this controller off the router instead of emitting an
        // event.
        binding.shippingControllerToolbar.setNavigationOnClickListener {
            router.popCurrentController()
        }

        binding.shippingControllerError.button.setOnClickListener {
            // Code 18 is read back by onRefreshClicked; every listener in this method follows the
            // same pattern, and changing a code here without changing its Observable silently
            // breaks that event.
            eventsRelay.accept(18 to Unit)
        }

        // Needs an attached activity; the colour is also used later in configureLayout to mark
        // layouts as required.
        val primaryColor = ContextCompat.getColor(activity!!, R.color.colorPrimary)
        shippingMethodBinding!!.shippingMethodLayout.markRequired(primaryColor)
        addressBinding!!.shippingAddressLayout.markRequired(primaryColor)

        shippingMethodBinding!!.shippingMethodInput.setOnClickListener {
            eventsRelay.accept(8 to Unit)
        }
        addressBinding!!.shippingAddressInput.setOnClickListener {
            eventsRelay.accept(9 to Unit)
        }
        addressBinding!!.shippingAddressChooserBtn.setOnClickListener {
            eventsRelay.accept(11 to Unit)
        }
        dateBinding!!.shippingDateInput.setOnClickListener {
            eventsRelay.accept(12 to Unit)
        }
        dateBinding!!.shippingTimeInput.setOnClickListener {
            eventsRelay.accept(13 to Unit)
        }
        binding.shippingControllerNextBtn.setOnClickListener {
            eventsRelay.accept(1 to Unit)
        }
        // Text edits of the flat, entrance and floor inputs go out as codes 10, 24 and 23 with the
        // new string as payload, read by onFlatChanged, onEntranceChanged and onFloorChanged.
        addressBinding!!.shippingFlatInput.setOnTextChangedListener { s ->
            eventsRelay.accept(10 to s)
        }
        addressBinding!!.shippingEntranceInput.setOnTextChangedListener { s ->
            eventsRelay.accept(24 to s)
        }
        addressBinding!!.shippingFloorInput.setOnTextChangedListener { s ->
            eventsRelay.accept(23 to s)
        }
        // Back is caught before the keyboard handles it, so the floor field loses focus as the
        // keyboard closes.
        addressBinding!!.shippingFloorInput.setKeyPreImeListener { keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                addressBinding!!.shippingFloorInput.clearFocus()
            }
        }
        addressBinding!!.shippingFloorInput.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textView.clearFocus()
            }
            // Returning false leaves the Done action unconsumed, so the default editor handling
            // still runs after focus is cleared.
            false
        }
        selfPickupStoreBinding!!.selfPickupStoreLayoutChooserBtn.setOnClickListener {
            eventsRelay.accept(16 to Unit)
        }
    }

    /**
     * Bindings are cleared first, then each dialog is dismissed quietly and its field nulled, all
     * before the base class tears the view down.
     */
    override fun onDestroyView(view: View) {
        addressBinding = null
        shippingMethodBinding = null
        selfPickupStoreBinding = null
        dateBinding = null
        dismissQuietly(shippingMethodDialog)
        dismissQuietly(shippingDateDialog)
        dismissQuietly(shippingTimeDialog)
        dismissQuietly(minPriceDialog)
        dismissQuietly(historyAddressDialog)
        dismissQuietly(unavailableProductsDialog)
        shippingMethodDialog = null
        shippingDateDialog = null
        shippingTimeDialog = null
        minPriceDialog = null
        historyAddressDialog = null
        unavailableProductsDialog = null
        super.onDestroyView(view)
    }

    /**
     * The dismiss listener is removed before dismissing, so tearing down the view does not emit an
     * event; for example, the unavailable-products dialog would otherwise send code 19.
     */
    private fun dismissQuietly(dialog: Dialog?) {
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
    }

    override fun renderViewState(viewState: ShippingScreen.ViewState) {
        // Passes the current and previous state together, so the dispatcher can compare them
        // before calling render methods.
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * When isRequired is true the end icon is the solid drop-down arrow in custom mode and the
     * required mark is applied; when it is false the icon is removed. The hint is rewritten on
     * every call, before markRequired runs.
     */
    private fun configureLayout(layout: TextInputLayout, isRequired: Boolean, hint: String) {
        layout.setEndIconDrawable(
                if (isRequired) R.drawable.ic_arrow_drop_down_solid_24 else 0)
        layout.endIconMode =
                if (isRequired) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
        layout.hint = hint
        if (isRequired) {
            layout.markRequired(
                    ContextCompat.getColor(activity!!, R.color.colorPrimary))
        }
    }

    override fun renderAddress(address: String?) {
        addressBinding!!.shippingAddressInput.setText(address)
    }

    override fun renderAddressHistoryEnabled(isAddressHistoryEnabled: Boolean) {
        addressBinding!!.shippingAddressChooserBtn.isEnabled = isAddressHistoryEnabled
    }

    override fun renderAddressHistoryLoading(isAddressHistoryLoading: Boolean) {
        // While history loads, the progress bar replaces the chooser button, which turns INVISIBLE
        // rather than GONE and so keeps its space.
        addressBinding!!.shippingAddressChooserProgressBar
                .visibility = if (isAddressHistoryLoading) View.VISIBLE else View.GONE
        addressBinding!!.shippingAddressChooserBtn.visibility =
                if (isAddressHistoryLoading) View.INVISIBLE else View.VISIBLE
    }

    override fun renderAddressSectionVisible(isAddressSectionVisible: Boolean) {
        // The house zone, the address field and its header are shown or hidden together.
        listOf<View>(
                addressBinding!!.shippingHouseZone,
                addressBinding!!.shippingAddressLayout,
                addressBinding!!.shippingAddressLayoutHeader)
                .forEach { view ->
                    view.visibility = if (isAddressSectionVisible) View.VISIBLE else View.GONE
                }
    }

    override fun renderContent(
            contentState: LceStateGeneric<Unit, String>,
            isShoppingCartLoaded: Boolean
    ) {
        // Progress is the default outcome. Content needs both a content state and a loaded cart;
        // for example, content with isShoppingCartLoaded false keeps the spinner. An error state
        // shows the error view instead, and any other state, such as loading, keeps progress.
        var isProgressVisible = true
        var isContentVisible = false
        var isErrorVisible = false
        var error: String? = null
        when {
            contentState.isContent && isShoppingCartLoaded -> {
                isContentVisible = true
                isProgressVisible = false
            }
            contentState.isError -> {
                isErrorVisible = true
                error = contentState.error
                isProgressVisible = false
            }
        }
        binding.shippingControllerProgressBar
                .visibility = if (isProgressVisible) View.VISIBLE else View.GONE
        binding.shippingControllerContent
                .visibility = if (isContentVisible) View.VISIBLE else View.GONE
        // The next button appears only with the content, so it cannot be pressed while loading or
        // on error.
        binding.shippingControllerNextBtn
                .visibility = if (isContentVisible) View.VISIBLE else View.GONE
        binding.shippingControllerError
                .visibility = if (isErrorVisible) View.VISIBLE else View.GONE
        // The error text is set on every call, so it is cleared to null whenever the state is not
        // an error.
        binding.shippingControllerError.textView.text = error
    }

    override fun renderContentProgressVisible(isContentProgressVisible: Boolean) {
        binding.shippingControllerNextBtn.showProgress = isContentProgressVisible
    }

    override fun renderDate(shippingDateUi: ShippingScreen.ShippingDateUi?) {
        dateBinding!!.shippingDateInput.setText(shippingDateUi?.name)
    }

    override fun renderDateEnabled(isDateEnabled: Boolean) {
        dateBinding!!.shippingDateLayout.isEnabled = isDateEnabled
    }

    override fun renderDateTimeDescription(dateTimeDescription: String?) {
        // A null or blank description hides the view; for example, "  " is hidden even though the
        // text is still assigned.
        val isDescriptionVisible = dateTimeDescription != null && dateTimeDescription.isNotBlank()
        dateBinding!!.shippingDateTimeDescription
                .visibility = if (isDescriptionVisible) View.VISIBLE else View.GONE
        dateBinding!!.shippingDateTimeDescription.text = dateTimeDescription
    }

    override fun renderDateTimeEdited(isDateTimeEdited: Boolean) {
        // The date and time layouts switch together between the required drop-down style and the
        // plain style, and both hints are reset from resources.
        configureLayout(
                dateBinding!!.shippingDateLayout,
                isDateTimeEdited,
                resources!!.getString(R.string.shipping_date))
        configureLayout(
                dateBinding!!.shippingTimeLayout,
                isDateTimeEdited,
                resources!!.getString(R.string.shipping_time))
    }

    override fun renderDateTimeLoading(isDateTimeLoading: Boolean) {
        dateBinding!!.shippingDateTimeProgressBar
                .visibility = if (isDateTimeLoading) View.VISIBLE else View.GONE
    }

    override fun renderDateTimeVisible(isDateTimeVisible: Boolean) {
        // Hides the whole date section root, which holds both the date and the time inputs.
        dateBinding!!.root.visibility = if (isDateTimeVisible) View.VISIBLE else View.GONE
    }

    override fun renderDeliveryShop(deliveryShop: ShippingScreen.DeliveryShopUi?) {
        // A null store clears all three texts.
        selfPickupStoreBinding!!.selfPickupStoreLayoutName.text = deliveryShop?.name
        selfPickupStoreBinding!!.selfPickupStoreLayoutStreet.text = deliveryShop?.street
        selfPickupStoreBinding!!.selfPickupStoreLayoutOpeningHours.text = deliveryShop?.openingHours
    }

    override fun renderEntrance(entrance: String?) {
        // The address sub-fields are written with setTextWithoutTriggeringListener rather than
        // setText, while user edits reach the relay through the text-changed listeners set in
        // initializeView.
        addressBinding!!.shippingEntranceInput.setTextWithoutTriggeringListener(entrance)
    }

    override fun renderFlat(flat: String?) {
        addressBinding!!.shippingFlatInput.setTextWithoutTriggeringListener(flat)
    }

    override fun renderFloor(floor: String?) {
        addressBinding!!.shippingFloorInput.setTextWithoutTriggeringListener(floor)
    }

    override fun renderHistoryAddresses(
            isHistoryAddressDialogVisible: Boolean,
            address: String?,
            addressUiList: List<AddressUi>
    ) {
        // A dialog is built and shown only when the flag is set and none is held. In every other
        // case the held dialog, if any, is dismissed and the field is cleared. Selecting an
        // address sends code 14 with the address, and the second callback sends 15.
        historyAddressDialog = if (isHistoryAddressDialogVisible && historyAddressDialog == null) {
            val dialog = activity!!.createHistoryAddressChooserDialog(
                    addressUiList,
                    address,
                    { eventsRelay.accept(14 to it) },
                    { eventsRelay.accept(15 to Unit) }
            )
            dialog.show()
            dialog
        } else {
            historyAddressDialog?.dismiss()
            null
        }
    }

    override fun renderMinPriceDialog(isMinPriceDialogVisible: Boolean, minPrice: String?) {
        minPriceDialog = if (isMinPriceDialogVisible && minPriceDialog == null) {
            // A null minimum price is shown as an empty string, and confirming sends code 22 to
            // onMinPriceConfirmed.
            val dialog = activity!!.createMinPriceDialog(
                    minPrice ?: "",
                    {
                        eventsRelay.accept(22 to Unit)
                    }
            )
            dialog.show()
            dialog
        } else {
            minPriceDialog?.dismiss()
            null
        }
    }

    override fun renderNewsError(newsError: Oneshot<String>?) {
        // Acts only when getValue yields a non-null message: it shows a snackbar with an empty
        // action and then reports code 17 through onNewsErrorShown.
        newsError?.getValue()?.let { error ->
            showErrorSnackbar(error) {}
            eventsRelay.accept(17 to Unit)
        }
    }

    override fun renderShippingDateDialog(
            isDateDialogVisible: Boolean,
            shippingDateUi: ShippingScreen.ShippingDateUi?,
            shippingDateUiList: List<ShippingScreen.ShippingDateUi>
    ) {
        // Like the history and min-price dialogs, a picker is built only when none is held.
        shippingDateDialog = if (isDateDialogVisible && shippingDateDialog == null) {
            // The list and the current selection are passed in, a choice sends code 4 with the
            // date, and the second callback sends code 5.
            val dialog = activity!!.createShippingDatePicker(
                    shippingDateUiList,
                    shippingDateUi,
                    {
                        eventsRelay.accept(4 to it)
                    },
                    {
                        eventsRelay.accept(5 to Unit)
                    }
            )
            dialog.show()
            dialog
        } else {
            shippingDateDialog?.dismiss()
            null
        }
    }

    override fun renderShippingMethod(shippingMethod: ShippingMethodUi?) {
        shippingMethodBinding!!.shippingMethodInput.setText(shippingMethod?.name)
        // The description shows only for a non-null, non-blank text; with no method selected, the
        // name and the description are both set to null.
        val isDescriptionVisible = shippingMethod?.description != null
                && shippingMethod.description.isNotBlank()
        shippingMethodBinding!!.shippingMethodDescription
                .visibility = if (isDescriptionVisible) View.VISIBLE else View.GONE
        shippingMethodBinding!!.shippingMethodDescription.text = shippingMethod?.description
    }

    override fun renderShippingMethodDialog(
            isShippingMethodDialogVisible: Boolean,
            shippingMethod: ShippingMethodUi?,
            shippingMethodList: List<ShippingMethodUi>
    ) {
        // Same show-once pattern as the other pickers: a choice emits code 2 with the method, and
        // the second callback emits code 3.
        shippingMethodDialog = if (isShippingMethodDialogVisible && shippingMethodDialog == null) {
            val dialog = activity!!.createShippingMethodPicker(
                    shippingMethodList,
                    shippingMethod,
                    {
                        eventsRelay.accept(2 to it)
                    },
                    {
                        eventsRelay.accept(3 to Unit)
                    }
            )
            dialog.show()
            dialog
        } else {
            shippingMethodDialog?.dismiss()
            null
        }
    }

    override fun renderShippingTimeDialog(
            isTimeDialogVisible: Boolean,
            shippingTimeUi: ShippingScreen.ShippingTimeUi?,
            shippingDateUi: ShippingScreen.ShippingDateUi?,
            shippingTimeUiMap: Map<LocalDate, List<ShippingScreen.ShippingTimeUi>>
    ) {
        shippingTimeDialog = if (isTimeDialogVisible && shippingTimeDialog == null) {
            // Slots are looked up for the selected date and sorted by start time. For example,
            // slots starting at 18:00 and 10:00 list 10:00 first. No selected date, or no entry
            // for it, gives an empty list.
            val time = shippingDateUi?.date
                    ?.let { shippingTimeUiMap[it]?.sortedBy { it.time.start } }
                    ?: emptyList()
            val dialog = activity!!.createShippingTimePicker(
                    time,
                    shippingTimeUi,
                    {
                        eventsRelay.accept(6 to it)
                    },
                    {
                        eventsRelay.accept(7 to Unit)
                    }
            )
            dialog.show()
            dialog
        } else {
            shippingTimeDialog?.dismiss()
            null
        }
    }

    override fun renderStoreSectionContentVisible(isStoreSectionContentVisible: Boolean) {
        selfPickupStoreBinding!!.selfPickupStoreLayoutContent
                .visibility = if (isStoreSectionContentVisible) View.VISIBLE else View.GONE
    }

    override fun renderStoreSectionHeaderVisible(isStoreSectionHeaderVisible: Boolean) {
        selfPickupStoreBinding!!.selfPickupStoreLayoutHeader
                .visibility = if (isStoreSectionHeaderVisible) View.VISIBLE else View.GONE
    }

    override fun renderTime(shippingTimeUi: ShippingScreen.ShippingTimeUi?) {
        dateBinding!!.shippingTimeInput.setText(shippingTimeUi?.name)
    }

    override fun renderTimeEnabled(isTimeEnabled: Boolean) {
        dateBinding!!.shippingTimeLayout.isEnabled = isTimeEnabled
    }

    override fun renderUnavailableProductsDialog(
            unavailableProductsDialogState: ShippingScreen.UnavailableProductsDialogState
    ) {
        // Unlike the other dialogs this one does not check the held field, so every visible render
        // builds and shows a new dialog. The codes its callbacks send depend on isAlcoholState.
        unavailableProductsDialog = if (unavailableProductsDialogState.isVisible) {
            val dialog = UnavailableProductsBottomSheetDialog(
                    view!!.context,
                    activity!!.getBottomSheetHeight(),
                    unavailableProductsDialogState.unavailableProducts,
                    unavailableProductsDialogState.title,
                    unavailableProductsDialogState.description,
                    {
                        // First callback: 25 (onAlcoholProductsDeleted) in the alcohol state,
                        // otherwise 20 (onUnavailableProductsDeleted).
                        if (unavailableProductsDialogState.isAlcoholState) {
                            eventsRelay.accept(25 to Unit)
                        } else {
                            eventsRelay.accept(20 to Unit)
                        }
                    },
                    unavailableProductsDialogState.removeButtonText,
                    {
                        // Second callback: 19 (onUnavailableProductsDismissed) in the alcohol
                        // state, otherwise 21 (onGoToShoppingCartClicked).
                        if (unavailableProductsDialogState.isAlcoholState) {
                            eventsRelay.accept(19 to Unit)
                        } else {
                            eventsRelay.accept(21 to Unit)
                        }
                    },
                    unavailableProductsDialogState.backButtonText
            )
            // The dismiss listener stays attached when the else branch calls dismiss(), so a
            // state-driven close also emits 19; only dismissQuietly in onDestroyView suppresses
            // it.
            dialog.setOnDismissListener {
                eventsRelay.accept(19 to Unit)
            }
            dialog.show()
            dialog
        } else {
            unavailableProductsDialog?.dismiss()
            null
        }
    }

    /**
     * Each Observable filters eventsRelay by one code and types its payload. Dismissals of the
     * method, date, time and history dialogs (3, 5, 7, 15), news acknowledgement (17) and refresh
     * (18) use filterEvents, and all others use filterDebounced.
     */
    override val onNextClicked: Observable<Unit> =
            eventsRelay.filterDebounced(1)

    override val onShippingMethodClicked: Observable<Unit> =
            eventsRelay.filterDebounced(8)

    override val onAddAddressClicked: Observable<Unit> =
            eventsRelay.filterDebounced(9)

    override val onAddressChooserClicked: Observable<Unit> =
            eventsRelay.filterDebounced(11)

    override val onDateClicked: Observable<Unit> =
            eventsRelay.filterDebounced(12)

    override val onTimeClicked: Observable<Unit> =
            eventsRelay.filterDebounced(13)

    override val onFlatChanged: Observable<String> =
            eventsRelay.filterDebounced(10)

    override val onFloorChanged: Observable<String> =
            eventsRelay.filterDebounced(23)

    override val onEntranceChanged: Observable<String> =
            eventsRelay.filterDebounced(24)

    /**
     * The payload type must match what the picker callback passes with code 2, or the stream
     * receives the wrong type.
     */
    override val onShippingMethodDialogSelected: Observable<ShippingMethodUi> =
            eventsRelay
                    .filterDebounced(2)

    override val onShippingMethodDialogDismissed: Observable<Unit> =
            eventsRelay.filterEvents(3)

    override val onDateDialogSelected: Observable<ShippingScreen.ShippingDateUi> =
            eventsRelay.filterDebounced(4)

    override val onDateDialogDismissed: Observable<Unit> =
            eventsRelay.filterEvents(5)

    override val onTimeDialogSelected: Observable<ShippingScreen.ShippingTimeUi> =
            eventsRelay.filterDebounced(6)

    override val onTimeDialogDismissed: Observable<Unit> =
            eventsRelay.filterEvents(7)

    override val onHistoryAddressDialogSelected: Observable<Address> =
            eventsRelay.filterDebounced(14)

    override val onHistoryAddressDialogDismissed: Observable<Unit> =
            eventsRelay.filterEvents(15)

    override val onShopChooserClicked: Observable<Unit> =
            eventsRelay.filterDebounced(16)

    override val onNewsErrorShown: Observable<Unit> =
            eventsRelay.filterEvents(17)

    override val onRefreshClicked: Observable<Unit> =
            eventsRelay.filterEvents(18)

    override val onUnavailableProductsDeleted: Observable<Unit> =
            eventsRelay.filterDebounced(20)

    override val onAlcoholProductsDeleted: Observable<Unit> =
            eventsRelay.filterDebounced(25)

    /**
     * Code 19 is shared by the dismiss listener and the alcohol-state second callback, so both
     * reach the presenter as the same dismissal.
     */
    override val onUnavailableProductsDismissed: Observable<Unit> =
            eventsRelay.filterDebounced(19)

    override val onGoToShoppingCartClicked: Observable<Unit> =
            eventsRelay.filterDebounced(21)

    override val onMinPriceConfirmed: Observable<Unit> =
            eventsRelay.filterDebounced(22)

    override fun renderValidForm(isValidForm: Boolean) {
        // Enabling is separate from visibility: the button can be visible but disabled while the
        // form is invalid.
        binding.shippingControllerNextBtn.isEnabled = isValidForm
    }

    override fun createPresenter(): ShippingPresenter {
        // The presenter is resolved from screenScope, which is configured by createScopedConfig
        // below.
        return screenScope.getInstance(ShippingPresenter::class.java)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            /**
             * presenterClass names the same class that createPresenter resolves.
             */
            override val presenterClass: Class<*> = ShippingPresenter::class.java

            /**
             * Both the domain ShippingModule and the presentation module are installed in the
             * screen scope, so bindings from either can be injected into the presenter.
             */
            override fun screenModules(): List<Module> = listOf(
                    ShippingModule(),
                    ShippingPresentationModule()
            )
        }
    }

    /**
     * Casts the binding created in createViewBinding; it is valid only while the view exists.
     */
    private val binding
        get() = viewBinding as ControllerShippingBinding
}
