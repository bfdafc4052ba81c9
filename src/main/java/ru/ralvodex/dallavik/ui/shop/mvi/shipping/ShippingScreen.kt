/*
 * Declares the contract for a shipping checkout screen built on the MVI pattern. ViewState is one
 * immutable snapshot of everything the screen shows: shipping method, date, time, address and flat
 * details, the delivery shop, and several dialogs. View exposes each user action as an RxJava
 * Observable. Renderer takes ViewState apart into smaller calls, each fed one field or a few
 * related fields. Nothing here fixes the order of calls; the types only set the shape of the state
 * going out and the intents coming in.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import io.reactivex.Observable
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.AddressUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductModel

/**
 * Groups the state, UI models and both interfaces under one name, so every part of this screen's
 * contract is reached as ShippingScreen.X.
 */
interface ShippingScreen {

    /**
     * Any field without a default must be passed when building a ViewState, including isValidForm,
     * the dialog flags, the lists, address, isMinPriceDialogVisible, minPrice and
     * unavailableProductsDialogState. The defaults describe a starting screen: contentState is
     * Loading, most visibility and enabled flags are false, and only isDateTimeEdited and
     * isDateTimeVisible start as true.
     */
    data class ViewState(
        val isValidForm: Boolean,

        val isShippingMethodDialogVisible: Boolean,
        val shippingMethod: ShippingMethodUi?,
        val isCartContainsEnoughProducts: Boolean,
        val shippingMethodList: List<ShippingMethodUi>,

        val isDateDialogVisible: Boolean,

        val shippingDateUi: ShippingDateUi?,
        val shippingDateUiList: List<ShippingDateUi>,

        val isTimeDialogVisible: Boolean,

        val shippingTimeUi: ShippingTimeUi?,
        val shippingTimeUiMap: Map<LocalDate, List<ShippingTimeUi>>,

        val isDateTimeLoading: Boolean,

        val address: String?,
        val addressUiList: List<AddressUi> = emptyList(),

        val isHistoryAddressDialogVisible: Boolean = false,

        val flat: String? = null,
        val floor: String? = null,
        val entrance: String? = null,

        val newsError: Oneshot<String>? = null,

        val contentState: LceStateGeneric<Unit, String> = LceStateGeneric.Loading(),
        val isShoppingCartLoaded: Boolean = false,

        val isContentProgressVisible: Boolean = false,

        val isAddressHistoryLoading: Boolean = false,

        val isAddressHistoryEnabled: Boolean = false,
        val isDateTimeEdited: Boolean = true,
        val isDateTimeVisible: Boolean = true,
        val isDateEnabled: Boolean = false,
        val isTimeEnabled: Boolean = false,

        val isAddressSectionVisible: Boolean = false,
        val isStoreSectionHeaderVisible: Boolean = false,
        val isStoreSectionContentVisible: Boolean = false,

        val deliveryShop: DeliveryShopUi? = null,

        val dateTimeDescription: String? = null,

        val isMinPriceDialogVisible: Boolean,

        val minPrice: String?,

        val unavailableProductsDialogState: UnavailableProductsDialogState
    )

    /**
     * With every default in place this state is a hidden, empty dialog with null button texts.
     * isAlcoholState sits beside the two separate delete intents in View,
     * onUnavailableProductsDeleted and onAlcoholProductsDeleted.
     */
    data class UnavailableProductsDialogState(
        val isVisible: Boolean = false,
        val title: String = "",
        val description: String = "",
        val backButtonText: String? = null,
        val removeButtonText: String? = null,
        val unavailableProducts: List<UnavailableProductModel> = emptyList(),
        val isAlcoholState: Boolean = false
    )

    /**
     * Every field is nullable and defaults to null, so a DeliveryShopUi can be built empty.
     */
    data class DeliveryShopUi(
        val name: String? = null,
        val street: String? = null,
        val openingHours: String? = null
    )

    /**
     * Pairs a domain ShippingTime with its display name. ViewState holds these in
     * shippingTimeUiMap, grouped by LocalDate, so each date has its own list of time options.
     */
    data class ShippingTimeUi(
        val time: ShippingTime,
        val name: String
    )

    /**
     * Pairs a domain LocalDate with its display name. The date field can serve as a key into
     * ViewState.shippingTimeUiMap.
     */
    data class ShippingDateUi(
        val date: LocalDate,
        val name: String
    )

    /**
     * Unit streams report only that an event happened. The typed streams carry the item the user
     * picked or the text they entered.
     */
    interface View : MviView<ViewState> {
        val onGoToShoppingCartClicked: Observable<Unit>

        val onUnavailableProductsDismissed: Observable<Unit>
        val onUnavailableProductsDeleted: Observable<Unit>
        val onAlcoholProductsDeleted: Observable<Unit>
        val onRefreshClicked: Observable<Unit>

        val onAddAddressClicked: Observable<Unit>
        val onAddressChooserClicked: Observable<Unit>

        val onHistoryAddressDialogDismissed: Observable<Unit>
        // Emits the domain Address itself, while the method, date and time selections emit UI
        // models.
        val onHistoryAddressDialogSelected: Observable<Address>

        // These three streams emit the field's String text on each change and match the flat,
        // floor and entrance fields of ViewState.
        val onFlatChanged: Observable<String>
        val onFloorChanged: Observable<String>
        val onEntranceChanged: Observable<String>

        val onShopChooserClicked: Observable<Unit>

        val onShippingMethodClicked: Observable<Unit>
        val onShippingMethodDialogDismissed: Observable<Unit>
        val onShippingMethodDialogSelected: Observable<ShippingMethodUi>

        val onDateClicked: Observable<Unit>
        val onTimeDialogDismissed: Observable<Unit>
        val onDateDialogDismissed: Observable<Unit>
        val onTimeDialogSelected: Observable<ShippingTimeUi>
        val onDateDialogSelected: Observable<ShippingDateUi>

        val onTimeClicked: Observable<Unit>

        val onNextClicked: Observable<Unit>

        // Pairs with the Oneshot newsError in ViewState, reporting that the one-time error has
        // been shown.
        val onNewsErrorShown: Observable<Unit>

        val onMinPriceConfirmed: Observable<Unit>
    }

    /**
     * Each method receives only the ViewState fields it needs. The dialog methods also get the
     * current selection and the full list, so a dialog can be drawn from its arguments alone.
     */
    interface Renderer {

        fun renderUnavailableProductsDialog(uiState: UnavailableProductsDialogState)

        fun renderContentProgressVisible(isVisible: Boolean)

        /**
         * Receives contentState together with isShoppingCartLoaded, so the content can be drawn
         * differently depending on whether the cart has loaded.
         */
        fun renderContent(contentState: LceStateGeneric<Unit, String>, isShoppingCartLoaded: Boolean)

        fun renderValidForm(isValidForm: Boolean)

        fun renderNewsError(newsError: Oneshot<String>?)

        fun renderShippingMethod(shippingMethod: ShippingMethodUi?)
        fun renderShippingMethodDialog(isVisible: Boolean, shippingMethod: ShippingMethodUi?, shippingMethodList: List<ShippingMethodUi>)

        fun renderFlat(flat: String?)
        fun renderFloor(floor: String?)
        fun renderEntrance(entrance: String?)

        fun renderAddress(address: String?)
        fun renderAddressHistoryLoading(isLoading: Boolean)
        fun renderHistoryAddresses(isVisible: Boolean, address: String?, addresses: List<AddressUi>)

        fun renderAddressHistoryEnabled(isEnabled: Boolean)
        fun renderDateTimeEdited(isEdited: Boolean)
        fun renderDateTimeVisible(isVisible: Boolean)
        fun renderDateEnabled(isEnabled: Boolean)
        fun renderTimeEnabled(isEnabled: Boolean)

        fun renderDateTimeLoading(isLoading: Boolean)

        fun renderDate(shippingDateUi: ShippingDateUi?)
        fun renderTime(shippingTimeUi: ShippingTimeUi?)
        fun renderShippingDateDialog(isVisible: Boolean, shippingDate: ShippingDateUi?, shippingDateUiList: List<ShippingDateUi>)
        /**
         * Receives both the selected date and the whole per-date map instead of one list already
         * filtered for that date.
         */
        fun renderShippingTimeDialog(isVisible: Boolean, shippingTime: ShippingTimeUi?, shippingDate: ShippingDateUi?, shippingTimeUiList: Map<LocalDate, List<ShippingTimeUi>>)

        fun renderStoreSectionHeaderVisible(isVisible: Boolean)
        fun renderStoreSectionContentVisible(isVisible: Boolean)

        fun renderAddressSectionVisible(isVisible: Boolean)

        fun renderDeliveryShop(shop: DeliveryShopUi?)
        fun renderDateTimeDescription(dateTimeDescription: String?)

        /**
         * minPrice is passed as a nullable String, next to the flag that shows or hides the
         * dialog.
         */
        fun renderMinPriceDialog(isVisible: Boolean, minPrice: String?)
    }

}
