/*
 * Defines the contract for a delivery-options screen built on MVI. The View turns each user
 * gesture into an Observable intent stream. A single immutable ViewState describes everything on
 * screen, and the View receives it as an MviView of ViewState. The Renderer takes that state split
 * into focused calls, one per field or group of fields. Nothing here holds state: every ViewState
 * field is a value with a default.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.AddressUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

interface DeliveryScreen {

    /**
     * Gestures that carry no data emit Unit, while dialog picks and text edits emit the chosen
     * ShippingMethodUi, the chosen Address or the edited String.
     */
    interface View : MviView<ViewState> {
        val onShopChooserClicked: Observable<Unit>
        val onAddressChooserClicked: Observable<Unit>
        val onShippingMethodClicked: Observable<Unit>
        val onShippingMethodDialogDismissed: Observable<Unit>
        val onShippingMethodDialogSelected: Observable<ShippingMethodUi>
        /**
         * Flat, floor and entrance edits emit raw strings, and ViewState keeps these fields
         * nullable, so null means nothing has been entered yet.
         */
        val onFlatChanged: Observable<String>
        val onFloorChanged: Observable<String>
        val onEntranceChanged: Observable<String>
        val onHistoryAddressDialogDismissed: Observable<Unit>
        val onHistoryAddressDialogSelected: Observable<Address>
        val onAddAddressClicked: Observable<Unit>
        val onNextClicked: Observable<Unit>
        val onDeliveryRestrictionDialogDismissed: Observable<Unit>
        val onDeliveryRestrictionDialogPositiveButton: Observable<Unit>
        val onRefreshClicked: Observable<Unit>
        val onNewsErrorShown: Observable<Unit>
    }

    /**
     * Every field has a default, so ViewState() is a valid first state: content Loading, no
     * dialogs visible, no shipping method or address chosen. A new state is built with copy()
     * rather than by changing fields.
     */
    data class ViewState(
        // form
        val isValidForm: Boolean = false,
        val isShippingMethodDialogVisible: Boolean = false,
        val shippingMethod: ShippingMethodUi? = null,
        val shippingMethodList: List<ShippingMethodUi> = emptyList(),
        val address: String? = null,
        val addressUiList: List<AddressUi> = emptyList(),
        val isHistoryAddressDialogVisible: Boolean = false,
        val flat: String? = null,
        val floor: String? = null,
        val entrance: String? = null,

        // error
        val newsError: Oneshot<String>? = null,

        // content
        val contentState: LceStateGeneric<Unit, String> = LceStateGeneric.Loading(),
        val isShoppingCartLoaded: Boolean = false,

        // content progress
        val isContentProgressVisible: Boolean = false,

        // address history progress
        val isAddressHistoryLoading: Boolean = false,

        val isAddressHistoryEnabled: Boolean = false,

        val isDateEnabled: Boolean = false,

        val isTimeEnabled: Boolean = false,

        val isAddressSectionVisible: Boolean = false,

        val isStoreSectionHeaderVisible: Boolean = false,

        val isStoreSectionContentVisible: Boolean = false,

        val deliveryShop: DeliveryShopUi? = null,

        val dateTimeDescription: String? = null,

        val isAlcoholDeliveryRestrictionDialogVisible: Boolean = false
    )

    /**
     * Holds the store details shown for delivery. Each part is nullable so a shop with partial
     * data can still be passed on to the view.
     */
    data class DeliveryShopUi(
        val name: String? = null,
        val street: String? = null,
        val openingHours: String? = null
    )

    /**
     * Each method covers one slice of ViewState, so the view can redraw only the part that
     * changed.
     */
    interface Renderer {
        fun renderValidForm(isValidForm: Boolean)
        fun renderShippingMethod(shippingMethod: ShippingMethodUi?)
        /**
         * Visibility, current choice and the full option list arrive together, because the dialog
         * needs all three to show which option is selected.
         */
        fun renderShippingMethodDialog(
            isShippingMethodDialogVisible: Boolean,
            shippingMethod: ShippingMethodUi?,
            shippingMethodList: List<ShippingMethodUi>)
        /**
         * The address history dialog gets the current address string together with its list for
         * the same reason.
         */
        fun renderHistoryAddresses(
            isHistoryAddressDialogVisible: Boolean,
            address: String?,
            addressUiList: List<AddressUi>)
        fun renderAddressHistoryLoading(isAddressHistoryLoading: Boolean)
        fun renderAddressHistoryEnabled(isAddressHistoryEnabled: Boolean)
        fun renderAddress(address: String?)
        fun renderFlat(flat: String?)
        fun renderFloor(floor: String?)
        fun renderEntrance(entrance: String?)
        /**
         * The error is nullable and stays null while there is no error to show.
         */
        fun renderNewsError(newsError: Oneshot<String>?)
        /**
         * Content state and the cart-loaded flag are passed together, so the content area can be
         * decided from both at once.
         */
        fun renderContent(contentState: LceStateGeneric<Unit, String>, isShoppingCartLoaded: Boolean)
        fun renderContentProgressVisible(isContentProgressVisible: Boolean)
        fun renderAddressSectionVisible(isAddressSectionVisible: Boolean)
        fun renderStoreSectionHeaderVisible(isStoreSectionHeaderVisible: Boolean)
        fun renderStoreSectionContentVisible(isStoreSectionContentVisible: Boolean)
        fun renderDeliveryShop(deliveryShop: DeliveryShopUi?)
        fun renderAlcoholDeliveryRestrictionDialogVisible(isAlcoholDeliveryRestrictionDialogVisible: Boolean)
    }
}
