/*
 * Pairs a title and hint with a nullable PaymentMethodUi.
 */
package go.common

data class PaymentMethodState(
    val title: String,
    val hint: String,
    val method: PaymentMethodUi?
)
