/*
 * Defines the closed set of events that an order screen's logic can receive, covering both user
 * input and the outcomes of background work. Events with no data are singleton objects, and events
 * with a payload are data classes. Payloads include carts, customers, payment methods, text input
 * and loading states wrapped in LceStateGeneric. A handler can match on ScreenAction in a `when`
 * without an else branch and still cover every case.
 */
package go.ordering

import java.math.BigDecimal

import go.common.PaymentMethodUi

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

import utils.WalletResponseState

/**
 * Because the class is sealed, every subtype is declared in this file, so adding a new action
 * makes any exhaustive `when` over ScreenAction fail to compile until it handles the new case.
 */
sealed class ScreenAction {

    /**
     * Each object has exactly one instance and carries no data, so two events of the same kind
     * compare equal and cannot be told apart.
     */
    object Refresh : ScreenAction()

    object Checkout : ScreenAction()

    object PaymentMethodClicked : ScreenAction()

    object PaymentMethodDialogButton : ScreenAction()

    object PaymentMethodDialogErrorRetry : ScreenAction()

    object PaymentMethodDialogDismissed : ScreenAction()

    object AddCustomerButton : ScreenAction()

    object CustomerDialogButton : ScreenAction()

    object CustomerDialogDismissed : ScreenAction()

    object CustomerDialogErrorRetry : ScreenAction()

    object CustomerDialogBack : ScreenAction()

    /**
     * As a data class, two confirmations compare equal whenever their id strings are equal.
     */
    data class DeleteBoundCardDialogConfirmed(
        val id: String
    ) : ScreenAction()

    object DeleteBoundCardDialogDeclined : ScreenAction()

    /**
     * Data class equality uses BigDecimal.equals, which also compares scale, so a total of 1.0 is
     * not equal to a total of 1.00.
     */
    data class PayButtonClicked(
        val total: BigDecimal
    ) : ScreenAction()

    /**
     * Carries the cart together with the integer pinState, the same pair of values used by
     * BiometricCheck and CheckHaveToSaveOptions.
     */
    data class PaymentMethodCheck(
        val cart: ShoppingCart,
        val pinState: Int
    ) : ScreenAction()

    data class PayResult(
        val state: LceStateGeneric<OrderPaymentState, String>
    ) : ScreenAction()

    data class ShoppingCartUpdated(
        val shoppingCart: ShoppingCart
    ) : ScreenAction()

    data class PaymentMethodsUpdated(
        val paymentMethods: List<PaymentMethodUi>
    ) : ScreenAction()

    data class PaymentMethodDelete(
        val paymentMethod: PaymentMethodUi
    ) : ScreenAction()

    data class PaymentMethodSelected(
        val paymentMethod: PaymentMethodUi
    ) : ScreenAction()

    data class PaymentMethodsStateUpdated(
        val state: LceStateGeneric<Unit, String>
    ) : ScreenAction()

    data class CustomerNameInput(
        val name: String
    ) : ScreenAction()

    data class CustomerPhoneInput(
        val phone: String
    ) : ScreenAction()

    data class CustomerEmailInput(
        val email: String
    ) : ScreenAction()

    data class CardUnboundState(
        val state: LceStateGeneric<String, String>
    ) : ScreenAction()

    /**
     * The property type is fully qualified because, inside ScreenAction, the bare name
     * GooglePayResult would refer to this nested class.
     */
    data class GooglePayResult(
        val googlePayResult: go.common.GooglePayResult
    ) : ScreenAction()

    object SbpPayResult : ScreenAction()

    data class WalletState(
        val state: WalletResponseState
    ) : ScreenAction()

    /**
     * Either value may be null, and it is passed on unchanged.
     */
    data class WalletPay(
        val encrypted: String?,
        val sign: String?
    ) : ScreenAction()

    data class ShoppingCartLoadingUpdated(
        val lce: LceStateGeneric<Unit, String>
    ) : ScreenAction()

    data class CustomerSelected(
        val selected: Customer
    ) : ScreenAction()

    /**
     * Bundles a loading state with the cart and pinState, so a handler receives all three at once.
     */
    data class ChangeReplacementOptionAndAddressState(
        val state: LceStateGeneric<Unit, String>,
        val cart: ShoppingCart,
        val pinState: Int
    ) : ScreenAction()

    /**
     * Current is nullable, so the list state can arrive with no customer chosen.
     */
    data class CustomersState(
        val state: LceStateGeneric<List<Customer>, String>,
        val current: Customer?
    ) : ScreenAction()

    data class BiometricCheck(
        val cart: ShoppingCart,
        val pinState: Int
    ) : ScreenAction()

    data class ReplacementOptionsState(
        val lceState: LceStateGeneric<List<OrderCreationScreen.ReplacementOptionUi>, String>
    ) : ScreenAction()

    object ReplacementOptionsButtonClicked : ScreenAction()

    object ReplacementOptionsDialogDismissed : ScreenAction()

    data class ReplacementOptionSelected(
        val replacementOption: OrderCreationScreen.ReplacementOptionUi
    ) : ScreenAction()

    data class CommentInput(
        val input: String
    ) : ScreenAction()

    /**
     * All three address fields arrive together in one event, even when only one of them changed.
     */
    data class AddressDetailsChanged(
        val flat: String,
        val entrance: String,
        val floor: String
    ) : ScreenAction()

    data class CreationAndPayResult(
        val result: OrderPaymentState.CreationAndPay
    ) : ScreenAction()

    object ReplacementOptionsClicked : ScreenAction()

    data class SelectRecipientClicked(
        val selected: Customer?
    ) : ScreenAction()

    object BackPressed : ScreenAction()

    data class CheckHaveToSaveOptions(
        val shoppingCart: ShoppingCart,
        val pinState: Int
    ) : ScreenAction()

    object WalletDialogButton : ScreenAction()

    object WalletDialogDismissed : ScreenAction()

    object UpdateMinimalPackageValue : ScreenAction()

    /**
     * The same action both shows and hides the dialog, depending on isVisible.
     */
    data class ShowInfoDialog(
        val isVisible: Boolean
    ) : ScreenAction()

}
