/*
 * Describes the contract of a checkout-style screen built on an MVI base: ViewState is the
 * immutable snapshot the view draws, View exposes every user action as an RxJava Observable, and
 * Renderer offers a draw method for each piece of that snapshot. ListState groups the form
 * sections (address, recipient, replacement option and comment, payment method, order totals and
 * package), while separate dialog states describe the overlays for customers, replacement options,
 * payment methods and wallet prompts. Several states ship companion EMPTY values that start in a
 * loading state.
 */
package go.ordering

import go.common.GooglePayDialogState
import go.common.GooglePayResult
import go.common.PaymentMethodDialogState
import go.common.PaymentMethodState
import go.common.PaymentMethodUi
import io.reactivex.Observable
import org.json.JSONException
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OrderPackage
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import utils.GooglePayStatus
import utils.SbpPayState
import utils.WalletResponseState

interface OrderCreationScreen {

    data class Params(
        val scopeName: String
    )

    /**
     * errorItem has no default yet comes after the defaulted fields, so a caller that leaves those
     * defaults in place must pass errorItem by name. googlePayDialogState is nullable but also has
     * no default, so it must always be supplied, even as null.
     */
    data class ViewState(
        val listState: ListState,
        val isPayButtonEnabled: Boolean,
        val paymentMethodDialogState: PaymentMethodDialogState,
        val replacementOptions: ReplacementOptionsDialogState,
        val snackbarMessage: SingleEvent<String>?,
        val customerDialogState: CustomerDialogState,
        val isError: Boolean,
        val googlePayDialogState: GooglePayDialogState?,
        val walletDialogState: WalletDialogState = WalletDialogState.Gone,
        val toast: SingleEvent<String>? = null,
        val walletState: WalletResponseState? = null,
        val sbpPayState: SbpPayState? = null,
        val isPayProgress: Boolean = false,
        val bindedCardDeletionDialogState: OrderDetailScreen.BindedCardDeletionDialogState? = null,
        val isInfoDialogVisible: Boolean = false,
        val errorItem: ErrorItem
    )

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * Gone is the default in ViewState, so the wallet prompt is hidden unless a Visible value
     * carrying its title, description and button text is set.
     */
    sealed class WalletDialogState {
        object Gone : WalletDialogState()
        data class Visible(
            val title: String,
            val description: String,
            val buttonTitle: String
        ) : WalletDialogState()
    }

    /**
     * Each action is a stream the consumer subscribes to, rather than a callback it calls. Most
     * streams carry Unit as a bare signal, and the rest carry the chosen or typed value.
     */
    interface View : MviView<ViewState> {
        fun onBackPressed(): Observable<Unit>
        fun onCustomerNameInput(): Observable<String>
        fun onCustomerEmailInput(): Observable<String>
        fun onCustomerPhoneInput(): Observable<String>
        fun onCommentInput(): Observable<String>
        fun onAddressDetailsChanged(): Observable<Triple<String, String, String>>
        fun onReplacementOptionsButtonClicked(): Observable<Unit>
        fun onReplacementOptionsClicked(): Observable<Unit>
        fun onReplacementOptionSelected(): Observable<ReplacementOptionUi>
        fun onReplacementOptionsDialogDismissed(): Observable<Unit>
        fun onSelectRecipientClicked(): Observable<Unit>
        fun onCustomerSelected(): Observable<Customer>
        fun onAddCustomerButton(): Observable<Unit>
        fun onCustomerDialogButton(): Observable<Unit>
        fun onCustomerDialogErrorRetry(): Observable<Unit>
        fun onCustomerDialogDismissed(): Observable<Unit>
        fun onCustomerDialogBack(): Observable<Unit>
        fun onPaymentMethodClicked(): Observable<Unit>
        fun onPaymentMethodSelected(): Observable<PaymentMethodUi>
        fun onPaymentMethodDialogButton(): Observable<Unit>
        fun onPaymentMethodDialogErrorRetry(): Observable<Unit>
        fun onPaymentMethodDialogDismissed(): Observable<Unit>
        fun onPaymentMethodDelete(): Observable<PaymentMethodUi>
        fun onDeleteBoundCardDialogConfirmed(): Observable<String>
        fun onDeleteBoundCardDialogDeclined(): Observable<Unit>
        fun onGooglePayResult(): Observable<GooglePayResult>
        fun onGooglePayStatus(): Observable<GooglePayStatus>
        fun onRefresh(): Observable<Unit>
        /**
         * Unlike most members, this and onMinimalPackageSwitchClicked are properties, so
         * implementers supply them as vals instead of overriding functions.
         */
        val onShowInfoDialog: Observable<Boolean>
        fun onPayButtonClicked(): Observable<Unit>
        val onMinimalPackageSwitchClicked: Observable<Unit>
        fun onWalletDialogStateButtonClicked(): Observable<Unit>
        fun onWalletDialogStateDismissed(): Observable<Unit>
        fun onSbpPayResult(): Observable<Unit>
    }

    data class AddressState(
        val isLoading: Boolean,
        val address: String,
        val flat: String?,
        val entrance: String?,
        val floor: String?
    ) {
        companion object {
            /**
             * Starts with isLoading set to true and blank strings for flat, entrance and floor
             * rather than null, even though those three fields are nullable.
             */
            val EMPTY = AddressState(true, "", "", "", "")
        }
    }

    data class OrderInfoState(
        val isLoading: Boolean,
        val productsCount: String,
        val price: String,
        val deliveryPrice: String,
        val assemblyPrice: String,
        val totalDiscrount: String,
        val totalPrice: String,
        val weight: Float,
    ) {
        companion object {
            /**
             * The arguments are positional, so their order must follow the constructor: isLoading
             * true, the six price and count strings blank, then weight 0f. Reordering or inserting
             * a constructor field would silently shift these values.
             */
            val EMPTY = OrderInfoState(
                true,
                "",
                "",
                "",
                "",
                "",
                "",
                0f,
            )
        }
    }

    data class RecipientState(
        val title: String,
        val hint: String,
        val value: String?
    )

    /**
     * isLoading and options are independent fields, so a list left over from a previous load can
     * sit alongside a new loading flag; options is null when no list is held.
     */
    data class ReplacementOptionsDialogState(
        val isVisible: Boolean,
        val isLoading: Boolean,
        val options: List<ReplacementOptionUi>?,
        val buttonEnabled: Boolean
    )

    data class ReplacementAndCommentState(
        val title: String,
        val hint: String,
        val replacementOption: ReplacementOption?,
        val comment: String
    )

    data class ListState(
        val addressState: AddressState,
        val recipientState: RecipientState,
        val replacementAndCommentState: ReplacementAndCommentState,
        val paymentMethod: PaymentMethodState,
        val orderInfoState: OrderInfoState,
        val packageState: OrderPackage,
    )

    data class ReplacementOptionUi(
        val isSelected: Boolean,
        val type: String,
        val description: String
    )

    /**
     * customersList is held next to the customers carried inside State.CustomerList, and the two
     * are separate fields.
     */
    data class CustomerDialogState(
        val isVisible: Boolean,
        val state: State,
        val customersList: List<Customer>,
        val buttonState: ButtonState
    ) {
        /**
         * Disabled is separate from Hidden, so the button can stay on screen without being usable.
         */
        enum class ButtonState {
            Visible, Hidden, Disabled
        }

        sealed class State {
            object Loading : State()
            data class Error(val message: String) : State()
            data class CustomerList(
                val customers: List<Customer>,
                val selected: Customer?
            ) : State()

            data class CustomerInput(
                val name: String?,
                val phone: String?,
                val email: String?
            ) : State()
        }

        companion object {
            /**
             * The starting value is a hidden dialog that is already in Loading, holds no customers
             * and shows a disabled button. Showing the dialog then only needs isVisible switched
             * on.
             */
            val EMPTY = CustomerDialogState(
                isVisible = false,
                state = State.Loading,
                customersList = emptyList(),
                buttonState = ButtonState.Disabled
            )
        }
    }

    /**
     * Most ViewState fields have a matching render method, with errorItem drawn by
     * renderErrorView. walletState has no method in this interface.
     */
    interface Renderer {
        fun renderReplacementOptions(replacementOptions: ReplacementOptionsDialogState)
        fun renderBindedCardDeletionDialog(bindedCardDeletionDialogState: OrderDetailScreen.BindedCardDeletionDialogState?)
        fun renderCustomerDialogState(customerDialogState: CustomerDialogState)
        fun renderPaymentMethodDialogState(paymentMethodDialogState: PaymentMethodDialogState)
        fun renderListState(listState: ListState)
        fun renderPayButtonEnabled(isPayButtonEnabled: Boolean)
        fun renderSnackbarMessage(snackbarMessage: SingleEvent<String>?)
        fun renderToast(toast: SingleEvent<String>?)
        fun renderError(isError: Boolean)
        fun renderErrorView(errorItem: ErrorItem)
        /**
         * The annotation declares JSONException for Java callers, so Java code calling this method
         * must catch or rethrow it. Kotlin callers are not forced to handle it.
         */
        @Throws(JSONException::class)
        fun renderGooglePayDialogState(googlePayDialogState: GooglePayDialogState?)
        fun renderWalletDialogState(walletDialogState: WalletDialogState)
        fun renderSbpPayState(sbpPayState: SbpPayState?)
        fun renderPayProgress(isPayProgress: Boolean)
        fun renderInfoDialog(isInfoDialogVisible: Boolean)
    }
}
