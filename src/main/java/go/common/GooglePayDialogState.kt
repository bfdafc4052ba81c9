/*
 * Bundles a total, kept as text, with a merchant id for a payment dialog.
 */
package go.common

data class GooglePayDialogState(
    val total: String,
    val merchantId: String
)
