/*
 * Defines the contract for a shopping cart screen built on an MVI view: the View exposes each user
 * intent as an RxJava Observable, and one immutable ViewState describes everything to show. The
 * Renderer splits that state into separate render calls, roughly one per ViewState field. Cart and
 * checkout state are passed together in one of those calls. Params brings an optional overload
 * list in, and ViewState can carry the same list.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductModel
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CartState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CheckoutState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ProductSwipeMenuState

interface ShoppingCartScreen {

    /**
     * The list is nullable, which matches ViewState.overloadList, whose default is null.
     */
    data class Params(
        val overloadList: List<OverloadItem>?
    )

    /**
     * Streams typed Unit carry only the fact that the event happened. The Int, String and
     * ProductQuantity streams carry a value with the event.
     */
    interface View : MviView<ViewState> {
        val onCheckoutClicked: Observable<Unit>
        val onReloadClicked: Observable<Unit>
        val onClearClicked: Observable<Unit>
        val onPullToRefreshClicked: Observable<Unit>
        val onProductDeleted: Observable<Int>
        val onProductUntilClicked: Observable<Int>
        val onProductQuantityIncremented: Observable<Int>
        val onProductQuantityDecremented: Observable<Int>
        /**
         * Unlike the increment and decrement streams, this one emits a ProductQuantity object
         * rather than a bare Int.
         */
        val onProductQuantityChanged: Observable<ProductQuantity>
        val onProductChanged: Observable<Unit>
        val onCouponAdded: Observable<String>
        val onCouponChange: Observable<Unit>
        val onCouponDelete: Observable<String>
        val onProductSwipeMenuStateChange: Observable<ProductSwipeMenuState>
        /**
         * Each accept and dismiss pair lines up with one of the dialog visibility flags in
         * ViewState.
         */
        val onClearShoppingCartAccept: Observable<Unit>
        val onClearShoppingCartDismissed: Observable<Unit>
        val onDeleteProductDialogDismissed: Observable<Unit>
        val onDeleteProductDialogAccept: Observable<Unit>
        val onCouponDeleteAccept: Observable<Unit>
        val onCouponDeleteDismissed: Observable<Unit>
        val onShareClicked: Observable<Unit>
        val onUnavailableProductsDismissed: Observable<Unit>
        val onUnavailableProductsDeleted: Observable<Unit>
    }

    /**
     * Being a data class, a new state can come from copy() with only the changed fields. The last
     * two fields have defaults, so callers may leave them out. The snackbar error and the share
     * link are wrapped in nullable SingleEvent values, unlike the other fields.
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
        val isShareButtonVisible : Boolean,
        val isContentLoading: Boolean,
        val snackbarError: SingleEvent<String>?,
        val isUnavailableProductsDialogVisible: Boolean,
        val unavailableProducts: List<UnavailableProductModel>,
        val unavailableProductsDialogProgress: Boolean,
        val shareCartLinkState: SingleEvent<String>?,
        val isOverlayVisible: Boolean,
        val overloadList: List<OverloadItem>? = null,
        val overloadMessageShown: Boolean = false
    )

    interface Renderer {

        fun renderProductsCount(productsCount: Int?)
        fun renderEmpty(isEmpty: Boolean)
        fun renderLoading(isLoading: Boolean)
        fun renderContent(isContent: Boolean)
        fun renderError(error: ErrorState)
        fun renderRefreshing(isRefreshing: Boolean)
        /**
         * Takes checkoutState together with cartState, even though renderCheckoutState also exists
         * on its own.
         */
        fun renderCartState(cartState: CartState?, checkoutState: CheckoutState)
        fun renderCheckoutState(checkoutState: CheckoutState)
        fun renderCanCleaned(canCleaned: Boolean)
        fun renderShareButtonVisible(isShareButtonVisible: Boolean)

        fun renderClearShoppingCartDialog(isClearShoppingCartDialogVisible: Boolean)
        fun renderDeleteProductDialogVisible(isDeleteProductDialogVisible: Boolean)
        fun renderDeleteCouponDialogVisible(isDeleteCouponDialogVisible: Boolean)
        fun renderContentLoading(isContentLoading: Boolean)
        fun renderSnackbarError(snackbarError: SingleEvent<String>?)
        /**
         * Visibility and the product list come in one call, so the dialog is drawn with both at
         * once.
         */
        fun renderUnavailableProductsDialog(
            isUnavailableProductsDialogVisible: Boolean,
            unavailableProducts: List<UnavailableProductModel>
        )
        fun renderUnavailableProductsDialogProgress(unavailableProductsDialogProgress: Boolean)
        fun renderShareLinkState(shareCartLinkState: SingleEvent<String>?)
        fun renderOverlayVisible(isOverlayVisible: Boolean)
    }

    /**
     * Pairs the error flag with a message that may be null.
     */
    data class ErrorState(
        val isError: Boolean,
        val errorMessage: String?
    )
}
