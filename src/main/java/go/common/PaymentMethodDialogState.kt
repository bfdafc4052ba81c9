/*
 * Holds a dialog's visibility, loading, error and button flags, with an optional message and
 * method list.
 */
package go.common

data class PaymentMethodDialogState(
    val isVisible: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val errorMessage: String?,
    val paymentMethodList: List<PaymentMethodUi>?,
    val buttonEnabled: Boolean
)
