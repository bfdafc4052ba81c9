/*
 * Declares the shopping cart screen's contract in three parts. The first is one immutable
 * ViewState snapshot built from nested data classes. The second is a Renderer with a method for
 * each slice of that state. The third is a View whose Observable properties emit user actions.
 * Actions flow out of the View as streams, and a ViewState comes back for the renderer to split
 * across its render calls. The nested types only hold data and share no state; Product's one var
 * field is the only thing that can change in place.
 */
package go.shoppingcart

import common.entities.ShippingAddressUi
import go.common.CartInfoState
import go.shoppingcart.list.itemview.CouponStateUi
import io.reactivex.Observable
import java.util.UUID
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductModel
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CheckoutState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ProductSwipeMenuState

interface GoShoppingCartScreen {

    /**
     * Fields with a default start with the overload warning and express-delivery check switched
     * on, and with the address list, search and overload data absent. errorItem has no default but
     * comes after defaulted fields, so a caller that skips any of those must pass it by name.
     */
    data class ViewState(
        val productsCount: Int?,
        val isEmpty: Boolean,
        val isLoading: Boolean,
        val isContent: Boolean,
        val error: ErrorState,
        val isRefreshing: Boolean,
        val canCleaned: Boolean,
        val cartState: CartState?,
        val checkoutState: CheckoutState,
        val isClearShoppingCartDialogVisible: Boolean,
        val isDeleteProductDialogVisible: Boolean,
        val isDeleteCouponDialogVisible: Boolean,
        val isShareButtonVisible: Boolean,
        val isContentLoading: Boolean,
        val snackbarMessage: SingleEvent<List<SnackbarMessage>>?,
        val isUnavailableProductsDialogVisible: Boolean,
        val unavailableProducts: List<UnavailableProductModel>,
        val unavailableProductsDialogProgress: Boolean,
        val shareCartLinkState: SingleEvent<String>?,
        val isOverlayVisible: Boolean,
        val addressState: AddressState,
        val clearanceNotAvailableDialogState: ClearanceNotAvailableDialogState?,
        val incorrectAddress: String?,
        val isChangeAddressWarningDialogVisible: Boolean = false,
        val addresses: List<ShippingAddressUi>? = null,
        val addressSearchState: AddressSearchState? = null,
        val shouldShowOverloadWarning: Boolean = true,
        val shouldCheckExpresDelivery: Boolean = true,
        val skuOverspending: Int? = null,
        val overloadList: List<OverloadItem>? = null,
        val overloadMessageShown: Boolean = false,
        val errorItem: ErrorItem
    )

    /**
     * duration stays null unless set. isError is set per message, so one list inside ViewState's
     * SingleEvent can mix error and plain messages.
     */
    data class SnackbarMessage(
        val isError: Boolean,
        val message: String,
        val duration: Int? = null
    )

    /**
     * Holds only the overload list, the same nullable type that ViewState.overloadList carries.
     */
    data class Params(
        val overloadList: List<OverloadItem>?
    )

    /**
     * CharSequence rather than String lets styled text reach the error view unchanged.
     */
    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * All four texts are non-null, so ViewState marks the dialog as hidden by a null state, not by
     * empty strings.
     */
    data class ClearanceNotAvailableDialogState(
        val title: String,
        val description: String,
        val positiveButton: String,
        val negativeButton: String
    )

    /**
     * title is nullable while address is not, so an address line can be shown with no title above
     * it.
     */
    data class AddressState(
        val isLoading: Boolean,
        val address: String,
        val title: String?
    )

    /**
     * uuid defaults to UUID.randomUUID() and takes part in data-class equality. Two CartStates
     * built from the same products without passing uuid are therefore unequal. copy() keeps the
     * uuid, so copy(products = newList) still carries the old one.
     */
    data class CartState(
        val couponState: CouponState? = null,
        val products: List<Product>,
        val swipeMenuVisibleProductId: Int?,
        val cardInfoState: CartInfoState = CartInfoState(),
        val uuid: String = UUID.randomUUID().toString()
    )

    /**
     * A new instance starts in CouponStateUi.Default with no error and no entered value.
     */
    data class CouponState(
        val state: CouponStateUi = CouponStateUi.Default,
        val error: String? = null,
        val value: String? = null
    )

    /**
     * isIncrementEnabled is the only var here. Reassigning it on a live instance changes the
     * equals and hashCode of that Product, and of any CartState whose list holds it. total may be
     * null while price and totalWithDiscount may not.
     */
    data class Product(
        val id: Int,
        val productId: Int,
        val name: String,
        val image: String?,
        val price: String,
        val total: String?,
        val totalWithDiscount: String,
        val quantity: String,
        var isIncrementEnabled: Boolean,
        val currentType: ProductUnitType,
        val canChangeUnitType: Boolean,
        val maxQuantityTextLength: Int,
        val isAvailable: Boolean,
        val overloadError: String?
    )

    /**
     * errorMessage is nullable, so isError can be true with no text to show.
     */
    data class ErrorState(
        val isError: Boolean,
        val errorMessage: String?
    )

    /**
     * Each method takes one ViewState field except the two that pair related fields. Some
     * ViewState fields have no method here, such as the overload flags and overloadList.
     */
    interface Renderer {
        fun renderProductsCount(productsCount: Int?)
        fun renderEmpty(isEmpty: Boolean)
        fun renderLoading(isLoading: Boolean)
        fun renderContent(isContent: Boolean)
        fun renderError(error: ErrorState)
        fun renderRefreshing(isRefreshing: Boolean)
        fun renderCanCleaned(canCleaned: Boolean)
        // Receives checkoutState beside the cart, so the cart can be drawn with it, while
        // renderCheckoutState takes the same value alone.
        fun renderCartState(cartState: CartState?, checkoutState: CheckoutState)
        fun renderCheckoutState(checkoutState: CheckoutState)
        fun renderClearShoppingCartDialog(isClearShoppingCartDialogVisible: Boolean)
        fun renderDeleteProductDialogVisible(isDeleteProductDialogVisible: Boolean)
        fun renderDeleteCouponDialogVisible(isDeleteCouponDialogVisible: Boolean)
        fun renderContentLoading(isContentLoading: Boolean)
        fun renderSnackbarMessage(snackbarMessage: SingleEvent<List<SnackbarMessage>>?)
        // Visibility and products arrive together, so the dialog's list can be set in the same
        // call that shows it.
        fun renderUnavailableProductsDialog(
            isUnavailableProductsDialogVisible: Boolean,
            unavailableProducts: List<UnavailableProductModel>
        )
        fun renderUnavailableProductsDialogProgress(unavailableProductsDialogProgress: Boolean)
        fun renderShareButtonVisible(isShareButtonVisible: Boolean)
        // Nullable, so a state without a pending link passes null.
        fun renderShareLinkState(shareCartLinkState: SingleEvent<String>?)
        fun renderOverlayVisible(isOverlayVisible: Boolean)
        fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?)
        fun renderAddress(addressState: AddressState)
        fun renderChangeAddressDialog(isChangeAddressWarningDialogVisible: Boolean)
        fun renderClearanceNotAvailableDialog(
            clearanceNotAvailableDialogState: ClearanceNotAvailableDialogState?
        )
        fun renderIncorrectAddressDialog(incorrectAddress: String?)
        fun renderSkuOverspending(skuOverspending: Int?)
        fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?)
        fun renderErrorView(errorItem: ErrorItem)
    }

    /**
     * Each property is one user-action stream for the screen. Unit streams signal only that
     * something happened. Typed streams carry the value picked or typed, such as coupon text, an
     * address suggestion or a saved address.
     */
    interface View : MviView<ViewState> {
        val onGoToCatolog: Observable<Unit>
        val onDeleteProductDialogDismissed: Observable<Unit>
        val onDeleteProductDialogAccept: Observable<Unit>
        val onGoToSparOnline: Observable<Unit>
        val onProductSwipeMenuStateChange: Observable<ProductSwipeMenuState>
        /**
         * Carries an Int rather than a Product, as do the decrement, delete and
         * onProductUntilClicked streams.
         */
        val onProductQuantityIncremented: Observable<Int>
        val onProductQuantityDecremented: Observable<Int>
        /**
         * Unlike the increment and decrement streams, this carries a whole ProductQuantity value.
         */
        val onProductQuantityChanged: Observable<ProductQuantity>
        val onProductDeleted: Observable<Int>
        val onClearClicked: Observable<Unit>
        val onClearShoppingCartDismissed: Observable<Unit>
        val onClearShoppingCartAccept: Observable<Unit>
        val onCheckoutClicked: Observable<Unit>
        val onCouponDeleteDismissed: Observable<Unit>
        val onCouponDeleteAccept: Observable<Unit>
        val onCouponInput: Observable<String>
        /**
         * Emits a String, so the coupon text travels with the click, separately from the
         * onCouponInput stream.
         */
        val onCouponButtonClicked: Observable<String>
        val onCouponFocusChanged: Observable<Boolean>
        val onUnavailableProductsDismissed: Observable<Unit>
        val onUnavailableProductsDeleted: Observable<Unit>
        val onReloadClicked: Observable<Unit>
        val onPullToRefreshClicked: Observable<Unit>
        val onShareClicked: Observable<Unit>
        val onAddressChangeIntentButtonClicked: Observable<Unit>
        val onProductChanged: Observable<Unit>
        val onAddressSearchDialogDismissed: Observable<Unit>
        val onAddressSearchInput: Observable<String>
        /**
         * Carries the chosen AddressSuggestDetails, while onAddressSearchInput carries the raw
         * search text.
         */
        val onAddressSearchItemSelected: Observable<AddressSuggestDetails>
        val onChangeAddressWarningDialogDismissed: Observable<Unit>
        val onChangeAddressClicked: Observable<Unit>
        val onClearanceNotAvailableDialogDismiss: Observable<Unit>
        val onIncorrectAddressDialogDismiss: Observable<Unit>
        val onPickAddressDialogDismissed: Observable<Unit>
        val onPickAddressDialogButton: Observable<Unit>
        /**
         * Emits a ShippingAddressUi, the same type that fills ViewState.addresses.
         */
        val onAddressSelected: Observable<ShippingAddressUi>
        val onPickAddressBackButton: Observable<Unit>
        val onMyAddressesClicked: Observable<Unit>
        val onProductUntilClicked: Observable<Int>
        /**
         * Has no matching render method; overload data reaches the state through overloadList and
         * skuOverspending.
         */
        val onToMuchProductsDialogDismissed: Observable<Unit>
    }
}
